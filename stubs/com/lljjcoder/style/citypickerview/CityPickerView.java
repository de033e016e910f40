// Stand-in for citypicker (citypickerview 5.x/6.x, jcenter/JitPack only, not served by any registry): a province/city/district picker. Its places come from the asset "pcacode.json" (a list of {"id", "name", "list"} three levels deep, the same file the app reads for its own picker); confirm tells the listener the chosen province, city and district. Tests may call select(..) and getDialog().
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityWheelDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    public static final String DATA_ASSET = "pcacode.json";
    private static final String[] GAT = {"香港", "澳门", "台湾"};

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private List<CustomCityData> data = new ArrayList<>();
    private CityWheelDialog wheels;

    public void setConfig(CityConfig config) {
        this.config = config;
        wheels = null;
    }

    /** Reads the place data; without the asset the picker is empty. */
    public void init(Context context) {
        this.context = context;
        wheels = null;
        data = new ArrayList<>();
        // The places come from the app's own asset, where the library reads place data bundled
        // with it, so there a missing app asset does not leave the picker empty.
        try (InputStream in = context.getAssets().open(DATA_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            data = parse(new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            android.util.Log.w("CityPickerView", "no place data in assets/" + DATA_ASSET, e);
        }
    }

    private List<CustomCityData> parse(JSONArray array) {
        List<CustomCityData> places = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null) {
                continue;
            }
            CustomCityData place = new CustomCityData(o.optString("id"), o.optString("name"));
            if (!config.isShowGAT() && isGat(place.getName())) {
                continue;
            }
            place.setList(parse(o.optJSONArray("list")));
            places.add(place);
        }
        return places;
    }

    private static boolean isGat(String name) {
        for (String gat : GAT) {
            if (name.startsWith(gat)) {
                return true;
            }
        }
        return false;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    private CityWheelDialog wheels() {
        if (wheels == null) {
            wheels = new CityWheelDialog(context, data, config.toSettings(), new CityWheelDialog.Callback() {
                @Override
                public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
                    if (listener != null) {
                        listener.onSelected(new ProvinceBean(province.getId(), province.getName()),
                                new CityBean(city.getId(), city.getName()),
                                new DistrictBean(district.getId(), district.getName()));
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
