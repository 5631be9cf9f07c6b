/*
 * Declares the RecyclerView adapter callbacks as one contract, with the item count, ids and view
 * types returned as long; LuaRecyclerAdapter forwards all seven calls here.
 */
package com;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface AdapterCreator
{

	public long getItemCount();

	public long getItemId(int position);

	public long getItemViewType(int position);

	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder);

	public void onViewRecycled(RecyclerView.ViewHolder holder);
}
