/*
 * Shows QueDetailRes items as rows of the r_coll_ques layout, each with two texts and an image
 * loaded with Glide. The base list adapter gets the model's DIFF_CALLBACK. It reaches this class
 * through three overridden hooks: the row layout id, a holder built from an inflated view, and
 * bind, which passes the item to the holder. Row clicks go to the one listener field, which is
 * read at click time, so a listener set after rows are bound still gets them.
 */
package com.solvirix.scientificstudy.library.adapter

import android.view.View

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RCollQuesBinding
import com.solvirix.scientificstudy.question.model.QueDetailRes

class CollQuestionAdapter: BaseListAdapter<QueDetailRes, CollQuestionAdapter.MyViewHolder>(
    QueDetailRes.DIFF_CALLBACK
) {
    private var selectedPos = 0
    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    inner class MyViewHolder(itemView: View?) :
        BaseViewHolder<QueDetailRes>(
            itemView!!
        ), View.OnClickListener {
        var binding: RCollQuesBinding
        override fun onClick(v: View) {
            if (listener != null) {
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }
        }

        init {
            // Throws if the view is not a data binding layout, because the null result of bind is
            // forced.
            binding = DataBindingUtil.bind(itemView!!)!!

        }

        override fun bindViewHolder(item: QueDetailRes) {
            // The templates render whatever value they get, so a null shows as the text null. The
            // title view shows the question type and the time view shows the title.
            binding.txtTitle.text = "${item.quesType}"
            binding.txtTime.text = "${item.title}"

            Glide.with(context)
                .load(Constants.IMAGE_BASE_URL+item.imagePath)
                .apply(RequestOptions.fitCenterTransform())
                .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder))
                .apply(RequestOptions.errorOf(R.drawable.ic_placeholder))
                .into(binding.imgCollection)

            binding.mainRow.setOnClickListener { view ->
                listener?.onItemClick(absoluteAdapterPosition, view)
            }

        }

    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getViewHolder(view: View, viewType: Int): MyViewHolder {
        return MyViewHolder(view)
    }

    override fun getRowLayoutId(viewType: Int): Int {
        return R.layout.r_coll_ques
    }

    override fun bind(viewHolder: MyViewHolder, position: Int, item: QueDetailRes) {
        viewHolder.bindViewHolder(item)
    }
}
