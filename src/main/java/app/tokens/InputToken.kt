/*
 * Defines a closed set of named input-field tokens. Each one is a singleton object holding a token
 * name, a category and an integer spacing value. Every object here passes TokenType.COMPONENT, and
 * none uses FOUNDATIONAL. The name goes to EmptyBody together with a fixed 0. Some names are plain
 * literals, and the rest come from UnityPlayerActivity.adjustValue applied to hex literals.
 */
package app.tokens

import com.unity3d.player.UnityPlayerActivity

/**
 * The private constructor stays callable from the nested objects below, which are inside the
 * class, so only they can create instances.
 */
abstract class InputToken private constructor(
    name: String,
    private val type: TokenType,
    spacing: Int,
) : EmptyBody(name, 0) {
    /**
     * Only spacing is a public property here. type is private, and name is handed straight to
     * EmptyBody without being stored in this class.
     */
    val spacing = spacing

    enum class TokenType {
        FOUNDATIONAL,
        COMPONENT,
    }

    /**
     * The empty companion gives other code an InputToken.Companion receiver on which extensions
     * can be declared.
     */
    companion object

    /**
     * A Kotlin object is built on first access, so each adjustValue call runs once, when its token
     * is first touched.
     */
    object FirstSizeFourToken :
        InputToken(UnityPlayerActivity.adjustValue("0D1808020503081D5F43031D000D044A07171A070804004C13000A1A"), TokenType.COMPONENT, 4)

    object SecondSizeFourToken :
        InputToken(
            UnityPlayerActivity.adjustValue("0D1808020503081D5F43031D000D044A07171A070804004C11041E07140C15070E09481B0D1F034C03041416130915"),
            TokenType.COMPONENT,
            4,
        )

    object SizeTenToken :
        InputToken(UnityPlayerActivity.adjustValue("0D1808020503081D5F43031D000D044A1117160440150111"), TokenType.COMPONENT, 10)

    /**
     * The literal names follow a pattern: a component prefix, a double hyphen, then the property.
     */
    object InputBorderRadius : InputToken("input--border-radius", TokenType.COMPONENT, 4)

    object FirstSizeOneToken :
        InputToken(UnityPlayerActivity.adjustValue("071E1D141A4C4A071D1C14081343160E010606"), TokenType.COMPONENT, 1)

    /**
     * The phone-number tokens repeat the plain input values. For example, horizontal is 20 in both
     * sets, small horizontal is 16, vertical is 16, small vertical is 12 and accessory spacing is
     * 8.
     */
    object InputPhoneNumberBorderRadius :
        InputToken("input-phone-number--border-radius", TokenType.COMPONENT, 4)

    object InputPhoneNumberBorderWidth :
        InputToken("input-phone-number--border-width", TokenType.COMPONENT, 1)

    object InputPhoneNumberAccessorySpacing :
        InputToken("input-phone-number--space-between-accessory-text", TokenType.COMPONENT, 8)

    object ThirdSizeFourToken :
        InputToken(
            UnityPlayerActivity.adjustValue("071E1D141A4C170D1D0015400F1B0C050000435D1E110F020248100B041A040B0F4A1313021909001A08080B5F0713020F430C0216010F1708"),
            TokenType.COMPONENT,
            4,
        )

    object InputPhoneNumberSpaceHorizontal :
        InputToken("input-phone-number--space-horizontal", TokenType.COMPONENT, 20)

    object InputPhoneNumberSpaceHorizontalSmall :
        InputToken("input-phone-number--space-horizontal-small", TokenType.COMPONENT, 16)

    object SizeSixToken :
        InputToken(
            UnityPlayerActivity.adjustValue("071E1D141A4C170D1D0015400F1B0C050000435D1E110F020248040F1C04050F150E0A1C43040211"),
            TokenType.COMPONENT,
            6,
        )

    object InputPhoneNumberSpaceVertical :
        InputToken("input-phone-number--space-vertical", TokenType.COMPONENT, 16)

    /**
     * The filled vertical spacing is 8, half of the 16 used by InputPhoneNumberSpaceVertical.
     */
    object InputPhoneNumberSpaceVerticalFilled :
        InputToken("input-phone-number--space-vertical-filled", TokenType.COMPONENT, 8)

    object FourthSizeFourToken :
        InputToken(
            UnityPlayerActivity.adjustValue("071E1D141A4C170D1D0015400F1B0C050000435D1E110F020248040B0219080D000B4814071C01040A4C140813021C"),
            TokenType.COMPONENT,
            4,
        )

    object InputPhoneNumberSpaceVerticalSmall :
        InputToken("input-phone-number--space-vertical-small", TokenType.COMPONENT, 12)

    /**
     * This matches InputPhoneNumberAccessorySpacing at 8, while the text-area version further down
     * uses 12.
     */
    object InputAccessorySpacing :
        InputToken("input--space-between-accessory-text", TokenType.COMPONENT, 8)

    object InputValidationIconMessageSpacing :
        InputToken("input--space-between-validation-icon-message", TokenType.COMPONENT, 4)

    object InputSpaceHorizontal :
        InputToken("input--space-horizontal", TokenType.COMPONENT, 20)

    object InputSpaceHorizontalSmall :
        InputToken("input--space-horizontal-small", TokenType.COMPONENT, 16)

    /**
     * The value 6 recurs in InputTextAreaSpaceValidationTop, so the validation offset is the same
     * for plain inputs and text areas.
     */
    object InputSpaceValidationTop :
        InputToken("input--space-validation-top", TokenType.COMPONENT, 6)

    object InputSpaceVertical :
        InputToken("input--space-vertical", TokenType.COMPONENT, 16)

    object FirstSizeEightToken :
        InputToken(
            UnityPlayerActivity.adjustValue("071E1D141A4C4A16020F13084C180415111B0D11014C08080B09170A"),
            TokenType.COMPONENT,
            8,
        )

    /**
     * Filled small vertical spacing is 4, against 12 for InputSpaceVerticalSmall.
     */
    object InputSpaceVerticalFilledSmall :
        InputToken("input--space-vertical-filled-small", TokenType.COMPONENT, 4)

    object InputSpaceVerticalSmall :
        InputToken("input--space-vertical-small", TokenType.COMPONENT, 12)

    object FifthSizeFourToken :
        InputToken(
            UnityPlayerActivity.adjustValue("071E1D141A4C13000A1A5D0C130B004A4810010209041C4C15041607051E"),
            TokenType.COMPONENT,
            4,
        )

    object SecondSizeOneToken :
        InputToken(
            UnityPlayerActivity.adjustValue("071E1D141A4C13000A1A5D0C130B004A4810010209041C4C100C161A18"),
            TokenType.COMPONENT,
            1,
        )

    /**
     * Text areas use 12 between the field and its accessory text, not the 8 used by plain inputs.
     * The validation icon gap below stays at 4 in both.
     */
    object InputTextAreaAccessorySpacing :
        InputToken("input-text-area--space-between-accessory-text", TokenType.COMPONENT, 12)

    object InputTextAreaValidationIconMessageSpacing :
        InputToken("input-text-area--space-between-validation-icon-message", TokenType.COMPONENT, 4)

    object SizeTwentyToken :
        InputToken(
            UnityPlayerActivity.adjustValue("071E1D141A4C13000A1A5D0C130B004A48011E110E04430908171B141F03150F0D"),
            TokenType.COMPONENT,
            20,
        )

    object InputTextAreaSpaceValidationTop :
        InputToken("input-text-area--space-validation-top", TokenType.COMPONENT, 6)

    /**
     * Text-area vertical spacing equals InputSpaceVertical at 16.
     */
    object InputTextAreaSpaceVertical :
        InputToken("input-text-area--space-vertical", TokenType.COMPONENT, 16)

    /**
     * The last token has value 8, like FirstSizeEightToken, but its name comes from a different
     * adjustValue input.
     */
    object SecondSizeEightToken :
        InputToken(
            UnityPlayerActivity.adjustValue("071E1D141A4C13000A1A5D0C130B004A48011E110E04431702170607130C0D43070E091E0B14"),
            TokenType.COMPONENT,
            8,
        )
}
