/*
 * Loads the city list from CITY_LIST and flattens it for an indexed picker. Each group's initials
 * become a LetterItem in both lists, and in list that LetterItem is followed by one CityItem per
 * area. Only a reply whose code equals HttpCodes.SUCCESS yields an Info; any other code gives
 * null.
 */
package com.lc.whpskjapp.api;

import android.util.Log;

import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.recycler.item.CityItem;
import com.lc.whpskjapp.recycler.item.LetterItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 得到城市列表
 */
@HttpInlet(ApiConn.CITY_LIST)
public class CityChooseGet extends BaseAsyPost<CityChooseGet.Info> {
    public CityChooseGet(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info = new Info();
        info.code = jsonObject.optInt("code");
        Log.i("i", "CityChooseGet" + info.code);
        if (info.code == HttpCodes.SUCCESS) {
            JSONArray array = jsonObject.optJSONArray("data");
            // Example: data [{initials A, list [X id 1, Y id 2]}, {initials B, list []}] gives
            // list A, X, Y, B and letter A, B. A missing data array gives an Info with empty
            // lists.
            if (array != null) {

                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    String letter = object.optString("initials");
                    info.list.add(new LetterItem(letter));
                    info.letter.add(new LetterItem(letter));
                    JSONArray array2 = object.optJSONArray("list");
                    if (array2 != null) {
                        for (int j = 0; j < array2.length(); j++) {

                            String name = array2.optJSONObject(j).optString("area_name");
                            String id = array2.optJSONObject(j).optString("id");
                            info.list.add(new CityItem(name,id));
                        }
                    }
                }
            }
            return info;
        }
        return null;
    }



    /**
     * Non-static inner class, so each Info is tied to a CityChooseGet instance, as it is when
     * parser creates one.
     */
    public class Info {
        public int code;
        public List<Item> list = new ArrayList<>();
        public List<Item> letter = new ArrayList<>();
    }
}
