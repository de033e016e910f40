/*
 * Holds one old-car id and binds the reply into an OldCarDetailResult, leaving the message text in
 * TOAST.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.OldCarDetailResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/oldcar_show")
public class OldCarDetailPost extends BaseAsyPostForm<OldCarDetailResult> {

    /**
     * Null by default; nothing here fills or validates it.
     */
    public String id;

    public OldCarDetailPost(AsyCallBack<OldCarDetailResult> callBack) {
        super(callBack);
    }

    @Override
    protected OldCarDetailResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            // The JSON object is turned back into text before binding, so the bean sees the full
            // reply, including the message field already copied to TOAST.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), OldCarDetailResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
