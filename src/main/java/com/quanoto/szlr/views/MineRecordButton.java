/*
 * Turns one touch gesture into one recording session. Press sets the recording flag; stop clears
 * it and posts the ending status. So at most one ending event follows each start, and later
 * touches of the same gesture post nothing more.
 */
package com.quanoto.szlr.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.quanoto.szlr.event.RecordEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Press-and-hold to record: posts RecordEvent(0) on press, RecordEvent(1) on release over the
 * view, and RecordEvent(-1) once when the press is cancelled or slides off the view.
 */
public class MineRecordButton extends AppCompatTextView {

    private boolean recording;

    public MineRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This flag blocks a second ending event: after the finger slides off, the
                // following MOVE and UP events post nothing.
                recording = true;
                setPressed(true);
                EventBus.getDefault().post(new RecordEvent(0));
                break;
            case MotionEvent.ACTION_MOVE:
                // The bounds are in the view's own coordinates. For example, x = -1 or x >
                // getWidth() means the finger has left the view.
                if (recording && (event.getX() < 0 || event.getY() < 0 || event.getX() > getWidth() || event.getY() > getHeight())) {
                    stop(-1);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (recording) stop(1);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (recording) stop(-1);
                break;
        }
        // Returning true keeps the view receiving the MOVE, UP and CANCEL events of the gesture;
        // without it no ending event could be posted.
        return true;
    }

    private void stop(int statue) {
        recording = false;
        setPressed(false);
        // The flag and pressed state are reset before posting.
        EventBus.getDefault().post(new RecordEvent(statue));
    }
}
