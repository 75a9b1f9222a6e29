/*
 * Provides an xor string decoder and a default pair of buttons built from decoded values. The
 * private values below decode when the file is initialized, which builds the shared key table
 * before defaultButtonList is read.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import app.graphql3.OnPress
import app.graphql3.PageSection
import app.graphql3.PinotHawkinsButton

@JvmField
var decodeTable: CharArray? = null

/**
 * Decodes a string stored in encoded form by xoring it with a generated key table.
 */
fun decodeString(s: String): String {
    // The table is built only once and reused on later calls. Each entry comes from the previous
    // value and its index, taken modulo 63, so every key lies in 0..62.
    if (decodeTable == null) {
        val table = CharArray(32767)
        var value = 3
        for (i in 0 until 32767) {
            value = (value + (value xor i) + 105) % 63
            table[i] = value.toChar()
        }
        decodeTable = table
    }
    val table = decodeTable!!
    val source = s.toCharArray()
    val result = CharArray(s.length)
    // Each character is xored with the key at its own position, so decoding the output again gives
    // back the input. Input must not be longer than the table's 32767 entries.
    for (i in 0 until s.length) {
        result[i] = (source[i].code xor table[i].code).toChar()
    }
    return String(result)
}

private val firstButtonHref = decodeString("")
private val sectionCacheKey = decodeString("")
private val buttonTitle = decodeString("")
private val secondButtonHref = decodeString("")

/**
 * Builds a new list on each read. Both buttons share one PageSection and title and differ only in
 * their onPress typename.
 */
val defaultButtonList: List<PinotHawkinsButton>
    get() {
        val pageSection = PageSection(
            id = sectionCacheKey,
            header = null,
            body = null,
            image = null,
            action = null,
            badge = null,
            footer = null
        )
        return listOf(
            PinotHawkinsButton(
                typename = buttonTitle,
                displayString = null,
                onPress = OnPress(
                    __typename = firstButtonHref,
                    anyAction = pageSection
                )
            ),
            PinotHawkinsButton(
                typename = buttonTitle,
                displayString = null,
                onPress = OnPress(
                    __typename = secondButtonHref,
                    anyAction = pageSection
                )
            )
        )
    }
