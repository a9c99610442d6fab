/*
 * Binds one multiple-selection question row in a RecyclerView. bind fills the title and type
 * texts, shows or hides the question image, and builds a nested QueAnsAdapter that holds the
 * answers. Its click handler flips only the tapped answer's isAnswered flag, so any number of
 * answers can be marked at once, and then redraws the list. setImage runs only from bind when
 * imagePath is non-null, and loads the picture through Glide with a placeholder and rounded
 * corners.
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

class VHQueMulSelectionAnswer(itemView: View?,
                              private val listener: OnItemClickListener) : RecyclerView.ViewHolder(itemView!!) {
    var binding: RQueQuestionAnswerBinding? = DataBindingUtil.bind(itemView!!)
    var userPref: UserPreference = UserPreference.getInstance(itemView!!.context)

    fun bind(queDetailRes: QueDetailRes) {

        // The adapter is built first, but it is attached to rvAnswer only at the end of bind,
        // after its click handler is set.
        val adapterAns = QueAnsAdapter(itemView.context, queDetailRes.answer)
        queDetailRes.title?.let { binding!!.txtQueTitle.text = it }
        queDetailRes.quesType?.let { binding!!.txtQueType.text = it }
        if (queDetailRes.imagePath != null) {
            setImage(binding!!, queDetailRes)
        } else {
            // Hide the image view on recycled holders when this question has no image; setImage is
            // the only place that shows it.
            binding!!.imgQuestion.visibility = View.GONE
        }
        adapterAns.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Multiple selection: toggle only the tapped answer
                adapterAns.list!!.forEachIndexed { index, ans ->
                    if (index == position) {
                        // Example: flags [true, false, false], tap 1 gives [true, true, false];
                        // the other rows keep their state.
                        adapterAns.list!![index]!!.isAnswered = !ans!!.isAnswered
                    }
                }
                // Without this redraw the tapped row keeps its old look, even though its flag has
                // changed.
                adapterAns.notifyDataSetChanged()
            }

        })
        binding!!.rvAnswer.layoutManager = LinearLayoutManager(itemView.context)
        binding!!.rvAnswer.adapter = adapterAns
    }

    private fun setImage(binding: RQueQuestionAnswerBinding, queDetailRes: QueDetailRes) {
        this.binding!!.imgQuestion.visibility = View.VISIBLE
        // The link is the HTTPS prefix, the school subdomain from UserPreference, the SUBDOMAIN
        // constant and imagePath, joined in that order.
        val imglink =
            Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN + queDetailRes.imagePath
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
