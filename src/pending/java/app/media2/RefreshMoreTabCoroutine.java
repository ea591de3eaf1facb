package app.media2;

import androidx.fragment.app.Fragment;

import com.code.app.view.main.MainActivity;
import com.code.app.view.more.MoreTabFragment;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * Coroutine body that reloads the menu of the More tab if that fragment is currently attached.
 */
public final class RefreshMoreTabCoroutine extends po.g_2 implements vo.p_2 {
    public final MainActivity $this_getCurrentAccountUserModel;

    public RefreshMoreTabCoroutine(MainActivity mainActivity, no.d_2 continuation) {
        super(2, continuation);
        this.$this_getCurrentAccountUserModel = mainActivity;
    }

    @Override
    public final no.d_2 create(Object obj, no.d_2 continuation) {
        return new RefreshMoreTabCoroutine(this.$this_getCurrentAccountUserModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshMoreTabCoroutine refreshMoreTabCoroutine = (RefreshMoreTabCoroutine) create((ep.y_2) obj, (no.d_2) obj2);
        jo.n_2 unit = jo.n_2.a;
        refreshMoreTabCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oo.a_2 suspended = oo.a_2.COROUTINE_SUSPENDED;
        bg.n1_2.k0(obj);
        Fragment found = this.$this_getCurrentAccountUserModel.getSupportFragmentManager().findFragmentById(R.id.moreMenus);
        // The container may hold another fragment or none, so anything other than MoreTabFragment
        // is skipped silently.
        MoreTabFragment moreTabFragment = found instanceof MoreTabFragment ? (MoreTabFragment) found : null;
        if (moreTabFragment != null) {
            moreTabFragment.loadMenuItems();
        }
        return jo.n_2.a;
    }
}
