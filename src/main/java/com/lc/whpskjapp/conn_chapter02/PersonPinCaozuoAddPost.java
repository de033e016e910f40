/*
 * Carries a pin entry's form values, including position, route, time and seat count, and maps the
 * reply into a BaseDataResult after storing its message in TOAST.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/pin_caozuo")
public class PersonPinCaozuoAddPost extends BaseAsyPostForm<BaseDataResult> {
    /**
     * Unlike the list classes, these start null rather than being read from basePreferences.
     */
    public String jingdu;
    public String weidu;
    /**
     * Defaults to 1, whereas OldCarAddPost leaves its type at 0.
     */
    public int type = 1;
    public String zid; //拼车id

    public String ftype; //拼车类型
    public String start_place; //出发地
    public String end_place; //目的地
    public String start_time1; //出发时间
    public String time_type; //时间类型
    public String tu_place; //途径城市
    public String car_number  ; //车位数

    public PersonPinCaozuoAddPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            // A failed bind prints the trace and returns null.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
