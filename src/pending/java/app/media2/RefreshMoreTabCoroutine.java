/*
 * Looks up the fragment in the activity's moreMenus container and, if it is a MoreTabFragment, has
 * it reload its menu items. When the container is empty or holds another fragment type, nothing
 * happens. The body completes in one pass and returns Unit.
 */
package app.media2;

import androidx.fragment.app.Fragment;

import com.code.app.view.main.MainActivity;
import com.code.app.view.more.MoreTabFragment;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RefreshMoreTabCoroutine extends po.g_2 implements Function2<Object, Object, Object> {
    /**
     * The activity whose support fragment manager is searched.
     */
    public final MainActivity $this_getCurrentAccountUserModel;

    public RefreshMoreTabCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_getCurrentAccountUserModel = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshMoreTabCoroutine(this.$this_getCurrentAccountUserModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body on a fresh instance from create and returns Unit regardless of its
        // result.
        RefreshMoreTabCoroutine refreshMoreTabCoroutine = (RefreshMoreTabCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshMoreTabCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Fragment found = this.$this_getCurrentAccountUserModel.getSupportFragmentManager().findFragmentById(R.id.moreMenus);
        // The instanceof check covers both a missing fragment, which is null, and a fragment of a
        // different class.
        MoreTabFragment moreTabFragment = found instanceof MoreTabFragment ? (MoreTabFragment) found : null;
        if (moreTabFragment != null) {
            moreTabFragment.loadMenuItems();
        }
        return Unit.INSTANCE;
    }
}
