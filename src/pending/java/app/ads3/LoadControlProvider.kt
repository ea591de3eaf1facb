/*
 * Supplies a BufferLoadControl after running validateBuffer on each buffer setting against the
 * setting or floor it depends on. The checks use the same 500 and 50000 figures that are passed to
 * the constructor, so change them together.
 */
package app.ads3

import allocation.BufferAllocator
import playback.BufferLoadControl

object LoadControlProvider : () -> Any {
    override fun invoke(): Any {
        BufferLoadControl.validateBuffer("bufferForPlaybackMs", 500, 0, "0")
        BufferLoadControl.validateBuffer("bufferForPlaybackAfterRebufferMs", 500, 0, "0")
        BufferLoadControl.validateBuffer("minBufferMs", 500, 500, "bufferForPlaybackMs")
        BufferLoadControl.validateBuffer("minBufferMs", 500, 500, "bufferForPlaybackAfterRebufferMs")
        BufferLoadControl.validateBuffer("maxBufferMs", 50000, 500, "minBufferMs")
        return BufferLoadControl(BufferAllocator(), 500, 50000, 500, 500)
    }
}
