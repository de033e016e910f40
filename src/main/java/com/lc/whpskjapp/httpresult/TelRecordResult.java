/*
 * Response holder for one page of TelRecordItem entries, with current page, last page, page size
 * and total count beside the list.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.TelRecordItem;

import java.util.List;

public class TelRecordResult extends BaseDataResult {
    public ResultData data;

    public class ResultData {
        public int current_page;
        public List<TelRecordItem> data;
        public int last_page;
        public int per_page;
        public int total;
    }
}
