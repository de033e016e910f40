/*
 * Shares OldCarListResult with OldCarListPost but differs in its HttpInlet value; it holds a page
 * number and binds the reply the same way.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.OldCarListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/my_oldcar_list")
public class OldCarReleaseListPost extends BaseAsyPost<OldCarListResult> {

    /**
     * Defaults to 1 for each new instance, since the field initializer runs on every construction.
     */
    public int page = 1;

    public OldCarReleaseListPost(AsyCallBack<OldCarListResult> callBack) {
        super(callBack);
    }

    @Override
    protected OldCarListResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // TOAST gets the reply's message text before binding, even when binding later fails.
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), OldCarListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
