package it.sephiroth.android.library.numberpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * Stand-in for NumberPicker of it.sephiroth.android.library:numberpicker (not served by the
 * registry), with the members this app calls: the progress with its range and step, the change
 * listener with its tracking calls, and the text colour of the number. A vertical column of an
 * increment button, the number (editable, committed on done or focus loss) and a decrement
 * button; each change reports onProgressChanged, and a press on a button is reported as a
 * tracking touch from its start to its end. The range comes from the picker_min, picker_max and
 * picker_stepSize attributes (default 0 to 100, step 1).
 */
public class NumberPicker extends LinearLayout {

    /** Told of every progress change and of the start and end of a touch on the picker. */
    public interface OnNumberPickerChangeListener {
        void onProgressChanged(NumberPicker numberPicker, int progress, boolean fromUser);

        void onStartTrackingTouch(NumberPicker numberPicker);

        void onStopTrackingTouch(NumberPicker numberPicker);
    }

    private final EditText editText;
    private final Button upButton;
    private final Button downButton;
    private OnNumberPickerChangeListener listener;
    private int minValue = 0;
    private int maxValue = 100;
    private int stepSize = 1;
    private int progress;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker);
            minValue = array.getInt(R.styleable.NumberPicker_picker_min, minValue);
            maxValue = array.getInt(R.styleable.NumberPicker_picker_max, maxValue);
            stepSize = array.getInt(R.styleable.NumberPicker_picker_stepSize, stepSize);
            array.recycle();
        }
        progress = Math.max(minValue, Math.min(maxValue, 0));
        upButton = createButton(context, "+", stepSize);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setGravity(Gravity.CENTER);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        editText.setText(String.valueOf(progress));
        editText.setOnEditorActionListener((view, actionId, event) -> {
            commitText();
            return false;
        });
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
            } else {
                commitText();
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
            }
        });
        downButton = createButton(context, "\u2212", -stepSize);
        addView(upButton);
        addView(editText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(downButton);
    }

    private Button createButton(Context context, String label, int delta) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(label);
        button.setMinWidth(0);
        button.setMinHeight(0);
        button.setMinimumWidth(0);
        button.setMinimumHeight(0);
        button.setPadding(0, 0, 0, 0);
        button.setOnClickListener(view -> setProgress(progress + delta, true));
        button.setOnTouchListener((view, event) -> {
            if (listener != null) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    listener.onStartTrackingTouch(this);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    listener.onStopTrackingTouch(this);
                }
            }
            return false;
        });
        return button;
    }

    private void commitText() {
        String text = editText.getText().toString().trim();
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            editText.setText(String.valueOf(progress));
            return;
        }
        setProgress(value, true);
    }

    private void setProgress(int value, boolean fromUser) {
        int clamped = Math.max(minValue, Math.min(maxValue, value));
        String text = String.valueOf(clamped);
        if (!text.contentEquals(editText.getText())) {
            editText.setText(text);
        }
        if (clamped != progress) {
            progress = clamped;
            if (listener != null) {
                listener.onProgressChanged(this, clamped, fromUser);
            }
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        setProgress(value, false);
    }

    public void setNumberPickerChangeListener(OnNumberPickerChangeListener listener) {
        this.listener = listener;
    }

    /** The colour of the number. */
    public int getTextColor() {
        return editText.getCurrentTextColor();
    }

    public void setTextColor(int color) {
        editText.setTextColor(color);
    }
}
