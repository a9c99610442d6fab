/*
 * Binds one link row for MaterialMediaAdapter. It hands the model's mediaUrl to the rich link
 * preview view, which loads the page, and it reports taps on the delete image, with the row's
 * position, to the listener the adapter passed in.
 */
package com.solvirix.scientificstudy.material.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.databinding.RMaterialLinkBinding
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.model.MaterialMediaModel
import io.github.ponnamkarthik.richlinkpreview.ViewListener

/**
 * A link or video link attachment, shown with its page's title, and its delete control.
 */
class VHLink(itemView: View, val listener: MaterialMediaAdapter.OnItemClickListener?) : RecyclerView.ViewHolder(itemView) {

    private val binding: RMaterialLinkBinding = RMaterialLinkBinding.bind(itemView)

    fun bind(model: MaterialMediaModel) {
        // Both preview results are ignored, so the row does nothing more whether the page loaded
        // or not.
        binding.txtRichTextView.setLink(model.mediaUrl, object : ViewListener {
            override fun onSuccess(status: Boolean) {
            }

            override fun onError(e: Exception) {
            }
        })
        // The position is read when the click happens, so it still matches the row after rows
        // above it are removed.
        binding.imgDeleteImage.setOnClickListener {
            listener!!.onItemClick(absoluteAdapterPosition, it)
        }
    }
}
