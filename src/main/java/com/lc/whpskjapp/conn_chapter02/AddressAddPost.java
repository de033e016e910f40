/*
 * Saves a new address at "index/addraddsave" from the recipient, phone, provcity, address and
 * is_first fields, and maps the reply into a BaseDataResult.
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
 * 地址新增
 *
 */
@HttpInlet("index/addraddsave")
public class AddressAddPost extends BaseAsyPostForm<BaseDataResult> {


    public String rec_name;


    public String phone;


    public String provcity;


    public String address;


    /**
     * Defaults to 0 when the caller does not set it.
     */
    public int is_first;

    public AddressAddPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    /**
     * Keeps the reply text found under the HttpCodes.MSG key in TOAST, then maps the full reply. A
     * mapping failure prints a stack trace and returns null.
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
