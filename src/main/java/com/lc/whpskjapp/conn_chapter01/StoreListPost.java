package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.StoreListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 线下店铺列表
 * title	否	str	店铺名称
 * longitude	是	str	经度
 * latitude	是	str	纬度
 * cid	否	str	分类id
 * country_id	否	str	区域id
 * page	否	int	页数从1开始
 */
@HttpInlet("index/store")
public class StoreListPost extends BaseAsyPostForm<StoreListResult> {


    public String title;


    public String longitude;


    public String latitude;


    /**
     * Pages count from 1, as the class comment states.
     */
    public int page=1;


    public String country_id;

    public String cid;
    /**
     * Area, longitude and latitude are read from preferences once, here. Later preference changes
     * do not reach an instance that is already built.
     */
    public StoreListPost(AsyCallBack<StoreListResult> back) {
        super(back);
        country_id = MyApplication.basePreferences.readCityCode();
        longitude = MyApplication.basePreferences.readLng();
        latitude = MyApplication.basePreferences.readLat();
    }

    /**
     * Runs the base parser first and keeps the server message in TOAST. Returns null when the JSON
     * cannot be mapped.
     */
    @Override
    protected StoreListResult parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString("message");
        try {
            return JsonUtil.parseJsonToBean(o.toString(), StoreListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
