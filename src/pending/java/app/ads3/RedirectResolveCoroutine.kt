/*
 * Resolves redirects for one URL and reports the outcome to the callback. It then hands the owner
 * a new request carrying the resolved address and the unchanged retry count.
 */
package app.ads3

/**
 * URL yönlendirmesini çözüp sonucu loglayan ve çözülen adresle
 * isteği yeniden gönderen coroutine gövdesi
 */
class RedirectResolveCoroutine(
    val owner: RedirectManager,
    val url: String,
    val state: StringCallback,
    val retryCount: Int,
) {

    suspend fun run() {
        val resolveResult = owner.resolver.resolve(10, url)

        if (resolveResult.isFailure) {
            state.onError("Redirection failed for $url: ${resolveResult.exceptionOrNull()}")
        } else {
            state.onWarning("Redirection successful from $url to ${resolveResult.getOrNull()}")
        }

        // A RedirectException supplies its target, and any other failure falls back to the
        // original url. On success getOrThrow returns the resolved value, because there is no
        // exception to throw.
        val resolvedUrl = resolveResult.exceptionOrNull()?.run {
            when (this) {
                is RedirectException -> {
                    target
                }

                else -> {
                    url
                }
            }
        } ?: resolveResult.getOrThrow()

        // The request is sent again even after a failure, with the same retryCount.
        owner.resolveAgain(
            request = RedirectRequest(resolvedUrl, retryCount),
            state = state,
        )
    }
}
