/*
 * Builds two city pickers and loads the data for the custom one. getCityPickerView configures the
 * library's built-in picker with three linked wheels (province, city, district), a preset initial
 * selection and cyclic scrolling. getCityPickerView3 builds a custom picker from caller-supplied
 * data, typically the list returned by getLocalData. It starts at the caller's province, city and
 * district and uses non-cyclic wheels. getLocalData reads a JSON asset through AddressUtil and
 * parses it with Gson.
 */
package com.lc.whpskjapp.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.whpskjapp.R;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.List;

public class CityPickerViewUtil {

    public static CityPickerView getCityPickerView() {
        CityPickerView cityPickerView = new CityPickerView();
        CityConfig cityConfig = new CityConfig.Builder()
                .title("请选择所在城市")
                .titleTextSize(18)
                .titleTextColor("#585858")
                .titleBackgroundColor("#ffffff")
                .confirTextColor("#06cff7")
                .confirmText("确定")
                .confirmTextSize(16)
                .cancelTextColor("#585858")
                .cancelText("取消")
                .cancelTextSize(16)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(5)
                .province("黑龙江省")
                .city("哈尔滨市")
                .district("道里区")
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(true)
                .setLineColor("#eeeeee")
                .setLineHeigh(5)
                .setShowGAT(true)
                .build();

        // The picker is returned configured but not displayed; the caller decides when to show it.
        cityPickerView.setConfig(cityConfig);
        return cityPickerView;
    }

    public static CustomCityPicker getCityPickerView3(Context context, String prov, String city, String area, List<CustomCityData> cityList, OnCustomCityPickerItemClickListener listener) {

        CustomCityPicker customCityPicker = new CustomCityPicker(context);

        // The listener receives the selection made in this custom picker.
        customCityPicker.setOnCustomCityPickerItemClickListener(listener);
        // The wheels offer only what cityList contains, and prov, city and area set the initial
        // position within that data.
        CustomConfig customConfig = new CustomConfig.Builder()
                .title("选择城市")
                .province(prov)
                .city(city)
                .district(area)
                .visibleItemsCount(5)
                .setCityData(cityList)
                .setCustomItemLayout(R.layout.custome_item_city)
                .setCustomItemTextViewId(R.id.item_custome_city_name_tv)
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .build();

        customCityPicker.setCustomConfig(customConfig);
        return customCityPicker;
    }

    public static List<CustomCityData> getLocalData(Context context){
        // If the asset is missing, AddressUtil returns an empty string instead of throwing.
        String address = AddressUtil.getStringFromAssets(context,"pcacode.json");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<CustomCityData> type at runtime,
        // so Gson builds elements of that class. Gson returns null for empty input, so a missing
        // asset yields a null list.
        List<CustomCityData> list = gson.fromJson(address,  new TypeToken<List<CustomCityData>>(){}.getType());
        return list;
    }
}
