package playerdb

import com.netflix.mediaclient.util.JsonUtils

class SocialUtils {
    companion object {
        @JvmStatic
        fun toStringResolverList(value: String): List<StringResolver> {
            val type = EntryListTypeToken().type
            return JsonUtils.gson.fromJson(value, type)
        }

        @JvmStatic
        fun toModifier(value: Int): Modifier = Modifier.values().first { it.value == value }

        @JvmStatic
        fun toGameAdapter(value: Int): GameAdapter = GameAdapter.valuesList()[value]
    }
}
