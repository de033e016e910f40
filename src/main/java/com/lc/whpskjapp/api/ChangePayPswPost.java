/*
 * Posts a pay-password change to CHANGE_PAY_PSW, the same path as FORGET_PAY_PASSWORD and
 * SET_PAY_PASSWORD, and maps the reply to BaseDataResult, or to null on a conversion error.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpFiltration({})
@HttpInlet(ApiConn.CHANGE_PAY_PSW)
public class ChangePayPswPost extends BaseAsyPost<BaseDataResult> {
    public ChangePayPswPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    // user_id is read from readShop_id when the object is built. type defaults to "1", where
    // ChangeLoginPswPost uses "2".
    public String user_id= MyApplication.basePreferences.readShop_id();
    public String mobile="";
    public String paypassword="";
    public String repaypassword="";
    public String yzm="";
    public String type="1";

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        // Called first so that TOAST holds the reply's message before the conversion.
        super.parser(jsonObject);
        try {
            String json = jsonObject.toString();
            BaseDataResult result = JsonUtil.parseJsonToBean(json, BaseDataResult.class);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
