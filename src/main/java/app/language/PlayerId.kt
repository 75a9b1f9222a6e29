package app.language

import app.result.Failure
import app.result.NetResult
import app.result.Success

/**
 * The id of a player, as a game passes it to getProfiles.
 */
@JvmInline
value class PlayerId(val value: String) {
    companion object {
        fun parse(id: String): NetResult<PlayerId> =
            if (id.isBlank()) Failure(IllegalArgumentException("Invalid player id: '$id'")) else Success(PlayerId(id))
    }
}
