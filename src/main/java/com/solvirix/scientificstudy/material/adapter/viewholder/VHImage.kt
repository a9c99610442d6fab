/*
 * Loads an item's picture with Glide into a view with rounded corners and forwards delete taps to
 * the adapter listener. For uploaded items, mediaUrl is placed after Constants.HTTPS, the school
 * subdomain read from UserPreference, and Constants.SUBDOMAIN. Other items load mediaUrl as it is.
 */
package com.solvirix.scientificstudy.material.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RMaterialImageBinding
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.model.MaterialMediaModel

class VHImage(itemView: View,val listener: MaterialMediaAdapter.OnItemClickListener?) : RecyclerView.ViewHolder(itemView) {

    var binding: RMaterialImageBinding? = null

    init {
        binding = RMaterialImageBinding.bind(itemView)
    }

    fun bind(model: MaterialMediaModel) {


        var imageUrl =  model.mediaUrl

        // Only uploaded items get the prefix, built in this order: Constants.HTTPS, subDomain,
        // Constants.SUBDOMAIN, then mediaUrl.
        if (model.isUploaded){
            val schoolData = UserPreference.getInstance(itemView.context).schoolData
            val subDomain = schoolData.subDomain
            imageUrl = Constants.HTTPS+subDomain+Constants.SUBDOMAIN+imageUrl
        }

        // The placeholder shows until loading finishes, and RoundedCorners(20) rounds the corners
        // with a 20-pixel radius. Because the request is bound to the target view, rebinding a
        // recycled holder replaces its earlier load.
        Glide.with(itemView.context)
            .load(imageUrl)
            .apply(RequestOptions().placeholder(R.drawable.ic_launcher_background).transform(RoundedCorners(20)))
            .into(binding!!.imgQuestion)

        binding!!.imgDeleteImage.setOnClickListener {
            listener!!.onItemClick(absoluteAdapterPosition,it)
        }
    }

}
