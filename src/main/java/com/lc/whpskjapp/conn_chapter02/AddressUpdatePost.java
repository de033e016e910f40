/*
 * Saves changes to the address aid at "index/addreditsave" and maps the reply into a
 * BaseDataResult. It carries the same fields as AddressAddPost plus aid.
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
 * 地址编辑
 */
@HttpInlet("index/addreditsave")
public class AddressUpdatePost extends BaseAsyPostForm<BaseDataResult> {


    public String rec_name;


    public String phone;


    public String provcity;


    public String address;


    /**
     * Defaults to 0 when not set.
     */
    public int is_first;


    /**
     * Selects which stored address the save applies to.
     */
    public String aid;

    public AddressUpdatePost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    /**
     * Runs the base parsing first, then puts the HttpCodes.MSG text into TOAST, then maps the full
     * reply; mapping errors give null.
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
