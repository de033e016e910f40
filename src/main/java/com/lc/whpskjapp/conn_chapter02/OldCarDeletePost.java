/*
 * Holds the ids value for removing old-car entries and maps the reply to a BaseDataResult, copying
 * the reply's message into TOAST first.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/oldcar_del")
public class OldCarDeletePost extends BaseAsyPost<BaseDataResult> {

    /**
     * Defaults to null; the class does no check on its content.
     */
    public String ids;

    public OldCarDeletePost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            // Returns null, not a result, when the reply cannot be bound to BaseDataResult.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
