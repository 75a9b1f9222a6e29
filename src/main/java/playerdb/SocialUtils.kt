/*
 * Static converters for stored values: a JSON string becomes a PlayerEvidence list, and integer
 * codes become NotificationState or PresenceType.
 */
package playerdb

import com.netflix.mediaclient.util.JsonUtils

class SocialUtils {
    companion object {
        @JvmStatic
        fun parseEntryList(value: String): List<PlayerEvidence> {
            val type = EntryListTypeToken().type
            return JsonUtils.gson.fromJson(value, type)
        }

        /**
         * relationshipKindOf throws NoSuchElementException for an unknown value, while
         * relationshipOf below returns null.
         */
        @JvmStatic
        fun relationshipKindOf(value: Int): NotificationState = NotificationState.values().first { it.value == value }

        @JvmStatic
        fun relationshipOf(value: Int): PresenceType? = PresenceType.byCode[value]
    }
}
