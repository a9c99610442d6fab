// Stand-in for com.tougee.recorderview.AudioRecordView, a library no registry here serves: a
// hold-to-record button. Pressing it starts a recording when the callback is ready, letting go ends
// it, and a cancelled touch cancels it; the callback does the recording.
package com.tougee.recorderview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class AudioRecordView extends AppCompatTextView {

    public interface Callback {
        void onRecordStart();

        boolean isReady();

        void onRecordEnd();

        void onRecordCancel();
    }

    private Callback callback;
    private boolean recording;

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("Hold to record");
    }

    /** The library asks for its activity for the microphone permission; the callback checks it here. */
    public void setActivity(Activity activity) {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (callback == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (callback.isReady()) {
                    recording = true;
                    setText("Recording… release to stop");
                    callback.onRecordStart();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (recording) {
                    recording = false;
                    setText("Hold to record");
                    callback.onRecordEnd();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    recording = false;
                    setText("Hold to record");
                    callback.onRecordCancel();
                }
                return true;
            default:
                return true;
        }
    }
}
