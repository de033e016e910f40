/*
 * Deletes the new-car parameter and consultation entries named in ids through "person/newcar_del"
 * and maps the reply into a BaseDataResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 新车参数和咨询 删除
 *
 */
@HttpInlet("person/newcar_del")
public class BuyNewCarDeletePost extends BaseAsyPost<BaseDataResult> {


    /**
     * All ids to delete go in this one string.
     */
    public String ids;

    public BuyNewCarDeletePost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    /**
     * Runs the base parsing, then puts the HttpCodes.MSG text into TOAST, then maps the reply; a
     * mapping failure yields null.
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
