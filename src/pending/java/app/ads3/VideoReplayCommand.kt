/*
 * Returns a command that only writes a debug log line when run, and building the command logs
 * nothing.
 */
package app.ads3

import logging.NativeLogger

fun embedVideoBridge(): () -> Unit = {
    NativeLogger.d("NativeBridgeCommand", "Video replay command is run")
}
