/*
 * Full detail of one order under data, covering receiver, item, shop, payment, shipping and refund
 * fields. is_first is the only int; status, is_new and all times and amounts arrive as strings.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class OrderDetailResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {

        public int is_first;
        public String receiver_name;
        public String receiver_mobile;
        public String receiver_address;
        public String content;
        public String title;
        public String num;
        public String price;
        public String total_price;
        public String create_time;
        public String shop;
        public String logo;
        public String tel;
        public String order_sn;
        public String is_new;
        public String store_id;
        public String pay_time;
        public String fahuo_time;
        public String actual_amount;
        public String product_id;
        public String address;
        public String kuaidi;
        public String tuikuan_time;
        public String tuikuan_content;
        public String tuikuan_remark;
        public String cost;
        /**
         * A string, so checking it against a number means parsing it or comparing text such as
         * "1".
         */
        public String status;
        public String package_zt;
        public String yunhuo_sn;
    }
}
