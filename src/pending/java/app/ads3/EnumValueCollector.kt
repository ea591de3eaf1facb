/*
 * Gathers every constant of eight status and event enums into one list, category by category and
 * in declaration order. The sizes are summed first so that the ArrayList is allocated once at its
 * final capacity.
 */
package app.ads3

object EnumValueCollector : () -> Any {
    override fun invoke(): Any {
        val categories = arrayOf(
            AdLoadStatus.values(),
            ImpressionType.values(),
            ClickResult.values(),
            TrackingEvent.values(),
            NavigationResult.values(),
            NetworkErrorCode.values(),
            VideoFinishEvent.values(),
            ErrorStatus.values()
        )
        var total = 0
        for (cat in categories) {
            total += cat.size
        }
        val all = ArrayList<Any>(total)
        for (cat in categories) {
            all.addAll(cat)
        }
        return all
    }
}
