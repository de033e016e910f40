/*
 * Order confirmation data: one product, a store held as an AddressDataItem, and zongjia and yunfei
 * as plain strings.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.AddressDataItem;
import com.lc.whpskjapp.bean_entity.GoodsDataItem;

public class ConfirmOrderInfoResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {

        public GoodsDataItem product;
        public AddressDataItem store;
        public String zongjia;
        public String yunfei;

    }
}
