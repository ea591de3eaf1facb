// Not-built remainder of the merged class app.mediaplayer.ResumeAction: the other kinds, on
// navigation internals (y1) that no file of the tree holds. Kinds 0 and 1 are in src/main/java.
package app.mediaplayer

class ResumeAction(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val flag: Boolean
) : () -> Unit {
    /**
     * Every kind takes the else arm, so first and second must have the types cast below or the
     * call throws ClassCastException.
     */
    override fun invoke() {
        when (kind) {
            else -> {
                val target = first as y1.m_2
                target.f(second as y1.j_2)
            }
        }
    }
}
