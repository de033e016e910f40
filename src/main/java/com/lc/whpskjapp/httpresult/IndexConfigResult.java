/*
 * Configuration reply whose data holds fourteen string fields, such as logo, tel, agreement,
 * privacy and launch_page. None of them is numeric, so level also arrives as a string.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class IndexConfigResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {

        public String id;
        public String logo;
        public String tel;
        public String shopname;
        public String level;
        public String invite;
        public String repair;
        public String repair1;
        public String agreement;
        public String privacy;
        public String negotiation;
        public String negotiation_tel;
        public String launch_page;
        public String boot_page;

    }
}
