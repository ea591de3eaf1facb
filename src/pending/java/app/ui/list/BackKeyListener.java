/*
 * Handles a back-key release on a view for one of two fragment kinds, chosen by type. Type 0
 * returns the BaseFragment's onBackPressed result; any other type returns the result of a call on
 * the SettingsFragment's parent FragmentManager.
 */
package app.ui.list;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.n0_2;

import app.settings.SettingsFragment;

import com.code.app.view.base.BaseFragment;

public final class BackKeyListener implements View.OnKeyListener {
    public final int type;
    public final Fragment fragment;

    public BackKeyListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (type) {
            case 0:
                // This cast throws if the fragment is not a BaseFragment, so type must match the
                // fragment that was passed in.
                BaseFragment f = (BaseFragment) fragment;

                // Only ACTION_UP is handled, so the matching key press returns false and the back
                // key acts one time.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return f.onBackPressed();
                }

                return false;
            default:
                SettingsFragment sf = (SettingsFragment) fragment;

                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    try {
                        return sf.getParentFragmentManager().P();
                    } catch (Throwable ex) {
                        n0_2.r();
                    }
                }

                return false;
        }
    }
}
