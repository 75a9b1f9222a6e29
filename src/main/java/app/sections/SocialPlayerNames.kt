package app.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose3.PaddedSpacer
import app.model2.SocialPlayer
import playerdb.PlayerEvidence
import playerdb.PresenceType

// A player's fields under the names that the section rows read them by.

/** How the player relates to the current profile. */
internal val SocialPlayer.presence: PresenceType get() = socialRelationship

/** The name shown as the row's title. */
internal val SocialPlayer.title: String? get() = name

/** What the player is playing, shown under the title while the player is online. */
internal val SocialPlayer.statusText: String? get() = presenceAppTitle

/** The accounts that the player shares with the current profile. */
internal val SocialPlayer.accountLinks: List<PlayerEvidence> get() = socialEvidences

/** An empty spacer: the list's first item when no add-friends row is there to hold its place. */
@Composable
internal fun PaddedSpacer.addSpacer() = addSpacer(0f, Modifier)
