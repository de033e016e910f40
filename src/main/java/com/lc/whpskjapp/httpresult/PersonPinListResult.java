/*
 * One page of PersonPinDataItem entries under data.data, with the four page counters.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.PersonPinDataItem;

import java.util.List;

public class PersonPinListResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<PersonPinDataItem> data;

    }
}
