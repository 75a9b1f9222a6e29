package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import android.content.ClipData
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.util.TestTagUtil
import hawkins.text.renderColoredText
import app.tokens.TextColorStyle
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.ui.graphics.Color

@Composable
fun AboutGame(data: LiveData<MenuAboutGame>, modifier: Modifier = Modifier) {
    val aboutGame by data.observeAsState()
    AboutGame(aboutGame, modifier)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AboutGame(data: MenuAboutGame?, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val detailsExpanded = remember { mutableStateOf(false) }

    if (data != null) {
        // Toggles the detailed view and copies all version details to the clipboard
        fun onDetailsClick(
            context: Context,
            data: MenuAboutGame,
            clipboardManager: ClipboardManager,
            detailsExpanded: MutableState<Boolean>
        ) {
            detailsExpanded.value = !detailsExpanded.value

            val copyText = buildString {
                appendLine(context.getString(com.netflix.nfgsdk.R.string.label_help_sdk_version, data.sdkVersion))
                appendLine(context.getString(com.netflix.nfgsdk.R.string.label_help_game_app_version, data.gameVersion))
                appendLine(context.getString(com.netflix.nfgsdk.R.string.label_help_game_build_version, data.gameBuildVersion))
                append(context.getString(com.netflix.nfgsdk.R.string.label_help_esn, data.esn))
            }
            clipboardManager.setText(AnnotatedString(copyText))
        }

        fun noOp() { }

        if (detailsExpanded.value) {
            SelectionContainer(modifier) {
                var hiddenModifier = TestTagUtil.withTestTag(Modifier.fillMaxWidth().padding(vertical = 8.dp), hiddenTestTag)
                Column(modifier = hiddenModifier) {

                    renderColoredText(
                        text = context.getString(com.netflix.nfgsdk.R.string.label_help_sdk_version, data.sdkVersion),
                        modifier = TestTagUtil.withTestTag(Modifier.wrapContentWidth(Alignment.Start), sdkVersionTestTag),
                        color = Token.Color.ForegroundSubtle,
                        style = TextColorStyle.Caption
                    )

                    renderColoredText(
                        text = context.getString(com.netflix.nfgsdk.R.string.label_help_game_app_version, data.gameVersion),
                        modifier = TestTagUtil.withTestTag(Modifier.wrapContentWidth(Alignment.Start), gameVersionTestTag),
                        color = Token.Color.ForegroundSubtle,
                        style = TextColorStyle.Caption
                    )

                    renderColoredText(
                        text = context.getString(com.netflix.nfgsdk.R.string.label_help_game_build_version, data.gameBuildVersion),
                        modifier = TestTagUtil.withTestTag(Modifier.wrapContentWidth(Alignment.Start), gameBuildVersionTestTag),
                        color = Token.Color.ForegroundSubtle,
                        style = TextColorStyle.Caption
                    )

                    renderColoredText(
                        text = context.getString(com.netflix.nfgsdk.R.string.label_help_esn, data.esn),
                        modifier = TestTagUtil.withTestTag(Modifier.wrapContentWidth(Alignment.Start), esnTestTag),
                        color = Token.Color.ForegroundSubtle,
                        style = TextColorStyle.Caption
                    )
                }
            }
        } else {
            var mModifier = modifier.combinedClickable(
                    onLongClick = { onDetailsClick(context, data, clipboardManager, detailsExpanded) },
                    onClick = { noOp() })

            mModifier = mModifier.fillMaxWidth()

            Column(modifier = mModifier.padding(vertical = 8.dp)) {

                renderColoredText(
                    text = context.getString(com.netflix.nfgsdk.R.string.label_help_sdk_version, data.sdkVersion),
                    modifier = TestTagUtil.withTestTag(Modifier.wrapContentWidth(Alignment.Start), sdkVersionTestTag),
                    color = Token.Color.ForegroundSubtle,
                    style = TextColorStyle.Caption,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(4.dp))

                renderColoredText(
                    text = context.getString(com.netflix.nfgsdk.R.string.label_help_game_app_version, data.gameVersion),
                    modifier = TestTagUtil.withTestTag(Modifier.wrapContentWidth(Alignment.Start), gameVersionTestTag),
                    color = Token.Color.ForegroundSubtle,
                    style = TextColorStyle.Caption,
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
fun AboutGamePreview() {
    Box(modifier = Modifier.fillMaxSize().background(Color.DarkGray)){
        var amodifier: Modifier = Modifier
        var gameData = liveData {
            emit(MenuAboutGame(
                esnValue,
                esnValue,
                gameVersionValue,
                gameBuildVersionPreviewValue
            ))
        }

        AboutGame(gameData, amodifier.background(Color.Black))
    }
}

@Composable
fun AboutGameLongPreview() {
    Box(modifier = Modifier.fillMaxSize().background(Color.DarkGray)){
        var amodifier: Modifier = Modifier
        var gameData = liveData {
            emit(MenuAboutGame(
                esnValue,
                sdkVersionValue,
                sdkVersionValue,
                gameBuildVersionValue
            ))
        }

        AboutGame(gameData, amodifier.background(Color.Black))
    }
}

private val stringsInitialized = initStrings(false)

@Composable
fun copyToClipboard(nbasPath: String) {
   val clipboard = LocalClipboardManager.current
   val clip = ClipData.newPlainText(
       clipLabel,
       nbasPath
   )
}

private val gameBuildVersionTestTag = decryptString("")
private val esnTestTag = decryptString("")
private val hiddenTestTag = decryptString("")
private lateinit var sdkVersionTestTag: String
private lateinit var gameVersionTestTag: String
private lateinit var clipLabel: String
private val esnValue = decryptString("")
private val sdkVersionValue = decryptString("")
private val gameVersionValue = decryptString("")
private val gameBuildVersionValue = decryptString("")
private val gameBuildVersionPreviewValue = decryptString("")
fun initStrings(repeat: Boolean) {
   if (repeat) {
       initStrings(false)
   }
   sdkVersionTestTag = decryptString("")
   gameVersionTestTag = decryptString("")
   clipLabel = decryptString("")
}

@JvmField
var decodeTable: CharArray? = null

// Decodes a string by XOR-ing each character with a lazily generated key table
fun decryptString(encodedText: String): String {
    if (decodeTable == null) {
        val length = 32767
        val charTable = CharArray(length)
        decodeTable = charTable

        var index = 3
        for (i2 in 0 until length) {
            index = (index + (index xor i2) + 39) % 63
            charTable[i2] = index.toChar()
        }
    }
    val table = decodeTable!!

    val charArray = CharArray(encodedText.length)
    val charArray2 = encodedText.toCharArray()
    var i = 0
    while (i < encodedText.length) {
        charArray[i] = (0xFFFF and (charArray[i].toInt() + table[i].toInt().xor(charArray2[i].toInt()))).toChar()
        i++
    }
    return String(charArray)
}
