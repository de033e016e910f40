// Stand-in for citypicker (citypickerview 5.x/6.x, jcenter/JitPack only, not served by any registry): the settings of a CityPickerView.
package com.lljjcoder.citywheel;

public class CityConfig {

    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    String title = "选择城市";
    int titleTextSize = 18;
    String titleTextColor = "#585858";
    String titleBackgroundColor = "#ffffff";
    String confirmTextColor = "#0000ff";
    String confirmText = "确定";
    int confirmTextSize = 16;
    String cancelTextColor = "#000000";
    String cancelText = "取消";
    int cancelTextSize = 16;
    WheelType wheelType = WheelType.PRO_CITY_DIS;
    boolean showBackground = true;
    int visibleItems = 5;
    String province = "";
    String city = "";
    String district = "";
    boolean provinceCyclic = true;
    boolean cityCyclic = true;
    boolean districtCyclic = true;
    Integer customItemLayout;
    Integer customItemTextViewId;
    boolean drawShadows = true;
    String lineColor = "#C7C7C7";
    int lineHeigh = 3;
    boolean showGAT;

    /** The dialog's texts and colours, and which places it opens on. */
    public CityWheelDialog.Settings toSettings() {
        // Only the texts, colours, wheel count, cyclic flags, starting places and background flag
        // reach the dialog. visibleItems, the custom item layout and text view id, drawShadows,
        // lineColor and lineHeigh are kept but never used, whereas the library applies them to its
        // wheels.
        CityWheelDialog.Settings s = new CityWheelDialog.Settings();
        s.title = title;
        s.titleTextSize = titleTextSize;
        s.titleTextColor = titleTextColor;
        s.titleBackgroundColor = titleBackgroundColor;
        s.confirmText = confirmText;
        s.confirmTextColor = confirmTextColor;
        s.confirmTextSize = confirmTextSize;
        s.cancelText = cancelText;
        s.cancelTextColor = cancelTextColor;
        s.cancelTextSize = cancelTextSize;
        s.wheels = wheelType == WheelType.PRO ? 1 : wheelType == WheelType.PRO_CITY ? 2 : 3;
        s.province = province;
        s.city = city;
        s.district = district;
        s.cyclic = new boolean[]{provinceCyclic, cityCyclic, districtCyclic};
        s.showBackground = showBackground;
        return s;
    }

    /**
     * toSettings does not pass this flag, so it has no effect on the dialog's wheels. In the
     * library, false leaves Hong Kong, Macau and Taiwan out of the provinces.
     */
    public boolean isShowGAT() {
        return showGAT;
    }

    public static class Builder {

        private final CityConfig config = new CityConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleTextSize(int size) {
            config.titleTextSize = size;
            return this;
        }

        public Builder titleTextColor(String color) {
            config.titleTextColor = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            config.titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            config.confirmTextColor = color;
            return this;
        }

        public Builder confirmText(String text) {
            config.confirmText = text;
            return this;
        }

        public Builder confirmTextSize(int size) {
            config.confirmTextSize = size;
            return this;
        }

        public Builder cancelTextColor(String color) {
            config.cancelTextColor = color;
            return this;
        }

        public Builder cancelText(String text) {
            config.cancelText = text;
            return this;
        }

        public Builder cancelTextSize(int size) {
            config.cancelTextSize = size;
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            config.wheelType = type;
            return this;
        }

        public Builder showBackground(boolean show) {
            config.showBackground = show;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            config.visibleItems = count;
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

        public Builder setCustomItemLayout(Integer layout) {
            config.customItemLayout = layout;
            return this;
        }

        public Builder setCustomItemTextViewId(Integer id) {
            config.customItemTextViewId = id;
            return this;
        }

        public Builder drawShadows(boolean draw) {
            config.drawShadows = draw;
            return this;
        }

        public Builder setLineColor(String color) {
            config.lineColor = color;
            return this;
        }

        public Builder setLineHeigh(int height) {
            config.lineHeigh = height;
            return this;
        }

        /** Whether Hong Kong, Macau and Taiwan are offered. */
        public Builder setShowGAT(boolean show) {
            config.showGAT = show;
            return this;
        }

        public CityConfig build() {
            return config;
        }
    }
}
