/*
 * Reads and writes a Composite selected by its __typename. fromJson reads __typename into title,
 * then rewinds and tests three type names in turn. When i_2.a accepts a name, it fills primary,
 * secondary or tertiary through SuggestedHandleSuccessAdapter, MessageAdapter2 or
 * SingleStringFieldAdapter, and the rest stay null. writeValue writes title under __typename and
 * then every non-null part.
 */
package app.graphql.adapters

import app.graphql.Composite
import app.graphql.HandleSuggestionsPoolExhaustedError
import app.graphql.NgpPlayerSuggestHandleThrottledError
import app.graphql.RetryAfter
import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

object SuggestHandleResultAdapter : a_2<Composite> {

    private val RESPONSE_NAMES = listOf(
        "__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): Composite {
        // title holds __typename. primary, secondary and tertiary are declared here but only set
        // after the scan, one per branch.
        var title: String? = null
        var primary: RetryAfter? = null
        var secondary: HandleSuggestionsPoolExhaustedError? = null
        var tertiary: NgpPlayerSuggestHandleThrottledError? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename fails here with IllegalStateException, because no branch can be
        // chosen without title.
        check(title != null) { "__typename was not found" }
        // The rewind before each branch gives every fragment adapter a rewound reader. None of
        // them then starts after fields that the __typename scan or an earlier branch already
        // read.
        reader.rewind()
        primary =
                if (i_2.a(i_2.c("NGPPlayer_SuggestedHandle"), customScalarAdapters.variables(), title)) {
                    SuggestedHandleSuccessAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                }
        reader.rewind()
        secondary =
                if (i_2.a(i_2.c("NGPPlayer_HandleSuggestionsPoolExhaustedError"), customScalarAdapters.variables(), title)) {
                    MessageAdapter2.fromJson(reader, customScalarAdapters)
                } else {
                    null
                }
        reader.rewind()
        tertiary =
                if (i_2.a(i_2.c("NGPPlayer_SuggestHandleThottledError"), customScalarAdapters.variables(), title)) {
                    SingleStringFieldAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                }
        return Composite(
            title = title,
            primary = primary,
            secondary = secondary,
            tertiary = tertiary
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: Composite) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: g_2, customScalarAdapters: m_2, value: Composite) {
        writer.name("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.title)
        if (value.primary != null) {
            SuggestedHandleSuccessAdapter.toJson(writer, customScalarAdapters, value.primary)
        }
        if (value.secondary != null) {
            MessageAdapter2.writeTo(writer, customScalarAdapters, value.secondary)
        }
        if (value.tertiary != null) {
            SingleStringFieldAdapter.toJson(writer, customScalarAdapters, value.tertiary)
        }
    }
}
