/*
 * Hosts the editors for one lyric row: minute, second and millisecond NumberPickers and an
 * EditText, looked up by id once inflation finishes. The disableTouch flag lets the owner keep
 * every touch away from those children. The child references are public and also have setters, and
 * they stay null until onFinishInflate or a setter assigns them.
 */
package com.code.app.view.main.lyriceditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class LyricContainerView extends ConstraintLayout {

    public EditText lyricEditText;
    public NumberPicker millisView;
    public NumberPicker minuteView;
    public NumberPicker secondView;

    /**
     * When this is true, onInterceptTouchEvent claims each gesture, so the pickers and the text
     * field receive none of it.
     */
    public boolean disableTouch;

    public final boolean getDisableTouch() {
        return this.disableTouch;
    }

    public final EditText getLyricEditText() {
        return this.lyricEditText;
    }

    public final NumberPicker getMillisView() {
        return this.millisView;
    }

    public final NumberPicker getMinuteView() {
        return this.minuteView;
    }

    public final NumberPicker getSecondView() {
        return this.secondView;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        
        // In the layout editor preview the lookups are skipped, which leaves all four child fields
        // null there.
        if (isInEditMode()) {
            return;
        }
        
        // Each id must exist in the inflated layout. A missing id leaves the matching field null
        // instead of failing here.
        this.minuteView = findViewById(R.id.numberPickerMinute);
        this.secondView = findViewById(R.id.numberPickerSecond);
        this.millisView = findViewById(R.id.numberPickerMillis);
        this.lyricEditText = findViewById(R.id.tvTitle);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning the flag intercepts every event while touch is disabled and none otherwise.
        // Once an event is intercepted, the rest of that gesture goes to this layout's own
        // onTouchEvent.
        return this.disableTouch;
    }
    
    public final void setDisableTouch(boolean disableTouch) {
        this.disableTouch = disableTouch;
    }
    
    public final void setLyricEditText(EditText editText) {
        this.lyricEditText = editText;
    }
    
    public final void setMillisView(NumberPicker numberPicker) {
        this.millisView = numberPicker;
    }
    
    public final void setMinuteView(NumberPicker numberPicker) {
        this.minuteView = numberPicker;
    }
    
    public final void setSecondView(NumberPicker numberPicker) {
        this.secondView = numberPicker;
    }

    /**
     * This is the two-argument constructor that XML inflation uses. A null context fails the
     * Kotlin check only after super has already run.
     */
    public LyricContainerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
