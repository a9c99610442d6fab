/*
 * Shows CollectionListModel items as library collection rows with a title, question count,
 * creation text, image and a launch button. The button's label depends on the role of the
 * signed-in user. The base list adapter diffs items with the model's DIFF_CALLBACK and calls the
 * overridden hooks to get the layout, create a holder and bind each item. The launch button and,
 * for editable items, the whole row report clicks to the same listener with the clicked view, so a
 * receiver tells them apart by that view.
 */
package com.solvirix.scientificstudy.library.adapter

import android.view.View

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RLibraryCollectionBinding
import com.solvirix.scientificstudy.library.model.CollectionListModel

class CollectionAdapter:
    BaseListAdapter<CollectionListModel, CollectionAdapter.MyViewHolder>(
        CollectionListModel.DIFF_CALLBACK
    ) {
    private var selectedPos: Int = 0
    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    inner class MyViewHolder(itemView: View?) :
        BaseViewHolder<CollectionListModel>(
            itemView!!
        ), View.OnClickListener {
        var binding: RLibraryCollectionBinding = DataBindingUtil.bind(itemView!!)!!
        val userPref: UserPreference = UserPreference.getInstance(itemView!!.context)!!
        override fun onClick(v: View) {
            if (listener != null) {
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }
        }

        override fun bindViewHolder(item: CollectionListModel) {
            binding.txtTitle.text = item.title
            // A count of 5 shows as "5 Qs".
            binding.txtQueCount.text = "${item.questionCount} Qs"
            binding.txtTime.text = item.createdOnString

            Glide.with(context)
                .load(Constants.IMAGE_BASE_URL+item.imagePath)
                .apply(RequestOptions.fitCenterTransform())
                .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder))
                .apply(RequestOptions.errorOf(R.drawable.ic_placeholder))
                .into(binding.imgCollection)

            // The role is read on every bind. A role other than these three leaves the label as it
            // was, so a reused holder can keep the text from its previous item.
            when (userPref.userData.roleTitle) {
                "Parent" -> {
                    binding.btnLaunch.text = "Participate"
                }

                "Teacher", "Admin" -> {
                    binding.btnLaunch.text = "Preview"
                }
            }

            // Only an item whose isAllowEdit is exactly true gets a row click listener; a null
            // value counts as false, and a reused holder's listener is removed.
            if (item.isAllowEdit == true) {
                binding.mainRow.setOnClickListener { view ->
                    if (listener != null) {
                        listener!!.onItemClick(absoluteAdapterPosition, view)
                    }
                }
            } else {
                binding.mainRow.setOnClickListener(null)
            }

            // Wired for every item, whether or not it is editable.
            binding.btnLaunch.setOnClickListener {
                if (listener != null) {
                    listener!!.onItemClick(absoluteAdapterPosition, it)
                }
            }

        }
    }

    /**
     * Delegates to the base getItem. The position must be a valid index, so a click that reports
     * RecyclerView.NO_POSITION cannot be looked up here.
     */
    fun getItemData(position: Int): CollectionListModel {
        return super.getItem(position)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getViewHolder(view: View, viewType: Int): MyViewHolder {
        return MyViewHolder(view)
    }

    override fun getRowLayoutId(viewType: Int): Int {
        return R.layout.r_library_collection
    }

    override fun bind(viewHolder: MyViewHolder, position: Int, item: CollectionListModel) {
        viewHolder.bindViewHolder(item)
    }
}
