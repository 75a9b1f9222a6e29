/*
 * Defines a fixed catalogue of design tokens, where each Token carries a string name and each
 * Color token also fixes one four-number color per Theme. Every color token is a singleton object
 * nested in the sealed Color class. Each one builds its map by passing two themedValues results to
 * mapOf, one tagged Theme.Dark and one Theme.Light, so values holds exactly those two keys.
 * Callers pick a token object and index its values map with the active Theme to get a Values.
 * Nothing is computed at run time: every channel is a literal, so tokens that look alike share
 * numbers only because the same literals are repeated.
 */
package com.netflix.hawkins.consumer.tokens

import tokens.themedValues

/**
 * Sealed, so the set of subclasses is fixed at compile time. A when over Token or Color that names
 * every object needs no else branch, and adding a token makes such a when non-exhaustive until it
 * is updated. name is the kebab-case string identifier and is separate from the Kotlin object
 * name.
 */
sealed class Token(val name: String) {
    /**
     * Takes a name, a private Group that only code inside Color can read, and a map from Theme to
     * Values. The constructor does not check the map, so the themes a token supports depend only
     * on the pairs its object passes. Every object below passes one Dark pair and one Light pair,
     * in that order; mapOf keeps insertion order, so iteration yields Dark first. values[theme]
     * returns null for any Theme without an entry. If a Theme appears twice, mapOf keeps the last
     * pair and the earlier one is silently lost.
     */
    sealed class Color(
        name: String,
        private val group: Group,
        /** Color of this token for each [Theme]. */
        val values: Map<Theme, Values>
    ) : Token(name) {
        /**
         * The category each color token is filed under. As an enum, its ordinal and compareTo
         * follow this declaration order, so inserting or reordering entries changes any stored
         * ordinal or any sort by group.
         */
        enum class Group {
            /**
             * Every token in this group, from Black to White70 at the end of Color, passes
             * identical Dark and Light numbers, so these tokens do not change with Theme.
             */
            FOUNDATIONAL,
            SURFACE,
            FOREGROUND,
            BORDER,
            /**
             * Every token filed here has a name with a double hyphen separating the component part
             * from its role, as in button--surface-brand or
             * input-text-area--foreground-description. The tokens here in the other groups use
             * single hyphens only.
             */
            COMPONENT,
            ON_SURFACE,
            DECORATIVE,
            INTERACTIVE,
            ELEVATION,
        }

        /**
         * Holds one color as four Int channels. Because it is a data class, equality compares the
         * four numbers, so Values from different tokens are equal when the numbers match, as with
         * ButtonSurfaceBrand and SurfaceProductBrand. No range is enforced. Every literal in this
         * file falls within 0 to 255, and the fourth number only takes 0, 26, 51, 77, 102, 128,
         * 153, 179 or 255. These are 0, 10 to 70 percent and 100 percent of 255 after rounding;
         * for example, 0.3 × 255 = 76.5, which rounds to 77.
         */
        data class Values(
            val red: Int,
            val green: Int,
            val blue: Int,
            val alpha: Int
        )

        /**
         * Declared with no body, so it adds no members in this file. It still gives Color a
         * Companion object that extension declarations can target.
         */
        companion object

        /**
         * Uses the same gray (128,128,128) in both themes; only the fourth number changes, from 51
         * in Dark to 102 in Light. DividerBorderLow and CheckboxBorderDisabled repeat both pairs
         * exactly, so editing one leaves the other two unchanged.
         */
        object BorderDim : Color(
            name = "border-dim",
            group = Group.BORDER,
            values = mapOf(
                themedValues(128, 128, 128, 51, Theme.Dark),
                themedValues(128, 128, 128, 102, Theme.Light)
            )
        )

        /**
         * Swaps channels between themes: 255s in Dark and zeros in Light, with 102 as the fourth
         * number in both. This runs opposite to Surface, which is zeros in Dark and 255s in Light.
         */
        object BorderHighlightDim : Color(
            name = "border-highlight-dim",
            group = Group.BORDER,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        /**
         * Equal in both themes to ButtonIconBorderSupplemental. Light uses 255 as the fourth
         * number where Dark uses 179.
         */
        object ButtonBorderSupplemental : Color(
            name = "button--border-supplemental",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 179, Theme.Dark),
                themedValues(128, 128, 128, 255, Theme.Light)
            )
        )

