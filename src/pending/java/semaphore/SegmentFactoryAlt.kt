/*
 * Builds a Segment from an id and previous segment, with 0.
 */
package semaphore

object SegmentFactoryAlt : Function2<Long, Segment?, Segment> {
    override fun invoke(id: Long, prev: Segment?): Segment = Segment(id, prev, 0)
}
