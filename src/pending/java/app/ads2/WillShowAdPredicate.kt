package app.ads2

/**
 * Bound reference to [AdLoaderWrapper.willShowAd]: an ad goes at the first ad position,
 * and after that at every multiple of the ad interval.
 */
class WillShowAdPredicate(private val receiver: Any) : (Int, Int) -> Boolean {
    /**
     * p1 is the position checked; p2 is never read.
     */
    override fun invoke(p1: Int, p2: Int): Boolean {
        val adLoaderWrapper = receiver as AdLoaderWrapper
        if (p1 != adLoaderWrapper.firstAdPosition) {
            val interval = adLoaderWrapper.adInterval
            // With interval 5 and first position 2, ads go at 2, then 10, 15, 20; 5 is skipped
            // because it precedes 2 + 5.
            if (interval > 0 && p1 >= adLoaderWrapper.firstAdPosition + interval && p1 % interval == 0) {
                return true
            }
        } else {
            return true
        }
        return false
    }
}
