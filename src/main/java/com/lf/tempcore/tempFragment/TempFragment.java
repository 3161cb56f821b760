/*
 * Base Fragment that fixes the view setup order: the subclass builds its view in initViews,
 * ButterKnife binds fields on that view, and only then do bundleValues and setListeners run, so
 * both may use bound views.
 */
package com.lf.tempcore.tempFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Fragment 基类：onCreateView 调用 initViews，绑定 ButterKnife，然后 bundleValues() → setListeners()
 */
public abstract class TempFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initViews(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        bundleValues();
        setListeners();
        return view;
    }

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void setListeners();

    protected abstract void bundleValues();

    protected abstract void OnViewClicked(View v);

    /**
     * 短提示；网络回调可能在界面离开后到达，此时不提示
     */
    public void showToast(String msg) {
        // Null or empty messages are skipped as well.
        if (getActivity() == null || TextUtils.isEmpty(msg)) return;
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
