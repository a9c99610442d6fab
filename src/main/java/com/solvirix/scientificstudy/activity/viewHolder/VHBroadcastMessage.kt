/*
 * Binds one broadcast message record to a list row and toggles each view's visibility from the
 * record's fields. The message, title and "sender, date" line are shown only when their text is
 * non-empty. When a file path is present, the code builds an attachment URL from the school
 * subdomain held in UserPreference. Files with image extensions get a rounded Glide preview, and
 * tapping the download label opens the URL in the system browser.
 */
package com.solvirix.scientificstudy.activity.viewHolder

import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.activity.BroadcastMessageDataAdapter
import com.solvirix.scientificstudy.activity.model.BroadcastMessageRes
import com.solvirix.scientificstudy.databinding.RBroadcastMessageBinding
import java.io.File
import java.util.Locale

class VHBroadcastMessage(itemView: View, val listener: BroadcastMessageDataAdapter.OnItemClickListener?) : BaseViewHolder<BroadcastMessageRes>(itemView) {
    /**
     * Assigned once in init from itemView and reused on every bind of this holder.
     */
    var binding: RBroadcastMessageBinding
    override fun bindViewHolder(item: BroadcastMessageRes) {

        // Null and empty messages both hide the subheader, so a recycled row never shows another
        // item's leftover text.
        if (item.message != null) {
            if (item.message!!.isNotEmpty()) {
                binding.txtSubheader.visibility = View.VISIBLE
                binding.txtSubheader.text = item.message
            } else {
                binding.txtSubheader.visibility = View.GONE
            }
        } else {
            binding.txtSubheader.visibility = View.GONE
        }

        if (item.title != null) {
            if (item.title!!.isNotEmpty()) {
               binding.txtDis.visibility = View.VISIBLE
               binding.txtDis.text = item.title
            } else {
                binding.txtDis.visibility = View.GONE
            }
        } else {
            binding.txtDis.visibility = View.GONE
        }
        // Both parts must be non-empty; for example, sendBy "Office" and sendDate "Mon" give "-
        // Office, Mon".
        if (item.sendBy != null && item.sendBy!!.isNotEmpty() && item.sendDate != null && item.sendDate!!.isNotEmpty()) {
            binding.txtLink.visibility =View.VISIBLE
            binding.txtLink.text = "- "+item.sendBy + ", "+item.sendDate
        } else {
            binding.txtLink.visibility = View.GONE
        }



        if (item.filePath != null && item.filePath!!.isNotEmpty()) {
            val fileName: String = item.fileName!!
            // The extension comes from fileName, not filePath, taken from the last dot:
            // "notes.v2.PNG" gives ".PNG", then "PNG", then "png" after lowercasing below.
            var extension = fileName.substring(fileName.lastIndexOf("."))
            extension = extension.replace(".", "")
            Log.e("Name-->", extension)

            // The URL is built from Constants.HTTPS, the stored subdomain, Constants.SUBDOMAIN, a
            // slash and the file path.
            val itemUrl = Constants.HTTPS + UserPreference.getInstance(itemView.context).schoolData.subDomain + Constants.SUBDOMAIN + "/" + item.filePath
            // Image types show a preview with a placeholder and 20-pixel rounded corners; every
            // other type hides the preview but keeps the download label.
            when (extension.lowercase(Locale.ROOT)) {
                "bmp", "cmx", "cod", "gif", "ico", "ief", "jpe", "jpg", "pbm", "pgm", "png", "pnm", "ras", "rgb", "svg", "tif", "xbm", "xpm", "xwd", "jfif", "jpeg", "tiff" -> {
                    run {
                        Glide.with(itemView.context)
                            .load(itemUrl)
                            .apply(RequestOptions()
                                .placeholder(R.drawable.ic_launcher_background)
                                .transform(RoundedCorners(20))
                            )
                            .into(binding.imgQuestion)
                        binding.rvMessageMedia.visibility = View.VISIBLE
                        binding.imgQuestion.visibility = View.VISIBLE
                        binding.rvMessageMedia.text = "Download Attachment"
                    }
                }

                else -> {
                    binding.imgQuestion.visibility = View.GONE
                    binding.rvMessageMedia.visibility = View.VISIBLE
                    binding.rvMessageMedia.text = "Download Attachment"
                }
            }

            // The listener is set again on each bind, so a recycled row opens the URL of its
            // current item.
            binding.rvMessageMedia.setOnClickListener {
                Utility.openLinkInSystemBrowser(
                    itemUrl, R.string.unableToOpen, itemView.context
                )
            }

        } else {
            // With no file path, both the label and the preview are hidden.
            binding.rvMessageMedia.visibility = View.GONE
            binding.imgQuestion.visibility = View.GONE
        }
        attachClickListener()
    }

    val File.extension: String
        get() = name.substringAfterLast('.', "")


    private fun attachClickListener() {

    }

    init {
        binding = RBroadcastMessageBinding.bind(itemView)
    }
}
