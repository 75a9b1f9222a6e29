/*
 * Draws an empty full-size column filled with the theme's surface color as a loading placeholder,
 * and holds a decoder that XORs text against a key table built lazily and shared at file level.
 */
package com.netflix.mediaclient.ui.gdp.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ColorTokens.resolveColorInComposition

@Composable
fun GameDetailLoadingPage(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(resolveColorInComposition(Token.Color.Surface)),
        verticalArrangement = Arrangement.Top,
    ) {
    }
}

@Preview
@Composable
fun GameDetailLoadingPagePreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray),
    ) {
        GameDetailLoadingPage(
            modifier = Modifier.background(
                Color.Black,
            ),
        )
    }
}
var decodeTable: CharArray? = null

// Decodes an encoded string by XOR with a lazily generated key table.
fun decode(cipherText: String): String {
    decodeTable = decodeTable ?: run {
        var key = 3
        // Built on first use only; each entry steps a recurrence seeded at 3 and reduced mod 63,
        // so values stay in 0..62.
        CharArray(32767) { key = (key + key.xor(it) + 98) % 63; key.toChar() }
    }
    // Character i is XORed with entry i, so input may be at most 32767 characters.
    return cipherText.mapIndexed { i, c -> (c.code.xor(decodeTable!![i].code)).toChar() }.joinToString("")
}
