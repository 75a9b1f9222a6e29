/*
 * Carries the cursors and section position used to request more games for one page section.
 */
package com.netflix.mediaclient.ui.menu

data class FetchMoreGamesBySectionParams(
    val requestId: String,
    val sectionCursor: String,
    val sectionIndex: Int,
    val entityCursor: String?
)
