/*
 * Creates or edits a new-car purchase request at "person/new_caozuo", sending type, brand,
 * deadline, mobile and zid, and maps the reply into a BaseDataResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 *求购新车 新增/编辑 post参数
 *
 */
@HttpInlet("person/new_caozuo")
public class BuyNewCarAddPost extends BaseAsyPostForm<BaseDataResult> {


    /**
     * Defaults to 1 unless the caller sets another value.
     */
    public int type=1;


    public String brand;


    public String deadline;


    public String mobile;


    /**
     * Null unless the caller sets it.
     */
    public String zid;

    public BuyNewCarAddPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    /**
     * Keeps the HttpCodes.MSG text in TOAST and maps the reply. A mapping failure prints the stack
     * trace and returns null.
     */
    @Override
    protected BaseDataResult parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString(HttpCodes.MSG);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
