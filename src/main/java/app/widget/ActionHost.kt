package app.widget

/**
 * A host that lays its content out to the widest measured view: maxWidth is the width it uses,
 * refresh lays the content out again.
 */
interface ActionHost {
    /**
     * The width is nullable, so implementations must handle a host with no width set.
     */
    var maxWidth: Int?

    fun refresh()
}
