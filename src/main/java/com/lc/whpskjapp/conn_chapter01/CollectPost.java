/*
 * Collect request built from type and collect_id. After the base parser, the full reply is
 * converted into a BaseDataResult, and null is returned if that conversion throws. TOAST is left
 * untouched here.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.api.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/collect")
@HttpFiltration({})
public class CollectPost extends BaseAsyPost<BaseDataResult> {
    // Being an int, type is 0 unless the caller assigns it.
    public int type;
    public String collect_id;


    public CollectPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject t) throws Exception {
        // This call is not inside the try, so its exceptions propagate rather than producing null.
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(),BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
