/*
 * Posts a withdrawal request to BALANCE_WITHDRAWAL_CONFIRM with user_id, openid and total, and
 * maps the reply to the generic BaseDataResult. A conversion error is printed and gives null.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ApiConn.BALANCE_WITHDRAWAL_CONFIRM)
public class BalanceWithdrawalConfirmPost extends com.lc.whpskjapp.base.BaseAsyPost<BaseDataResult> {
    public BalanceWithdrawalConfirmPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    /**
     * user_id is filled from readShop_id when the object is built; total starts as null.
     */
    public String user_id= MyApplication.basePreferences.readShop_id();
    public String openid="";
    public String total;

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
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
