/*
 * Turns one lyric line item into text, calling applyTime first. When withTimeTag is set, the
 * line's time tag is prefixed in square brackets.
 */
package app.lyric

class LyricTextFormatter(val withTimeTag: Boolean) : (Any?) -> String {
    override fun invoke(arg: Any?): String {
        val item = arg as LyricLineItem
        item.applyTime()
        return if (withTimeTag) {
            val time = item.line
            val millis = time.timeTag
            val lyric = time.text
            "[$millis]$lyric"
        } else {
            val time = item.line
            time.text
        }
    }
}
