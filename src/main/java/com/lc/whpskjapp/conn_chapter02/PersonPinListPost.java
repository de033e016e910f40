/*
 * Holds pin-type, location and page values for the pin list and binds the reply into a
 * PersonPinListResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.PersonPinListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*拼车行程列表*/
@HttpInlet("person/pin_list")
public class PersonPinListPost extends BaseAsyPost<PersonPinListResult> {

    /**
     * Null unless set; it is not filled from preferences like the two coordinates below.
     */
    public String ftype ; //拼车类型
    /**
     * Longitude and latitude come from basePreferences at construction, each read separately, so
     * they reflect the stored values at that moment.
     */
    public String jingdu = MyApplication.basePreferences.readLng(); //经度
    public String weidu = MyApplication.basePreferences.readLat(); //纬度
    public int page = 1; //页码
    public PersonPinListPost(AsyCallBack<PersonPinListResult> callBack) {
        super(callBack);
    }

    @Override
    protected PersonPinListResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            // A binding failure returns null after printing.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), PersonPinListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
