/*
 * Loads one page of the used-car market home list from "index/home" and maps it into a
 * HomeIndexResult, the type CarMallIndexPost also returns.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.HomeIndexResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 二手车市场首页
 *
 */
@HttpInlet("index/home")
@HttpFiltration({})
public class HomeIndexPost extends BaseAsyPost<HomeIndexResult> {
    // Defaults to the first page.
    public int page=1;

    public HomeIndexPost(AsyCallBack<HomeIndexResult> back) {
        super(back);
    }

    // Keeps the HttpCodes.MSG text in TOAST, then maps the reply. Exceptions from super.parser
    // propagate, and a mapping failure returns null.
    @Override
    protected HomeIndexResult parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString(HttpCodes.MSG);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), HomeIndexResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
