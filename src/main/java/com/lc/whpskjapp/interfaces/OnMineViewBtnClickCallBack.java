package com.lc.whpskjapp.interfaces;

/**
 * Tap on a slot of the personal-centre views: its position (-1 for the title's right text).
 */
public interface OnMineViewBtnClickCallBack {
    void onButtonClick(int position);
}
