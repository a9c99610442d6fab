/*
 * Adapter for a member list. It takes its row count from memberList and wires each row's more
 * icon; no member fields are written onto the row here, so each row shows what its layout defines.
 * A tap passes the row's current position and the icon view to the listener.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Student.model.StudentModel
import com.solvirix.scientificstudy.databinding.RMemberBinding

/**
 * Rows of a class's members. A tap on a row's more icon goes to the listener with that icon.
 */
class MemberAdapter(context: Context?, private val memberList: ArrayList<StudentModel>) :
    RecyclerView.Adapter<MemberAdapter.MyViewHolder>() {
    /**
     * Read at tap time, so a listener set after the rows were bound still receives their taps.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * r_member must be a data binding layout; otherwise bind returns null and the !! throws.
         */
        val binding: RMemberBinding = DataBindingUtil.bind(itemView)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.r_member, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The listener set on a recycled row replaces the one from its earlier binding.
        // absoluteAdapterPosition can be -1 during a layout change.
        holder.binding.imgMoreOption.setOnClickListener {
            listener?.onItemClick(holder.absoluteAdapterPosition, it)
        }
    }

    override fun getItemCount(): Int {
        return memberList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
