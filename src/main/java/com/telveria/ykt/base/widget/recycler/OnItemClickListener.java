/*
 * Click callback that receives the clicked view and its position as a long.
 */
package com.telveria.ykt.base.widget.recycler;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, long position);
}
