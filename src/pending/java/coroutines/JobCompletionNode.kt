package coroutines

import app.support.CommonUtils

import lockfree.LockFreeNode
import lockfree.RemovedNode

/**
 * A job completion handler that is also the job's state while it is the only handler.
 */
abstract class JobCompletionNode :
    LockFreeNode(),
    ConnectionControllerCallbacks,
    IncompleteState,
    (Throwable?) -> Unit {
    lateinit var job: StatefulJob

    open val parent: ParentJob?
        get() = job

    final override fun nodeList(): JobNodeList? = null

    final override val isActive: Boolean
        get() = true

    abstract fun onCompletion(cause: Throwable?)

    /**
     * Unregisters this handler; it returns quietly if the job is already done or the handler is
     * already gone.
     */
    final override fun dispose() {
        var state: Any?
        do {
            state = job.currentState()
            if (state is JobCompletionNode) {
                // Another single handler owns the state, so this node has nothing to remove.
                if (state !== this) return
                // Replace this node with the empty state
                if (!StatefulJob.STATE_UPDATER.compareAndSet(job, state, CommonUtils.TRUE_BOX)) continue
                return
            } else if (state !is IncompleteState || state.nodeList() == null) {
                return // not active job anymore -- don't need to do anything here
            } else {
                break
            }
        } while (true)
        // Remove this node from the job's list
        while (true) {
            val q = nextNode()
            if (q is RemovedNode) {
                q.ref
                return // bail out if we are already removed
            }
            // A node whose next link points to itself was never linked.
            if (q === this) return // bail out if we were never added to a list
            val that = q as LockFreeNode
            // Mark the link to the next node as removed, reusing the next node's cached marker
            var update = LockFreeNode.REMOVED_REF_UPDATER.get(that) as RemovedNode?
            if (update == null) {
                update = RemovedNode(that)
                LockFreeNode.REMOVED_REF_UPDATER.lazySet(that, update)
            }
            while (true) {
                var callbackInvoked = LockFreeNode.NEXT_UPDATER.compareAndSet(this, that, update)
                callbackInvoked = if (!callbackInvoked) {
                    // retry while the next node is unchanged, else read it again
                    if (LockFreeNode.NEXT_UPDATER.get(this) === that) continue else false
                } else {
                    true
                }
                if (callbackInvoked) {
                    // After the CAS marks this node removed, the neighbour's prev link is
                    // repaired.
                    that.correctPrev()
                    return
                }
                // The next node changed, so it is read again in the outer loop.
                break
            }
        }
    }

    final override fun toString(): String =
        "${this::class.java.simpleName}@${FragmentViewModels.hexAddress(this)}[job@${FragmentViewModels.hexAddress(job)}]"
}
