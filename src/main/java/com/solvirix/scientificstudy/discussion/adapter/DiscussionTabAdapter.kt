/*
 * Shows a row of numbered tabs, one per question, each checked from its item's isSelected flag. A
 * tap goes, with the bound position, to the listener registered through setOnItemClickListener.
 * selectIndex then rewrites every item's flag and redraws all rows, so the checked states come
 * back from the list.
 */
package com.solvirix.scientificstudy.discussion.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.CustomTabForQuestionBinding
import com.solvirix.scientificstudy.question.model.QueDetailRes

class DiscussionTabAdapter(private val context: Context, private val itemList: ArrayList<QueDetailRes>) :
    RecyclerView.Adapter<DiscussionTabAdapter.MyViewHolder>() {

    private var listener: OnItemClickListener? = null
    private var selectedPos = 0

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var binding: CustomTabForQuestionBinding? = DataBindingUtil.bind<CustomTabForQuestionBinding>(itemView!!)
        override fun onClick(v: View) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_tab_for_question, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The label is the zero-based position, so the first tab reads 0.
        holder.binding?.rbTabName?.text = "" + position
        holder.binding?.rbTabName?.text = "" + position
        holder.binding?.rbTabName?.isChecked = itemList[position].isSelected
        // setOnItemClickListener must be called before any tab is tapped; the position passed on
        // is the one captured at bind time.
        holder.binding?.rbTabName?.setOnClickListener { view ->
            listener!!.onItemClick(position, view)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Returns the adapter's own list, so changes made through it show after the next notify call.
     */
    val list: ArrayList<QueDetailRes>
        get() = itemList

    @SuppressLint("NotifyDataSetChanged")
    fun selectIndex(position: Int) {
        // Acts as a toggle, because c still holds the old flag when it is read. Tapping the
        // selected tab clears all tabs; any other tap leaves only that tab selected. For flags
        // [false, true, false], selectIndex(1) gives all false and selectIndex(2) gives [false,
        // false, true].
        itemList.forEachIndexed { index, c ->
            itemList[index].isSelected = index == position && !c.isSelected
        }
        // Every row is rebound, because any row's flag may have changed.
        notifyDataSetChanged()
    }
}
