/*
 * When the play button is tapped, passes whatever text is in the link field to
 * Utility.openLinkInSystemBrowser, together with the unableToOpen string resource.
 */
package com.solvirix.scientificstudy.library

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility

/**
 * A YouTube video: the link typed in plays in whatever app views it.
 */
class YoutubeVideoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_video)
        val edtVideoLink = findViewById<AppCompatEditText>(R.id.edtVideoLink)
        findViewById<View>(R.id.btnPlay).setOnClickListener {
            // The text is read at tap time, so later edits to the link are picked up.
            Utility.openLinkInSystemBrowser(edtVideoLink.text.toString(), R.string.unableToOpen, this)
        }
    }
}
