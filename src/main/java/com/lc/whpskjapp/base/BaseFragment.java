/*
 * Base fragment whose default layout id is 0 and which tells AutoSize to scale against a 667 dp
 * design height rather than width.
 */
package com.lc.whpskjapp.base;

import com.zcx.helper.fragment.AppV4Fragment;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 封装自己的Fragment的基类
 *
 */
public class BaseFragment extends AppV4Fragment implements CustomAdapt {

    @Override
    protected int layoutId() {
        return 0;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
