/*
 * Avatar change request carrying the file field. parser runs the base parser, then converts the
 * full reply into a BaseDataResult. It returns null if that conversion throws, and unlike the list
 * requests it does not set TOAST itself.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.api.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/change")
@HttpFiltration({})
public class ChangeAvatarPost extends BaseAsyPost<BaseDataResult> {
    public String file;

    public ChangeAvatarPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject t) throws Exception {
        // Exceptions thrown here are outside the try block, so they reach parser's caller instead
        // of turning into null.
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(),BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
