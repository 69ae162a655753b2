package com.aldador.golf.ui.activity;

import java.util.Collections;

import common.net.api.model.venue.ProvinceListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;
import common.net.tool.pinyin.SortAdapter;

class CityListCallback extends HttpCallback<ProvinceListResponse> {
    final ActivityMyGameSelectGround ground;

    CityListCallback(ActivityMyGameSelectGround ground) {
        this.ground = ground;
    }

    @Override
    public void handleResponse(Object data) {
        CommonUtils.cancelLoading();
        ground.provinceResponse = (ProvinceListResponse) data;
        // The default is the first city of the first province, so the response must hold at least
        // one province with at least one city or this line throws.
        ground.selectedCityId = ground.provinceResponse.province[0].city[0].id;
        final String[] provinceNames = ground.provinceNames();
        ground.sortModels = ground.buildSortModels(provinceNames);
        // The list is sorted before the SortAdapter is built, because the letter index and item
        // clicks look positions up in the adapter's order.
        Collections.sort(ground.sortModels, ground.pinyinComparator);
        ground.sortAdapter = new SortAdapter(ground, ground.sortModels);
        ground.provinceListView.setAdapter(ground.sortAdapter);

        ground.selectTab(1);
        // getBallParkList runs only after selectedCityId has been set above.
        ground.getBallParkList(0, null);

        CommonUtils.log("cityId = " + ground.selectedCityId);
    }

    @Override
    public void handleServerError(int statusCode, String errorMessage) {
    }
}
