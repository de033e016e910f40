/*
 * Loads the details of the address aid from "index/addredit" and maps the reply into an
 * AddressDetailResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.AddressDetailResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 *地址详情
 *aid	是	str	地址id
 *
 */
@HttpInlet("index/addredit")
public class AddressDetailPost extends BaseAsyPostForm<AddressDetailResult> {


    /**
     * Required address id; with no value set it stays null.
     */
    public String aid;
    public AddressDetailPost(AsyCallBack<AddressDetailResult> back) {
        super(back);
    }
    /**
     * Runs the base parsing, keeps the HttpCodes.MSG text in TOAST, then maps the whole reply.
     * When mapping fails it prints the stack trace and returns null.
     */
    @Override
    protected AddressDetailResult parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString(HttpCodes.MSG);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), AddressDetailResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
