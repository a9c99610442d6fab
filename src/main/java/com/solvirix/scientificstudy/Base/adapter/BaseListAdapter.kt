/*
 * Base ListAdapter that leaves the row layout, the holder and the binding step to subclasses. The
 * DiffUtil callback decides which rows change when a new list is submitted.
 */
package com.solvirix.scientificstudy.Base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.solvirix.scientificstudy.Base.BaseViewHolder

/**
 * A ListAdapter whose rows are inflated from getRowLayoutId and held by getViewHolder.
 */
abstract class BaseListAdapter<T, VH : BaseViewHolder<T>>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {

    abstract fun getViewHolder(view: View, viewType: Int): VH

    abstract fun getRowLayoutId(viewType: Int): Int

    abstract fun bind(viewHolder: VH, position: Int, item: T)

    /**
     * viewType goes to both hooks, so a subclass can map each type to its own layout and holder.
     * attachToRoot is false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        getViewHolder(LayoutInflater.from(parent.context).inflate(getRowLayoutId(viewType), parent, false), viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        // getItem reads from the list that was submitted last.
        bind(holder, position, getItem(position))
    }
}
