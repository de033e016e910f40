/*
 * Response holder for one page of StoreTypeDataItem entries, carrying current page, last page,
 * page size and total count alongside the list.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.StoreTypeDataItem;

import java.util.List;

public class StoreTypeListResult extends BaseDataResult {


    public ResultData data;

    public class ResultData {
        public int current_page;
        public List<StoreTypeDataItem> data;
        public int last_page;
        public int per_page;
        public int total;
    }


}
