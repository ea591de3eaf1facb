/*
 * Pairs a BaseFragment with an integer mode as a MediaCallback, and defines no behavior of its
 * own.
 */
package app.lyric;

import com.code.app.view.base.BaseFragment;

import media.MediaCallback;

public final class FragmentCallback implements MediaCallback {

    public final BaseFragment fragment;
    public final int mode;

    public FragmentCallback(BaseFragment baseFragment, int i) {
        this.mode = i;
        this.fragment = baseFragment;
    }
}
