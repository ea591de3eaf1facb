/*
 * Releases the semaphore for the held ActionHost's owner, ignoring the cause; any index but 0
 * first stores that owner through Semaphore.ownerUpdater.
 */
package semaphore

class SemaphoreCancelHandler(
    private val semaphore: Semaphore,
    private val segment: ActionHost,
    private val index: Int
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        when(index){
            0 -> semaphore.release(segment.owner)
            else -> {
                Semaphore.ownerUpdater.set(semaphore, segment.owner)
                semaphore.release(segment.owner)
            }
        }

    }
}
