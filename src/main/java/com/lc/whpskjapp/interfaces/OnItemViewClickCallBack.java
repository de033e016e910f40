package com.lc.whpskjapp.interfaces;

/**
 * What a picker reports: the position picked, a tag for which picker it was, and the item.
 */
public interface OnItemViewClickCallBack {
    void onItemViewClickCallBack(int position, String type, Object item);
}
