package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.aldador.golf.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityMyGameSelectGround ground;

    CityItemClickListener(ActivityMyGameSelectGround ground) {
        this.ground = ground;
    }

    /**
     * 省级标签点击后，用该省的城市填充城市列表
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The name is read from sortAdapter because the list shows provinces in pinyin-sorted
        // order, and position only matches the adapter's order.
        String provinceName = ground.sortAdapter.getItem(position).getName();
        // selectedProvinceId is written before cityNames() runs, so anything that method reads
        // from the selection already sees the tapped province.
        ground.selectedProvinceId = ground.getSelectProvinceId(provinceName);

        ground.cityNameArray = ground.cityNames();
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        for (int i = 0; i < ground.cityNameArray.length; i++) {
            // Each row is a one-entry map, and its "name" key must match the from-array given to
            // SimpleAdapter, which binds it to tv_title.
            Map<String, String> map = new HashMap<String, String>();
            map.put("name", ground.cityNameArray[i]);
            data.add(map);
        }
        ground.simpleAdapter = new SimpleAdapter(ground.getApplicationContext(),
                data, R.layout.em_city_sort_letter_city, new String[]{"name"},
                new int[]{R.id.tv_title});
        ground.cityListView.setAdapter(ground.simpleAdapter);

        // selectLevel(2) is called only after the new adapter is in place.
        ground.selectLevel(2);
    }
}
