/*
 * Detail reply for one listing. Under data, plain string fields sit beside option lists of
 * NormalDataItem entries and a nested Show block, and several names appear at both levels with
 * different types.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.NormalDataItem;

import java.util.List;

public class OldCarDetailResult extends BaseDataResult {

    public DataResult data;

    public class DataResult {

        public String jiance_jiaoyi_place;
        public String img;
        public String weixin;
        public String id;
        public String guohu_num;
        public String gongli;
        public String price;
        public String carnum;
        public String series;
        public String mobile;
        public String area;
        /**
         * car_type, congye, age, dlisence_type and xinzi are lists here, while Show keeps car_type
         * and age as single strings.
         */
        public List<NormalDataItem> car_type;
        public String brand;
        public List<NormalDataItem> congye;
        public String chuci_time_year;
        public String color;
        public List<NormalDataItem> age;
        public List<NormalDataItem> dlisence_type;
        public Show show;
        public String nickname;
        public List<NormalDataItem> xinzi;

    }

    /**
     * Has the same string fields as the Show in BuyNewCarDetailResult, but each is its own class,
     * so a change to one does not reach the other.
     */
    public class Show {

        public String company;
        public String nickname;
        public String img;
        public String age;
        public String live_place;
        public String car_type;
        public String money_fanwei;
        public String ji_guan;
        public String ganwei_miaoshu;
        public String d_license;
        public String mobile;
        public String congye_nianxian;
    }
}
