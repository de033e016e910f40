/*
 * Carries the data for building an after-sales request: the refund amount, a goods summary,
 * selectable return types and reasons, and the item list.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.AfterSalesGoodsItemData;
import com.lc.whpskjapp.bean_entity.ApplyAfterSalesDataItem;

import java.util.List;

public class ApplyAfterSalesDataListResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {

        public String refund_price;
        public String business_list_id;
        public GoodsInfo info;// 系统返回字段    1.商品标题  2.商品数量   3.商品图片  4.品类数
        public List<ApplyAfterSalesDataItem> return_type;
        /**
         * Reasons arrive as plain strings, while return_type uses item objects.
         */
        public List<String> reason;
        public List<AfterSalesGoodsItemData> list;

    }

    /**
     * Its counts arrive as strings rather than numbers.
     */
    public class GoodsInfo {

        public String goods_title;
        public String goods_num;
        public String goods_picurl;
        public String kind_num;
    }
}
