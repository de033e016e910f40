package com.lc.whpskjapp.api;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.bean_entity.PayDetailsResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * desc   : 支付明细
 */
@HttpInlet("Stored/storedlog")
public class PayDetailsPost extends BaseAsyPost<PayDetailsResult> {
 /*   token	string	是	mobile_token
    user_id	string	是	会员ID
    shop_id	string	是	会员ID
    page	string	否*/

    public String user_id= MyApplication.basePreferences.readMemberId();
    /**
     * shop_id has no default and must be set before sending. user_id above is read from the stored
     * member id once, at construction.
     */
    public String shop_id;
    public int page=1;
    /** 1 stored value, 2 consumption (the screen's tab). */
    public String type="1";



    public PayDetailsPost(AsyCallBack<PayDetailsResult> back) {
        super(back);
    }

    @Override
    protected PayDetailsResult parser(JSONObject jsonObject) throws Exception {
        // Base parsing runs first. Mapping errors give null instead of an exception.
        super.parser(jsonObject);
        try {
            PayDetailsResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), PayDetailsResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
