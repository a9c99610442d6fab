/*
 * Base class for a row holder. A subclass fills bindViewHolder, and context is read from itemView
 * each time it is asked for, not kept.
 */
package com.solvirix.scientificstudy.Base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row holder that shows one item of type T.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val context: Context get() = itemView.context

    abstract fun bindViewHolder(item: T)
}
