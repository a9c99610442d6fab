/*
 * Binds one repeat-day entry to a checkable chip and reports each tap, with the row position, to
 * the adapter's listener; the model's isSelected is not changed here.
 */
package com.solvirix.scientificstudy.classroom.viewHolder

import android.view.View
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.classroom.adapter.RepeatDayAdapter
import com.solvirix.scientificstudy.classroom.model.RepeatDaysModel
import com.solvirix.scientificstudy.databinding.RRepeatDayBinding
import java.text.ParseException
import java.text.SimpleDateFormat

class VHDay(itemView: View, var listener: RepeatDayAdapter.OnItemClickListener?) : BaseViewHolder<RepeatDaysModel>(itemView) {
    var binding: RRepeatDayBinding = RRepeatDayBinding.bind(itemView)
    override fun bindViewHolder(item: RepeatDaysModel) {
        val format = SimpleDateFormat("dd-MMM-yyyy")
        try {
            // Only the first character of the day name is shown as the chip label.
            binding.chDay.text = item.day?.first().toString()
            binding.chDay.isChecked = item.isSelected!!
            // The position is read when the tap happens, not at bind time, so it stays right after
            // rows have moved.
            binding.chDay.setOnClickListener {
                listener?.onItemClick(absoluteAdapterPosition, it)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
}
