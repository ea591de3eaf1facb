/*
 * Accessibility delegate serving one of two hosts, chosen by the constructor that set mode. For a
 * CastSeekBar it presents the bar to accessibility services as a standard SeekBar, with an item
 * count, a current index and forward and backward scroll actions that move progress in fixed
 * steps. For a CastSessionProxy it keeps default behavior except that the node is labeled by the
 * proxy layout's EditText. Every override switches on mode and casts target to match, so mode and
 * target must stay paired as the constructors set them.
 */
package app.cast.ui;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import app.bridge2.TaggedDelegate;

import helpers.CastSessionProxy;

public final class AccessibilityHelper extends View.AccessibilityDelegate {

    /**
     * Set only by the constructors, to 0 for the seek bar and 1 for the session proxy; 0 takes the
     * default branch of each switch.
     */
    public final int mode;
    public final Object target;

    public AccessibilityHelper(CastSeekBar castSeekBar) {
        mode = 0;
        target = castSeekBar;
    }

    public AccessibilityHelper(CastSessionProxy castSessionProxy) {
        mode = 1;
        target = castSessionProxy;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View  host, AccessibilityEvent  event) {
        switch (mode) {
            case 1:
                super.onInitializeAccessibilityEvent(host, event);
                break;
            default:
                super.onInitializeAccessibilityEvent(host, event);
                // Reporting the SeekBar class name lets accessibility services treat the custom
                // bar as a standard slider.
                event.setClassName(SeekBar.class.getName());

                CastSeekBar seekBar = (CastSeekBar) target;
                // The event's item count comes from seekBar.O.b and its current index from
                // progress, so position is reported as progress against that value.
                event.setItemCount(seekBar.O.b);
                event.setCurrentItemIndex(seekBar.getProgress());
                break;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View  host, AccessibilityNodeInfo  info) {
        switch (mode) {
            case 1:
                super.onInitializeAccessibilityNodeInfo(host, info);
                EditText  editText = ((CastSessionProxy) target).layout.getEditText();
                if (editText != null) {
                    // Label this node by the wrapped EditText.
                    info.setLabeledBy(editText);
                }
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(SeekBar.class.getName());
                // Scroll actions are only advertised while the host is enabled, matching
                // performAccessibilityAction, which returns false for every action on a disabled
                // host.
                if (host.isEnabled()) {
                    info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
                    info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
                }
                break;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View  host, int action, Bundle  args) {
        switch (mode) {
            case 1:
                return super.performAccessibilityAction(host, action, args);
            default:
                if (!host.isEnabled()) {
                    return false;
                }
                // Actions the default delegate handles return true here, so only actions it leaves
                // unhandled reach the scroll handling below.
                if (super.performAccessibilityAction(host, action, args)) {
                    return true;
                }

                if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD || action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                    CastSeekBar seekBar = (CastSeekBar) target;
                    int progreess = CastSeekBar.k0;
                    seekBar.e();
                    // Integer division gives a step of one twentieth: a value of 1000 yields 50,
                    // so forward adds 50 to progress and backward subtracts 50; values below 20
                    // give a step of 0.
                    int range = seekBar.O.b / 20;
                    int increment = action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD ? range : -range;
                    seekBar.d(seekBar.getProgress() + increment);
                    seekBar.P = false;

                    // The listener in seekBar.T, when present, is called after seekBar.d has set
                    // the new progress, so it sees the updated value.
                    TaggedDelegate scrubListener = seekBar.T;
                    if (scrubListener != null) {
                        scrubListener.onProgressChanged(seekBar);
                    }
                    return false;
                }
                return false;
        }
    }
}
