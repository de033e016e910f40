/*
 * Same shape as the shun_list request but aimed at person/my_shun_list; it reuses
 * PullingGoodsListResult, so both list replies are mapped onto one result type.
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

@HttpInlet("person/my_shun_list")
public class PullingGoodsReleaseListPost extends BaseAsyPost<PullingGoodsListResult> {

    /**
     * Both coordinates are read from preferences when the field initializers run, right after the
     * super constructor returns.
     */
    public String jingdu = MyApplication.basePreferences.readLng();    //	是	用户当前经度
    public String weidu = MyApplication.basePreferences.readLat();    //	是	用户当前纬度
    public int page = 1;    //	是	页码


    public PullingGoodsReleaseListPost(AsyCallBack<PullingGoodsListResult> callback) {
        super(callback);
    }

    @Override
    protected PullingGoodsListResult parser(JSONObject object) throws Exception {
        super.parser(object);

        TOAST = object.optString(HttpCodes.MSG);

        PullingGoodsListResult result = null;
        try {
            // Maps the whole reply, not just a data node; on any exception the stack trace is
            // printed and null is returned.
            result = JsonUtil.parseJsonToBean(object.toString(), PullingGoodsListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
