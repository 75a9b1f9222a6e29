/*
 * Reads and writes OnNgpPublicUserLookupError as a JSON object with __typename, userId and
 * localizedDescription. fromJson loops over the keys and stores each one by its index in
 * RESPONSE_NAMES. It stops when selectName returns an index it does not handle, and then builds
 * the result. toJson writes the three keys in the same order.
 */
package app.graphql.adapters

import app.graphql.OnNgpPublicUserLookupError
import app.graphql.LocalizedDescription
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object LocalizedUserAdapter : a_2<OnNgpPublicUserLookupError> {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * match on. Reordering this list without renumbering the branches would swap fields.
     */
    private val RESPONSE_NAMES =
        listOf(
            "__typename",
            "userId",
            "localizedDescription",
        )

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): OnNgpPublicUserLookupError {
        var __typename: String? = null
        var userId: String? = null
        var localizedDescription: LocalizedDescription? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> userId = b_2.a.fromJson(reader, customScalarAdapters)
                // This adapter chain around ValueAdapter7 is repeated in toJson, and the two must
                // stay identical for a round trip.
                2 ->
                    localizedDescription =
                        b_2.b(b_2.d(ValueAdapter7)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! on __typename and userId throws NullPointerException when either key was absent,
        // while localizedDescription may stay null.
        return OnNgpPublicUserLookupError(
            __typename = __typename!!,
            userId = userId!!,
            localizedDescription = localizedDescription,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: OnNgpPublicUserLookupError,
    ) {
        writer.name("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("userId")
        b_2.a.toJson(writer, customScalarAdapters, value.userId)
        writer.name("localizedDescription")
        b_2.b(b_2.d(ValueAdapter7)).toJson(writer, customScalarAdapters, value.localizedDescription)
    }
}
