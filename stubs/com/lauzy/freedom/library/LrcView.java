package com.lauzy.freedom.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import lyrics.LyricLine;

/**
 * Stand-in for LrcView of com.github.Lauzy:LyricView (a JitPack-only library), with the members
 * this app calls: setLrcData (with the app's lyric lines, which the app's copy of the library
 * draws), the time update (i, its shortened name here: time and duration), the play-indicator
 * listener, and the members the preview sets inline under their shortened names (p0: the lines
 * follow playback; M0: the indicator is shown; i0: the delay before O0, which brings the current
 * line back to the centre, or P0, which hides the indicator; f: redraw). It draws the lines
 * centred on the current one, highlights it, and lets the user drag the lines: while dragged, the
 * line under the centre is the indicator line, and a tap then plays it (the listener gets its time
 * and text).
 */
public class LrcView extends View {

    /** Called when the user plays the line under the indicator. */
    public interface OnPlayIndicatorLineListener {
        void onPlay(long time, String content);
    }

    private final List<LyricLine> lrcData = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private final int touchSlop;
    /** Hides the indicator and brings the current line back to the centre. */
    public final Runnable P0 = new Runnable() {
        @Override
        public void run() {
            M0 = false;
            scrollOffset = 0f;
            invalidate();
        }
    };
    /** Brings the current line back to the centre unless the indicator is shown. */
    public final Runnable O0 = new Runnable() {
        @Override
        public void run() {
            if (!M0) {
                scrollOffset = 0f;
                invalidate();
            }
        }
    };
    public long i0 = 3000L;
    public boolean p0 = true;
    public boolean M0;

    private OnPlayIndicatorLineListener playIndicatorLineListener;
    private int currentLine;
    private float scrollOffset;
    private float downY;
    private float lastY;
    private boolean dragging;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.GRAY);
        currentPaint.setTextSize(textSize);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setColor(Color.WHITE);
        indicatorPaint.setColor(Color.LTGRAY);
        indicatorPaint.setStrokeWidth(2f);
        lineHeight = textSize * 1.8f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLrcData(List<LyricLine> data) {
        lrcData.clear();
        if (data != null) {
            lrcData.addAll(data);
        }
        currentLine = 0;
        scrollOffset = 0f;
        invalidate();
    }

    public void f() {
        invalidate();
    }

    /**
     * Moves the highlight to the line playing at time (the last line whose time is not after it)
     * while the lines follow playback.
     */
    public void i(long time, long duration) {
        if (!p0) {
            return;
        }
        int line = 0;
        for (int index = 0; index < lrcData.size(); index++) {
            if (lrcData.get(index).time <= time) {
                line = index;
            } else {
                break;
            }
        }
        if (line != currentLine) {
            currentLine = line;
            if (!M0) {
                scrollOffset = 0f;
            }
            invalidate();
        }
    }

    public int getCurrentLine() {
        return currentLine;
    }

    public void setOnPlayIndicatorLineListener(OnPlayIndicatorLineListener listener) {
        this.playIndicatorLineListener = listener;
    }

    /** The line under the centre while the lines are dragged. */
    public int getIndicatorLine() {
        int line = currentLine + Math.round(scrollOffset / lineHeight);
        return Math.max(0, Math.min(line, lrcData.size() - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        for (int index = 0; index < lrcData.size(); index++) {
            float y = centerY + (index - currentLine) * lineHeight - scrollOffset;
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            String text = lrcData.get(index).text;
            canvas.drawText(text == null ? "" : text, centerX, y, index == currentLine ? currentPaint : textPaint);
        }
        if (M0) {
            canvas.drawLine(0f, centerY, getWidth(), centerY, indicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lrcData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(P0);
                downY = event.getY();
                lastY = downY;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    M0 = true;
                }
                if (dragging) {
                    scrollOffset += lastY - event.getY();
                    float min = -currentLine * lineHeight;
                    float max = (lrcData.size() - 1 - currentLine) * lineHeight;
                    scrollOffset = Math.max(min, Math.min(scrollOffset, max));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && M0) {
                    LyricLine line = lrcData.get(getIndicatorLine());
                    if (playIndicatorLineListener != null) {
                        playIndicatorLineListener.onPlay(line.time, line.text);
                    }
                    M0 = false;
                    scrollOffset = 0f;
                    invalidate();
                } else if (dragging) {
                    postDelayed(P0, i0);
                }
                dragging = false;
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                postDelayed(P0, i0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
