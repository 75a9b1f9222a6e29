package app.artwork2

import com.apollographql.apollo3.api.ObjectType
import com.unity3d.player.UnityPlayerActivity

// The GraphQL types that a handle, player or preferred-language answer names in its __typename and
// that have no holder of their own; the requests compare it with each type's name, written as the
// adapter that reads the answer writes it.

/** A suggested handle. */
object FetchHandleSuccessHolder {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_SuggestedHandle").build()
}

/** Handle suggestions asked for too often. */
object FetchHandleErrorHolder {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_SuggestHandleThottledError").build()
}

/** A handle that is free to take. */
object PublicIdentity {
    val type: ObjectType = ObjectType.Builder(UnityPlayerActivity.adjustValue("3B2024290F0F0309172F060C080200050917")).build()
}

/** A handle that is taken. */
object SheetComponents {
    val type: ObjectType = ObjectType.Builder(UnityPlayerActivity.adjustValue("3B2024290F0F0309173B1E0C170F080B0410021528131C0E15")).build()
}

/** A handle refused by moderation. */
object UpiHandleModerationErrorHolder {
    val type: ObjectType = ObjectType.Builder(UnityPlayerActivity.adjustValue("3B2024290F0F030917231F09041C00130C1D00351F130113")).build()
}

/** A handle that breaks the handle rules. */
object UpiHandleValidationErrorHolder {
    val type: ObjectType = ObjectType.Builder(UnityPlayerActivity.adjustValue("3B2024290F0F030917381101080A00130C1D00351F130113")).build()
}

/** A player found by id. */
object PublicUserTypeKeys {
    val type: ObjectType = ObjectType.Builder(UnityPlayerActivity.adjustValue("20373D311B030B0C113B030813")).build()
}

/** A player id that matches no player. */
object AuthenticatedUserTypeKeys {
    val type: ObjectType = ObjectType.Builder(UnityPlayerActivity.adjustValue("20373D311B030B0C113B030813200E13231D1B1E09241C130817")).build()
}

/** A player who can't be shown. */
object SuggestedHandleSuccessAdapter {
    val type: ObjectType = ObjectType.Builder(UnityPlayerActivity.adjustValue("20373D311B030B0C113B030813220E080E071E351F130113")).build()
}

/** A preferred language that could not be saved, or reset, as the language adapters select them. */
object SavePreferredLanguageErrorHolder {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_SavePreferredLanguageError").build()
}

object ResetPreferredLanguageErrorHolder {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ResetPreferredLanguageError").build()
}

/** A preferred language reset to the game's default. */
object EntryPageAdapter {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ResetPreferredLanguageSuccess").build()
}

/** A preferred language saved. */
object SavePreferredLanguageSuccessHolder {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_SavePreferredLanguageSuccess").build()
}

/** A preferred language that the game doesn't offer. */
object InvalidPreferredLanguageErrorHolder {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_PreferredLanguageInvalidError").build()
}

/** A sign-out done. */
object LogoutSuccessHolder {
    val type: ObjectType = ObjectType.Builder("NGPLogoutSuccess").build()
}

/** A profile switched to. */
object TitleAdapter {
    val type: ObjectType = ObjectType.Builder(UnityPlayerActivity.adjustValue("20373D311C0E010C1E0B231A081A020F36070D1308121D")).build()
}
