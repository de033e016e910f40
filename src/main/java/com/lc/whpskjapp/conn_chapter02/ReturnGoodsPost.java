/*
 * Submits a refund request as form fields to order/tuikuan_save, sending id, tuikuan_content,
 * tuikuan_remark and package_zt, and maps the reply onto a BaseDataResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/tuikuan_save")
public class ReturnGoodsPost extends BaseAsyPostForm<BaseDataResult> {

    public String id;   //id	是	id
    public String tuikuan_content;  //tuikuan_content	是	退款原因
    public String tuikuan_remark;   //tuikuan_remark	是	退款备注

    /**
     * All four fields are plain Strings with no defaults, so each stays null unless the caller
     * fills it.
     */
    public String package_zt;   //package_zt	是	快递状态

    public ReturnGoodsPost(AsyCallBack<BaseDataResult> callback) {
        super(callback);
    }

    @Override
    protected BaseDataResult parser(JSONObject object) throws Exception {
        super.parser(object);

        TOAST = object.optString(HttpCodes.MSG);

        BaseDataResult result = null;
        try {
            // If this throws, the trace is printed and null is returned.
            result = JsonUtil.parseJsonToBean(object.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
