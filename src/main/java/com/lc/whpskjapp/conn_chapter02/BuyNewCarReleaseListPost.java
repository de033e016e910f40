/*
 * Fetches one page of the new-car entries published by the current account from
 * "person/my_newcar_list". It maps them into the same BuyNewCarListResult that BuyNewCarListPost
 * yields.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.BuyNewCarListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 我发布的新车参数和咨询(分页）
 *
 */
@HttpInlet("person/my_newcar_list")
public class BuyNewCarReleaseListPost extends BaseAsyPost<BuyNewCarListResult> {


    /**
     * Starts at 1; increase it to load later pages.
     */
    public int page=1;

    public BuyNewCarReleaseListPost(AsyCallBack<BuyNewCarListResult> back) {
        super(back);
    }

    /**
     * Runs the base parsing, keeps the HttpCodes.MSG text in TOAST, then maps the reply. A mapping
     * failure prints the stack trace and returns null.
     */
    @Override
    protected BuyNewCarListResult parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString(HttpCodes.MSG);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), BuyNewCarListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
