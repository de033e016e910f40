/*
 * Wraps a paged list of payment records inside the common BaseDataResult response.
 */
package com.lc.whpskjapp.bean_entity;

import com.lc.whpskjapp.base.BaseDataResult;

import java.util.List;

public class PayDetailsResult extends BaseDataResult {

    public ResultData data;

    /**
     * Carries paging data as current_page, last_page, per_page and total next to the records of
     * the current page.
     */
    public class ResultData{
        public int current_page;
        public List<PayDetailsItem> data;
        public int last_page;
        public int per_page;
        public int total;
    }
}
