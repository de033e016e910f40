/*
 * Reply whose data is a bare JSON array of InivteItem entries.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.InivteItem;

import java.util.List;

public class InviteListResult extends BaseDataResult {

    public List<InivteItem> data;
}
