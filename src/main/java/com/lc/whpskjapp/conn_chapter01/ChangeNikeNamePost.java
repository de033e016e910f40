/*
 * Nickname change request whose only input is name. The base parser runs first, then the full
 * reply becomes a BaseDataResult. Any conversion exception is printed and turned into a null
 * result, and TOAST is not assigned here.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.api.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/nickname")
@HttpFiltration({})
public class ChangeNikeNamePost extends BaseAsyPost<BaseDataResult> {
    public String name;

    public ChangeNikeNamePost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject t) throws Exception {
        // This call sits outside the try, so its exceptions propagate instead of becoming null.
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(),BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
