/*
 * Shows library options from a list the caller supplies. Each row has a name and either a drawable
 * icon or, when the icon is 0, the name's first letter on a background tinted with a color from
 * Utility. The adapter works directly on the ArrayList passed in. add appends and notifies one
 * insertion, but changes made through getList or through the caller's own reference are not
 * announced to the RecyclerView. Taps on a row's conPraise view go to the listener set with
 * setOnItemClickListener, along with a position.
 */
package com.solvirix.scientificstudy.library.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.RLibraryOptionBinding
import com.solvirix.scientificstudy.library.model.LibraryOptionModel

import java.util.ArrayList
import java.util.Locale
import java.util.Random

class LibraryOptionAdapter(
    private val context: Context,
    private val itemList: ArrayList<LibraryOptionModel>
) :
    RecyclerView.Adapter<LibraryOptionAdapter.MyViewHolder>() {
    private var selectedPos = 0
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var binding: RLibraryOptionBinding = DataBindingUtil.bind(itemView!!)!!
        override fun onClick(v: View) {
            if (listener != null) {
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.r_library_option, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = itemList[position]
        // An icon of 0 means no drawable resource. The name must then be non-null and non-empty,
        // or the first-letter lookup throws.
        if (item.icon == 0) {
            val firstLetter: Char = item.name!![0]
            setImage(holder, firstLetter.toString())
        } else {
            // Both branches set the letter's visibility, because a recycled holder may carry the
            // other state.
            holder.binding.firstLetter.visibility = View.GONE
            holder.binding.imgPraise.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    item.icon
                )
            )
        }
        holder.binding.txtPraiseName.text = item.name

        holder.binding.conPraise.setOnClickListener {
            if (listener != null) {
                // Reports the position this row had when it was bound, not its current adapter
                // position.
                listener!!.onItemClick(position, it)
            }
        }
    }

    private fun setImage(holder: MyViewHolder, firstLetter: String){
        holder.binding.firstLetter.visibility = View.VISIBLE
        holder.binding.firstLetter.text = firstLetter.uppercase(Locale.getDefault())
        val bgShape: Drawable? = holder.binding.firstLetter.background
        val color = Utility.GetRandomMaterialColor("materialColor",context)
        // Only these three background types are recolored; any other background keeps its color.
        when (bgShape) {
            is ShapeDrawable -> {
                bgShape.paint.color = color
            }
            is GradientDrawable -> {
                bgShape.setColor(color)
            }
            is ColorDrawable -> {
                bgShape.color = color
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun getItem(position: Int): LibraryOptionModel {
        return itemList[position]
    }

    fun add(item: LibraryOptionModel) {
        itemList.add(item)
        // The new item sits at the last index. For example, a list of 3 grows to 4 and position 3
        // is announced.
        notifyItemInserted(itemCount-1)
    }

    fun getList(): ArrayList<LibraryOptionModel> {
        return itemList
    }

    private fun getRandomColor(): Int {
        // Alpha is full, red and blue fall in 0–255, and green only in 0–55.
        val rnd = Random()
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(56), rnd.nextInt(256))
    }
}
