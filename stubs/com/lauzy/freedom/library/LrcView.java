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

/**
 * Stand-in for LrcView of com.github.Lauzy:LyricView (a JitPack-only library), with the members
 * this app calls: setLrcData, the time update (i, its shortened name here: time and duration) and
 * the play-indicator listener. It draws the lines centred on the current one, highlights it, and
 * lets the user drag the lines: while dragged, the line under the centre is the indicator line,
 * and a tap then plays it (the listener gets its time and text).
 */
public class LrcView extends View {

    /** Called when the user plays the line under the indicator. */
    public interface OnPlayIndicatorLineListener {
        void onPlay(long time, String content);
    }

    private static final long INDICATOR_HIDE_DELAY_MS = 3000L;

    private final List<Lrc> lrcData = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private final int touchSlop;
    private final Runnable hideIndicator = new Runnable() {
        @Override
        public void run() {
            indicatorShown = false;
            scrollOffset = 0f;
            invalidate();
        }
    };

    private OnPlayIndicatorLineListener playIndicatorLineListener;
    private int currentLine;
    private float scrollOffset;
    private boolean indicatorShown;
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

    public void setLrcData(List<Lrc> data) {
        lrcData.clear();
        if (data != null) {
            lrcData.addAll(data);
        }
        currentLine = 0;
        scrollOffset = 0f;
        invalidate();
    }

    /**
     * Moves the highlight to the line playing at time (the last line whose time is not after it).
     */
    public void i(long time, long duration) {
        int line = 0;
        for (int index = 0; index < lrcData.size(); index++) {
            if (lrcData.get(index).getTime() <= time) {
                line = index;
            } else {
                break;
            }
        }
        if (line != currentLine) {
            currentLine = line;
            if (!indicatorShown) {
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
            String text = lrcData.get(index).getText();
            canvas.drawText(text == null ? "" : text, centerX, y, index == currentLine ? currentPaint : textPaint);
        }
        if (indicatorShown) {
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
                removeCallbacks(hideIndicator);
                downY = event.getY();
                lastY = downY;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    indicatorShown = true;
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
                if (!dragging && indicatorShown) {
                    Lrc line = lrcData.get(getIndicatorLine());
                    if (playIndicatorLineListener != null) {
                        playIndicatorLineListener.onPlay(line.getTime(), line.getText());
                    }
                    indicatorShown = false;
                    scrollOffset = 0f;
                    invalidate();
                } else if (dragging) {
                    postDelayed(hideIndicator, INDICATOR_HIDE_DELAY_MS);
                }
                dragging = false;
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                postDelayed(hideIndicator, INDICATOR_HIDE_DELAY_MS);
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
