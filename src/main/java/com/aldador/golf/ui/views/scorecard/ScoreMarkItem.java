/*
 * Builds one score cell of a player's row, tagged with side and hole so the row can find its
 * subtotals and equals can match cells. The constructor inflates golf_score_mark_item and leaves
 * only points visible, showing "-". The other text fields are INVISIBLE, so they still take space,
 * and the icon is GONE. initData later fills in the stroke count and marks it against par with an
 * icon or a text color.
 */
package com.aldador.golf.ui.views.scorecard;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.util.GolfUtils;

import common.net.api.model.scorecard.HoleResult;
import common.net.api.model.scorecard.Member;
import common.net.api.model.scorecard.ScorecardInfo;

public class ScoreMarkItem extends LinearLayout {
    private Activity activity;
    /**
     * hole is 1 to 9 within a side, 100 for a side subtotal and 1000 for the grand total, as
     * PlayerScoreRow builds them.
     */
    public int side;//0 - out 1 - in
    public int hole;
    public TextView points;
    public TextView handicapPoints;
    public TextView pointsThanIndex;
    public TextView tuiganPoints;
    public TextView isOnRoad;
    public ImageView icon;
    public Member player;
    
    public ScoreMarkItem(Activity activity, int side, int hole, Member player, ScorecardInfo sa, int handicap) {
        super(activity);
        this.activity = activity;
        this.player = player;
        this.side = side;
        this.hole = hole;
        View view = LayoutInflater.from(activity).inflate(
                R.layout.golf_score_mark_item, null);
        this.icon = (ImageView) view.findViewById(R.id.score_mark_icon);
        this.handicapPoints = (TextView) view.findViewById(R.id.score_mark_beirang_points);
        this.points = (TextView) view.findViewById(R.id.score_mark_points);
        this.pointsThanIndex = (TextView) view.findViewById(R.id.score_mark_points_than_index);
        this.tuiganPoints = (TextView) view.findViewById(R.id.score_mark_tuigan_points);
        this.isOnRoad = (TextView) view.findViewById(R.id.score_mark_is_on_road);
        
        handicapPoints.setVisibility(View.GONE);
        pointsThanIndex.setVisibility(View.GONE);
        tuiganPoints.setVisibility(View.GONE);
        isOnRoad.setVisibility(View.GONE);
        icon.setVisibility(View.GONE);
        
        
        handicapPoints.setVisibility(View.GONE);
        points.setVisibility(View.VISIBLE);
        pointsThanIndex.setVisibility(View.VISIBLE);
        tuiganPoints.setVisibility(View.VISIBLE);
        
        // Size 14 and "-" mark a cell with no score until initData runs.
        points.setTextSize(14);
        points.setText("-");
        // The earlier visibility calls are overridden here, so the final state is only points
        // VISIBLE, icon GONE and the rest INVISIBLE.
        handicapPoints.setVisibility(View.INVISIBLE);
        pointsThanIndex.setVisibility(View.INVISIBLE);
        tuiganPoints.setVisibility(View.INVISIBLE);
        isOnRoad.setVisibility(View.INVISIBLE);
        
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams parent_params = new LinearLayout.LayoutParams(GolfUtils.dip2px(activity, 80),GolfUtils.dip2px(activity,80));
        addView(view, GolfUtils.getChengjiAndTongjiItemLayoutParams());
    }
    
    @Override
    public boolean equals(Object o){
    	return this.player.user_id == ((ScoreMarkItem)o).player.user_id && this.side == ((ScoreMarkItem)o).side && this.hole == ((ScoreMarkItem)o).hole;
    }
    
    public Member getPlayer(){
    	return this.player;
    }
    
    /**
     * When index_par is zero or less, only the count is shown. Otherwise club_cnt minus index_par
     * picks the marker. For par 4: 2 strokes gives -2 and the chengji_ying icon, 3 gives the bird
     * icon, 4 sets the default color, 5 uses offical_color, 6 shows chengji_double_boji, and 7 or
     * more adds nothing.
     */
    public void initData(HoleResult score, int index_par){
		points.setText(score.club_cnt + "");
		if(index_par > 0){
			int tmpdiv = score.club_cnt - index_par;
			// A count of 1 shows the hole-in-one icon and returns before the difference is used,
			// so on a par 3 it never reaches the -2 case.
			if(score.club_cnt == 1){
				icon.setVisibility(View.VISIBLE);
				icon.setImageResource(R.drawable.chengji_hole_in_one);
				return;
			}
			switch(tmpdiv){
			case -2:
				// The icon must be made visible here because the constructor set it to GONE.
				icon.setVisibility(View.VISIBLE);
				icon.setImageResource(R.drawable.chengji_ying);
				break;
			case -1:
				icon.setVisibility(View.VISIBLE);
				icon.setImageResource(R.drawable.chengji_bird);
				break;
			case 0:
				points.setTextColor(Color.parseColor("#333333"));
				break;
			case 1:
				points.setTextColor(getResources().getColor(R.color.offical_color));
				break;
			case 2:
				icon.setVisibility(View.VISIBLE);
				icon.setImageResource(R.drawable.chengji_double_boji);
				break;
			default:
				break;
			}
		}
	}
}
