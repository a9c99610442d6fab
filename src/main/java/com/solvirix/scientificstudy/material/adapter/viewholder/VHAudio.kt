/*
 * Shows an audio item's file name and a button that either downloads or plays the file. The button
 * icon reflects Utility.IsAudioFileExists at bind time. On click that check runs again, and
 * FileDownloader.DownloadAndOpen receives either the bare mediaUrl (file present) or the URL
 * prefixed with Constants.IMAGE_BASE_URL (file absent). In the second case the download callbacks
 * swap the button for a progress bar and back.
 */
package com.solvirix.scientificstudy.material.adapter.viewholder

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Utilities.DownloadListener
import com.solvirix.scientificstudy.Utilities.FileDownloader
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.RMaterialAudioBinding
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.model.MaterialMediaModel

class VHAudio(itemView: View,val listener: MaterialMediaAdapter.OnItemClickListener?) : RecyclerView.ViewHolder(itemView) {

    var binding: RMaterialAudioBinding? = null

    init {
        binding = RMaterialAudioBinding.bind(itemView)
    }

    fun bind(model: MaterialMediaModel) {
        val MediaUrl = model.mediaUrl

        // Example: for "files/a/talk.mp3" the slash index is 7 and fileName is "talk.mp3". With no
        // slash, lastIndexOf gives -1 and the whole string is used.
        val slashIndex = MediaUrl.lastIndexOf("/")
        val fileName = MediaUrl.substring(slashIndex+1)

        binding!!.edtAudio.text = fileName

        binding!!.imgDeleteAudio.setOnClickListener {
            // absoluteAdapterPosition is read at tap time, so the reported position follows later
            // moves of the item. It can be RecyclerView.NO_POSITION while an update is pending.
            listener!!.onItemClick(absoluteAdapterPosition,it)
        }

        // Set on every bind because a recycled holder may still have this button hidden by an
        // earlier onDownloadStart.
        binding!!.audioDownload.visibility = View.VISIBLE
        if(Utility.IsAudioFileExists(itemView.context,MediaUrl)){
            binding!!.audioDownload.setImageResource(android.R.drawable.ic_media_play)
        }else{
            binding!!.audioDownload.setImageResource(android.R.drawable.stat_sys_download)
        }

        binding!!.audioDownload.setOnClickListener {

            // The check runs again at tap time instead of reusing the bind-time result, so a file
            // fetched after binding is opened directly.
            if(Utility.IsAudioFileExists(itemView.context,MediaUrl)){

                // Example: "talk.mp3" gives ".mp3" and then "mp3". A dot is required, because with
                // none lastIndexOf gives -1 and substring throws StringIndexOutOfBoundsException.
                val dotIndex = MediaUrl.lastIndexOf(".")
                val extension = MediaUrl.substring(dotIndex).replace(".","")

                val fileDownloader = FileDownloader()
                // The cast requires the item view to have been inflated with an Activity context.
                // Both callbacks do nothing in this branch.
                fileDownloader.DownloadAndOpen(itemView.context as Activity,MediaUrl,extension,object : DownloadListener{
                    override fun onDownloadStart() {

                    }

                    override fun onDownloadComplete() {

                    }
                })

            }else{
                val dotIndex = MediaUrl.lastIndexOf(".")
                val extension = MediaUrl.substring(dotIndex).replace(".","")

                // The base URL is added only when the file is not yet present; the other branch
                // passes mediaUrl unchanged.
                val inputFileUrl = Constants.IMAGE_BASE_URL+MediaUrl

                val fileDownloader = FileDownloader()
                fileDownloader.DownloadAndOpen(itemView.context as Activity,inputFileUrl,extension,object : DownloadListener{
                    override fun onDownloadStart() {
                        // While the download runs the button is hidden and cannot be tapped again.
                        binding!!.audioDownload.visibility = View.GONE
                        binding!!.progressBar.visibility = View.VISIBLE
                    }

                    // Brings back the button with the play icon, the same icon bind would show now
                    // that the file exists.
                    override fun onDownloadComplete() {
                        binding!!.progressBar.visibility = View.GONE
                        binding!!.audioDownload.visibility = View.VISIBLE
                        binding!!.audioDownload.setImageResource(android.R.drawable.ic_media_play)
                    }
                })
            }


        }
    }
}
