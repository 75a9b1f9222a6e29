package com.netflix.mediaclient.ui.menu.discoverylanding

typealias LoadingState = com.netflix.mediaclient.ui.menu.LoadingState
