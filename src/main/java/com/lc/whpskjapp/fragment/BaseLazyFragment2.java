/*
 * Runs a subclass's data loading on the fragment's first resume, after onCreateView has inflated
 * the subclass's layout and passed the root view to initView. Subclasses supply the layout id, the
 * view setup and the loading step.
 */
package com.lc.whpskjapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseLazyFragment2 extends Fragment {

    private boolean isLoaded = false;

    //首次可见时加载数据
    @Override
    public void onResume() {
        super.onResume();
        // isLoaded belongs to the fragment instance, so loadData runs once per instance; a view
        // recreated later on the same instance does not reload.
        if (!isLoaded) {
            loadData();
            isLoaded = true;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);

        return rootView;

    }

    public abstract void loadData();

    /**
     * 初始化布局
     */
    public abstract void initView(View rootView);

    /**
     * 获取布局
     *
     * @return 布局id
     */
    public abstract int getLayoutId();


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
