/*
 * Requests one page of messages. The whole reply is mapped onto MessageListResult after the base
 * parser runs, and the reply's "message" text is copied into TOAST. A conversion failure is
 * printed and gives null.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.MessageListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/notice")
public class MessageListPost extends BaseAsyPostForm<MessageListResult> {
    /**
     * Pages are counted from 1, so the default is the first page.
     */
    public int page =1;

    public MessageListPost(AsyCallBack<MessageListResult> back) {
        super(back);
    }

    @Override
    protected MessageListResult parser(JSONObject t) throws Exception {
        super.parser(t);
        TOAST = t.optString("message");
        try {
            return JsonUtil.parseJsonToBean(t.toString(),MessageListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
