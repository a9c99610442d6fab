/*
 * Shows a list of Answer items as rows, each styled by whether it has been answered and whether it
 * was correct. A view holder binds each inflated row and forwards row clicks, with the adapter
 * position, to an optional listener. onBindViewHolder picks a background, text colour and icon,
 * and manageAnsBgAndTextColor applies them. add appends to the shared list and notifies the new
 * last position.
 */
package com.solvirix.scientificstudy.library.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RCollQueAnsBinding
import com.solvirix.scientificstudy.library.OnItemClickListener
import com.solvirix.scientificstudy.question.model.Answer

class QueAnsAdapter(private val context: Context, private val itemList: MutableList<Answer>?) :
    RecyclerView.Adapter<QueAnsAdapter.MyViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, and row clicks are dropped while it is
     * null.
     */
    private var listener: OnItemClickListener? = null

    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        /**
         * The cast relies on every row being inflated from r_coll_que_ans in onCreateViewHolder.
         */
        var binding: RCollQueAnsBinding =
            DataBindingUtil.bind<ViewDataBinding>(itemView!!)!! as RCollQueAnsBinding

        init {
            binding.mainRow.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The position can be RecyclerView.NO_POSITION, which is -1, if the row is clicked
            // while being removed.
            this@QueAnsAdapter.listener?.onItemClick(getAbsoluteAdapterPosition(), v)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.r_coll_que_ans, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = itemList!![position]
        if (item != null) {
            holder.binding.txtAnswer.setText(item.answer)

            var bg: Drawable?
            val textColor: Int
            val ansStatusIcon: Int
            // Unanswered rows get the normal shape, the default text colour and icon 0. Answered
            // rows get the true or false shape, colour and icon depending on isCorrect.
            if (item.isAnswered) {
                if (item.isCorrect) {
                    bg = ContextCompat.getDrawable(context, R.drawable.shape_que_true_ans)
                    textColor = ContextCompat.getColor(context, R.color.ans_right)
                    ansStatusIcon = R.drawable.ic_check_solid
                } else {
                    bg = ContextCompat.getDrawable(context, R.drawable.shape_que_false_ans)
                    textColor = ContextCompat.getColor(context, R.color.ans_wrong)
                    ansStatusIcon = R.drawable.ic_close_red
                }
            } else {
                bg = ContextCompat.getDrawable(context, R.drawable.shape_que_normal_ans)
                textColor = ContextCompat.getColor(context, R.color.text_color)
                ansStatusIcon = 0
            }
            // The !! throws if a drawable lookup returns null.
            manageAnsBgAndTextColor(holder, bg!!, textColor, ansStatusIcon)
        }
    }

    private fun manageAnsBgAndTextColor(
        holder: MyViewHolder,
        bg: Drawable,
        textColor: Int,
        ansStatusIcon: Int
    ) {
        // Icon 0 means there is no icon. INVISIBLE rather than GONE keeps the row layout the same
        // size in both states.
        if(ansStatusIcon != 0) holder.binding.imgAnsStatus.visibility = View.VISIBLE
        else holder.binding.imgAnsStatus.visibility = View.INVISIBLE
        // All three properties are set on every bind, because a recycled holder still shows the
        // previous answer's styling.
        holder.binding.mainRow.background = bg
        holder.binding.txtAnswer.setTextColor(textColor)
        holder.binding.imgAnsStatus.setImageResource(ansStatusIcon)
    }

    override fun getItemCount(): Int {
        return itemList!!.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun getItem(position: Int): Answer? {
        return itemList!![position]
    }

    fun add(item: Answer) {
        itemList?.add(item)
        // itemCount is already the new size, so for 3 items the new one is at 3 and position 3 is
        // notified.
        notifyItemInserted(itemCount - 1)
    }

    /**
     * Returns the backing list itself, and changes made through it are not notified to the
     * adapter.
     */
    val list get() = itemList
}
