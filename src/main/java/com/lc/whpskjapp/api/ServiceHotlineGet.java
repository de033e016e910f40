/*
 * Loads Info/customer and parses the reply into a CustomerServiceResult, returning null if mapping
 * throws.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.CustomerServiceResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Info/customer")
public class ServiceHotlineGet extends BaseAsyPost<CustomerServiceResult> {
    public ServiceHotlineGet(AsyCallBack<CustomerServiceResult> back) {
        super(back);
    }

    @Override
    protected CustomerServiceResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), CustomerServiceResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
