/*
 * Sends, turning any thrown exception into a closed result instead of propagating it.
 */
package channels

internal suspend fun Channel<Any?>.sendSuspendLambda(element: Any?): ChannelResult<Unit> {
    val result = Result.runCatching {
        send(element)
    }
    return if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
}
