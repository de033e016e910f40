/*
 * Requests the vehicle list from the index/project endpoint and maps the whole JSON reply into a
 * CarriageDataListResult.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.CarriageDataListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//获取车辆列表
@HttpInlet("index/project")
public class VehicleDataListPost extends BaseAsyPost<CarriageDataListResult> {

    public VehicleDataListPost(AsyCallBack<CarriageDataListResult> back) {
        super(back);
    }

    @Override
    protected CarriageDataListResult parser(JSONObject object) throws Exception {
        // The base parser runs first. If bean mapping throws, the error is printed and null is
        // returned instead of an exception.
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), CarriageDataListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
