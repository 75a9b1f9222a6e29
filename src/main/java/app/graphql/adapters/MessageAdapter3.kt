/*
 * Converts AchievementMessage to and from a JSON object with two keys. The first key is produced
 * at runtime by UnityPlayerActivity.adjustValue, and the second is message.
 */
package app.graphql.adapters

import app.graphql.AchievementMessage
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * AchievementMessage has a required subject and an optional message.
 */
object MessageAdapter3 : a_2<AchievementMessage> {
    /**
     * Index 0 fills subject and index 1 fills message in fromJson, so the order of this list fixes
     * which variable each key lands in.
     */
    private val RESPONSE_NAMES =
        listOf(
            UnityPlayerActivity.adjustValue("0F1305080B17020817000423000304"),
            "message",
        )

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): AchievementMessage {
        var subject: String? = null
        var message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> subject = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> message = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The value under key 0 becomes achievementName. A missing key 0 makes subject!! throw
        // NullPointerException, while a missing message stays null.
        return AchievementMessage(
            achievementName = subject!!,
            message = message,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: AchievementMessage,
    ) {
        // Passes the same adjustValue argument as RESPONSE_NAMES, so the written key matches the
        // one fromJson selects.
        writer.name(UnityPlayerActivity.adjustValue("0F1305080B17020817000423000304"))
        b_2.a.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name(UnityPlayerActivity.adjustValue("03151E120F0602"))
        b_2.i.toJson(writer, customScalarAdapters, value.message)
    }
}
