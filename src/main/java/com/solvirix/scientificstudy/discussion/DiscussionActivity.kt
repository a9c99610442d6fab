/*
 * Shows a post's discussion screen: a toolbar whose up arrow closes it, a link preview and an
 * audio clip with a play button and seek bar, above two lists that get layout managers but no
 * adapters here. The clip's MediaPlayer is built on the first tap of imgPlay and kept until
 * onDestroy releases it. While it plays, showProgress copies its position to the seek bar every
 * 200 ms, and drags on the bar seek the player.
 */
package com.solvirix.scientificstudy.discussion

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.ActivityDiscussionBinding
import io.github.ponnamkarthik.richlinkpreview.ViewListener

/**
 * A post's discussion: its author, its link and its audio above the replies. No server serves
 * discussions yet, so the author is the layout's, the link is LINK, the audio is the app's
 * discussion_audio, and the replies list is empty.
 */
class DiscussionActivity : AppCompatActivity() {

    lateinit var binding: ActivityDiscussionBinding
    private var player: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())

    /** Moves the seek bar with the audio while it plays. */
    private val showProgress = object : Runnable {
        override fun run() {
            // Before the first tap there is no player, and the loop does nothing.
            val audio = player ?: return
            binding.seekBar.progress = audio.currentPosition
            // Reposts itself only while playing, so a pause or the end of the clip stops the loop;
            // 200 ms gives five updates a second.
            if (audio.isPlaying) handler.postDelayed(this, 200)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discussion)
        setSupportActionBar(binding.toolbar)
        Utility.SetToolbar(this, getString(R.string.str_discussion), "")

        binding.rvTab.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvDiscussion.layoutManager = LinearLayoutManager(this)
        binding.txtRichTextView.setLink(LINK, object : ViewListener {
            override fun onSuccess(status: Boolean) {
            }

            override fun onError(e: Exception) {
            }
        })

        binding.imgPlay.setOnClickListener { playOrPause() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only touches by the user seek; the progress set by showProgress also calls this,
                // and without the check that position would be fed back into the player.
                if (fromUser) player?.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    private fun playOrPause() {
        // MediaPlayer.create returns null if the resource can't be prepared; then the tap does
        // nothing.
        val audio = player ?: MediaPlayer.create(this, R.raw.discussion_audio)?.also {
            player = it
            // Duration is in milliseconds, like currentPosition, so a 90000 ms clip gives a bar
            // from 0 to 90000.
            binding.seekBar.max = it.duration
            it.setOnCompletionListener { binding.imgPlay.setImageResource(android.R.drawable.ic_media_play) }
        } ?: return
        if (audio.isPlaying) {
            audio.pause()
            binding.imgPlay.setImageResource(android.R.drawable.ic_media_play)
        } else {
            audio.start()
            binding.imgPlay.setImageResource(android.R.drawable.ic_media_pause)
            showProgress.run()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        // Removing the callback before release keeps showProgress from reading a released player.
        handler.removeCallbacks(showProgress)
        player?.release()
        super.onDestroy()
    }

    companion object {
        /** The link of the post, the one the feed's link posts show. */
        const val LINK = "https://www.youtube.com/channel/example-channel"
    }
}
