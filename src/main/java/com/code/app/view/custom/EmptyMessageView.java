package com.code.app.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The message shown in place of an empty list: "no items", "nothing found for ..." and the like.
 * An empty message leaves the view blank.
 */
public class EmptyMessageView extends AppCompatTextView {

    public EmptyMessageView(Context context) {
        this(context, null);
    }

    public EmptyMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The message is centred both horizontally and vertically.
        setGravity(Gravity.CENTER);
    }

    public void setMessage(CharSequence message) {
        // A null or empty message leaves the view blank.
        setText(message);
    }

    public CharSequence getMessage() {
        return getText();
    }
}
