/*
 * Turns an AdapterCreator into a RecyclerView.Adapter by passing every callback straight through
 * to it. The long count and view type are narrowed to int on the way.
 */
package com;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public final class LuaRecyclerAdapter extends RecyclerView.Adapter {
	/**
	 * Set once in the constructor and read by every override, so it must be non-null before
	 * RecyclerView calls the adapter.
	 */
	final AdapterCreator adapterCreator;
	public LuaRecyclerAdapter(AdapterCreator adapterCreator) {
		this.adapterCreator = adapterCreator;
	}

	/**
	 * The long count is cast to int, so values above Integer.MAX_VALUE wrap: 2147483648 becomes
	 * -2147483648.
	 */
	@Override
	public final int getItemCount() {return (int)this.adapterCreator.getItemCount();}

	@Override
	public final long getItemId(int position) {return this.adapterCreator.getItemId(position);}

	/**
	 * View types are truncated to int the same way, so two longs that differ only above bit 31
	 * give the same type.
	 */
	@Override
	public final int getItemViewType(int position) {return (int)this.adapterCreator.getItemViewType(position);}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {this.adapterCreator.onBindViewHolder(holder, position);}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {return this.adapterCreator.onCreateViewHolder(parent, viewType);}

	@Override
	public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {this.adapterCreator.onViewAttachedToWindow(holder);}

	@Override
	public final void onViewRecycled(RecyclerView.ViewHolder holder) {this.adapterCreator.onViewRecycled(holder);}
	}
