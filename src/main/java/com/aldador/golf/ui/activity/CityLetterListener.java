package com.aldador.golf.ui.activity;

import common.net.tool.pinyin.OnTouchingLetterChangedListener;

class CityLetterListener implements OnTouchingLetterChangedListener {
    final ActivityMyGameSelectGround ground;

    CityLetterListener(ActivityMyGameSelectGround ground) {
        this.ground = ground;
    }

    /**
     * 实现OnTouchingLetterChangedListener接口的对应方法
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        // 该字母首次出现的位置
        int position = ground.sortAdapter.getPositionForSection(s.charAt(0));
        // getPositionForSection gives -1 when no province falls under that letter, and then the
        // list stays where it is. The string must be non-empty because charAt(0) is read.
        if (position != -1) {
            ground.provinceListView.setSelection(position);
        }
    }
}
