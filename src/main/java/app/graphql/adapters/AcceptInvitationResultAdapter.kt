/*
 * Reads and writes the result of accepting an invitation as a union keyed on __typename. fromJson
 * first scans the object only for __typename. It then rewinds the reader and, for each of three
 * type names, asks i_2.a whether that name applies before handing the object to the matching
 * fragment adapter, so the other parts stay null. writeValue mirrors this by writing __typename
 * and then every part that is non-null.
 */
package app.graphql.adapters

import app.graphql.NgpFriendshipAcceptInvitation
import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

object AcceptInvitationResultAdapter : a_2<NgpFriendshipAcceptInvitation> {

    private val RESPONSE_NAMES = listOf(
        "__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpFriendshipAcceptInvitation {
        var __typename: String? = null
        // selectName yields an index into RESPONSE_NAMES. A result of 0 stores __typename, and a
        // repeated key overwrites the earlier value. Any other result ends the scan.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No branch can be chosen without __typename, so a missing one fails here with
        // IllegalStateException rather than producing an empty result.
        check(__typename!=null) { "__typename was not found" }
        // Each branch reads from a rewound reader, because the __typename scan and any earlier
        // branch have already moved it forward.
        reader.rewind()
        val acceptSuccess =
                if (i_2.a(i_2.c("NGPFriendship_AcceptInvitationSuccess"), customScalarAdapters.variables(), __typename)) {
                    ValueOnlyAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                }
        reader.rewind()
        val notFoundError =
                if (i_2.a(i_2.c("NGPFriendship_InvitationNotFoundError"), customScalarAdapters.variables(), __typename)) {
                    DescriptionAdapter5.fromJson(reader, customScalarAdapters)
                } else {
                    null
                }
        reader.rewind()
        val acceptError =
                if (i_2.a(i_2.c("NGPFriendship_AcceptInvitationError"), customScalarAdapters.variables(), __typename)) {
                    DescriptionAdapter6.fromJson(reader, customScalarAdapters)
                } else {
                    null
                }
        return NgpFriendshipAcceptInvitation(
            typename = __typename,
            acceptSuccess = acceptSuccess,
            notFoundError = notFoundError,
            acceptError = acceptError
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: NgpFriendshipAcceptInvitation) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: g_2, customScalarAdapters: m_2, value: NgpFriendshipAcceptInvitation) {
        writer.name("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.typename)
        if (value.acceptSuccess != null) {
            ValueOnlyAdapter.toJson(writer, customScalarAdapters, value.acceptSuccess)
        }
        if (value.notFoundError != null) {
            DescriptionAdapter5.toJson(writer, customScalarAdapters, value.notFoundError)
        }
        if (value.acceptError != null) {
            DescriptionAdapter6.writeTo(writer, customScalarAdapters, value.acceptError)
        }
    }
}
