/*
 * Applies a result to target in one of three ways, chosen by kind. Kind 0 copies a PersistedState
 * into an AppContainer. Kind 1 clears a SettingsController's info-icon download job. Any other
 * kind maps a regex match through a string map, and only this case returns something other than
 * Unit.
 */
package app.ads3

import state.PersistedState

class ResultHandler(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any {

    override fun invoke(res: Any?): Any {
        when (kind) {

            0 -> {
                val state = res as PersistedState?
                val player = target as AppContainer
                // A null state leaves the container's reference and counter untouched.
                if (state != null) {
                    player.reference.set(state.value)
                    player.counter.set(state.count)
                }
            }

            1 -> {
                (target as SettingsController).setInfoIconDownloadJob(null)
            }

            else -> {
                val matchResult = res as MatchResult
                val key = matchResult.value
                val output = target as Map<String, String>
                // A match with no entry returns its own text: with the map {"a" to "b"}, a match
                // "a" gives "b" and a match "c" gives "c".
                return output[key] ?: key
            }
        }
        return Unit
    }
}
