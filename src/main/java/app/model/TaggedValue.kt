package app.model

/**
 * A fast-scroller indicator made of text: the letter shown in the strip for the rows it starts.
 */
class TaggedValue(val value: String) {
    /**
     * toString gives the bare value, which is what the strip displays.
     */
    override fun toString(): String = value
}
