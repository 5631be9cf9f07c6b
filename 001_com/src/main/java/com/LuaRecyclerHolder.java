/*
 * A ViewHolder that only wraps the given item view and adds no fields.
 */
package com;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class LuaRecyclerHolder extends RecyclerView.ViewHolder {

	public LuaRecyclerHolder(View view) {
		super(view);

	}

}
