/*
 * Detail reply for one listing. Under data, plain string fields sit beside option lists of
 * NormalDataItem entries and a nested Show block. Several names appear at both levels with
 * different types.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.NormalDataItem;

import java.util.List;

public class BuyNewCarDetailResult extends BaseDataResult {

    public DataResult data;

    public class DataResult {

        public String nickname;
        public String img;
        public String id;
        public String words;
        public String carnum;
        /**
         * A list here, while Show.car_type is a single string.
         */
        public List<NormalDataItem> car_type;
        public String brand;
        public String series;
        public String color;
        public String deadline;
        public String mobile;
        public List<NormalDataItem> xinzi;
        public List<NormalDataItem> congye;
        public List<NormalDataItem> age;
        public List<NormalDataItem> dlisence_type;
        public Show show;

    }

    /**
     * Every field is a string, including age and car_type, which are lists on DataResult.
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
