/*
 * Converts a ProfileFields value to and from a JSON object, one property per entry in FIELD_NAMES.
 * fromJson asks the reader for keys in a loop, stores each value in a local nullable variable, and
 * builds ProfileFields once the loop ends. toJson writes the same eleven names in list order and
 * hands each value to an adapter. The four object-valued properties go through wrapped adapters
 * around ImageContainerAdapter, HandleAdapter, PublicIdentityConfigurationAdapter and
 * DefaultLanguageAdapter. Both directions depend on FIELD_NAMES and the when-branch numbers
 * staying in step.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/** JSON adapter for [ProfileFields]. */
object AccountAdapter : a_2<ProfileFields> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): ProfileFields {
        var guid: String? = null
        var userId: String? = null
        var name: String? = null
        var isAccountOwner: Boolean? = null
        var isKids: Boolean? = null
        var isPinLocked: Boolean? = null
        var primaryLanguage: String? = null
        var icon: Icon2? = null
        var publicIdentity: PublicIdentity3? = null
        var publicIdentityConfiguration: PublicIdentityConfiguration? = null
        var ngpPlayer: LanguagePreference? = null
        // Each branch number is the position of its key in FIELD_NAMES. Any other result from
        // selectName ends the loop, so a key that was never read leaves its variable null.
        while(true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> guid = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> userId = b_2.a.fromJson(reader, customScalarAdapters)
                2 -> name = b_2.i.fromJson(reader, customScalarAdapters)
                3 -> isAccountOwner = b_2.l.fromJson(reader, customScalarAdapters)
                4 -> isKids = b_2.l.fromJson(reader, customScalarAdapters)
                5 -> isPinLocked = b_2.l.fromJson(reader, customScalarAdapters)
                6 -> primaryLanguage = b_2.i.fromJson(reader, customScalarAdapters)
                7 -> icon = b_2.b(b_2.d(ImageContainerAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                8 -> publicIdentity = b_2.b(b_2.d(HandleAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                9 -> publicIdentityConfiguration = b_2.b(b_2.c(PublicIdentityConfigurationAdapter, true)).fromJson(reader, customScalarAdapters)
                10 -> ngpPlayer = b_2.b(b_2.d(DefaultLanguageAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // guid and userId are forced with !!, so a response that lacks either one, or holds null
        // for it, throws NullPointerException here. The other nine properties may stay null.
        return ProfileFields(
            guid = guid!!,
            userId = userId!!,
            name = name,
            isAccountOwner = isAccountOwner,
            isKids = isKids,
            isPinLocked = isPinLocked,
            primaryLanguage = primaryLanguage,
            icon = icon,
            publicIdentity = publicIdentity,
            publicIdentityConfiguration = publicIdentityConfiguration,
            ngpPlayer = ngpPlayer,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: ProfileFields
    ) {
        // Names are written unconditionally, nulls included, in the same order as FIELD_NAMES.
        writer.name("guid")
        b_2.a.toJson(writer, customScalarAdapters, value.guid)

        writer.name("userId")
        b_2.a.toJson(writer, customScalarAdapters, value.userId)

        writer.name("name")
        b_2.i.toJson(writer, customScalarAdapters, value.name)

        writer.name("isAccountOwner")
        b_2.l.toJson(writer, customScalarAdapters, value.isAccountOwner)

        writer.name("isKids")
        b_2.l.toJson(writer, customScalarAdapters, value.isKids)

        writer.name("isPinLocked")
        b_2.l.toJson(writer, customScalarAdapters, value.isPinLocked)

        writer.name("primaryLanguage")
        b_2.i.toJson(writer, customScalarAdapters, value.primaryLanguage)

        writer.name("icon")
        b_2.b(b_2.d(ImageContainerAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.icon)

        writer.name("publicIdentity")
        b_2.b(b_2.d(HandleAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.publicIdentity)

        writer.name("publicIdentityConfiguration")
        b_2.b(b_2.c(PublicIdentityConfigurationAdapter, true)).toJson(writer, customScalarAdapters, value.publicIdentityConfiguration)

        writer.name("ngpPlayer")
        b_2.b(b_2.d(DefaultLanguageAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.ngpPlayer)
    }

    /**
     * Order matters here: index 0 is guid and index 10 is ngpPlayer, matching the numbered
     * branches in fromJson.
     */
    private val FIELD_NAMES: List<String> = listOf("guid", "userId", "name", "isAccountOwner", "isKids", "isPinLocked", "primaryLanguage", "icon", "publicIdentity", "publicIdentityConfiguration", "ngpPlayer")
}
