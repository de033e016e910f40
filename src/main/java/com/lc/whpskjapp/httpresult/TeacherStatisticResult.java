/*
 * Response holder whose data holds three totals, perstu_total, task_total and prel_total, kept as
 * strings.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class TeacherStatisticResult extends BaseDataResult {

    public Info data;

    public class Info {
        public String perstu_total;
        public String task_total;
        public String prel_total;
    }
}
