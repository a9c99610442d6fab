/*
 * Binds one true/false question row. bind sets the title and type text, shows the question image
 * through setImage or hides it, and fills rvAnswer with a fresh QueAnsAdapter over the question's
 * answers. The click handler keeps at most one answer marked: the tapped answer's flag flips,
 * every other flag is cleared, and then the whole list is redrawn. setImage is reached only when
 * imagePath is non-null, and builds the image link from the school subdomain stored in
 * UserPreference.
 */
package com.solvirix.scientificstudy.discussion.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RQueQuestionAnswerBinding
import com.solvirix.scientificstudy.library.OnItemClickListener
import com.solvirix.scientificstudy.library.adapter.QueAnsAdapter
import com.solvirix.scientificstudy.question.model.QueDetailRes

class VHQueTrueFalse(
    itemView: View?,
    private val listener: OnItemClickListener
) : RecyclerView.ViewHolder(itemView!!) {

    var binding: RQueQuestionAnswerBinding? = DataBindingUtil.bind(itemView!!)
    /**
     * Kept for setImage, which reads schoolData.subDomain from it to build each image link.
     */
    var userPref: UserPreference = UserPreference.getInstance(itemView!!.context)

    fun bind(queDetailRes: QueDetailRes) {
        queDetailRes.title?.let { binding!!.txtQueTitle.text = it }
        queDetailRes.quesType?.let { binding!!.txtQueType.text = it }
        // Recycled holders may still show a previous image, so the else branch hides the view when
        // there is none.
        if (queDetailRes.imagePath != null) {
            setImage(binding!!, queDetailRes)
        } else {
            binding!!.imgQuestion.visibility = View.GONE
        }
        val adapterAns = QueAnsAdapter(itemView.context, queDetailRes.answer)
        adapterAns.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Only one answer may be chosen: toggle the tapped one and clear the rest
                adapterAns.list!!.forEachIndexed { index, ans ->
                    if (index == position) {
                        // Example with two answers: [true, false] and a tap on 1 gives [false,
                        // true]; tapping 1 again gives [false, false].
                        adapterAns.list!![index]!!.isAnswered = !ans!!.isAnswered
                    } else {
                        adapterAns.list!![index]!!.isAnswered = false
                    }
                }
                // Redraw every row, since clearing the other flags can change rows besides the
                // tapped one.
                adapterAns.notifyDataSetChanged()
            }

        })
        // The layout manager and adapter are set on each bind, which replaces the adapter left
        // over from the row's previous question.
        binding!!.rvAnswer.layoutManager = LinearLayoutManager(itemView.context)
        binding!!.rvAnswer.adapter = adapterAns
    }

    private fun setImage(binding: RQueQuestionAnswerBinding, queDetailRes: QueDetailRes) {
        this.binding!!.imgQuestion.visibility = View.VISIBLE
        val imglink =
            Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN + queDetailRes.imagePath
        // Glide shows the placeholder until the image loads, then applies RoundedCorners with
        // radius 20.
        Glide.with(binding.root.context)
            .load(imglink)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_launcher_background)
                    .transform(RoundedCorners(20))
            )
            .into(this.binding!!.imgQuestion)
    }
}
