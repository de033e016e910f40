/*
 * Fetches one page of phone call records from "person/phone" and maps the reply into a
 * TelRecordResult for the AsyCallBack passed in.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.TelRecordResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 电话拨打记录
 * page	否	int	页数从1开始
 */
@HttpInlet("person/phone")
public class TelRecordPost extends BaseAsyPostForm<TelRecordResult> {

    /**
     * Starts at the first page; raise it to load later pages.
     */
    public int page = 1;

    public TelRecordPost(AsyCallBack<TelRecordResult> back) {
        super(back);
    }

    /**
     * The "message" text goes to TOAST before mapping. A reply that cannot be mapped returns null
     * instead of throwing, so any consumer must check for null.
     */
    @Override
    protected TelRecordResult parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString("message");
        try {
            return JsonUtil.parseJsonToBean(o.toString(), TelRecordResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
