package schema

import com.apollographql.apollo3.api.ObjectType

// The GraphQL types that an answer to a websocket access token request names in its __typename, as its
// adapter reads them.

/** A token made. */
object HandleWrapper {
    val type: ObjectType = ObjectType.Builder("NGPCreateGamingWebSocketAccessTokenSuccess").build()
}

/** No token made, with the reason. */
object DefaultSettingsHolder {
    val type: ObjectType = ObjectType.Builder("NGPCreateGamingWebSocketAccessTokenFailure").build()
}
