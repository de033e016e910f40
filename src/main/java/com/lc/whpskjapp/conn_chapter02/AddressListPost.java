/*
 * Fetches one page of addresses from "index/addrlist" and maps it into an AddressListResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.AddressListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 地址列表
 * page 页数
 */
@HttpInlet("index/addrlist")
public class AddressListPost extends BaseAsyPost<AddressListResult> {
    /**
     * Page number starting at 1; set it to 2, 3 and so on to load later pages.
     */
    public int page=1;

    public AddressListPost(AsyCallBack<AddressListResult> back) {
        super(back);
    }

    /**
     * Keeps the HttpCodes.MSG text in TOAST and maps the reply. On a mapping failure it returns
     * null instead of a result.
     */
    @Override
    protected AddressListResult parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString(HttpCodes.MSG);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), AddressListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
