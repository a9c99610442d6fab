/*
 * Shows a document item's name, taken by Utility.GetFileName from mediaUri, and picks an icon from
 * the string that Utility.getMimeType returns. Delete taps are forwarded to the adapter listener
 * with the holder's current adapter position.
 */
package com.solvirix.scientificstudy.material.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.RMaterialDocumentBinding
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.model.MaterialMediaModel

import java.util.Locale

class VHDocument(itemView: View,val listener: MaterialMediaAdapter.OnItemClickListener?) : RecyclerView.ViewHolder(itemView) {

    var binding: RMaterialDocumentBinding? = null

    init {
        binding = RMaterialDocumentBinding.bind(itemView)
    }

    fun bind(model: MaterialMediaModel) {

        binding!!.txtMediaLink.text = Utility.GetFileName(model.mediaUri,itemView.context)
        val extension: String = Utility.getMimeType(itemView.context, model.mediaUri)
        // The value is lowercased first, so "PDF" and "pdf" both pick the pdf icon. Any value
        // other than doc, pdf or docx falls back to the doc icon.
        when (extension.lowercase(Locale.getDefault())) {
            "doc" -> binding!!.txtImageAttachment.setImageResource(R.drawable.doc)
            "pdf" -> binding!!.txtImageAttachment.setImageResource(R.drawable.pdf)
            "docx" -> binding!!.txtImageAttachment.setImageResource(R.drawable.docx)
            else -> binding!!.txtImageAttachment.setImageResource(R.drawable.doc)
        }

        // Needs a non-null listener from the adapter; with none, the !! throws
        // NullPointerException when tapped.
        binding!!.imgDeleteImage.setOnClickListener {
            listener!!.onItemClick(absoluteAdapterPosition,it)
        }
    }

}
