package app.artwork2

import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType

// The GraphQL types that an answer names in its __typename and that had no holder; the fetchers
// compare it with each type's name, under the names that the player lookup adapters select on.

/** A player found. */
object PlayerType {
    val type: ObjectType = ObjectType.Builder("NGPPlayer").build()
}

/** No player with the id or handle asked for. */
object NotFoundType {
    val type: ObjectType = ObjectType.Builder("NGPPlayerNotFoundError").build()
}

/** An id or handle that the server could not look up. */
object InvalidType {
    val type: ObjectType = ObjectType.Builder("NGPPlayerLookupError").build()
}

/** A friend invitation accepted. */
object AcceptSuccessType {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_AcceptInvitationSuccess").build()
}

/** A friend invitation that could not be accepted. */
object AcceptErrorType {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_AcceptInvitationError").build()
}

/** A friend invitation refused for a reason that its description gives. */
object DescriptionErrorType {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_InvitationError").build()
}

/** A friend invitation sent. */
object GameSettingsType {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_SendInvitationSuccess").build()
}

/** A friend invitation sent to a player that doesn't exist. */
object GameStatusType {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_PlayerNotFoundError").build()
}

/** A friend invitation that could not be sent. */
object GameConfigType {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_SendInvitationError").build()
}

/** A player unblocked. */
object FriendsListType {
    val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_RemovePlayerBlockSuccess").build()
}

/** An unblock of a player that isn't blocked. */
object NotFoundErrorType {
    val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_BlockedPlayerNotFoundError").build()
}

/** A player blocked. */
object AddPlayerBlockSuccessHolder {
    val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_AddPlayerBlockSuccess").build()
}

/** A block of the player's own self. */
object SelfPlayerBlockErrorHolder {
    val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_SelfPlayerBlockError").build()
}

/** A block of a player that doesn't exist. */
object PlayerToBeBlockedNotFoundErrorHolder {
    val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError").build()
}















/** An achievement marked as read. */
object NotifyTypeConstants {
    val type: ObjectType = ObjectType.Builder("NGPAchievement_MarkAsReadSuccess").build()
}

/** An achievement that the game doesn't define. */
object ErrorTypeConstants {
    val type: ObjectType = ObjectType.Builder("NGPAchievement_UnknownAchievementError").build()
}

/** The stat of an achievement still locked. */
object ProgressTypeConstants {
    val type: ObjectType = ObjectType.Builder("NGPAchievement_LockedStat").build()
}

/** The interface of the errors that carry a handle. */
object ImageSpecHolder {
    val type: InterfaceType = InterfaceType.Builder("UPIHandleError").build()
}

