/*
 * Holds one pin id and binds the reply into a PinShowDetailResult, copying its message into TOAST
 * beforehand.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.PinShowDetailResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/pin_show")
public class PinShowDetailPost extends BaseAsyPostForm<PinShowDetailResult> {

    /**
     * Null by default.
     */
    public String id;

    public PinShowDetailPost(AsyCallBack<PinShowDetailResult> callBack) {
        super(callBack);
    }

    @Override
    protected PinShowDetailResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            // Errors thrown while binding are caught, printed and turned into null, while any from
            // super.parser propagate to the caller.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), PinShowDetailResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
