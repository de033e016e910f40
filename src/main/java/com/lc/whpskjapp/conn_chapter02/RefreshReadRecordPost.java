/*
 * Sends an id to person/create_yuedu_record and maps the reply onto a BaseDataResult, so the
 * caller gets only the generic result and the server message.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/create_yuedu_record")
public class RefreshReadRecordPost extends BaseAsyPost<BaseDataResult> {

    /**
     * Null until set; nothing in this class checks it before the request goes out.
     */
    public String id;   //id值 必传


    public RefreshReadRecordPost(AsyCallBack<BaseDataResult> callback) {
        super(callback);
    }

    @Override
    protected BaseDataResult parser(JSONObject object) throws Exception {
        super.parser(object);

        TOAST = object.optString(HttpCodes.MSG);

        BaseDataResult result = null;
        try {
            // Mapping failures are printed and turned into a null result.
            result = JsonUtil.parseJsonToBean(object.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
