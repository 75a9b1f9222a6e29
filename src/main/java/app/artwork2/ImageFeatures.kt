/*
 * Holds up to 24 image feature settings, each wrapped in an Apollo Optional so an unset feature
 * (Absent) stays distinct from one explicitly set, including set to null. Instances compare and
 * hash by value across all 24 features, and toString renders every one of them, so the three
 * overrides must be kept in step whenever a feature is added or removed.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional

/**
 * Every feature defaults to Optional.Absent, so ImageFeatures() equals any instance whose 24 features are
 * all Optional.Absent. Named arguments let callers set just the features they need.
 */
class ImageFeatures(
    val graybox: Optional<Boolean?> = Optional.Absent,
    val suppressTop10Badge: Optional<Boolean?> = Optional.Absent,
    val tone: Optional<TagString?> = Optional.Absent,
    val fallbackStrategy: Optional<Locale2?> = Optional.Absent,
    val brandSizeBoost: Optional<IdValue?> = Optional.Absent,
    val brandPadGravity: Optional<CodeString?> = Optional.Absent,
    val brandLogoAlign: Optional<StringValue2?> = Optional.Absent,
    val enableLockBadgeChecks: Optional<Boolean?> = Optional.Absent,
    val forceGenreBranding: Optional<LocalizedString?> = Optional.Absent,
    val gradient: Optional<Any?> = Optional.Absent,
    val bottomBadgeLiveNow: Optional<Boolean?> = Optional.Absent,
    val disableBottomBadgeLive: Optional<Boolean?> = Optional.Absent,
    val enableAvifFormatTest: Optional<Boolean?> = Optional.Absent,
    val kidsBrandRealignment: Optional<Boolean?> = Optional.Absent,
    val tvuiCapability: Optional<Any?> = Optional.Absent,
    val preferNonWebpForOriginals: Optional<Boolean?> = Optional.Absent,
    val badgeText: Optional<TimestampWrapper?> = Optional.Absent,
    val roundedCorners: Optional<UserId?> = Optional.Absent,
    val boxartForceUnbranded: Optional<Boolean?> = Optional.Absent,
    val iconIdentifier: Optional<Email?> = Optional.Absent,
    val performNewContentCheck: Optional<Boolean?> = Optional.Absent,
    val disableBottomBadgeInteractiveTrivia: Optional<Boolean?> = Optional.Absent,
    val disablePersonalization: Optional<Boolean?> = Optional.Absent,
    val identifier: Optional<StringWrapperB?> = Optional.Absent
) {
    // Compares the features one by one in declaration order and returns false at the first
    // mismatch, so two instances are equal only when every Optional matches, including whether it
    // is Absent or Present.
    override fun equals(other: Any?): Boolean {
        // Same reference is equal without checking any feature.
        if (this === other) return true
        // The class is not open, so this check admits only ImageFeatures instances and keeps
        // equals symmetric.
        if (other !is ImageFeatures) return false
        // Optional.Absent and Optional.Present(null) compare unequal, so a feature left unset
        // differs from one explicitly sent as null.
        if (this.graybox != other.graybox) return false
        if (this.suppressTop10Badge != other.suppressTop10Badge) return false
        if (this.tone != other.tone) return false
        if (this.fallbackStrategy != other.fallbackStrategy) return false
        if (this.brandSizeBoost != other.brandSizeBoost) return false
        if (this.brandPadGravity != other.brandPadGravity) return false
        if (this.brandLogoAlign != other.brandLogoAlign) return false
        if (this.enableLockBadgeChecks != other.enableLockBadgeChecks) return false
        if (this.forceGenreBranding != other.forceGenreBranding) return false
        // gradient wraps Any?, so its equality rests on whatever equals the wrapped value's
        // runtime type provides.
        if (this.gradient != other.gradient) return false
        if (this.bottomBadgeLiveNow != other.bottomBadgeLiveNow) return false
        if (this.disableBottomBadgeLive != other.disableBottomBadgeLive) return false
        if (this.enableAvifFormatTest != other.enableAvifFormatTest) return false
        if (this.kidsBrandRealignment != other.kidsBrandRealignment) return false
        // tvuiCapability also wraps Any?, so it compares through the wrapped value's own equals.
        if (this.tvuiCapability != other.tvuiCapability) return false
        if (this.preferNonWebpForOriginals != other.preferNonWebpForOriginals) return false
        if (this.badgeText != other.badgeText) return false
        if (this.roundedCorners != other.roundedCorners) return false
        if (this.boxartForceUnbranded != other.boxartForceUnbranded) return false
        if (this.iconIdentifier != other.iconIdentifier) return false
        if (this.performNewContentCheck != other.performNewContentCheck) return false
        if (this.disableBottomBadgeInteractiveTrivia != other.disableBottomBadgeInteractiveTrivia) return false
        if (this.disablePersonalization != other.disablePersonalization) return false
        if (this.identifier != other.identifier) return false
        return true
    }

    // Must use exactly the fields equals compares, so equal instances hash alike; each step
    // multiplies the running value by 31 and adds the next feature's hash.
    override fun hashCode(): Int {
        var result = graybox.hashCode()
        // Worked example: if graybox hashes to 1 and suppressTop10Badge to 2, result here is 31 *
        // 1 + 2 = 33; later steps may overflow Int and wrap silently, which is harmless for
        // hashing.
        result = 31 * result + suppressTop10Badge.hashCode()
        result = 31 * result + tone.hashCode()
        result = 31 * result + fallbackStrategy.hashCode()
        result = 31 * result + brandSizeBoost.hashCode()
        result = 31 * result + brandPadGravity.hashCode()
        result = 31 * result + brandLogoAlign.hashCode()
        result = 31 * result + enableLockBadgeChecks.hashCode()
        result = 31 * result + forceGenreBranding.hashCode()
        result = 31 * result + gradient.hashCode()
        result = 31 * result + bottomBadgeLiveNow.hashCode()
        result = 31 * result + disableBottomBadgeLive.hashCode()
        result = 31 * result + enableAvifFormatTest.hashCode()
        result = 31 * result + kidsBrandRealignment.hashCode()
        result = 31 * result + tvuiCapability.hashCode()
        result = 31 * result + preferNonWebpForOriginals.hashCode()
        result = 31 * result + badgeText.hashCode()
        result = 31 * result + roundedCorners.hashCode()
        result = 31 * result + boxartForceUnbranded.hashCode()
        result = 31 * result + iconIdentifier.hashCode()
        result = 31 * result + performNewContentCheck.hashCode()
        result = 31 * result + disableBottomBadgeInteractiveTrivia.hashCode()
        result = 31 * result + disablePersonalization.hashCode()
        // identifier is mixed in last, so result already reflects all 24 features when returned.
        result = 31 * result + identifier.hashCode()
        return result
    }

    // Each feature prints through its Optional's own toString, so Absent and Present values appear
    // differently in the output.
    override fun toString(): String {
        return "ImageFeatures(graybox=$graybox, suppressTop10Badge=$suppressTop10Badge, tone=$tone, fallbackStrategy=$fallbackStrategy, brandSizeBoost=$brandSizeBoost, brandPadGravity=$brandPadGravity, brandLogoAlign=$brandLogoAlign, enableLockBadgeChecks=$enableLockBadgeChecks, forceGenreBranding=$forceGenreBranding, gradient=$gradient, bottomBadgeLiveNow=$bottomBadgeLiveNow, disableBottomBadgeLive=$disableBottomBadgeLive, enableAvifFormatTest=$enableAvifFormatTest, kidsBrandRealignment=$kidsBrandRealignment, tvuiCapability=$tvuiCapability, preferNonWebpForOriginals=$preferNonWebpForOriginals, badgeText=$badgeText, roundedCorners=$roundedCorners, boxartForceUnbranded=$boxartForceUnbranded, iconIdentifier=$iconIdentifier, performNewContentCheck=$performNewContentCheck, disableBottomBadgeInteractiveTrivia=$disableBottomBadgeInteractiveTrivia, disablePersonalization=$disablePersonalization, identifier=$identifier)"
    }
}
