/*
 * Grade list adapter with a live text filter. shownList starts as gradeList itself, and
 * publishResults swaps it for a filtered list or back to gradeList. Rows bind each ClassModel
 * through RMasterGradeBinding and report taps by position in shownList. Callers must therefore
 * resolve a position through getItemData, not through gradeList.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RMasterGradeBinding

/**
 * Rows of grades. gradeList is kept by reference; the filter shows the grades whose name holds the
 * typed text, and an empty text shows gradeList again.
 */
class GradeListAdapter(private val context: Context, private val gradeList: ArrayList<ClassModel>) :
    RecyclerView.Adapter<GradeListAdapter.MyViewHolder>(), Filterable {
    private var listener: OnItemClickListener? = null
    /**
     * The list the rows are drawn from. While a filter is active it differs from gradeList, and
     * all positions refer to it.
     */
    private var shownList: List<ClassModel> = gradeList

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * DataBindingUtil.bind returns null if the row did not come from a data binding layout,
         * and the !! then throws. r_master_grade must be such a layout.
         */
        val binding: RMasterGradeBinding = DataBindingUtil.bind(itemView)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.r_master_grade, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = shownList[position]
        holder.binding.teacher = item
        // The letter is Name's first character. An empty or null Name leaves the letter blank.
        holder.binding.firstLetter.text = item.Name?.take(1)
        // Applies the grade binding now instead of on the next frame, so a recycled row does not
        // briefly show the previous grade.
        holder.binding.executePendingBindings()
        holder.binding.rowClass.setOnClickListener {
            // The position is read when the tap happens, so a row that has moved since binding
            // reports where it is now. During a layout change it can be NO_POSITION, which is -1.
            listener?.onItemClick(holder.absoluteAdapterPosition, it)
        }
    }

    override fun getItemCount(): Int {
        return shownList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun getItemData(position: Int): ClassModel {
        return shownList[position]
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint counts as empty, and trimming means text made only of spaces
                // shows every grade.
                val text = constraint?.toString()?.trim().orEmpty()
                val results = FilterResults()
                // The match ignores case and looks anywhere in the name, so typing "de 5" keeps
                // "Grade 5". A grade with a null Name never matches a non-empty text.
                results.values = if (text.isEmpty()) gradeList
                else gradeList.filter { it.Name?.contains(text, ignoreCase = true) == true }
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                shownList = results.values as List<ClassModel>
                // The whole list is redrawn, because the new list is not compared with the old
                // one.
                notifyDataSetChanged()
            }
        }
    }
}
