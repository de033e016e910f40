/*
 * Calls person/book with no request fields of its own and maps the reply onto a
 * SafeDrivingForNovicesResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.SafeDrivingForNovicesResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/book")
public class SafeDrivingForNovicesDetailPost extends BaseAsyPost<SafeDrivingForNovicesResult> {

    /**
     * Only the callback is needed; nothing else has to be set before sending.
     */
    public SafeDrivingForNovicesDetailPost(AsyCallBack<SafeDrivingForNovicesResult> callback) {
        super(callback);
    }

    @Override
    protected SafeDrivingForNovicesResult parser(JSONObject object) throws Exception {
        super.parser(object);

        // optString gives an empty string rather than null when the reply lacks the message key.
        TOAST = object.optString(HttpCodes.MSG);

        SafeDrivingForNovicesResult result = null;
        try {
            result = JsonUtil.parseJsonToBean(object.toString(), SafeDrivingForNovicesResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