        /**
         * Keeps the enabled token's gray and sets the fourth number to 102 in both themes. Each
         * Disabled token here that has an enabled counterpart keeps that counterpart's three
         * channel numbers per theme, and most of them use 102 as the fourth number; the exceptions
         * are noted at those tokens.
         */
        object ButtonBorderSupplementalDisabled : Color(
            name = "button--border-supplemental-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 102, Theme.Dark),
                themedValues(128, 128, 128, 102, Theme.Light)
            )
        )

        /**
         * Fixed at (255,255,255,255) in both themes, so unlike ButtonForegroundPrimary it does not
         * follow Theme. ButtonSurfaceBrand, whose name marks it as the matching surface, is
         * likewise theme-independent.
         */
        object ButtonForegroundBrand : Color(
            name = "button--foreground-brand",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(255, 255, 255, 255, Theme.Light)
            )
        )

        object ButtonForegroundBrandDisabled : Color(
            name = "button--foreground-brand-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(255, 255, 255, 102, Theme.Light)
            )
        )

        /**
         * The inverse of Foreground: zeros in Dark and 255s in Light. It also mirrors
         * ButtonSurfacePrimary (255s in Dark, zeros in Light), so in each theme the two differ by
         * 255 on every one of the first three channels.
         */
        object ButtonForegroundPrimary : Color(
            name = "button--foreground-primary",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(0, 0, 0, 255, Theme.Dark),
                themedValues(255, 255, 255, 255, Theme.Light)
            )
        )

        object ButtonForegroundPrimaryDisabled : Color(
            name = "button--foreground-primary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(0, 0, 0, 102, Theme.Dark),
                themedValues(255, 255, 255, 102, Theme.Light)
            )
        )

        /**
         * Same numbers as Foreground in both themes. ButtonForegroundSupplemental and
         * ButtonForegroundTertiary repeat them, so all three must be edited together if they are
         * to stay equal.
         */
        object ButtonForegroundSecondary : Color(
            name = "button--foreground-secondary",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        object ButtonForegroundSecondaryDisabled : Color(
            name = "button--foreground-secondary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        /**
         * Identical to ButtonForegroundSecondary; its Disabled form below likewise matches
         * ButtonForegroundSecondaryDisabled.
         */
        object ButtonForegroundSupplemental : Color(
            name = "button--foreground-supplemental",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        object ButtonForegroundSupplementalDisabled : Color(
            name = "button--foreground-supplemental-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        /**
         * Also identical to ButtonForegroundSecondary in both themes.
         */
        object ButtonForegroundTertiary : Color(
            name = "button--foreground-tertiary",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        object ButtonForegroundTertiaryDisabled : Color(
            name = "button--foreground-tertiary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        /**
         * Uses the triple (229,9,20) in both themes, the same as ButtonSurfaceBrand,
         * SurfaceProductBrand and LoaderSurfaceAndroidBrand. These are separate literals, so
         * changing one leaves the others unchanged.
         */
        object ButtonIconBorderBrand : Color(
            name = "button-icon--border-brand",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(229, 9, 20, 255, Theme.Dark),
                themedValues(229, 9, 20, 255, Theme.Light)
            )
        )

        /**
         * Keeps (229,9,20) and drops the fourth number from 255 to 102 in both themes, following
         * the usual Disabled rule.
         */
        object ButtonIconBorderBrandDisabled : Color(
            name = "button-icon--border-brand-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(229, 9, 20, 102, Theme.Dark),
                themedValues(229, 9, 20, 102, Theme.Light)
            )
        )

        object ButtonIconBorderSupplemental : Color(
            name = "button-icon--border-supplemental",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 179, Theme.Dark),
                themedValues(128, 128, 128, 255, Theme.Light)
            )
        )

        object ButtonIconBorderSupplementalDisabled : Color(
            name = "button-icon--border-supplemental-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 102, Theme.Dark),
                themedValues(128, 128, 128, 102, Theme.Light)
            )
        )

        /**
         * Mirrors ButtonForegroundPrimary exactly, and its Disabled form below mirrors
         * ButtonForegroundPrimaryDisabled.
         */
        object ButtonIconForegroundPrimary : Color(
            name = "button-icon--foreground-primary",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(0, 0, 0, 255, Theme.Dark),
                themedValues(255, 255, 255, 255, Theme.Light)
            )
        )

        object ButtonIconForegroundPrimaryDisabled : Color(
            name = "button-icon--foreground-primary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(0, 0, 0, 102, Theme.Dark),
                themedValues(255, 255, 255, 102, Theme.Light)
            )
        )

        /**
         * Same as Foreground: 255s in Dark and zeros in Light, with 255 as the fourth number.
         */
        object ButtonIconForegroundSecondary : Color(
            name = "button-icon--foreground-secondary",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        object ButtonIconForegroundSecondaryDisabled : Color(
            name = "button-icon--foreground-secondary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        object ButtonIconForegroundSupplemental : Color(
            name = "button-icon--foreground-supplemental",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        object ButtonIconForegroundSupplementalDisabled : Color(
            name = "button-icon--foreground-supplemental-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        object ButtonIconForegroundTertiary : Color(
            name = "button-icon--foreground-tertiary",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        object ButtonIconForegroundTertiaryDisabled : Color(
            name = "button-icon--foreground-tertiary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        /**
         * Has no enabled counterpart in this file. Its numbers equal those of
         * ButtonIconForegroundSecondaryDisabled in both themes.
         */
        object ButtonIconStackedForegroundDisabled : Color(
            name = "button-icon-stacked--foreground-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        /**
         * Dark is (22,22,22,179), Gray900's three channel numbers with 179 as the fourth. Light is
         * all zeros and equals Transparent, so in the light theme the token has no visible color.
         */
        object ButtonIconSurfaceBrand : Color(
            name = "button-icon--surface-brand",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(22, 22, 22, 179, Theme.Dark),
                themedValues(0, 0, 0, 0, Theme.Light)
            )
        )

        /**
         * Dark lowers the fourth number from 179 to 102. Light stays all zeros, the same as the
         * enabled token, so disabling changes nothing in that theme.
         */
        object ButtonIconSurfaceBrandDisabled : Color(
            name = "button-icon--surface-brand-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(22, 22, 22, 102, Theme.Dark),
                themedValues(0, 0, 0, 0, Theme.Light)
            )
        )

        /**
         * Every ripple token here uses 77 as the fourth number. All of them except
         * ButtonIconSurfacePrimaryRipple, ButtonSurfaceBrandRipple and ButtonSurfacePrimaryRipple
         * use the 128 gray in both themes, as this one does.
         */
        object ButtonIconSurfaceBrandRipple : Color(
            name = "button-icon--surface-brand-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 77, Theme.Dark),
                themedValues(128, 128, 128, 77, Theme.Light)
            )
        )

        /**
         * Equal to ButtonSurfacePrimary, CheckboxSurfaceSelected and ChipSurfaceSelected in both
         * themes: 255s in Dark and zeros in Light.
         */
        object ButtonIconSurfacePrimary : Color(
            name = "button-icon--surface-primary",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        object ButtonIconSurfacePrimaryDisabled : Color(
            name = "button-icon--surface-primary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        /**
         * One of the three ripples whose channels invert with Theme: zeros in Dark and 255s in
         * Light. That is the opposite of ButtonIconSurfacePrimary for each theme.
         */
        object ButtonIconSurfacePrimaryRipple : Color(
            name = "button-icon--surface-primary-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(0, 0, 0, 77, Theme.Dark),
                themedValues(255, 255, 255, 77, Theme.Light)
            )
        )

        /**
         * Gray 128 in both themes, with a fourth number of 102 in Dark and 77 in Light.
         * ButtonSurfaceSecondary repeats both pairs.
         */
        object ButtonIconSurfaceSecondary : Color(
            name = "button-icon--surface-secondary",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 102, Theme.Dark),
                themedValues(128, 128, 128, 77, Theme.Light)
            )
        )

        /**
         * An exception to the 102 Disabled rule. Instead it lowers the enabled fourth numbers,
         * from 102 to 51 in Dark and from 77 to 26 in Light.
         */
        object ButtonIconSurfaceSecondaryDisabled : Color(
            name = "button-icon--surface-secondary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 51, Theme.Dark),
                themedValues(128, 128, 128, 26, Theme.Light)
            )
        )

        object ButtonIconSurfaceSecondaryRipple : Color(
            name = "button-icon--surface-secondary-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 77, Theme.Dark),
                themedValues(128, 128, 128, 77, Theme.Light)
            )
        )

        /**
         * Same numbers as ButtonIconSurfaceBrand: (22,22,22,179) in Dark and all zeros in Light.
         */
        object ButtonIconSurfaceSupplemental : Color(
            name = "button-icon--surface-supplemental",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(22, 22, 22, 179, Theme.Dark),
                themedValues(0, 0, 0, 0, Theme.Light)
            )
        )

        /**
         * Like ButtonIconSurfaceBrandDisabled, Dark drops to 102 and Light stays all zeros.
         */
        object ButtonIconSurfaceSupplementalDisabled : Color(
            name = "button-icon--surface-supplemental-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(22, 22, 22, 102, Theme.Dark),
                themedValues(0, 0, 0, 0, Theme.Light)
            )
        )

        object ButtonIconSurfaceSupplementalRipple : Color(
            name = "button-icon--surface-supplemental-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 77, Theme.Dark),
                themedValues(128, 128, 128, 77, Theme.Light)
            )
        )

        /**
         * All zeros in both themes, equal to Transparent and ChipSurface. Because Values is a data
         * class, it compares equal to theirs even though the tokens are different objects.
         */
        object ButtonIconSurfaceTertiary : Color(
            name = "button-icon--surface-tertiary",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(0, 0, 0, 0, Theme.Dark),
                themedValues(0, 0, 0, 0, Theme.Light)
            )
        )

        object ButtonIconSurfaceTertiaryRipple : Color(
            name = "button-icon--surface-tertiary-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 77, Theme.Dark),
                themedValues(128, 128, 128, 77, Theme.Light)
            )
        )

        /**
         * Theme-independent (229,9,20,255). ButtonForegroundBrand stays white in both themes
         * alongside it.
         */
        object ButtonSurfaceBrand : Color(
            name = "button--surface-brand",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(229, 9, 20, 255, Theme.Dark),
                themedValues(229, 9, 20, 255, Theme.Light)
            )
        )

        object ButtonSurfaceBrandDisabled : Color(
            name = "button--surface-brand-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(229, 9, 20, 102, Theme.Dark),
                themedValues(229, 9, 20, 102, Theme.Light)
            )
        )

        /**
         * Unlike ButtonIconSurfaceBrandRipple, which stays gray in both themes, this ripple
         * inverts with Theme: zeros in Dark and 255s in Light, with 77 as the fourth number.
         */
        object ButtonSurfaceBrandRipple : Color(
            name = "button--surface-brand-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(0, 0, 0, 77, Theme.Dark),
                themedValues(255, 255, 255, 77, Theme.Light)
            )
        )

        /**
         * The channel-wise opposite of ButtonForegroundPrimary in each theme: 255s in Dark and
         * zeros in Light.
         */
        object ButtonSurfacePrimary : Color(
            name = "button--surface-primary",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        object ButtonSurfacePrimaryDisabled : Color(
            name = "button--surface-primary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        /**
         * Inverts against ButtonSurfacePrimary, the same way ButtonIconSurfacePrimaryRipple does
         * against its surface.
         */
        object ButtonSurfacePrimaryRipple : Color(
            name = "button--surface-primary-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(0, 0, 0, 77, Theme.Dark),
                themedValues(255, 255, 255, 77, Theme.Light)
            )
        )

        object ButtonSurfaceSecondary : Color(
            name = "button--surface-secondary",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 102, Theme.Dark),
                themedValues(128, 128, 128, 77, Theme.Light)
            )
        )

        /**
         * The same exception as ButtonIconSurfaceSecondaryDisabled: 102 becomes 51 in Dark and 77
         * becomes 26 in Light. Both pairs also equal SurfaceHighlightDim.
         */
        object ButtonSurfaceSecondaryDisabled : Color(
            name = "button--surface-secondary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 51, Theme.Dark),
                themedValues(128, 128, 128, 26, Theme.Light)
            )
        )

        object ButtonSurfaceSecondaryRipple : Color(
            name = "button--surface-secondary-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 77, Theme.Dark),
                themedValues(128, 128, 128, 77, Theme.Light)
            )
        )

        /**
         * The Dark entry (22,22,22,179) equals InputSurface's Dark entry. The Light entry is all
         * zeros, whereas InputSurface is opaque white in Light.
         */
        object ButtonSurfaceSupplemental : Color(
            name = "button--surface-supplemental",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(22, 22, 22, 179, Theme.Dark),
                themedValues(0, 0, 0, 0, Theme.Light)
            )
        )

        object ButtonSurfaceSupplementalDisabled : Color(
            name = "button--surface-supplemental-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(22, 22, 22, 102, Theme.Dark),
                themedValues(0, 0, 0, 0, Theme.Light)
            )
        )

        object ButtonSurfaceSupplementalRipple : Color(
            name = "button--surface-supplemental-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 77, Theme.Dark),
                themedValues(128, 128, 128, 77, Theme.Light)
            )
        )

        /**
         * Fully zero in both themes, so in either theme the only visible change comes from
         * ButtonSurfaceTertiaryRipple.
         */
        object ButtonSurfaceTertiary : Color(
            name = "button--surface-tertiary",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(0, 0, 0, 0, Theme.Dark),
                themedValues(0, 0, 0, 0, Theme.Light)
            )
        )

        object ButtonSurfaceTertiaryRipple : Color(
            name = "button--surface-tertiary-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 77, Theme.Dark),
                themedValues(128, 128, 128, 77, Theme.Light)
            )
        )

        /**
         * Gray 128 with 179 as the fourth number in both themes, the same as InputBorder.
         */
        object CheckboxBorder : Color(
            name = "checkbox--border",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 179, Theme.Dark),
                themedValues(128, 128, 128, 179, Theme.Light)
            )
        )

        object CheckboxBorderDisabled : Color(
            name = "checkbox--border-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 51, Theme.Dark),
                themedValues(128, 128, 128, 102, Theme.Light)
            )
        )

        /**
         * Uses the error pair that CheckboxForegroundMessageError, InputBorderError and
         * InputForegroundMessageError repeat: (235,57,66) in Dark and (193,17,25) in Light. The
         * Light triple is lower on every channel than the Dark one.
         */
        object CheckboxBorderError : Color(
            name = "checkbox--border-error",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(235, 57, 66, 255, Theme.Dark),
                themedValues(193, 17, 25, 255, Theme.Light)
            )
        )

        /**
         * The inverse of CheckboxSurfaceSelected for each theme: zeros in Dark where that token
         * has 255s, and the reverse in Light.
         */
        object CheckboxForeground : Color(
            name = "checkbox--foreground",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(0, 0, 0, 255, Theme.Dark),
                themedValues(255, 255, 255, 255, Theme.Light)
            )
        )

        /**
         * Same as Foreground. CheckboxForegroundLabelDisabled keeps these channels and sets the
         * fourth number to 102.
         */
        object CheckboxForegroundLabel : Color(
            name = "checkbox--foreground-label",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        object CheckboxForegroundLabelDisabled : Color(
            name = "checkbox--foreground-label-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        object CheckboxForegroundMessageError : Color(
            name = "checkbox--foreground-message-error",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(235, 57, 66, 255, Theme.Dark),
                themedValues(193, 17, 25, 255, Theme.Light)
            )
        )

        object CheckboxSurfaceRipple : Color(
            name = "checkbox--surface-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 77, Theme.Dark),
                themedValues(128, 128, 128, 77, Theme.Light)
            )
        )

        /**
         * Equal to ButtonSurfacePrimary in both themes. Its Disabled form follows the 102 rule.
         */
        object CheckboxSurfaceSelected : Color(
            name = "checkbox--surface-selected",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        object CheckboxSurfaceSelectedDisabled : Color(
            name = "checkbox--surface-selected-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        /**
         * Theme changes both the color and the fourth number here: (255,255,255,102) in Dark and
         * (128,128,128,179) in Light.
         */
        object ChipBorder : Color(
            name = "chip--border",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(128, 128, 128, 179, Theme.Light)
            )
        )

        /**
         * Keeps ChipBorder's channels per theme and lowers the fourth number, from 102 to 51 in
         * Dark and from 179 to 102 in Light.
         */
        object ChipBorderDisabled : Color(
            name = "chip--border-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 51, Theme.Dark),
                themedValues(128, 128, 128, 102, Theme.Light)
            )
        )

        /**
         * Same numbers as ForegroundSubtle: 179 as the fourth number in both themes.
         */
        object ChipForeground : Color(
            name = "chip--foreground",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 179, Theme.Dark),
                themedValues(0, 0, 0, 179, Theme.Light)
            )
        )

        object ChipForegroundDisabled : Color(
            name = "chip--foreground-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        /**
         * The inverse of ChipSurfaceSelected for each theme.
         */
        object ChipForegroundSelected : Color(
            name = "chip--foreground-selected",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(0, 0, 0, 255, Theme.Dark),
                themedValues(255, 255, 255, 255, Theme.Light)
            )
        )

        object ChipForegroundSelectedDisabled : Color(
            name = "chip--foreground-selected-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(0, 0, 0, 102, Theme.Dark),
                themedValues(255, 255, 255, 102, Theme.Light)
            )
        )

        /**
         * All zeros in both themes. ChipSurfaceDisabled repeats them, so disabling leaves the
         * unselected surface unchanged.
         */
        object ChipSurface : Color(
            name = "chip--surface",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(0, 0, 0, 0, Theme.Dark),
                themedValues(0, 0, 0, 0, Theme.Light)
            )
        )

        object ChipSurfaceDisabled : Color(
            name = "chip--surface-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(0, 0, 0, 0, Theme.Dark),
                themedValues(0, 0, 0, 0, Theme.Light)
            )
        )

        object ChipSurfaceRipple : Color(
            name = "chip--surface-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 77, Theme.Dark),
                themedValues(128, 128, 128, 77, Theme.Light)
            )
        )

        object ChipSurfaceSelected : Color(
            name = "chip--surface-selected",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        object ChipSurfaceSelectedDisabled : Color(
            name = "chip--surface-selected-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(0, 0, 0, 128, Theme.Light)
            )
        )

        /**
         * In each theme its fourth number is higher than DividerBorderLow's: 102 against 51 in
         * Dark, and 179 against 102 in Light.
         */
        object DividerBorderHigh : Color(
            name = "divider--border-high",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 102, Theme.Dark),
                themedValues(128, 128, 128, 179, Theme.Light)
            )
        )

        object DividerBorderLow : Color(
            name = "divider--border-low",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 51, Theme.Dark),
                themedValues(128, 128, 128, 102, Theme.Light)
            )
        )

        /**
         * The base foreground pair: 255s in Dark and zeros in Light. In each theme it is the
         * channel-wise opposite of Surface, a difference of 255 on each of the first three
         * channels.
         */
        object Foreground : Color(
            name = "foreground",
            group = Group.FOREGROUND,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        /**
         * Unlike ForegroundSubtle, the fourth number depends on Theme: 128 in Dark and 153 in
         * Light.
         */
        object ForegroundDim : Color(
            name = "foreground-dim",
            group = Group.FOREGROUND,
            values = mapOf(
                themedValues(255, 255, 255, 128, Theme.Dark),
                themedValues(0, 0, 0, 153, Theme.Light)
            )
        )

        /**
         * Equal to Surface in both themes and the inverse of SurfaceHighlight.
         */
        object ForegroundHighlight : Color(
            name = "foreground-highlight",
            group = Group.FOREGROUND,
            values = mapOf(
                themedValues(0, 0, 0, 255, Theme.Dark),
                themedValues(255, 255, 255, 255, Theme.Light)
            )
        )

        /**
         * Uses 179 as the fourth number in both themes. ChipForeground, InputForegroundLabel and
         * InputTextAreaForegroundDescription repeat both pairs.
         */
        object ForegroundSubtle : Color(
            name = "foreground-subtle",
            group = Group.FOREGROUND,
            values = mapOf(
                themedValues(255, 255, 255, 179, Theme.Dark),
                themedValues(0, 0, 0, 179, Theme.Light)
            )
        )

        object InputBorder : Color(
            name = "input--border",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 179, Theme.Dark),
                themedValues(128, 128, 128, 179, Theme.Light)
            )
        )

        /**
         * Uses 102 in both themes, unlike CheckboxBorderDisabled, which uses 51 in Dark.
         */
        object InputBorderDisabled : Color(
            name = "input--border-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(128, 128, 128, 102, Theme.Dark),
                themedValues(128, 128, 128, 102, Theme.Light)
            )
        )

        object InputBorderError : Color(
            name = "input--border-error",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(235, 57, 66, 255, Theme.Dark),
                themedValues(193, 17, 25, 255, Theme.Light)
            )
        )

        /**
         * Uses Foreground's numbers at full 255, setting it apart from InputBorder's gray at 179.
         */
        object InputBorderFocused : Color(
            name = "input--border-focused",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        /**
         * The warning pair is (216,157,49) in Dark and (159,108,15) in Light.
         * InputForegroundMessageWarning repeats it exactly.
         */
        object InputBorderWarning : Color(
            name = "input--border-warning",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(216, 157, 49, 255, Theme.Dark),
                themedValues(159, 108, 15, 255, Theme.Light)
            )
        )

        object InputForegroundFilled : Color(
            name = "input--foreground-filled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        object InputForegroundFilledDisabled : Color(
            name = "input--foreground-filled-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        object InputForegroundLabel : Color(
            name = "input--foreground-label",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 179, Theme.Dark),
                themedValues(0, 0, 0, 179, Theme.Light)
            )
        )

        object InputForegroundLabelDisabled : Color(
            name = "input--foreground-label-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 102, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        /**
         * Repeats the error pair from CheckboxBorderError.
         */
        object InputForegroundMessageError : Color(
            name = "input--foreground-message-error",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(235, 57, 66, 255, Theme.Dark),
                themedValues(193, 17, 25, 255, Theme.Light)
            )
        )

        object InputForegroundMessageWarning : Color(
            name = "input--foreground-message-warning",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(216, 157, 49, 255, Theme.Dark),
                themedValues(159, 108, 15, 255, Theme.Light)
            )
        )

        /**
         * Dark equals ButtonSurfaceSupplemental's Dark entry (22,22,22,179). Light is opaque 255s,
         * where that button token's Light entry is all zeros.
         */
        object InputSurface : Color(
            name = "input--surface",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(22, 22, 22, 179, Theme.Dark),
                themedValues(255, 255, 255, 255, Theme.Light)
            )
        )

        object InputTextAreaForegroundDescription : Color(
            name = "input-text-area--foreground-description",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 179, Theme.Dark),
                themedValues(0, 0, 0, 179, Theme.Light)
            )
        )

        /**
         * Same numbers as Foreground.
         */
        object LoaderSurfaceAndroid : Color(
            name = "loader--surface-android",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        /**
         * Shares (229,9,20,255) with the other brand-triple tokens in both themes.
         */
        object LoaderSurfaceAndroidBrand : Color(
            name = "loader--surface-android-brand",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(229, 9, 20, 255, Theme.Dark),
                themedValues(229, 9, 20, 255, Theme.Light)
            )
        )

        object SheetForeground : Color(
            name = "sheet--foreground",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        /**
         * The base background pair: zeros in Dark and 255s in Light, the inverse of Foreground.
         */
        object Surface : Color(
            name = "surface",
            group = Group.SURFACE,
            values = mapOf(
                themedValues(0, 0, 0, 255, Theme.Dark),
                themedValues(255, 255, 255, 255, Theme.Light)
            )
        )

        object SurfaceHighlight : Color(
            name = "surface-highlight",
            group = Group.SURFACE,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        /**
         * Same numbers as ButtonSurfaceSecondaryDisabled in both themes. Light's 26 as the fourth
         * number matches GrayT10.
         */
        object SurfaceHighlightDim : Color(
            name = "surface-highlight-dim",
            group = Group.SURFACE,
            values = mapOf(
                themedValues(128, 128, 128, 51, Theme.Dark),
                themedValues(128, 128, 128, 26, Theme.Light)
            )
        )

        /**
         * Dark (35,35,35,255) equals Gray800. Light (229,229,229,255) equals TooltipSurface's
         * Light entry.
         */
        object SurfaceMid : Color(
            name = "surface-mid",
            group = Group.SURFACE,
            values = mapOf(
                themedValues(35, 35, 35, 255, Theme.Dark),
                themedValues(229, 229, 229, 255, Theme.Light)
            )
        )

        /**
         * Zeros in both themes, with 179 as the fourth number in Dark and 102 in Light. The Light
         * entry equals BlackT40.
         */
        object SurfaceOverlay : Color(
            name = "surface-overlay",
            group = Group.SURFACE,
            values = mapOf(
                themedValues(0, 0, 0, 179, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        object SurfaceProductBrand : Color(
            name = "surface-product-brand",
            group = Group.SURFACE,
            values = mapOf(
                themedValues(229, 9, 20, 255, Theme.Dark),
                themedValues(229, 9, 20, 255, Theme.Light)
            )
        )

        /**
         * Equal to Green400 in both themes; the two are separate literals, so they drift apart if
         * only one is edited.
         */
        object SurfaceSystemSuccess : Color(
            name = "surface-system-success",
            group = Group.SURFACE,
            values = mapOf(
                themedValues(43, 184, 113, 255, Theme.Dark),
                themedValues(43, 184, 113, 255, Theme.Light)
            )
        )

        object TextLinkForegroundPrimary : Color(
            name = "text-link--foreground-primary",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(255, 255, 255, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        /**
         * Dark (68,142,244) is higher on every channel than Light (29,99,196), while both use 255
         * as the fourth number.
         */
        object TextLinkForegroundSecondary : Color(
            name = "text-link--foreground-secondary",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(68, 142, 244, 255, Theme.Dark),
                themedValues(29, 99, 196, 255, Theme.Light)
            )
        )

        /**
         * Zeros in both themes, and TooltipSurface stays near 255 in both (242 in Dark, 229 in
         * Light). So unlike Foreground and Surface, this pair does not invert with Theme.
         */
        object TooltipForeground : Color(
            name = "tooltip--foreground",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(0, 0, 0, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        object TooltipSurface : Color(
            name = "tooltip--surface",
            group = Group.COMPONENT,
            values = mapOf(
                themedValues(242, 242, 242, 255, Theme.Dark),
                themedValues(229, 229, 229, 255, Theme.Light)
            )
        )

        object Black : Color(
            name = "black",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(0, 0, 0, 255, Theme.Dark),
                themedValues(0, 0, 0, 255, Theme.Light)
            )
        )

        /**
         * The fourth number 51 is 20 percent of 255. BlackT30 (77), BlackT40 (102) and BlackT50
         * (128) rise in steps of 25.5, rounded to whole numbers.
         */
        object BlackT20 : Color(
            name = "black-t20",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(0, 0, 0, 51, Theme.Dark),
                themedValues(0, 0, 0, 51, Theme.Light)
            )
        )

        object BlackT30 : Color(
            name = "black-t30",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(0, 0, 0, 77, Theme.Dark),
                themedValues(0, 0, 0, 77, Theme.Light)
            )
        )

        object BlackT40 : Color(
            name = "black-t40",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(0, 0, 0, 102, Theme.Dark),
                themedValues(0, 0, 0, 102, Theme.Light)
            )
        )

        object BlackT50 : Color(
            name = "black-t50",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(0, 0, 0, 128, Theme.Dark),
                themedValues(0, 0, 0, 128, Theme.Light)
            )
        )

        /**
         * The opaque grays get darker as the number in the token name rises: 65 for Gray600, 45
         * for Gray700, 35 for Gray800 and 22 for Gray900.
         */
        object Gray600 : Color(
            name = "gray-600",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(65, 65, 65, 255, Theme.Dark),
                themedValues(65, 65, 65, 255, Theme.Light)
            )
        )

        object Gray700 : Color(
            name = "gray-700",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(45, 45, 45, 255, Theme.Dark),
                themedValues(45, 45, 45, 255, Theme.Light)
            )
        )

        object Gray800 : Color(
            name = "gray-800",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(35, 35, 35, 255, Theme.Dark),
                themedValues(35, 35, 35, 255, Theme.Light)
            )
        )

        object Gray900 : Color(
            name = "gray-900",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(22, 22, 22, 255, Theme.Dark),
                themedValues(22, 22, 22, 255, Theme.Light)
            )
        )

        /**
         * Mid gray 128 with a fourth number of 26, which is 10 percent of 255 (25.5) rounded up.
         */
        object GrayT10 : Color(
            name = "gray-t10",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(128, 128, 128, 26, Theme.Dark),
                themedValues(128, 128, 128, 26, Theme.Light)
            )
        )

        object GrayT40 : Color(
            name = "gray-t40",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(128, 128, 128, 102, Theme.Dark),
                themedValues(128, 128, 128, 102, Theme.Light)
            )
        )

        /**
         * Same as SurfaceSystemSuccess. Green500 (10,163,86) is lower on every channel.
         */
        object Green400 : Color(
            name = "green-400",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(43, 184, 113, 255, Theme.Dark),
                themedValues(43, 184, 113, 255, Theme.Light)
            )
        )

        object Green500 : Color(
            name = "green-500",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(10, 163, 86, 255, Theme.Dark),
                themedValues(10, 163, 86, 255, Theme.Light)
            )
        )

        object Pink400 : Color(
            name = "pink-400",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(231, 80, 148, 255, Theme.Dark),
                themedValues(231, 80, 148, 255, Theme.Light)
            )
        )

        /**
         * All four numbers are zero in both themes. Any token whose Values equal these, such as
         * ChipSurface, compares equal to it.
         */
        object Transparent : Color(
            name = "transparent",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(0, 0, 0, 0, Theme.Dark),
                themedValues(0, 0, 0, 0, Theme.Light)
            )
        )

        /**
         * The object is named White30 while its name string is white-t30, so code that looks up
         * tokens by name must use the string. The fourth number 77 is 30 percent of 255 (76.5)
         * rounded.
         */
        object White30 : Color(
            name = "white-t30",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(255, 255, 255, 77, Theme.Dark),
                themedValues(255, 255, 255, 77, Theme.Light)
            )
        )

        /**
         * 179 is 70 percent of 255 (178.5) rounded. The pair equals ForegroundSubtle's Dark entry,
         * but here both themes use it.
         */
        object White70 : Color(
            name = "white-t70",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                themedValues(255, 255, 255, 179, Theme.Dark),
                themedValues(255, 255, 255, 179, Theme.Light)
            )
        )
    }


}
