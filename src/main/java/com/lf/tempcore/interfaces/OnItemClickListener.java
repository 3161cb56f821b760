/*
 * Callback for a tapped list item, given the item's view and its position.
 */
package com.lf.tempcore.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
