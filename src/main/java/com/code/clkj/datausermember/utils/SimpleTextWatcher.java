/*
 * Gives listener classes a base to extend instead of implementing TextWatcher directly, so each
 * call site avoids writing out two unused empty callbacks.
 */
package com.code.clkj.datausermember.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 三个方法都为空的 TextWatcher，子类只覆盖需要的方法
 */
public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
