/*
 * Defines thirty-nine shared token kinds as companion constants, each a MarkdownTokenValue with
 * isToken set true. Every name comes from UnityPlayerActivity.adjustValue, called once per field
 * while the class initializes, so all those calls run together at that point. The ordinal field
 * names record only declaration order. As with MarkdownNodeType, these values compare by identity,
 * so code must test against these exact instances and never against a freshly built value with a
 * matching name.
 */
package markdown3

import com.unity3d.player.UnityPlayerActivity

/**
 * Has no instance members of its own; callers reach the constants through the class name, as in
 * MarkdownTokens.firstTokenType.
 */
open class MarkdownTokens {
    companion object MarkdownSentinel {
        /**
         * The second argument sets isToken true here and on every later constant. toString still
         * returns "Markdown:" followed by the adjusted name, because the flag does not change the
         * text.
         */
        @JvmField
        val firstTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("3A353535"), true)
        @JvmField
        val secondTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2D3F2924312D2E2B37"), true)
        @JvmField
        val thirdTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2C3C2222253E36303D3A35"), true)
        @JvmField
        val fourthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2624202D31232B2A31252F2E2E2035222B26"), true)
        /**
         * Built the same way as the longer names above; the input length is the only difference.
         */
        @JvmField
        val fifthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("49"), true)
        @JvmField
        val sixthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("4C"), true)
        @JvmField
        val seventhTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("46"), true)
        @JvmField
        val eighthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("47"), true)
        @JvmField
        val ninthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("35"), true)
        @JvmField
        val tenthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("33"), true)
        @JvmField
        val eleventhTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("52"), true)
        @JvmField
        val twelfthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("50"), true)
        @JvmField
        val thirteenthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("54"), true)
        @JvmField
        val fourteenthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("4F"), true)
        @JvmField
        val fifteenthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2C22"), true)
        @JvmField
        val sixteenthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2B3F21"), true)
        @JvmField
        val seventeenthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2239232A312823"), true)
        @JvmField
        val eighteenthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2F24353E26242621373C"), true)
        @JvmField
        val nineteenthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2F24353E2D2E2931372024"), true)
        @JvmField
        val twentiethTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("3D35392436353854"), true)
        @JvmField
        val twentyFirstTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("3D35392436353857"), true)
        @JvmField
        val twentySecondTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("3D353924363538263D2024282F3A"), true)
        @JvmField
        val twentyThirdTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2B3D3D29"), true)
        @JvmField
        val twentyFourthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2C312E2A3A28242E"), true)
        @JvmField
        val twentyFifthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2B232E203E24233A302F33263527222C36"), true)
        @JvmField
        val twentySixthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("22393E35312332293E2B24"), true)
        @JvmField
        val twentySeventhTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("3B2221"), true)
        @JvmField
        val twentyEighthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("263F3F28342E293133222F3F342224"), true)
        @JvmField
        val twentyNinthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("22393E35312F3228302B22"), true)
        @JvmField
        val thirtiethTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("283523222B3E2B243C29"), true)
        @JvmField
        val thirtyFirstTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2D3F29243127222B312B2F3E352F3333"), true)
        @JvmField
        val thirtySecondTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2D3F29243127222B312B2F2E2E2035222B26"), true)
        @JvmField
        val thirtyThirdTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2D3F29243127222B312B2F282F2A"), true)
        @JvmField
        val thirtyFourthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2239232A31352E313E2B"), true)
        @JvmField
        val thirtyFifthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2F25392E2228292E"), true)
        @JvmField
        val thirtySixthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2B3D2C28223E263026213C242F25"), true)
        @JvmField
        val thirtySeventhTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2624202D31352622"), true)

        /**
         * Set apart by a blank line, but built exactly like the constants above it.
         */
        @JvmField
        val thirtyEighthTokenType: MarkdownValue = MarkdownTokenValue(UnityPlayerActivity.adjustValue("2C31293E2D292637332D242833"), true)

        /**
         * The only instance of its own subclass. It is distinct from every other field, and its
         * toString omits the prefix that the others print.
         */
        @JvmField
        val END_TOKEN: MarkdownValue = MarkdownEndToken()
    }

    // Prints its bare name, without the "Markdown:" prefix.
    class MarkdownEndToken : MarkdownTokenValue(UnityPlayerActivity.adjustValue("393824352B3E3435332D35"), true) {
        /**
         * Calls adjustValue again on every call instead of reading the stored text. The input
         * string here matches the one passed to the constructor.
         */
        override fun toString(): String {
            return UnityPlayerActivity.adjustValue("393824352B3E3435332D35")
        }
    }
}
