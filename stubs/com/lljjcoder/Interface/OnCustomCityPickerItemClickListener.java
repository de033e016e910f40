// Stand-in for citypicker (citypickerview 5.x/6.x, jcenter/JitPack only, not served by any registry): told the three places chosen in a CustomCityPicker, or the cancel.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

public abstract class OnCustomCityPickerItemClickListener {

    public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
    }

    public void onCancel() {
    }
}
