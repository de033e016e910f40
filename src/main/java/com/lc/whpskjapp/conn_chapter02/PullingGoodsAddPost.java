/*
 * Carries a goods entry's form values, covering load and unload places and times, cargo size,
 * vehicle, price, contact numbers, coordinates and pictures, and maps the reply into a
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

@HttpInlet("person/shun_caozuo")
public class PullingGoodsAddPost extends BaseAsyPostForm<BaseDataResult> {

    public String zid;
    public String load_place;
    public String unload_place;
    /**
     * All string fields start null, and none is checked or converted here, so values such as
     * weight or price are held as text exactly as assigned.
     */
    public String load_time; //出发时间
    public String unload_time; //截止时间
    public String goods_weight; //货物重量
    public String goods_length; //货物长度
    public String vehicle_model; //车型
    public String price; //价格
    public String smobile; //手机号码
    public String content;
    public String picarr; //图片
    public String mobile;
    public String xjingdu;
    public String xweidu;
    public String zjingdu;
    public String zweidu;
    public String tjing;
    public String tweidu;
    public String tmobile;
    public String ztuijing;
    public String qz_distance;
    public String chu_or_yi;

    /**
     * Defaults to 1 for a new instance.
     */
    public int type = 1;

    public PullingGoodsAddPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            // A failed bind prints its trace and yields null.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
