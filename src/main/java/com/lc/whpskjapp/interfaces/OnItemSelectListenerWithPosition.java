package com.lc.whpskjapp.interfaces;

/**
 * A row's select control was tapped: its current checked state and the row's position.
 */
public interface OnItemSelectListenerWithPosition {
    void onSelect(boolean checked, int position);
}
