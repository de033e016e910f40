// Stand-in for Android-PickerView 4.1.x (jcenter only, not served by any registry): told when the user turns a wheel to another item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
