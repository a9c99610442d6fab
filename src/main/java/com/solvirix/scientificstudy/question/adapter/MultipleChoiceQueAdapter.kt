/*
 * Adapter over the caller's own ArrayList of OptionModel. Options the caller appends show up once
 * it notifies, and typing writes straight into those same objects. Each holder wires its listeners
 * once, when it is created, and reads its position at event time, so a recycled row always acts on
 * the option it currently shows. The colour, mark and remove taps share one listener, which tells
 * them apart by the view it receives.
 */
package com.solvirix.scientificstudy.question.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.question.model.OptionModel

/**
 * The options of a choice question, kept in list by reference: each row shows the option's colour
 * (viewTrue), whether it is marked (radioButton), its text, which edits the option as typed, and
 * a remove button (imgOption). Taps on those three go to the listener.
 */
class MultipleChoiceQueAdapter(private val context: Context, val list: ArrayList<OptionModel>) :
    RecyclerView.Adapter<MultipleChoiceQueAdapter.MyViewHolder>() {
    /**
     * Null until setOnItemClickListener is called; taps before that are dropped by the safe call.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewTrue: View = itemView.findViewById(R.id.viewTrue)
        val radioButton: AppCompatRadioButton = itemView.findViewById(R.id.radioButton)
        val edtOption: AppCompatEditText = itemView.findViewById(R.id.edtOption)
        val imgOption: AppCompatImageView = itemView.findViewById(R.id.imgOption)

        init {
            // One listener serves three views, and the view argument lets the receiver tell
            // colour, mark and remove apart.
            listOf(viewTrue, radioButton, imgOption).forEach { view ->
                view.setOnClickListener { listener?.onItemClick(absoluteAdapterPosition, it) }
            }
            edtOption.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The position is NO_POSITION while a row is being removed or not yet laid
                    // out, and writing then would index the list with -1.
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION)
                        // setText in onBindViewHolder also triggers this watcher, not only typing.
                        list[absoluteAdapterPosition].name = s.toString()
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.r_multiple_choice_option, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The background is mutated before recolouring, so each row gets its own drawable and one
        // option's colour does not spread to other rows sharing it; the cast expects a shape
        // drawable.
        val option = list[position]
        (holder.viewTrue.background.mutate() as GradientDrawable).setColor(option.colorCode)
        holder.radioButton.isChecked = option.isSelected
        // Rebinding overwrites the field from the option, so the text lives in the model, not in
        // the recycled view.
        holder.edtOption.setText(option.name)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Passing null turns tap callbacks off.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
