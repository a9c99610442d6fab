/*
 * Adapter that shows each scheduled class's name, date, time range and note. A tap turns the whole
 * TodayClassesModel into JSON with Gson and starts EditClassActivity with that text and an edit
 * flag. The flag comes from comparing the role string exactly.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.classroom.EditClassActivity
import com.solvirix.scientificstudy.databinding.RClassRoomBinding
import com.solvirix.scientificstudy.model.TodayClassesModel

/**
 * Rows of scheduled online classes; classList is kept by reference. A row opens its class in
 * EditClassActivity: to edit for Teacher and Admin, to view for the other roles.
 */
class OnlineClassesAdapter(
    private val context: Context,
    private val role: String,
    userData: UserModel,
    private val classList: ArrayList<TodayClassesModel>
) : RecyclerView.Adapter<OnlineClassesAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RClassRoomBinding = DataBindingUtil.bind(itemView)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.r_class_room, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = classList[position]
        holder.binding.txtName.text = item.className
        holder.binding.txtDate.text = item.startDateString
        // Start and end are joined with a spaced dash, so start 09:00 and end 10:00 show as "09:00
        // - 10:00".
        holder.binding.txtTime.text = "${item.startTime} - ${item.endTime}"
        holder.binding.txtDis.text = item.meetingNote
        // The item is turned into JSON text at tap time, so EditClassActivity gets its fields as
        // they are then. EditClassActivity has to parse DATA back from JSON.
        holder.binding.mainRow.setOnClickListener {
            context.startActivity(
                Intent(context, EditClassActivity::class.java)
                    .putExtra(EditClassActivity.DATA, Gson().toJson(item))
                    .putExtra(EditClassActivity.IS_EDIT, role == "Teacher" || role == "Admin")
            )
        }
    }

    override fun getItemCount(): Int {
        return classList.size
    }
}
