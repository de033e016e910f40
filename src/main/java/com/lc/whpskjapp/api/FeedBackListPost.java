package com.lc.whpskjapp.api;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.httpresult.FeedBackListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * desc   :意见反馈列表
 */
@HttpInlet("Member/messagelist")
public class FeedBackListPost extends BaseAsyPost<FeedBackListResult> {
    /*token	string	是	mobile_token
user_id	string	是	会员ID
type	string	是	参数：1-->普通会员 2 商家 3-->饭票商家 4-->运输车辆信息
page	string	否*/


    public String user_id = MyApplication.basePreferences.readShop_id();
    /**
     * user_id above is read from preferences once, at construction. type defaults to "1" from the
     * listed codes, and page starts at 1.
     */
    public String type="1";//1-->普通会员 2 商家 3-->饭票商家 4-->运输车辆信息
    public int page=1;

    public FeedBackListPost(AsyCallBack<FeedBackListResult> back) {
        super(back);
    }

    @Override
    protected FeedBackListResult parser(JSONObject jsonObject) throws Exception {
        // Base parsing runs first. Mapping errors are swallowed and give null instead of throwing.
        super.parser(jsonObject);
        try {
            FeedBackListResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), FeedBackListResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
