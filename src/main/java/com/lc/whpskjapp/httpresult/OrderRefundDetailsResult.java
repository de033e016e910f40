/*
 * Refund form data: products lists the goods, while huozt and reasons supply option lists of
 * NormalDataItem entries.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.NormalDataItem;

import java.util.List;

public class OrderRefundDetailsResult extends BaseDataResult {

    public DetailsResult data;

    public class DetailsResult {

        public List<RefundGoodsInfo> products;
        public List<NormalDataItem> huozt;
        public List<NormalDataItem> reasons;


    }

    /**
     * price and num are strings, so any total must parse them first.
     */
    public class RefundGoodsInfo {

        public String title;
        public String logo;
        public String price;
        public String num;
    }
}
