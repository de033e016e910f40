/*
 * Wraps an address list reply whose data is a bare JSON array of AddressDataItem entries.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.AddressDataItem;

import java.util.List;

public class AddressListResult extends BaseDataResult{

    public List<AddressDataItem> data;

    /**
     * Paged form of the same list, with page counters kept beside the items.
     */
    public class ResultData {

        public int current_page;
        public List<AddressDataItem> data;
        public int last_page;
        public int per_page;
        public int total;

    }
}
