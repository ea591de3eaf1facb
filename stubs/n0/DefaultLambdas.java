package n0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stands in for the block the app hands to Firebase's remoteConfigSettings { } (firebase-config
 * ktx; the lambda is named n0.DefaultLambdas.configSettings in this code). Its body is not in the
 * tree, so the stand-in leaves the builder's defaults as they are.
 */
public final class DefaultLambdas extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final DefaultLambdas configSettings = new DefaultLambdas();

    private DefaultLambdas() {
        super(1);
    }

    @Override
    public Unit invoke(Object builder) {
        return Unit.INSTANCE;
    }
}
