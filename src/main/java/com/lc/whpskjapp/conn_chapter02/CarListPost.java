/*
 * Fetches one page of car models from "person/car_list" and maps it into a CarListResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.CarListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 轿车车款列表
 */
@HttpInlet("person/car_list")
public class CarListPost extends BaseAsyPost<CarListResult> {
    public int page=1;//	否	int	页码，从1开始

    public CarListPost(AsyCallBack<CarListResult> back) {
        super(back);
    }

    /**
     * Keeps the HttpCodes.MSG text in TOAST, then maps the full reply. Errors from super.parser
     * propagate, while a mapping failure returns null.
     */
    @Override
    protected CarListResult parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString(HttpCodes.MSG);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), CarListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
