/*
 * Detail reply whose data pairs a Show block with a car_type option list. Show holds the listing's
 * text, contact numbers, places, times and position values, all as strings apart from the picarr
 * list of strings.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.NormalDataItem;

import java.util.List;

public class PullingGoodsDetailResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {

        public Show show;
        public List<NormalDataItem> car_type;

    }

    public class Show {

        public String content;
        public String tmobile;
        public String nickname;
        public String img;
        public String mobile;
        public String load_place;
        public String unload_place;
        public String load_time;
        public String unload_time;
        /**
         * These values arrive as strings, so numeric use needs parsing first, and parsing an empty
         * string throws a NumberFormatException.
         */
        public String xjingdu;
        public String xweidu;
        public String zjingdu;
        public String zweidu;
        public String juli;
        public String tweidu;
        public String tjing;
        public String smobile;
        public String ztuijing;
        public String qz_distance;
        public String goods_weight;
        public String goods_length;
        public String chu_or_yi;
        public String price;
        public String vehicle_model;
        public List<String> picarr;
    }
}
