package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** The home screen's hidden strings, read as the other composables of this package read theirs. */
internal fun dps(s: String): String = decodeString(s)

/** The page's sections, as the home screen counts them. */
internal val ServerElementPageData.PageData.elements: List<ServerElementSectionData> get() = sections
