/*
 * Response holder for a paged list of SalesManHomeInfoItem entries that also carries a BannerItem
 * list.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.BannerItem;
import com.lc.whpskjapp.bean_entity.SalesManHomeInfoItem;

import java.util.List;

public class SalesManHomeIndexResult extends BaseDataResult {
    public ResultData data;

    public class ResultData {
        public int current_page;
        public List<SalesManHomeInfoItem> data;
        public int last_page;
        public int per_page;
        public int total;
        /**
         * Same element type as data but a separate list; nothing here ties it to the paging
         * counts.
         */
        public List<SalesManHomeInfoItem> infolist_arr;
        public List<BannerItem> banner_arr;
    }
}
