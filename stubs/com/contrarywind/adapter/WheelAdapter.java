// Stand-in for Android-PickerView 4.1.x (jcenter only, not served by any registry): the items of a wheel.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