// Types that only the holders of this package name; each takes its own name.
object ContentKind { val type: ObjectType = ObjectType.Builder("ContentKind").build() }
object EntityKind { val type: ObjectType = ObjectType.Builder("EntityKind").build() }
object GameSettings { val type: ObjectType = ObjectType.Builder("GameSettings").build() }
object HandleWrapper { val type: ObjectType = ObjectType.Builder("HandleWrapper").build() }
object HorizontalArtworks { val type: ObjectType = ObjectType.Builder("HorizontalArtworks").build() }
object LayoutKind { val type: ObjectType = ObjectType.Builder("LayoutKind").build() }
object PlatformKind { val type: ObjectType = ObjectType.Builder("PlatformKind").build() }
object PromptKind { val type: ObjectType = ObjectType.Builder("PromptKind").build() }
object RatingKind { val type: ObjectType = ObjectType.Builder("RatingKind").build() }
object RowKind { val type: ObjectType = ObjectType.Builder("RowKind").build() }
object SessionKind { val type: ObjectType = ObjectType.Builder("SessionKind").build() }
object CellSchema { val type: ObjectType = ObjectType.Builder("CellSchema").build() }
object EdgeSchema { val type: ObjectType = ObjectType.Builder("EdgeSchema").build() }
object ElementSchema { val type: ObjectType = ObjectType.Builder("ElementSchema").build() }
object EntitySchema { val type: ObjectType = ObjectType.Builder("EntitySchema").build() }
object FieldSchema { val type: ObjectType = ObjectType.Builder("FieldSchema").build() }
object ItemSchema { val type: ObjectType = ObjectType.Builder("ItemSchema").build() }
object NodeSchema { val type: ObjectType = ObjectType.Builder("NodeSchema").build() }
object OptionsSchema { val type: InterfaceType = InterfaceType.Builder("OptionsSchema").build() }
object PageSchema { val type: ObjectType = ObjectType.Builder("PageSchema").build() }
object RecordSchema { val type: ObjectType = ObjectType.Builder("RecordSchema").build() }
object RowSchema { val type: ObjectType = ObjectType.Builder("RowSchema").build() }
object SectionSchema { val type: ObjectType = ObjectType.Builder("SectionSchema").build() }
object OctonaryHolder { val type: ObjectType = ObjectType.Builder("OctonaryHolder").build() }
object PrimaryTreatment { val type: ObjectType = ObjectType.Builder("PrimaryTreatment").build() }
object PersistContinuation { val type: ObjectType = ObjectType.Builder("PersistContinuation").build() }
object State { val type: ObjectType = ObjectType.Builder("State").build() }
object UpiHandleValidationError { val type: ObjectType get() = UpiHandleValidationErrorHolder.type }
object VideoSummaryData { val type: ObjectType = ObjectType.Builder("VideoSummaryData").build() }
object LocalizedTextAdapter { val type: ObjectType = ObjectType.Builder("LocalizedTextAdapter").build() }
object ExecuteContinuation { val type: ObjectType = ObjectType.Builder("ExecuteContinuation").build() }
object SavePreferredLanguageCompanion { val type: ObjectType get() = SavePreferredLanguageSuccessHolder.type }
object SaveSlotFailureHolder { val type: ObjectType = ObjectType.Builder("NGPProgress_SaveSlotFailure").build() }
object DefaultSettingsHolder7 { val type: ObjectType = ObjectType.Builder("DefaultSettingsHolder7").build() }
object DefaultSettingsHolder8 { val type: ObjectType = ObjectType.Builder("DefaultSettingsHolder8").build() }
object DefaultSettingsHolder9 { val type: ObjectType = ObjectType.Builder("DefaultSettingsHolder9").build() }
object DefaultSettingsHolderA { val type: ObjectType = ObjectType.Builder("DefaultSettingsHolderA").build() }
object DefaultSettingsHolderC { val type: ObjectType = ObjectType.Builder("DefaultSettingsHolderC").build() }
object DefaultSettingsHolderQ5 { val type: ObjectType = ObjectType.Builder("DefaultSettingsHolderQ5").build() }
object DefaultSettingsHolderQ6 { val type: ObjectType = ObjectType.Builder("DefaultSettingsHolderQ6").build() }
object FriendsIdType { val type: ObjectType = ObjectType.Builder("FriendsIdType").build() }
object PosterSpecHolder { val type: ObjectType = ObjectType.Builder("PosterSpecHolder").build() }
object ArtworkEntityDescriptor { val type: ObjectType = ObjectType.Builder("ArtworkEntityDescriptor").build() }
object ArtworkFeatureDescriptor { val type: ObjectType = ObjectType.Builder("ArtworkFeatureDescriptor").build() }
object ArtworkMatchDescriptor { val type: ObjectType = ObjectType.Builder("ArtworkMatchDescriptor").build() }
object ArtworkParamsDescriptor { val type: ObjectType = ObjectType.Builder("ArtworkParamsDescriptor").build() }
object ArtworkTypeDescriptor { val type: ObjectType = ObjectType.Builder("ArtworkTypeDescriptor").build() }
object KeepLocalSync { val type: ObjectType = ObjectType.Builder("KeepLocalSync").build() }
object RecurringState { val type: ObjectType = ObjectType.Builder("RecurringState").build() }
