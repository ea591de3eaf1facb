/*
 * Creates a ChannelSegment at index, linked to prev and sharing prev's channel.
 */
package channels

object SegmentCreator: (Long, ChannelSegment) -> ChannelSegment {
    override fun invoke(index: Long, prev: ChannelSegment): ChannelSegment = ChannelSegment(index, prev, prev.channel!!, 0)
}
