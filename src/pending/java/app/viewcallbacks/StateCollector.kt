package app.viewcallbacks

/**
 * Handles one message sent to the store: a read loads the data when needed, an update is passed on.
 */
class StateCollector(
    @JvmField val store: DataStoreImpl
) : suspend (Message) -> Unit {
    override suspend fun invoke(q: Message) {
        if (q is ReadMessage) {
            // A loaded DataState needs no read.
            val currentState = store.stateFlow.value as State
            if (currentState !is DataState) {
                if (currentState is ReadErrorState) {
                    // only read again when the failure is the one the reader saw
                    if (currentState === q.lastState) {
                        store.readAndInit()
                    }
                } else if (currentState == UninitializedState) {
                    store.readAndInit()
                } else if (currentState is FinalState) {
                    // A closed store cannot be read, so the read fails.
                    throw IllegalStateException(
                        "Can't read in final state.".toString()
                    )
                }
            }
        } else if (q is UpdateMessage) {
            store.handleUpdate(q)
        }
    }
}
