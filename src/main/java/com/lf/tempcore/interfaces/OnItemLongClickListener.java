/*
 * Callback for a long-pressed list item, given the item's view and its position.
 */
package com.lf.tempcore.interfaces;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
