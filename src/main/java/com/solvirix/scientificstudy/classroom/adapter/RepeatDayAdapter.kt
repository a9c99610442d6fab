/*
 * Adapter over a caller-owned list of day models. Each row inflates r_repeat_day into a VHDay, and
 * binding hands that day's model to the holder. Callers read entries back with getItemData and
 * swap one in with setIteData, which redraws only that row.
 */
package com.solvirix.scientificstudy.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.classroom.model.RepeatDaysModel
import com.solvirix.scientificstudy.classroom.viewHolder.VHDay

/**
 * The days of the week a class repeats on, one tick each; a tap goes to onItemClickListener.
 */
class RepeatDayAdapter(private val context: Context, private val list: ArrayList<RepeatDaysModel>) :
    RecyclerView.Adapter<VHDay>() {
    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHDay {
        // The listener is read when a holder is created, so it must be set before rows are first
        // laid out; holders made earlier keep the old value.
        return VHDay(LayoutInflater.from(context).inflate(R.layout.r_repeat_day, parent, false), onItemClickListener)
    }

    override fun onBindViewHolder(holder: VHDay, position: Int) {
        holder.bindViewHolder(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun getItemData(position: Int): RepeatDaysModel {
        return list[position]
    }

    fun getItemData(): List<RepeatDaysModel> {
        // Returns the adapter's own list reference, so edits made through it send no row
        // notifications.
        return list
    }

    fun setIteData(position: Int, item: RepeatDaysModel) {
        // Replaces in place; a position outside 0 until size throws from ArrayList.
        list[position] = item
        notifyItemChanged(position)
    }
}
