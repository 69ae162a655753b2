/*
 * Runs the player analysis screen: a pie chart, a radio group of ranges and a list. The chosen
 * range and tab, the course filter and the loaded analysis live in static UserProfileView fields.
 * AnalysisRequest and the response handler share those fields with this class. Choosing a range
 * stores it, then getPlayerData sends a GET request, and the reply is stored before refresh()
 * runs. initView must run before initData, because initData uses the radio group that initView
 * looks up.
 */
package com.aldador.golf.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.BaseActivity;
import com.aldador.golf.ui.activity.mine.friend.UserProfileView;

import common.charts.PieView;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;
import common.net.tool.RequestSpec;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AnalysisActivity extends BaseActivity {

    PieView pieView;
    RadioGroup rangeGroup;
    ListView listView;

    /**
     * Kept parallel to buttonIds by index, so index i pairs a range value with a button; the last
     * value, 0, pairs with button_all.
     */
    public static final int[] rangeValues = new int[]{
            5,
            10,
            15,
            20,
            0
    };

    /**
     * Indexed by UserProfileView.selectedTab, which must therefore stay within 0 to 4.
     */
    public static final int[] buttonIds = new int[]{
            R.id.button_5,
            R.id.button_10,
            R.id.button_15,
            R.id.button_20,
            R.id.button_all
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {

    }

    public void initView() {
        super.bindTitleBar();
        pieView = (PieView) findViewById(R.id.pie);
        rangeGroup = (RadioGroup) findViewById(R.id.radio_group);
        listView = (ListView) findViewById(R.id.list_main);
    }


    public void initData() {
        // When no analysis has been loaded, the group is left unchecked and gets no listener.
        if(UserProfileView.analysis != null) {
            // The button is checked before the listener is attached, so restoring the saved tab
            // does not start a second request.
            rangeGroup.check(buttonIds[UserProfileView.selectedTab]);
            rangeGroup.setOnCheckedChangeListener(new RangeCheckedListener(this));
            refresh();
        }
    }

    public void getPlayerData() {
        // AnalysisResponseHandler closes this indicator once the reply arrives.
        CommonUtils.showLoading(this);

        RequestSpec requestSpec = new AnalysisRequest(this);
        RequestManager.requestGet(this, requestSpec, new AnalysisResponseHandler(this));
    }

    public void refresh() {
    }

    public void updateList() {

    }


    public void initPie() {

    }

    /**
     * Returns the day of the month as two digits, for example "07".
     */
    public static String getDay(Date date) {
        DateFormat formatter = new SimpleDateFormat("dd");
        return formatter.format(date);
    }

    /**
     * Turns a "yyyy-MM-dd kk:mm:ss" string into year/month/day text, or returns null and logs if
     * it cannot be parsed.
     */
    public String formatDate(String datetime) {
        String result = null;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        try {
            Date date = format.parse(datetime);
            // getYear() counts from 1900, so a year in the 2000s gives three digits, and dropping
            // the first keeps the last two.
            String year = String.valueOf(date.getYear()).substring(1);
            // The month is zero-based, hence +1, and is not zero-padded, while the day from getDay
            // is.
            result = year + "/" + (date.getMonth() + 1) + "/" + getDay(date);
        } catch (ParseException ex) {
            CommonUtils.log("handleTime ParseException = " + ex.toString());
        }
        CommonUtils.log("result = " + result);
        return result;
    }

    @Override
    public void onClick(View v) {
        // The back button in the title bar is the only view this handler acts on.
        if (v == titleBack) {
            finish();
        }
    }
}
