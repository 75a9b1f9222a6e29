/*
 * Builds a preview lambda that draws the settings Content full-screen with the caller's
 * SheetState, an EmptyUiEventHandler and an onDismiss that does nothing. The profile name and the
 * AboutGame data come from the file-level preview strings, and previewHandle fills both of
 * MenuAboutGame's last two arguments.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.netflix.mediaclient.ui.menu.MenuAboutGame

internal fun profileSettingsSheetPreviewContent(sheetState: SheetState): @Composable (Theme) -> Unit = {
    Box(Modifier.fillMaxSize())
    {
        Content(
            handler = EmptyUiEventHandler(),
            profileName = previewName,
            aboutGame = MenuAboutGame(
                previewTitle,
                previewHandle,
                previewHandle,
            ),
            sheetState = sheetState,
            onDismiss = {},
        )
    }
}

private val previewName = ""
private val previewHandle = ""
private val previewTitle = ""
