/*
 * Renders a titled section of similar games: a header string resource sits above a row that
 * scrolls sideways when its cards are wider than the screen. Each SimilarGame in the list becomes
 * one GameCard. Tapping a card passes that same SimilarGame back through the caller's callback, so
 * the row keeps no state of its own beyond its scroll position. A preview builds three sample
 * games from decoded strings and shows the row on a dark background.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.tokens.TextColorStyle
import app.ui.tiles.GameCard
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.nfgsdk.R
import hawkins.text.renderColoredText
import androidx.compose.ui.graphics.Color

/**
 * These sample values are used only by the preview below; they are computed once, when the file's
 * top-level properties are initialised, through decodeString from Synopsis.kt.
 */
private val sampleTitleOne = decodeString("")
private val sampleCommonText = decodeString("")
private val sampleArtworkUrl = decodeString("")
private val sampleImageUrl = decodeString("")
private val sampleTitleTwo = decodeString("")
private val sampleTitleThree = decodeString("")

/**
 * Section header followed by a horizontally scrolling row of similar games.
 * Clicking a card reports its game through [onSimClick].
 */
@Composable
fun RelatedGamesRow(
    sims: List<SimilarGame>,
    onSimClick: (SimilarGame) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, so its effects, such as the preview's black
    // background, cover the full width and the 12 dp side padding added here.
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        Spacer(Modifier.height(8.dp))
        renderColoredText(
            text = stringResource(R.string.game_sims_header),
            modifier = Modifier.padding(bottom = 8.dp),
            style = TextColorStyle.TitleMedium,
        )
        // rememberScrollState keeps the scroll offset across recompositions; every card is
        // composed eagerly rather than lazily, so the cost grows with the list size.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Cards appear in list order; an empty list leaves only the header and its spacing.
            sims.forEach { sim ->
                GameCard(
                    title = sim.title,
                    null,
                    imageUrl = sim.artworkUrl,
                    tag = sim.genre,
                    onClick = { onSimClick(sim) },
                )
            }
        }
    }
}

@Preview
@Composable
fun RelatedGamesRowPreview() {
    // The three sample games differ only in id and title, which is enough to show the 6 dp gaps
    // between cards.
    val sims = listOf(
        SimilarGame(1, sampleTitleOne, sampleCommonText, "", sampleArtworkUrl, sampleImageUrl),
        SimilarGame(2, sampleTitleTwo, sampleCommonText, "", sampleArtworkUrl, sampleImageUrl),
        SimilarGame(3, sampleTitleThree, sampleCommonText, "", sampleArtworkUrl, sampleImageUrl),
    )
    Column(modifier = Modifier.fillMaxSize().background(Color.DarkGray)) {
        // The black row against the dark gray column shows the exact area the row occupies,
        // including its padding.
        RelatedGamesRow(sims = sims, onSimClick = { }, modifier = Modifier.background(Color.Black))
    }
}
