/*
 * Holds the context and app service, both checked non-null at construction; the scheduler argument
 * is also checked for null but is not kept.
 */
package app.media;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import service.AppService;
import io.reactivex.rxjava3.core.Scheduler;

public final class TagServices {
    public final Context context;

    public final AppService appService;

    public TagServices(Context context, AppService appService, Scheduler scheduler) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appService, "appService");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.context = context;
        this.appService = appService;
    }
}
