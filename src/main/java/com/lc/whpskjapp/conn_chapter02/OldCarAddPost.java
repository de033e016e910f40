/*
 * Carries an old-car record's details in public string fields plus an int type, and converts the
 * JSON reply into a BaseDataResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/old_caozuo")
public class OldCarAddPost extends BaseAsyPostForm<BaseDataResult> {

    public String zid;//二手车id

    public String brand; //品牌
    public String series; //系列
    public String color;  //颜色
    public String price;  //价格（元）
    public String gongli ; //公里数（公里）
    public String area ; //车所在地区
    public String chuci_time_year ; //初次上牌时间
    public String guohu_num ; //过户次数
    public String jiance_jiaoyi_place ; //检测地点（交易地点）
    public String mobile ; //联系电话
    public String weixin ;
    /**
     * Unassigned, this int stays 0, whereas PersonPinCaozuoAddPost starts its own type at 1.
     */
    public int type;

    public OldCarAddPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // optString yields an empty string rather than throwing when the message key is absent.
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            // A binding failure is printed and null is returned; exceptions from super.parser
            // escape, since that call sits outside the try.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
