/*
 * Reply whose data is a bare JSON array of RefineInfoAddItem entries; ResultData nests the same
 * list one level deeper.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.postJson.RefineInfoAddItem;

import java.util.List;

public class ProcurementTicketDetailResult extends BaseDataResult{

    public List<RefineInfoAddItem> data;

    public class ResultData{

        public  List<RefineInfoAddItem> data;
    }
}
