/*
 * Response holder for one page of TransactionDetailsItem entries, plus a static builder that
 * produces numbered items.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.TransactionDetailsItem;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordResult extends BaseDataResult {
    public ResultData data;

    /**
     * Builds count items whose withdraw_number and apply_time end in the loop index, with status
     * cycling through 0, 1 and 2. For example, count 4 gives statuses 0, 1, 2, 0, and the last
     * item is withdraw_number3. A count of zero or less returns an empty list.
     */
    public static List<TransactionDetailsItem> getTestData(int count) {
        List<TransactionDetailsItem> data = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            TransactionDetailsItem item = new TransactionDetailsItem();
            item.withdraw_number = "withdraw_number" + i;
            item.apply_time = "apply_time" + i;
            item.status = i % 3;

            data.add(item);
        }

        return data;



    }

    public class ResultData {
        public int current_page;
        public List<TransactionDetailsItem> data;
        public int last_page;
        public int per_page;
        public int total;
    }


}
