/*
 * Loads person/index, which takes no request fields, and parses it into a SalesMineResult;
 * super.parser runs first, then JsonUtil maps the full reply.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.SalesMineResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/index")
public class SalesManMyPost extends com.lc.whpskjapp.base.BaseAsyPost<SalesMineResult> {
    public SalesManMyPost(AsyCallBack<SalesMineResult> back) {
        super(back);
    }

    @Override
    protected SalesMineResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), SalesMineResult.class);
        } catch (Exception e) {
            // A mapping error is printed and becomes a null result rather than being rethrown.
            e.printStackTrace();
            return null;
        }
    }
}
