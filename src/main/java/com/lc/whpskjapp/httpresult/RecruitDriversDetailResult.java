/*
 * Response holder for one driver recruitment record. Its data nests a Show block of display
 * strings next to id, vehicle strings (carnum, brand, series, color) and several NormalDataItem
 * lists.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.NormalDataItem;

import java.util.List;

public class RecruitDriversDetailResult extends BaseDataResult {
    public DataResult data;

    /**
     * Non-static inner class, so code creating it with new needs an enclosing
     * RecruitDriversDetailResult instance; Show follows the same rule.
     */
    public class DataResult {
        public Show show;
        public String id;
        public List<NormalDataItem> age;
        public List<NormalDataItem> xinzi;
        public List<NormalDataItem> car_type;
        public List<NormalDataItem> congye;
        public String carnum;
        public String brand;
        public String series;
        public String color;

        public List<NormalDataItem> dlisence_type;
    }

    /**
     * Show keeps every value as a String, including age and car_type, while DataResult holds those
     * two as NormalDataItem lists.
     */
    public class Show {
        public String img;
        public String nickname;
        public String mobile;
        public String age;
        public String ji_guan;
        public String company;
        public String live_place;
        public String money_fanwei;
        public String ganwei_miaoshu;
        public String d_license;
        public String congye_nianxian;
        public String car_type;
    }
}
