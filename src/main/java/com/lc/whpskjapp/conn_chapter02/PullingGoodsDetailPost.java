/*
 * Builds a form request for person/shun_show and maps its JSON reply onto a
 * PullingGoodsDetailResult. The caller fills id, while the location values and type are preset
 * when the object is built.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.PullingGoodsDetailResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/shun_show")
public class PullingGoodsDetailPost extends BaseAsyPostForm<PullingGoodsDetailResult> {

    public String id;//	是	抢单id

    public PullingGoodsDetailPost(AsyCallBack<PullingGoodsDetailResult> callback) {
        super(callback);
    }

    /**
     * Taken from readLng and readLat once, when this object is constructed, so a location stored
     * afterwards is not seen by this instance.
     */
    public String jingdu = MyApplication.basePreferences.readLng();    //	是	用户当前经度
    public String weidu = MyApplication.basePreferences.readLat();    //	是	用户当前纬度
    public int type = 1;    //	是	类型为：1

    @Override
    protected PullingGoodsDetailResult parser(JSONObject object) throws Exception {
        super.parser(object);

        TOAST = object.optString(HttpCodes.MSG);

        // Stays null if mapping throws; the exception is only printed, so the callback gets null
        // instead of an error.
        PullingGoodsDetailResult result = null;
        try {
            result = JsonUtil.parseJsonToBean(object.toString(), PullingGoodsDetailResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
