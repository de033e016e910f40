/*
 * Sends feedback text and an optional picture string as a form post to person/feedback, and maps
 * the reply into a generic BaseDataResult. Both fields stay null unless set.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * desc   :意见反馈
 */
@HttpInlet("person/feedback")
public class FeedBackPost extends BaseAsyPostForm<BaseDataResult> {
    /*token	string	是	mobile_token
content	string	是	反馈内容
picture	string	否	附加图片，如果有多个图片，请用英文逗号隔开*/

    public String content;
    public String picture;

    public FeedBackPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // The base parser runs before mapping. Any mapping exception yields null instead of
            // propagating.
            BaseDataResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
