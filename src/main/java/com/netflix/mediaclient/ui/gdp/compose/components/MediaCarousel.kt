/*
 * Shows a horizontally scrolling, snapping row of images whose size depends on the screen width,
 * the device orientation and the game's orientation. Tapping an image opens a full-screen dialog
 * with its own row that starts at the tapped image. MediaCarousel works out the item width and
 * height and hands them to buildCarouselItems. That function gives each item its own saveable open
 * flag and shows ImageDialog with the whole list and that item's index. MediaCarouselPreview
 * renders the carousel with the landscape setting on a white column.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.LoadImage
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import app.compose3.PaddedSpacer
import fonts.ThemeDefaults.theme as LocalTheme
import fonts.ColorTokens.resolveColor
import app.compose2.HawkinsIconButton

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MediaCarousel(
    orientation: GameOrientation,
    imageList: List<String>,
    modifier: Modifier = Modifier,
) {
    val config = LocalConfiguration.current
    val orientationTmp = config.orientation
    val screenWidth = config.screenWidthDp.dp

    // Number of items that fit across the screen width
    val pageWidthMultiplier = when (orientationTmp) {
        // On a portrait device, a portrait game fits 2.2 items across and a landscape game fits
        // 1.2, so landscape shots are shown wider; on a landscape device the counts rise to 4.6
        // and 2.6. Any other configuration value falls back to 2.2.
        Configuration.ORIENTATION_PORTRAIT -> {if (orientation == GameOrientation.PORTRAIT) 2.2f else 1.2f}
        Configuration.ORIENTATION_LANDSCAPE -> {if (orientation == GameOrientation.PORTRAIT) 4.6f else 2.6f}
        else -> 2.2f
    }

    // Image aspect ratio follows the game's orientation
    val aspectRatio = remember(orientation) {
        // The ratio is width over height, so the landscape value gives wide images and the
        // portrait value of 9/16 gives tall ones; it is recomputed only when the orientation
        // changes.
        when (orientation) {
            GameOrientation.LANDSCAPE -> {1.7778f}
            GameOrientation.PORTRAIT -> {9f / 16f}
        }
    }

    // Example: on a 360dp-wide portrait device, a landscape game gives 360 / 1.2 = 300dp wide and
    // 300 / 1.7778 ≈ 168.75dp high. The 12dp horizontal padding on the row is not subtracted here.
    val itemWidth = screenWidth / pageWidthMultiplier
    val itemHeight = itemWidth / aspectRatio

    PaddedSpacer.addSpacer(8f, Modifier)

    val lazyListState = rememberLazyListState()
    // Items snap 20dp from the start of the row
    val snapOffset = with(LocalDensity.current) { 20.dp.roundToPx() }
    // The provider is remembered per list state, so it keeps the snapOffset captured when it was
    // first built.
    val snapLayoutInfoProvider = remember(lazyListState) {
        SnapLayoutInfoProvider(lazyListState, object : SnapPosition {
            // Returns the same pixel offset whatever the layout or item sizes, so every fling
            // settles with an item start 20dp in from the row's start edge.
            override fun position(layoutSize: Int, itemSize: Int, beforeContentPadding: Int, afterContentPadding: Int, itemIndex: Int, itemCount: Int) = snapOffset
        })
    }

    // The caller's modifier is applied first, and full width and horizontal padding are added
    // after it.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        state = lazyListState,
        flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider),
    ) {
        buildCarouselItems(imageList, itemWidth, itemHeight, aspectRatio)
    }

    Spacer(modifier = Modifier.size(8.dp))
}

/**
 * Adds one lazy item per URL, in list order; an empty list adds no items and never opens a dialog.
 */
private fun LazyListScope.buildCarouselItems(
    imageList: List<String>,
    itemWidth: Dp,
    itemHeight: Dp,
    aspectRatio: Float
) {
    // Each item keeps its own open flag through rememberSaveable, so an open dialog can survive
    // recreation, and only the tapped item's dialog appears.
    itemsIndexed(imageList) { index, url ->
        var openImage by rememberSaveable { mutableStateOf(false) }
        LoadImage(
            url = url,
            contentDescription = null,
            modifier = Modifier
                .width(itemWidth)
                .height(itemHeight)
                .aspectRatio(aspectRatio)
                .clip(RoundedCornerShape(6.dp))
                .clickable { openImage = true },
            placeholder = { Box(modifier = Modifier.fillMaxSize()) },
        )
        Spacer(modifier = Modifier.size(8.dp))
        // The dialog belongs to this item and receives the full list plus this item's index, so it
        // can page through every image.
        if (openImage) {
            ImageDialog(
                onDismiss = { openImage = false },
                imageList = imageList,
                initialIndex = index,
            )
        }
    }
}

/**
 * Feeds the carousel two entries in landscape mode on a black-backed row inside a white column.
 */
@Composable
fun MediaCarouselPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        MediaCarousel(
            orientation = GameOrientation.LANDSCAPE,
            imageList = listOf(decodeString(""), decodeString("")),
            modifier = Modifier.background(Color.Black),
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    imageList: List<String>,
    initialIndex: Int,
) {
    // Closing by the back press, by the close button or by a dismiss request all run onDismiss,
    // which clears the item's open flag. usePlatformDefaultWidth = false lets the content fill the
    // whole window.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, usePlatformDefaultWidth = false),
    ) {
        ConstraintLayout(
            modifier = modifier
                .fillMaxSize()
                .background(resolveColor(LocalTheme.current, Token.Color.Surface))
        ) {
            // The close button is pinned 8dp from the top and end edges, and the row's end is
            // linked to the button's start so the images do not sit under it.
            val (closeButton, carousel) = createRefs()
            HawkinsIconButton(
                icon = HawkinsIcon.Close,
                onClick = onDismiss,
                contentDescription = null,
                modifier = Modifier.constrainAs(closeButton) {
                    end.linkTo(parent.end, margin = 8.dp)
                    top.linkTo(parent.top, margin = 8.dp)
                },
            )
            // Starting the state at initialIndex makes the tapped image the first visible item
            // when the dialog opens.
            val lazyListState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)
            LazyRow(
                modifier = modifier.constrainAs(carousel) {
                    end.linkTo(closeButton.start)
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints stretches the row between its links: from the parent's
                    // start to the close button horizontally, and from the parent's top to its
                    // bottom vertically.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                state = lazyListState,
                flingBehavior = rememberSnapFlingBehavior(lazyListState),
            ) {
                // Each image fills the row's full size and is scaled with Fit, so it shows whole
                // without cropping. The default snap fling moves one image at a time.
                itemsIndexed(imageList) { _, url ->
                    LoadImage(
                        url = url,
                        contentDescription = null,
                        modifier = Modifier.fillParentMaxSize(),
                        placeholder = { Box(modifier = Modifier.fillMaxSize()) },
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}
