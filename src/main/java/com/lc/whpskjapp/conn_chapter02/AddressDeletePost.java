/*
 * Deletes the address aid via "index/add_del", the same endpoint DelAddressPost calls with a JSON
 * body, and maps the reply into a BaseDataResult.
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
 * 删除地址
 */
@HttpInlet("index/add_del")
public class AddressDeletePost extends BaseAsyPost<BaseDataResult> {


    /**
     * Id of the address to delete; null unless the caller sets it.
     */
    public String aid;
    public AddressDeletePost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    /**
     * Errors thrown by super.parser propagate. Only failures in the final mapping are caught and
     * become null.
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
