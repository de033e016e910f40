/*
 * Posts to index/get_organization with no fields of its own and maps the reply into a
 * CarriageDataListResult.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.CarriageDataListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * desc   :获得组织机构
 */
@HttpInlet("index/get_organization")
public class OrganizationDataListPost extends BaseAsyPost<CarriageDataListResult> {


    public OrganizationDataListPost(AsyCallBack<CarriageDataListResult> back) {super(back);}

    @Override
    protected CarriageDataListResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // If mapping fails, the trace is printed and null is returned, so callers must check
            // for null.
            CarriageDataListResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), CarriageDataListResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
