/*
 * Response holder for one page of WalletDetailsItem entries, with current page, last page, page
 * size and total count.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

import java.util.List;

public class WalletDetailsResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {
        public int current_page;
        public List<WalletDetailsItem> data;
        public int last_page;
        public int per_page;
        public int total;
    }
}
