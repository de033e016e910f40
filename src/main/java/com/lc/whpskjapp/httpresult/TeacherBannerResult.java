/*
 * Response holder whose data is an unpaged list of BannerItem entries.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.BannerItem;

import java.util.List;

public class TeacherBannerResult extends BaseDataResult {
    public List<BannerItem> data;
}
