/*
 * Keeps the three null-checked components for a dependency graph built lazily by
 * DependencyFactory; in kotlin.lazy's default synchronized mode the factory runs once, on the
 * first read of graph's value, and that result is reused.
 */
package app.ads3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
public final class ComponentHolder {
    public final Lazy graph;

    public ComponentHolder(AndroidComponent2 androidComponent, ApplicationComponent applicationComponent, TrackerComponent trackerComponent) {
        Intrinsics.checkNotNullParameter(androidComponent, "androidComponent");
        Intrinsics.checkNotNullParameter(applicationComponent, "applicationComponent");
        Intrinsics.checkNotNullParameter(trackerComponent, "trackerComponent");
        this.graph = LazyKt.lazy(new DependencyFactory(7, androidComponent, applicationComponent, trackerComponent));
    }
}
