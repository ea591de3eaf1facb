package listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told the shared cast context once CastOptionsProvider's background fetch has made it; the fetch
 * is what sets the context up, so nothing more is done with it.
 */
public final class CastContextCallback implements Function1<Object, Unit> {
    /**
     * It holds no state, so one shared instance serves every fetch.
     */
    public static final CastContextCallback INSTANCE = new CastContextCallback();

    @Override
    public Unit invoke(Object castContext) {
        return Unit.INSTANCE;
    }
}
