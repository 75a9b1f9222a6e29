package app.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * Response data of the websocket access-token mutation.
 */
data class SessionPayload(
    val payload: PlayerStatusInfo
) : Mutation.Data
