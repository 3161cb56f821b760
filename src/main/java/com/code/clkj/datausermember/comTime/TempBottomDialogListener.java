/*
 * Callbacks that report photo, sex and date picks, or their cancellation, from a bottom dialog.
 */
package com.code.clkj.datausermember.comTime;

import android.net.Uri;

public interface TempBottomDialogListener {
    void photoSuccess(Uri path);
    void photoFail(int cancel);
    void sexSuccess(int sex);
    void dateSuccess(String date);
    void dateCancel();
}
