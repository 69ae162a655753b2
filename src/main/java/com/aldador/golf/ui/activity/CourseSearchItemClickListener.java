/*
 * Handles a tap on a search result row. It takes the search adapter's item at that position as the
 * screen's selectedGround, then asks the screen to return it, with the field set before
 * returnSelectedGround is called.
 */
package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class CourseSearchItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * constructor
     * @param activitymygamesearchground course search screen
     */
    CourseSearchItemClickListener(final ActivityMyGameSearchGround activitymygamesearchground) {
        super();
        searchActivity = activitymygamesearchground;
    }

    public void onItemClick(final AdapterView<?> adapterview, final View v, final int position, final long id) {
        searchActivity.selectedGround = searchActivity.searchAdapter.getItem(position);
        searchActivity.returnSelectedGround();
    }
    
    final ActivityMyGameSearchGround searchActivity;
}
