/*
 * Fetches one vehicle entry from person/car_show by id and maps the reply onto a
 * VehicleArchivesDetailResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.VehicleArchivesDetailResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/car_show")
public class VehicleArchivesDetailPost extends BaseAsyPostForm<VehicleArchivesDetailResult> {

    /**
     * The only request value; it has no default and stays null until set.
     */
    public String id;

    public VehicleArchivesDetailPost(AsyCallBack<VehicleArchivesDetailResult> callback) {
        super(callback);
    }

    @Override
    protected VehicleArchivesDetailResult parser(JSONObject object) throws Exception {
        super.parser(object);

        // TOAST is filled before mapping, so the message survives a mapping failure.
        TOAST = object.optString(HttpCodes.MSG);

        VehicleArchivesDetailResult result = null;
        try {
            // On an exception here the trace is printed and null is returned.
            result = JsonUtil.parseJsonToBean(object.toString(), VehicleArchivesDetailResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
