/*
 * Posts a RefineInfoSaveJson object to person/wanshan_save through the body-based base class
 * rather than as form fields, then maps the reply onto a BaseDataResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostBody;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.postJson.RefineInfoSaveJson;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpFiltration({})
@HttpInlet("person/wanshan_save")
public class RefineInfoAddPost extends BaseAsyPostBody<BaseDataResult> {

    // The only payload; it stays null until the caller assigns one before sending.
    public RefineInfoSaveJson jsonData;

    public RefineInfoAddPost(AsyCallBack<BaseDataResult> callback) {
        super(callback);
    }

    @Override
    protected BaseDataResult parser(JSONObject object) throws Exception {
        super.parser(object);

        TOAST = object.optString(HttpCodes.MSG);

        BaseDataResult result = null;
        try {
            // On a mapping exception the trace is printed and the method falls through to return
            // null.
            result = JsonUtil.parseJsonToBean(object.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
