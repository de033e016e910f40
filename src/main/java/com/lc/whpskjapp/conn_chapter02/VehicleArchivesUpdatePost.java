/*
 * Sends the same four vehicle fields as car_add, plus the id of the entry to change, to
 * person/car_update, and maps the reply onto a BaseDataResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/car_update")
public class VehicleArchivesUpdatePost extends BaseAsyPostForm<BaseDataResult> {

    public String brand;    //	是	品牌
    public String series;    //	是	车系
    public String color;    //	是	颜色
    public String carnum;    //	是	车牌号
    /**
     * The field that sets this request apart from the add request; it has no default.
     */
    public String id;    //	是	更新id

    public VehicleArchivesUpdatePost(AsyCallBack<BaseDataResult> callback) {
        super(callback);
    }

    @Override
    protected BaseDataResult parser(JSONObject object) throws Exception {
        super.parser(object);

        TOAST = object.optString(HttpCodes.MSG);

        BaseDataResult result = null;
        try {
            // Failures are printed and swallowed, and the method then returns null.
            result = JsonUtil.parseJsonToBean(object.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
