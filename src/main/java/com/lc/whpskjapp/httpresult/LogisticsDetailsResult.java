/*
 * Shipment tracking reply. Its data holds receiver and courier strings plus a Logistics block,
 * whose list carries LogisticsDataItem entries along with an int state and a message.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.LogisticsDataItem;

import java.util.ArrayList;
import java.util.List;

public class LogisticsDetailsResult extends BaseDataResult {

    public DataResult data;



    /**
     * The receiver and courier fields are flat strings, while logistics nests the entry list one
     * level deeper.
     */
    public class DataResult {

        public Logistics logistics;
        public String param;
        public String receivingaddress;
        public String sign;
        public String name;
        public String customer;
        public String couriernumber;

    }

    public class Logistics {

        public int state;
        public String message;
        public List<LogisticsDataItem> data=new ArrayList<>();

    }

    /**
     * Holds goods_name, file, price and single_price, all as strings.
     */
    public class GoodsView {

        public String goods_name;
        public String file;
        public String price;
        public String single_price;
    }
}
