/*
 * Three suspending calls: decide whether a value needs migrating, migrate it, and clean up.
 */
package app.viewcallbacks;

import kotlin.coroutines.Continuation;

public interface DataMigration {
    Object cleanUp(Continuation continuation);

    Object migrate(Object obj, Continuation continuation);

    Object shouldMigrate(Object obj, Continuation continuation);
}
