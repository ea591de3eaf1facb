package hooks.resume;

import android.app.Activity;

/**
 * Stand-in for an outside resume hook (hooks.resume.ResumeProcessor.process, which MainActivity
 * calls in onResume before the billing check). Neither its code nor anything else that names it
 * is in the tree, so the stand-in does nothing.
 */
public final class ResumeProcessor {
    private ResumeProcessor() {
    }

    public static void process(Activity activity) {
    }
}
