/*
 * Sends brand, series, color and carnum as form fields to person/car_add and maps the reply onto a
 * BaseDataResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/car_add")
public class VehicleArchivesAddPost extends BaseAsyPostForm<BaseDataResult> {

    public String brand;    //	是	品牌
    public String series;    //	是	车系
    public String color;    //	是	颜色
    /**
     * No field has a default; any left unset is null when the request is built.
     */
    public String carnum;    //	是	车牌号

    public VehicleArchivesAddPost(AsyCallBack<BaseDataResult> callback) {
        super(callback);
    }

    @Override
    protected BaseDataResult parser(JSONObject object) throws Exception {
        super.parser(object);

        TOAST = object.optString(HttpCodes.MSG);

        BaseDataResult result = null;
        try {
            // A mapping exception is printed and swallowed, so the callback receives null.
            result = JsonUtil.parseJsonToBean(object.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
