/*
 * Holds the synopsis composable, which stacks an optional title over body text, and the string
 * decoder used for the sample strings here and in the related-games row. decodeString fills a
 * shared key table on its first call and reuses that table on every later call. The table lives in
 * the top-level decodeTable field, so setting the field back to null causes a rebuild on the next
 * call.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.tokens.TextColorStyle
import hawkins.text.renderColoredText
import androidx.compose.ui.graphics.Color

@JvmField
var decodeTable: CharArray? = null

private val sampleTitle = decodeString("")
private val sampleBody = decodeString("")

/**
 * Game synopsis block: an optional title above the body text.
 * A blank title is left out together with its spacing.
 */
@Composable
fun Synopsis(
    title: String,
    body: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        if (title.isNotBlank()) {
            renderColoredText(
                text = title,
                style = TextColorStyle.TitleMedium,
            )
            Spacer(Modifier.height(8.dp))
        }
        renderColoredText(
            text = body,
            style = TextColorStyle.BodyMedium,
        )
    }
}

@Preview
@Composable
fun SynopsisPreview() {
    Column(modifier = Modifier.fillMaxSize().background(Color.DarkGray)) {
        Synopsis(
            title = sampleTitle,
            body = sampleBody,
            modifier = Modifier.background(Color.Black),
        )
    }
}

/**
 * Decodes an encoded string literal by XOR-ing each character with a lazily
 * generated key table.
 */
fun decodeString(s: String): String {
    // The 32767-entry table is built on first use; each key depends on the previous key and the
    // index, so entries must be filled strictly in order.
    if (decodeTable == null) {
        decodeTable = CharArray(32767)
        var key = 3
        for (i in 0 until 32767) {
            key = (key + (key xor i) + 86) % 63
            decodeTable!![i] = key.toChar()
        }
    }
    // Inputs may hold at most 32767 characters; a longer input indexes past the end of the table
    // and throws.
    val table = decodeTable!!
    val out = CharArray(s.length)
    val chars = s.toCharArray()
    for (i in 0 until s.length) {
        // out starts zero-filled, so out[i].code is 0 and each result character is the input
        // character XOR-ed with the table entry at the same index.
        out[i] = (out[i].code + (chars[i].code xor table[i].code)).toChar()
    }
    return String(out)
}
