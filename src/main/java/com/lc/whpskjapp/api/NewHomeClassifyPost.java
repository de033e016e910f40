/*
 * Fetches the category list from index/class_list, optionally for a business_list_id, keeps the
 * message in TOAST and maps the reply into a HomeClassifyResult.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.HomeClassifyResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpFiltration({})
@HttpInlet("index/class_list")
public class NewHomeClassifyPost extends BaseAsyPost<HomeClassifyResult> {
    /*business_list_id	string	否	商家列表ID*/

    public String business_list_id;

    public NewHomeClassifyPost(AsyCallBack<HomeClassifyResult> back) {
        super(back);
    }

    @Override
    protected HomeClassifyResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // TOAST is filled before mapping, so the message is available even when the result is
        // null.
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            //数据处理
            HomeClassifyResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), HomeClassifyResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when mapping threw, so the caller gets null.
        return null;
    }


}
