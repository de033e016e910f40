/*
 * Fetches one page of Member/balancelog entries for the stored shop id and maps the reply into a
 * WalletDetailsResult.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.httpresult.WalletDetailsResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Member/balancelog")
public class WithdrawalRecordPost extends com.lc.whpskjapp.base.BaseAsyPost<WalletDetailsResult> {
    /**
     * Page numbering starts at 1.
     */
    public int page = 1;
    /**
     * Read once when the request object is built, so a shop id saved later is not seen by this
     * instance.
     */
    public String user_id = MyApplication.basePreferences.readShop_id();
    public WithdrawalRecordPost(AsyCallBack<WalletDetailsResult> back) {
        super(back);
    }

    @Override
    protected WalletDetailsResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {

            return JsonUtil.parseJsonToBean(object.toString(), WalletDetailsResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
