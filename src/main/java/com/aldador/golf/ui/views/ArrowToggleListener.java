/*
 * Click handler that opens or closes a score table's detail rows and swaps the arrow image to
 * match.
 */
package com.aldador.golf.ui.views;

import android.view.View;
import android.widget.ImageView;

import com.aldador.golf.R;

class ArrowToggleListener implements View.OnClickListener {
	final ScoreTableView tableView;
	private final ImageView arrow;
	ArrowToggleListener(ScoreTableView scoreTableView, ImageView arrow) {
		tableView=scoreTableView;
		this.arrow=arrow;
	}

	@Override
	public void onClick(View v) {
		// Anything other than VISIBLE, including INVISIBLE, counts as closed and is opened with
		// the up arrow.
		if(tableView.detailContainer.getVisibility()==View.VISIBLE){
			tableView.detailContainer.setVisibility(View.GONE);
			arrow.setImageResource(R.drawable.service_arrow_down);
		}else{
			tableView.detailContainer.setVisibility(View.VISIBLE);
			arrow.setImageResource(R.drawable.service_arrow_up);
		}
		
	}

}
