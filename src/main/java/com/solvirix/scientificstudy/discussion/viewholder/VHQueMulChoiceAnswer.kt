/*
 * Binds one single-choice question row in a RecyclerView. bind fills the title and type texts,
 * shows or hides the question image, and builds a nested QueAnsAdapter over the question's
 * answers. Tapping an answer runs the click handler set up in bind: it flips that answer's
 * isAnswered flag, clears every other flag, then redraws the nested list. setImage is called only
 * from bind once imagePath is known to be non-null, and loads the picture with Glide from a link
 * built from the user's school subdomain.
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

class VHQueMulChoiceAnswer(itemView: View?,
                           private val listener: OnItemClickListener) : RecyclerView.ViewHolder(itemView!!) {

    var binding: RQueQuestionAnswerBinding? = DataBindingUtil.bind(itemView!!)
    var userPref: UserPreference = UserPreference.getInstance(itemView!!.context)

    fun bind(queDetailRes: QueDetailRes) {
        queDetailRes.title?.let { binding!!.txtQueTitle.text = it }
        queDetailRes.quesType?.let { binding!!.txtQueType.text = it }
        // Holders are recycled and may have shown an image before, so the null branch must hide
        // the view explicitly; setImage makes it visible again.
        if (queDetailRes.imagePath != null) {
            setImage(binding!!, queDetailRes)
        } else {
            binding!!.imgQuestion.visibility = View.GONE
        }
        // A new adapter and click handler are built on every bind, so the selection lives in the
        // answer items' isAnswered flags, not in the holder.
        val adapterAns = QueAnsAdapter(itemView.context, queDetailRes.answer)
        adapterAns.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Single choice: toggle the tapped answer and clear all others
                adapterAns.list!!.forEachIndexed { index, ans ->
                    if (index == position) {
                        // Example: flags [false, true, false], tap 0 gives [true, false, false];
                        // tapping 0 again gives all false, so having no answer chosen is allowed.
                        adapterAns.list!![index]!!.isAnswered = !ans!!.isAnswered
                    } else {
                        adapterAns.list!![index]!!.isAnswered = false
                    }
                }
                // Redraw the whole list because one tap can change every row, not only the tapped
                // one.
                adapterAns.notifyDataSetChanged()
            }

        })
        binding!!.rvAnswer.layoutManager = LinearLayoutManager(itemView.context)
        binding!!.rvAnswer.adapter = adapterAns
    }

    private fun setImage(binding: RQueQuestionAnswerBinding, queDetailRes: QueDetailRes) {
        this.binding!!.imgQuestion.visibility = View.VISIBLE
        // Joins the HTTPS prefix, school subdomain, SUBDOMAIN constant and image path in that
        // order, adding no separators.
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
