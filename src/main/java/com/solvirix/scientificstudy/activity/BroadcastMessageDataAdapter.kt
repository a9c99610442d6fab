/*
 * Turns a list of BroadcastMessageRes into rows. getRowLayoutId gives r_broadcast_message for
 * every view type, and getViewHolder wraps each row in a VHBroadcastMessage holding the optional
 * listener. bind hands the item to its holder, and new lists are compared with DIFF_CALLBACK.
 */
package com.solvirix.scientificstudy.activity

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.activity.model.BroadcastMessageRes
import com.solvirix.scientificstudy.activity.viewHolder.VHBroadcastMessage

/**
 * Rows of broadcast messages, each shown by a VHBroadcastMessage that is handed the listener.
 */
class BroadcastMessageDataAdapter(private val listener: OnItemClickListener? = null) :
    BaseListAdapter<BroadcastMessageRes, VHBroadcastMessage>(DIFF_CALLBACK) {

    /**
     * It declares no methods, so the adapter itself never calls a listener; it only passes one on.
     */
    interface OnItemClickListener

    override fun getViewHolder(view: View, viewType: Int) = VHBroadcastMessage(view, listener)

    override fun getRowLayoutId(viewType: Int) = R.layout.r_broadcast_message

    override fun bind(viewHolder: VHBroadcastMessage, position: Int, item: BroadcastMessageRes) {
        viewHolder.bindViewHolder(item)
    }

    companion object {
        /** Messages carry no id: a row is the same message only as the same object. */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BroadcastMessageRes>() {
            // Identity check: an equal-looking message parsed from a later reply is a new object,
            // so a fresh list replaces every row.
            override fun areItemsTheSame(oldItem: BroadcastMessageRes, newItem: BroadcastMessageRes) = oldItem === newItem

            // DiffUtil asks this only for items already judged the same, and with identity those
            // are one object, so it returns true.
            override fun areContentsTheSame(oldItem: BroadcastMessageRes, newItem: BroadcastMessageRes) = oldItem === newItem
        }
    }
}
