/*
 * Shows a list of MaterialMediaModel items, using one of four holder kinds chosen by each item's
 * mediaType. getItemViewType turns mediaType into a view type. onCreateViewHolder inflates the
 * layout and builds the holder for that type. onBindViewHolder casts the holder back by the same
 * type and calls its bind. The single click listener is passed into each holder only when the
 * holder is built, so it has to be set through setOnItemClickListener before holders are created
 * for them to receive it.
 */
package com.solvirix.scientificstudy.material.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.material.adapter.viewholder.VHAudio
import com.solvirix.scientificstudy.material.adapter.viewholder.VHDocument
import com.solvirix.scientificstudy.material.adapter.viewholder.VHImage
import com.solvirix.scientificstudy.material.adapter.viewholder.VHLink
import com.solvirix.scientificstudy.material.model.MaterialMediaModel

class MaterialMediaAdapter(
    private val context: Context,
    val itemList: ArrayList<MaterialMediaModel>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holders copy this value in their constructor, so holders built earlier keep whatever
     * listener was current at that time.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    // View types are the media type codes: 1 and 2 links, 3 documents, 5 images, 7 audio
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            5 -> {
                VHImage(LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_material_image, parent, false),listener)
            }

            1, 2 -> {
                VHLink(LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_material_link, parent, false),listener)
            }

            3 -> {
                VHDocument(LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_material_document, parent, false),listener)
            }

            7 -> {
                VHAudio(LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_material_audio, parent, false),listener)
            }

            else -> {
                VHImage(LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_material_image, parent, false),listener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = itemList[position]

        // The branch is chosen from the holder's own type, which is the type it was built for, so
        // each cast matches. A holder of view type 0 matches no branch here and is left unbound.
        when (holder.itemViewType) {
            5 -> {
                (holder as VHImage).bind(data)
            }

            1, 2 -> {
                (holder as VHLink).bind(data)
            }

            3 -> {
                (holder as VHDocument).bind(data)
            }

            7 -> {
                (holder as VHAudio).bind(data)
            }

        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until itemList.size.
     */
    fun getItemData(position: Int): MaterialMediaModel {
        return itemList[position]
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemViewType(position: Int): Int {
        // Any mediaType other than 1, 2, 3, 5 or 7 maps to 0. For example, mediaType 4 gives 0,
        // which onCreateViewHolder turns into an image holder.
        return when (itemList[position].mediaType) {
            5 -> 5
            1 -> 1
            2 -> 2
            3 -> 3
            7 -> 7
            else -> 0
        }
    }
}
