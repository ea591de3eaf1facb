/*
 * Fetches the external cache paths for the main activity through StorageHelper and returns them as
 * a new ArrayList with the null entries removed. A null result from StorageHelper becomes an empty
 * list, so the result is never null. invoke passes this list back as its result.
 */
package app.media2;

import app.storage.StorageHelper;

import com.code.app.view.main.MainActivity;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class NonNullListCollector extends po.g_2 implements Function2<Object, Object, Object> {
    /**
     * The activity handed to StorageHelper.getExternalCachePaths.
     */
    public final MainActivity $this_getExternalCachePaths;

    public NonNullListCollector(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_getExternalCachePaths = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NonNullListCollector(this.$this_getExternalCachePaths, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NonNullListCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable paths = StorageHelper.getExternalCachePaths(this.$this_getExternalCachePaths);
        ArrayList list;
        // Element order is kept; for example, [a, null, b] becomes [a, b].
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
