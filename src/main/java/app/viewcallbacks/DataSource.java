/*
 * Exposes data as a Flow, and a suspending collect that takes a CoroutineBlock.
 */
package app.viewcallbacks;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import functions.CoroutineBlock;

public interface DataSource {
    Object collect(CoroutineBlock coroutineBlock, Continuation continuation);

    Flow getData();
}
