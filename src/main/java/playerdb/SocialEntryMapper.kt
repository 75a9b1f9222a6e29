/*
 * Converts a stored SocialPlayerEntry into the SocialPlayer model, copying its fields and deriving
 * availability from presence.
 */
package playerdb

import app.friends.ui.Availability
import app.model2.SocialPlayer
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry

fun toSocialPlayer(socialPlayerEntry: SocialPlayerEntry): SocialPlayer {
    val availability: Availability
    val presence = socialPlayerEntry.presence
    // ONLINE gives Available, OFFLINE gives Away, and any other presence value gives NA.
    if (presence == PresenceStatus.ONLINE) {
        availability = Availability.Available
    } else {
        availability = if (presence == PresenceStatus.OFFLINE) Availability.Away else Availability.NA
    }
    return SocialPlayer(
        socialPlayerEntry.ucid,
        socialPlayerEntry.handle,
        socialPlayerEntry.avatarUrl,
        availability,
        socialPlayerEntry.socialEvidences,
        socialPlayerEntry.relationship,
        socialPlayerEntry.presenceAppTitle,
        socialPlayerEntry.presenceAppId
    )
}
