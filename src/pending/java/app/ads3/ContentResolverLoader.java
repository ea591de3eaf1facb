/*
 * ContextLoader that also keeps a ContentResolver; the context reaches the superclass before it is
 * checked for null.
 */
package app.ads3;

import android.content.ContentResolver;
import android.content.Context;
import loader.ContextLoader;
import kotlin.jvm.internal.Intrinsics;

public final class ContentResolverLoader extends ContextLoader {
    public final ContentResolver resolver;

    public ContentResolverLoader(Context context, ContentResolver resolver) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.resolver = resolver;
    }
}
