package app.schema

import com.apollographql.apollo3.api.ObjectType

// The GraphQL types that the game access check names in its __typename; the check compares it with
// each type's name.

/** Access granted, with the player's limits. */
object AccessGranted {
    val type: ObjectType = ObjectType.Builder("NGPAccess").build()
}

/** Access denied, with the action the player has to take. */
object AccessDenied {
    val type: ObjectType = ObjectType.Builder("NGPAccessDeniedError").build()
}

/** The limits the player plays under. */
object SettingsLimit {
    val type: ObjectType = ObjectType.Builder("NGPLimits").build()
}

/** A limit the player went past. */
object PermissionLimit {
    val type: ObjectType = ObjectType.Builder("NGPLimitsExceededError").build()
}
