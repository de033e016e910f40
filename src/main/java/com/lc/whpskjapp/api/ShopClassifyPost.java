/*
 * Loads shop categories from Stored/shoptype for a parent_id and parses them into a
 * ClassifyResult, keeping the reply message in TOAST.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.ClassifyResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpFiltration({})
@HttpInlet("Stored/shoptype")
public class ShopClassifyPost extends BaseAsyPost<ClassifyResult> {
    // Defaults to an empty string rather than null when the caller leaves it unset.
    public String parent_id = "";

    public ShopClassifyPost(AsyCallBack<ClassifyResult> back) {
        super(back);
    }

    @Override
    protected ClassifyResult parser(JSONObject object) throws Exception {
        super.parser(object);
        this.TOAST = object.optString("message");
        try {
            return JsonUtil.parseJsonToBean(object.toString(), ClassifyResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
