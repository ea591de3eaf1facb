package app.media2;

import app.storage.StorageHelper;

import com.code.app.view.main.MainActivity;

import java.util.ArrayList;

/**
 * Coroutine body that returns the external cache paths with null entries dropped; a null source
 * gives an empty list, never null.
 */
public final class NonNullListCollector extends po.g_2 implements vo.p_2 {
    public final MainActivity $this_getExternalCachePaths;

    public NonNullListCollector(MainActivity mainActivity, no.d_2 continuation) {
        super(2, continuation);
        this.$this_getExternalCachePaths = mainActivity;
    }

    @Override
    public final no.d_2 create(Object obj, no.d_2 continuation) {
        return new NonNullListCollector(this.$this_getExternalCachePaths, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NonNullListCollector) create((ep.y_2) obj, (no.d_2) obj2)).invokeSuspend(jo.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oo.a_2 suspended = oo.a_2.COROUTINE_SUSPENDED;
        bg.n1_2.k0(obj);
        // The helper may return null or a list containing nulls, for example when a volume is
        // unmounted.
        Iterable paths = StorageHelper.getExternalCachePaths(this.$this_getExternalCachePaths);
        ArrayList list;
        if (paths != null) {
            list = new ArrayList<>();
            for (Object path : paths) {
                if (path != null) {
                    list.add(path);
                }
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }
}
