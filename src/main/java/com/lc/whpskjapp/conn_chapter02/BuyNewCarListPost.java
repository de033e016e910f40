/*
 * Fetches one page of new-car purchase requests from "person/newcar_list" and maps it into a
 * BuyNewCarListResult, the same result type BuyNewCarReleaseListPost produces.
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
 * 求购新车列表（分页）
 *
 */
@HttpInlet("person/newcar_list")
public class BuyNewCarListPost extends BaseAsyPost<BuyNewCarListResult> {


    /**
     * Starts at the first page and is raised to load more.
     */
    public int page=1;

    public BuyNewCarListPost(AsyCallBack<BuyNewCarListResult> back) {
        super(back);
    }

    /**
     * The HttpCodes.MSG text goes to TOAST before mapping; a mapping failure gives null.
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
