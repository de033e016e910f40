/*
 * Holds the page number for the old-car list and binds the reply into an OldCarListResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.OldCarListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取二手车列表
 */
@HttpInlet("person/oldcar_list")
public class OldCarListPost extends BaseAsyPost<OldCarListResult> {

    /**
     * Starts at 1, so a fresh instance holds the first page; callers paging forward must raise it
     * themselves.
     */
    public int page = 1;

    public OldCarListPost(AsyCallBack<OldCarListResult> callBack) {
        super(callBack);
    }

    @Override
    protected OldCarListResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            // On a binding error the trace is printed and null comes back, so callers must
            // null-check the result.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), OldCarListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
