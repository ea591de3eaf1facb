package app.media

/**
 * Every mode runs the same check, and c() runs only when j() returns false.
 */
internal class ConditionalFlushAction(
    private val action: on.b_2,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                if (action.j()) return
                else action.c()
            }

            1 -> {
                if (action.j()) return
                else action.c()
            }

            2 -> {
                if (action.j()) return
                else action.c()
            }

            else -> {
                if (action.j()) return
                else action.c()
            }
        }
    }
}
