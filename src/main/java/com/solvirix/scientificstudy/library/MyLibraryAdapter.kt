/*
 * Binds each library entry to a RecyclerView row that shows its title with its count in brackets,
 * for example "Videos (4)". The list is read at bind time, so a change to it shows only after the
 * owner calls a notify method.
 */
package com.solvirix.scientificstudy.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RMyLibraryBinding
import com.solvirix.scientificstudy.library.model.MyLibCommonModel

/**
 * The lines of "my library", each with its count. libraryList is kept by reference.
 */
class MyLibraryAdapter(private val context: Context, private val libraryList: ArrayList<MyLibCommonModel>) :
    RecyclerView.Adapter<MyLibraryAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RMyLibraryBinding = RMyLibraryBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Rows are inflated with the adapter's own context and are not attached to the parent;
        // RecyclerView attaches them itself.
        return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.r_my_library, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = libraryList[position]
        holder.binding.txtTitleName.text = "${item.title} (${item.count})"
    }

    override fun getItemCount(): Int = libraryList.size
}
