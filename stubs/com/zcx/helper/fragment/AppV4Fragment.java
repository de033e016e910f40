// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: inflates layoutId() and binds the fragment's ButterKnife fields to that view.
 */
public class AppV4Fragment extends Fragment {

    private Unbinder layoutUnbinder;

    /** The layout this fragment shows; 0 leaves the view to Fragment itself. */
    protected int layoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int id = layoutId();
        if (id == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(id, container, false);
        layoutUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (layoutUnbinder != null) {
            try {
                layoutUnbinder.unbind();
            } catch (IllegalStateException ignored) {
                // already cleared
            }
            layoutUnbinder = null;
        }
    }

    public void startVerifyActivity(Class<?> cls) {
        startVerifyActivity(cls, new Intent());
    }

    public void startVerifyActivity(Class<?> cls, Intent intent) {
        startActivity((intent == null ? new Intent() : new Intent(intent)).setClass(requireActivity(), cls));
    }
}
