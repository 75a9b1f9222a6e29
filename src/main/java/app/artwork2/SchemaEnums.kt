package app.artwork2

import com.apollographql.apollo3.api.ObjectType

// The GraphQL schema's enums that the operations, adapters and screens name. Each value travels
// as its raw string; the code names the values that it reads or sends, and each raw string is the
// value's own name (the code gives no other). A raw string that no value has reads as the
// enum's unknown value. Where a lookup of this package already scans an enum, the enum's
// companion hands on to it.

enum class NameString(val rawValue: String) {
    ONLINE("ONLINE"), UNKNOWN__("UNKNOWN__");
    companion object { fun fromRawValue(rawValue: String) = EnumLookupG8.fromRawValue(rawValue) }
}

enum class ProfileIconSize(val rawValue: String) {
    SQUARE_320("SQUARE_320"), UNKNOWN__("UNKNOWN__");
    companion object {
        fun fromRawValue(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

enum class StringScalar(val rawValue: String) {
    DEFAULT("DEFAULT"), ENTITLED_FEATURE("ENTITLED_FEATURE")
}

/** The kind of artwork asked for. */
enum class StringScalarB(val rawValue: String) {
    STILL("STILL"), POSTER("POSTER"), THUMBNAIL("THUMBNAIL")
}

enum class Scope(val value: String) {
    YOU("YOU"), FRIENDS("FRIENDS"), UNKNOWN__("UNKNOWN__");
    companion object { fun safeValueOf(rawValue: String) = RoleTypeResolver.fromRawValue(rawValue) }
}

/** The scope of a token; autoLogin travels as AUTO_LOGIN. */
enum class TokenScope(val rawValue: String) {
    SOCIAL("SOCIAL"), autoLogin("AUTO_LOGIN")
}

/** The games menu that the backend asks for. */
enum class HomeScreenType(val value: String) {
    MDX("MDX"), OFFLINE_MENU("OFFLINE_MENU"), UNKNOWN__("UNKNOWN__");
    companion object {
        fun fromString(value: String) = entries.firstOrNull { it.value == value } ?: UNKNOWN__
    }
}

/** Where the player lands after signing in. */
enum class IdWrapper(val value: String) {
    NONE("NONE"), HOME_PRE_PLAY("HOME_PRE_PLAY"), PROFILE_GATE_PRE_PLAY("PROFILE_GATE_PRE_PLAY"), UNKNOWN__("UNKNOWN__");
    companion object {
        fun decode(value: String) = entries.firstOrNull { it.value == value } ?: UNKNOWN__
    }
}

/** An image's orientation. */
enum class ImageInfo(val rawValue: String) {
    LANDSCAPE("LANDSCAPE"), PORTRAIT("PORTRAIT"), UNKNOWN__("UNKNOWN__");
    companion object { fun fromRawValue(rawValue: String) = MessageTypeResolver.fromRawValue(rawValue) }
}

/** An artwork's orientation. */
enum class ArtworkOrientation(val rawValue: String) {
    LANDSCAPE("LANDSCAPE"), PORTRAIT("PORTRAIT"), UNKNOWN__("UNKNOWN__");
    companion object {
        fun fromRawValue(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
typealias Orientation = ArtworkOrientation

/** An image format. */
enum class StringWrapperF(val rawValue: String) {
    WEBP("WEBP"), JPG("JPG"), UNKNOWN__("UNKNOWN__");
    companion object { fun safeValueOf(rawValue: String) = StringWrapperFLookup.fromRawValue(rawValue) }
}

enum class TagString(val rawValue: String) {
    POSTER("POSTER"), DEFAULT("DEFAULT");
    companion object { fun fromRawValue(rawValue: String) = EnumLookupF4.fromRawValue(rawValue) }
}

enum class Locale2(val value: String) {
    STILL("STILL"), UNKNOWN__("UNKNOWN__");
    companion object { fun fromString(value: String) = Locale2Lookup.fromRawValue(value) }
}

/** The cause of a refused sign-in, in the order of the statuses that it maps to. */
enum class ErrorKind(val rawValue: String) {
    INVALID_CREDENTIALS("INVALID_CREDENTIALS"), ACCOUNT_LOCKED("ACCOUNT_LOCKED"),
    PASSWORD_RESET_REQUIRED("PASSWORD_RESET_REQUIRED"), ACCOUNT_NOT_FOUND("ACCOUNT_NOT_FOUND"),
    MEMBERSHIP_REQUIRED("MEMBERSHIP_REQUIRED"), TOO_MANY_ATTEMPTS("TOO_MANY_ATTEMPTS"),
    REGION_NOT_SUPPORTED("REGION_NOT_SUPPORTED"), DEVICE_LIMIT_REACHED("DEVICE_LIMIT_REACHED"),
    VERIFICATION_REQUIRED("VERIFICATION_REQUIRED"), UNKNOWN__("UNKNOWN__");
    companion object {
        /** The refused sign-in's own type, as the login adapter selects it. */
        val type: ObjectType = ObjectType.Builder("LoginFailure").build()
        fun parse(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
typealias LoginCause = ErrorKind

/** A sign-in's success type, as the login adapter selects it. */
object LoginSuccessType {
    val type: ObjectType = ObjectType.Builder("LoginSuccess").build()
}

/** A refused handle's reason, in the order of the statuses that it maps to. */
enum class Handle(val rawValue: String) {
    REJECTED("REJECTED"), UNAVAILABLE("UNAVAILABLE"), NOT_ALLOWED("NOT_ALLOWED"), UNKNOWN__("UNKNOWN__");
    companion object { fun fromRawValue(rawValue: String) = EnumLookupF7.fromRawValue(rawValue) }
}
typealias PrivacyEnum = Handle

enum class ProfileSwitchErrorCode { GENERAL_FAILURE }

enum class LocalizedText(val text: String) {
    DEFAULT("DEFAULT");
    companion object { fun fromString(text: String) = EnumLookupF0.fromRawValue(text) }
}

enum class GamingMetadata(val rawValue: String) {
    MAINTENANCE("MAINTENANCE"), SHUTDOWN("SHUTDOWN"), UNKNOWN__("UNKNOWN__");
    companion object { fun safeValueOf(rawValue: String) = EnumLookupG0.fromRawValue(rawValue) }
}

enum class PageCapabilities(val value: String) {
    UNKNOWN__("UNKNOWN__");
    companion object { fun decode(value: String) = EnumLookupJ0.fromRawValue(value) }
}

enum class UserId(val value: String) {
    UNKNOWN__("UNKNOWN__");
    companion object { fun fromString(value: String) = EnumLookupJ7.fromRawValue(value) }
}

enum class StringValue2(val rawValue: String) {
    UNKNOWN("UNKNOWN");
    companion object { fun fromRawValue(rawValue: String) = EnumNameLookup.fromName(rawValue) }
}

enum class StringWrapper(val value: String) {
    UNKNOWN("UNKNOWN");
    companion object { fun decode(value: String) = EnumNameResolver.fromName(value) }
}

enum class DetailsPageType(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");
    companion object { fun safeValueOf(rawValue: String) = EnumRawValueResolver.fromRawValue(rawValue) }
}

enum class LocalizedString(val value: String) {
    UNKNOWN__("UNKNOWN__");
    companion object { fun fromRawValue(rawValue: String) = EventTypeResolver.fromRawValue(rawValue) }
}

enum class TimestampWrapper(val value: String) {
    UNRECOGNIZED("UNRECOGNIZED");
    companion object { fun decode(value: String) = KindTypeResolver.fromString(value) }
}

enum class StringWrapperB(val rawValue: String) {
    UNRECOGNIZED("UNRECOGNIZED");
    companion object { fun safeValueOf(rawValue: String) = LevelTypeResolver.fromString(rawValue) }
}

enum class Email(val value: String) {
    FALLBACK("FALLBACK");
    companion object { fun fromString(value: String) = ArtworkTypeParser.parse(value) }
}

enum class ErrorCode(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");
    companion object {
        fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

enum class ParsedId(val id: String) {
    UNKNOWN__("UNKNOWN__");
    companion object { fun parse(id: String) = entries.firstOrNull { it.id == id } ?: UNKNOWN__ }
}

enum class ErrorMessage(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");
    companion object {
        fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

enum class RecommendationReason(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");
    companion object {
        fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

enum class SocialEvidenceType(val rawValue: String) {
    SAME_ACCOUNT("SAME_ACCOUNT"), UNKNOWN__("UNKNOWN__");
    companion object {
        fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

enum class StringWrapperC(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");
    companion object {
        fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

enum class BlockStatus(val rawValue: String) {
    BLOCKED("BLOCKED"), UNKNOWN__("UNKNOWN__");
    companion object {
        fun fromRawValue(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

enum class FriendshipStatus(val rawValue: String) {
    NONE("NONE"), INCOMING_INVITE("INCOMING_INVITE"), OUTGOING_INVITE("OUTGOING_INVITE"), CONNECTED("CONNECTED"),
    BLOCKED("BLOCKED"), UNKNOWN__("UNKNOWN__");
    companion object {
        fun fromRawValue(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

enum class CodeString(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");
    companion object {
        fun fromRawValue(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

enum class AccessDeniedAction(val value: String) {
    UNKNOWN__("UNKNOWN__");
    companion object { fun from(value: String) = entries.firstOrNull { it.value == value } ?: UNKNOWN__ }
}

enum class ActionKind(val value: String) {
    UNKNOWN__("UNKNOWN__");
    companion object {
        fun fromRawValue(rawValue: String) = entries.firstOrNull { it.value == rawValue } ?: UNKNOWN__
    }
}

enum class IdValue(val value: String) {
    UNKNOWN__("UNKNOWN__");
    companion object { fun fromString(value: String) = entries.firstOrNull { it.value == value } ?: UNKNOWN__ }
}

enum class ValueWrapper(val value: String) {
    UNKNOWN__("UNKNOWN__");
    companion object {
        fun fromRawValue(rawValue: String) = entries.firstOrNull { it.value == rawValue } ?: UNKNOWN__
    }
}
typealias ArtworkType = ValueWrapper

enum class StringValue3(val value: String) {
    UNKNOWN__("UNKNOWN__");
    companion object {
        fun fromRawValue(rawValue: String) = entries.firstOrNull { it.value == rawValue } ?: UNKNOWN__
    }
}

enum class InputMode(val value: String) { UNKNOWN__("UNKNOWN__") }

// Enums that only the lookups of this package scan: each holds the value that its lookup falls
// back to.
enum class ArtworkEntity(val value: String) { UNKNOWN__("UNKNOWN__") }
enum class ArtworkFeature(val value: String) { UNKNOWN__("UNKNOWN__") }
enum class ArtworkFormat(val value: String) { UNKNOWN__("UNKNOWN__") }
enum class ArtworkMatch(val value: String) { UNKNOWN__("UNKNOWN__") }
enum class ArtworkScale(val value: String) { UNKNOWN__("UNKNOWN__") }
enum class ArtworkSize(val value: String) { UNKNOWN__("UNKNOWN__") }
enum class ArtworkVariance(val value: String) { FALLBACK("FALLBACK") }
enum class CapabilityAdapter(val rawValue: String) { UNKNOWN__("UNKNOWN__") }
enum class DisplayMode(val rawValue: String) { UNRECOGNIZED("UNRECOGNIZED") }
enum class EnumU7(val rawValue: String) { DEFAULT("DEFAULT") }
enum class EnumV3(val rawValue: String) { DEFAULT("DEFAULT") }
enum class LoginMethod(val value: String) { UNRECOGNIZED("UNRECOGNIZED") }
enum class ProviderType(val value: String) { UNKNOWN__("UNKNOWN__") }
enum class StatusType(val value: String) { UNKNOWN__("UNKNOWN__") }
enum class RawValueEnum(val rawValue: String) { UNKNOWN__("UNKNOWN__") }
enum class StringValue(val rawValue: String) { UNKNOWN__("UNKNOWN__") }
enum class TreatmentKind(val rawValue: String) { UNKNOWN__("UNKNOWN__") }
enum class ValueCategory(val value: String) { UNKNOWN__("UNKNOWN__") }
enum class ValueKind(val rawValue: String) { UNKNOWN__("UNKNOWN__") }
enum class ValueStatus(val rawValue: String) { UNKNOWN__("UNKNOWN__") }
enum class AccountData(val value: String) { UNRECOGNIZED("UNRECOGNIZED") }
