package app.artwork2

import com.apollographql.apollo3.api.ObjectType

// The GraphQL types that a cloud save answer names in its __typename and that have no holder of
// their own; the fetchers compare it with each type's name.

/** A save refused because the player has as many slots as allowed. */
object SlotLimitErrorHolder {
    val type: ObjectType = ObjectType.Builder("NGPProgress_SlotLimitError").build()
}

/** A save refused because its data is larger than allowed. */
object DataTooLargeErrorHolder {
    val type: ObjectType = ObjectType.Builder("NGPProgress_DataTooLargeError").build()
}

/** A request that the server refused as invalid. */
object ErrorResultType {
    val type: ObjectType = ObjectType.Builder("NGPProgress_ValidationError").build()
}
