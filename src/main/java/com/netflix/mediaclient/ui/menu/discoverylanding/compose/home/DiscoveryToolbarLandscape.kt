package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.imageloader.RemoteImage
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.StateFlow

/**
 * The landscape home's bar, pinned over the page: the games logo at [buttonText]'s url, and the
 * profile icon that opens the bottom menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoveryToolbarLandscape(
    userProfile: StateFlow<UserProfile?>,
    buttonText: StateFlow<String?>,
    scrollBehavior: TopAppBarScrollBehavior,
    onProfileClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val logoUrl by buttonText.collectAsStateWithLifecycle()
    TopAppBar(
        title = { RemoteImage(logoUrl, "", Modifier.padding(horizontal = 8.dp).size(70.dp, 30.dp), contentScale = ContentScale.Fit) },
        modifier = modifier,
        actions = { ProfileIcon(userProfile = userProfile, onClick = onProfileClick) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent, scrolledContainerColor = Color.Transparent),
        scrollBehavior = scrollBehavior,
    )
}
