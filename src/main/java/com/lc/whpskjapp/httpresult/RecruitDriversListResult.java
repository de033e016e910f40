/*
 * Response holder for one page of RecruitDriversDataItem entries, with the current page, last
 * page, page size and total count carried beside the list.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.RecruitDriversDataItem;

import java.util.List;

public class RecruitDriversListResult extends BaseDataResult {

    public ResultData data;
    public class ResultData {
        public int current_page;
        public List<RecruitDriversDataItem> data;
        public int last_page;
        public int per_page;
        public int total;
    }
}
