package com.solvirix.scientificstudy.Utilities

import android.media.MediaRecorder
import android.os.ParcelFileDescriptor

/**
 * Records the microphone into the file behind output, as AAC in an MPEG-4 container, from start()
 * until stop().
 */
class AudioRecorder(private val output: ParcelFileDescriptor) {
    private var recorder: MediaRecorder? = null

    fun start() {
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(output.fileDescriptor)
            prepare()
            start()
        }
    }

    fun stop() {
        recorder?.run {
            stop()
            release()
        }
        recorder = null
        output.close()
    }
}
