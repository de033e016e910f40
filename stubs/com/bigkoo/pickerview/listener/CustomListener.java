// Stand-in for Android-PickerView 4.1.x (jcenter only, not served by any registry): hands the app its inflated custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
