package com.netflix.mediaclient.ui

/** What an SDK screen hands back, when it finishes, to the flow that opened it. */
enum class NetflixActivityResult {
    EndUiFlow,
}
