// Stand-in for citypicker (citypickerview 5.x/6.x, jcenter/JitPack only, not served by any registry): a province/city/district picker over the place data the app gives in its CustomConfig; confirm tells the listener the three chosen places. Tests may call select(..) and getDialog().
package com.lljjcoder.style.citycustome;

import android.app.Dialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CityWheelDialog;
import com.lljjcoder.citywheel.CustomConfig;

public class CustomCityPicker {

    private final Context context;
    private CustomConfig config = new CustomConfig.Builder().build();
    private OnCustomCityPickerItemClickListener listener;
    private CityWheelDialog wheels;

    public CustomCityPicker(Context context) {
        this.context = context;
    }

    public void setCustomConfig(CustomConfig config) {
        this.config = config;
        wheels = null;
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        this.listener = listener;
    }

    private CityWheelDialog wheels() {
        if (wheels == null) {
            wheels = new CityWheelDialog(context, config.getCityDataList(), config.toSettings(), new CityWheelDialog.Callback() {
                @Override
                public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
                    if (listener != null) {
                        listener.onSelected(province, city, district);
                    }
                }

                @Override
                public void onCancel() {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
        }
        return wheels;
    }

    public void showCityPicker() {
        wheels().show();
    }

    public void select(String province, String city, String district) {
        wheels().select(province, city, district);
    }

    public Dialog getDialog() {
        return wheels().getDialog();
    }
}
