/*
 * Loads the details of the new-car parameter and consultation entry id from "person/book_show" and
 * maps the reply into a ConfigDetailsResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.ConfigDetailsResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 新车参数和咨询详情信息
 *
 */
@HttpInlet("person/book_show")
public class GetConfigTextPost extends BaseAsyPost<ConfigDetailsResult> {


    public String id;//	是	str	id

    public GetConfigTextPost(AsyCallBack<ConfigDetailsResult> back) {
        super(back);
    }

    /**
     * Runs the base parsing, keeps the HttpCodes.MSG text in TOAST, then maps the whole reply.
     * When mapping fails it prints the stack trace and returns null.
     */
    @Override
    protected ConfigDetailsResult parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString(HttpCodes.MSG);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), ConfigDetailsResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
