/*
 * Requests one page from person/shun_list, sending the stored location values along with the page
 * number, and maps the reply onto a PullingGoodsListResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.PullingGoodsListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/shun_list")
public class PullingGoodsListPost extends BaseAsyPost<PullingGoodsListResult> {

    public String jingdu = MyApplication.basePreferences.readLng();    //	是	用户当前经度
    public String weidu = MyApplication.basePreferences.readLat();    //	是	用户当前纬度
    /**
     * Starts at 1, so only the first page is asked for unless the caller changes it.
     */
    public int page = 1;    //	是	页码


    public PullingGoodsListPost(AsyCallBack<PullingGoodsListResult> callback) {
        super(callback);
    }

    @Override
    protected PullingGoodsListResult parser(JSONObject object) throws Exception {
        super.parser(object);

        // optString yields an empty string when the message key is absent, so TOAST is not left
        // null by this step.
        TOAST = object.optString(HttpCodes.MSG);

        PullingGoodsListResult result = null;
        try {
            result = JsonUtil.parseJsonToBean(object.toString(), PullingGoodsListResult.class);
        } catch (Exception e) {
            // A mapping failure is printed and swallowed, leaving result null.
            e.printStackTrace();
        }
        return result;
    }
}
