/*
 * Callback receiving a clicked row's position and an optional view.
 */
package com.talredor.travelly.en.interfaces;

import android.view.View;

public interface OnItemListClickListener {
	void onItemListClick(int position, View v);
}
