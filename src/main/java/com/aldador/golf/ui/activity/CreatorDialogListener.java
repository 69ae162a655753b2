/*
 * Opens the dialog for picking a new game creator when a dialog button is pressed. It inflates a
 * grid layout and fills a PersonAdapter with the game's players, leaving out the current creator.
 * It preselects the first entry. The same adapter is given to CreatorItemClickListener, which
 * moves the selection, and to CreatorConfirmListener, which reads it when the positive button is
 * pressed.
 */
package com.aldador.golf.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.aldador.golf.R;
import com.aldador.golf.ui.adapter.PersonAdapter;
import com.aldador.golf.ui.views.ExpandGridView;

import common.net.api.model.venue.SelectableItem;

import java.util.ArrayList;

class CreatorDialogListener implements DialogInterface.OnClickListener {
    /**
     * constructor
     * @param activitymygamedetail game detail screen
     */
    CreatorDialogListener(final ActivityMyGameDetail activitymygamedetail) {
        super();
        detailActivity = activitymygamedetail;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(detailActivity.self);
        View view = View.inflate(detailActivity.self, R.layout.em_mygame_detail_give_other, null);
        builder1.setView(view);
        ExpandGridView expandgridview = (ExpandGridView)view.findViewById(R.id.gridview);
        // every player except the current creator can become the new creator
        ArrayList<SelectableItem> arraylist = new ArrayList();
        // The loop walks user_list by index, and its exit branch at the top builds and shows the
        // dialog once every player has been checked. An empty player list therefore goes straight
        // to a dialog with no candidates.
        int i = 0;
        do {
            if (i >= detailActivity.gameDetail.user_list.size()) {
                final PersonAdapter adapter = new PersonAdapter(detailActivity, arraylist);
                expandgridview.setAdapter(adapter);
                // Because position 0 is preselected, confirming without a tap picks the first
                // candidate. For example, players [A (creator), B, C] give candidates [B, C], and
                // B is preselected.
                adapter.selectItem(0);
                expandgridview.setOnItemClickListener(new CreatorItemClickListener(this, adapter));
                builder1.setPositiveButton((CharSequence)"\u786E\u5B9A", new CreatorConfirmListener(this, adapter));
                AlertDialog creatorDialog = builder1.create();
                creatorDialog.setTitle((CharSequence)"\u9700\u8981\u6307\u5B9A\u65B0\u7684\u53D1\u8D77\u4EBA");
                creatorDialog.show();
                return;
            }
            SelectableItem item = detailActivity.gameDetail.user_list.get(i);
            if (item.user_id != detailActivity.gameDetail.create_uid) {
                arraylist.add(item);
            }
            i ++;
        } while(true);
    }

    final ActivityMyGameDetail detailActivity;
}
