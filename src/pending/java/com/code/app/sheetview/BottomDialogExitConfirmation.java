/*
 * A LinearLayout for an exit confirmation. Once inflated, its exit button gets a click handler,
 * and after each configuration change it posts a task to run 30 ms later.
 */
package com.code.app.sheetview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.activity.b_2;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import app.ads3.ClickHandler;

public final class BottomDialogExitConfirmation extends LinearLayout {

    public static final int DEFAULT = 0;

    public BottomDialogExitConfirmation(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // A new Handler is created on each change, so several quick changes each post their own
        // task.
        new Handler().postDelayed(new b_2(this, 19), 30L);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain btnExit; otherwise findViewById returns null and this line
        // throws a NullPointerException.
        findViewById(R.id.btnExit).setOnClickListener(new ClickHandler(this, 2));
    }
}
