/*
 * Detail of one purchase record under data: item, shop and order fields, with all amounts and ids
 * held as strings.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class BuyRecordDetailResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {

        public String title;
        public String num;
        public String price;
        public String shop;
        public String logo;
        public String tel;
        public String address;
        public String create_time;
        public String order_sn;
        /**
         * Kept apart from actual_amount, and nothing here derives one from the other.
         */
        public String total_price;
        public String product_id;
        public String store_id;
        public String actual_amount;

    }
}
