package com.code.domain.app.model

import java.util.Locale

/**
 * One line of synced lyrics: its time in milliseconds, its text and the time as written in an
 * .lrc file.
 */
data class LrcLine(
    val time: Long,
    val text: String,
    val timeFormatted: String,
) {
    companion object {
        /**
         * Formats milliseconds as an .lrc time tag, minutes:seconds.centiseconds: 65420 gives
         * "01:05.42".
         */
        fun formatTime(time: Int): String {
            // Minutes are not wrapped into hours, so 3600000 gives "60:00.00".
            val minutes = time / 60000
            val seconds = (time / 1000) % 60
            // The last millisecond digit is dropped, not rounded: 999 gives 99.
            val centiseconds = (time % 1000) / 10
            return String.format(Locale.US, "%02d:%02d.%02d", minutes, seconds, centiseconds)
        }
    }
}
