// Stand-in for citypicker (citypickerview 5.x/6.x, jcenter/JitPack only, not served by any registry): the settings of a CustomCityPicker, with the app's own place data.
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

public class CustomConfig {

    String title = "选择城市";
    String province = "";
    String city = "";
    String district = "";
    int visibleItems = 5;
    List<CustomCityData> cityData = new ArrayList<>();
    Integer customItemLayout;
    Integer customItemTextViewId;
    boolean provinceCyclic = true;
    boolean cityCyclic = true;
    boolean districtCyclic = true;

    public List<CustomCityData> getCityDataList() {
        return cityData;
    }

    /** The dialog's texts, and which places it opens on. */
    public CityWheelDialog.Settings toSettings() {
        // Only the title, starting places and cyclic flags are passed; the bar keeps the Settings
        // defaults for its other texts and colours. visibleItems and the custom item layout and
        // text view id stay unused, unlike in the library, which applies them to its wheels.
        CityWheelDialog.Settings s = new CityWheelDialog.Settings();
        s.title = title;
        s.province = province;
        s.city = city;
        s.district = district;
        s.cyclic = new boolean[]{provinceCyclic, cityCyclic, districtCyclic};
        return s;
    }

    public static class Builder {

        private final CustomConfig config = new CustomConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder province(String province) {
            config.province = province;
            return this;
        }

        public Builder city(String city) {
            config.city = city;
            return this;
        }

        public Builder district(String district) {
            config.district = district;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            config.visibleItems = count;
            return this;
        }

        /** The places to choose from; null gives an empty picker. */
        public Builder setCityData(List<CustomCityData> data) {
            config.cityData = data == null ? new ArrayList<CustomCityData>() : data;
            return this;
        }

        public Builder setCustomItemLayout(Integer layout) {
            config.customItemLayout = layout;
            return this;
        }

        public Builder setCustomItemTextViewId(Integer id) {
            config.customItemTextViewId = id;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            config.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            config.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            config.districtCyclic = cyclic;
            return this;
        }

        public CustomConfig build() {
            return config;
        }
    }
}
