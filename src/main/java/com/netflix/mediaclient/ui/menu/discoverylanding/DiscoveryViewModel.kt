/*
 * Loads a paged home page of games from the repository into a state flow that the UI observes, and
 * handles paging, connectivity changes, impressions and taps on tiles. fetchGamePage replaces the
 * whole view state, first with LOADING and then with either ERROR or the parsed page.
 * fetchMoreSection and fetchMoreGamesForSection build on the page already held in state, so they
 * depend on an earlier successful load. The current game and the logo URL are seeded from
 * LocalePreferences at construction and written back there when a response carries new values, so
 * they carry over to later instances. Tap handling sends each tile type to a matching
 * DeepLinkLauncher call.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementEntityData.AppIconEntityData
import com.netflix.depp.impl.pinot.model.ServerElementEntityData.BoxArtEntityData
import com.netflix.depp.impl.pinot.model.ServerElementEntityData.StandardBoxArtEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.util.DeepLinkLauncher
import com.netflix.mediaclient.util.LocalePreferences
import com.netflix.mediaclient.util.NetworkUtils
import app.result.AppHolder
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.BaseCompanion
import com.netflix.mediaclient.ui.menu.discoverylanding.decodeString as decryptString
import section.PagedSection as PageableSection
import telemetry.withTargetRedirect

/**
 * The dispatcher passed as scope is used only for the impression and click coroutines; every other
 * coroutine here runs in viewModelScope on its default dispatcher.
 */
class DiscoveryViewModel(
    private val repo: DiscoveryRepo,
    private val cl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
    private val scope: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    companion object : BaseCompanion(decryptString("")) {
        private const val s = ""
    }

    /**
     * Holds the page data and its loading state; each full load or paging result replaces it with
     * a new DiscoveryViewState rather than mutating the old one.
     */
    private val mutableViewState = MutableStateFlow(DiscoveryViewState())
    val discoveryViewState = mutableViewState.asStateFlow()

    /**
     * Starts ONLINE and is switched to OFFLINE only by onNetworkChange, and only when no page data
     * has been loaded yet.
     */
    private val mutableInternetState = MutableStateFlow(InternetState.ONLINE)
    val internetState = mutableInternetState.asStateFlow()
    /**
     * Seeded from the value stored in LocalePreferences, falling back to the given default when
     * nothing is stored; processPageData replaces it once a page whose first section is a single
     * item section arrives.
     */
    private val mutableCurrentGame = MutableStateFlow(
        CurrentGame(
            LocalePreferences.getString(
                AppHolder.application,
                decryptString(s),
                ""
            )
        )
    )
    val currentGameState = mutableCurrentGame.asStateFlow()

    /**
     * Follows the same pattern for the logo URL; fetchGamePage overwrites both the stored value
     * and this flow when the response carries a non-blank artwork URL.
     */
    private val mutableGamesLogo = MutableStateFlow(
        LocalePreferences.getString(
            AppHolder.application,
            decryptString(s),
            ""
        )
    )
    val gamesLogoState = mutableGamesLogo.asStateFlow()


    /**
     * Resetting the state to LOADING before the request also drops any data already loaded, so the
     * UI shows a loading state instead of stale sections.
     */
    fun fetchGamePage() {
        cl.logPageRequest()
        mutableViewState.update {
            DiscoveryViewState(pageLoadingState = LoadingState.LOADING)
        }
        viewModelScope.launch {
            // Any exception thrown by the repository becomes a failure result here, so the
            // branches below handle it instead of it escaping the coroutine.
            val response = runCatching {
                repo.getGamePage(menuSettingType.path)
            }
            // A failure leaves ERROR with no data, which is exactly the combination that
            // onNetworkChange treats as a reason to load again.
            response.exceptionOrNull()?.let {
                cl.logError(decryptString(s) + it)
                mutableViewState.update {
                    DiscoveryViewState(pageLoadingState = LoadingState.ERROR)
                }
            }
            if (response.isSuccess) {
                val responseData = response.getOrThrow()

                // A successful response can still lack the home page value; that case also ends in
                // ERROR, the same as a thrown exception.
                val parsedData = responseData.pinotGamesSdkHomePage?.value?.let { ServerElementPageData.PageData(it) }
                if (parsedData == null) {
                    cl.logError(decryptString(s))
                    mutableViewState.update {
                        DiscoveryViewState(pageLoadingState = LoadingState.ERROR)
                    }
                } else {
                    mutableViewState.update {
                        // processPageData runs inside the update so the current game is refreshed
                        // from the same page that becomes the view state; it returns the page
                        // unchanged.
                        val updatedData = processPageData(parsedData)
                        DiscoveryViewState(updatedData, LoadingState.IDLE)
                    }
                }

                // Only the first global asset is read, whether or not the page parsed; a blank or
                // missing URL leaves both the stored logo and the flow as they were.
                responseData.globalAssets?.firstOrNull()?.artwork?.url?.takeIf { it.isNotBlank() }
                    ?.let { logoUrl ->
                        LocalePreferences.setString(
                            AppHolder.application, decryptString(s), logoUrl
                        )
                        mutableGamesLogo.update { logoUrl }
                    }
            }
        }
    }

    // Remembers the billboard game of a leading single item section as the current game
    private fun processPageData(data: ServerElementPageData.PageData): ServerElementPageData.PageData {
        // Only the first section is examined; an empty section list or any other section type
        // leaves the current game untouched.
        data.sections.firstOrNull()?.let { sectionData ->
            (sectionData as? ServerElementSectionData.SingleItemSectionData)?.let { section ->
                val playGameBillboardTreatment =
                    section.source.pinotSingleItemSection?.entity?.pinotUIEntity?.playGameBillboardTreatment
                val currentGameId = playGameBillboardTreatment?.id?.let {
                    // If persisting the id fails, the failure is only logged, and the id is still
                    // used for the in-memory current game.
                    runCatching {
                        LocalePreferences.setString(
                            AppHolder.application, decryptString(s), it
                        )
                    }.onFailure {
                        Log.error(logTag, decryptString(s) + it)
                    }
                    it
                }
                // Without a billboard id, the previous title is kept but the section is still
                // replaced, e.g. a stored title plus a new section without an id gives
                // CurrentGame(stored title, new section).
                mutableCurrentGame.update { game ->
                    CurrentGame(currentGameId ?: game.title, section)
                }
            }
        }
        return data
    }

    /**
     * Requests the sections that follow the end cursor of the given page; the cursor is passed as
     * null when the page has no connection or page info.
     */
    fun fetchMoreSection(data: ServerElementPageData.PageData) {
        viewModelScope.launch {
            val response = runCatching {
                val responseData = repo.getMoreSections(
                    menuSettingType.path,
                    data.data.connection?.pageInfo?.endCursor
                )
                // A missing home page value is turned into an exception so it takes the same error
                // path as a failed request.
                responseData.pinotGamesSdkHomePage?.value ?: throw GraphQLException(decryptString(s))
            }
            // Errors only set the loading state to IDLE and keep the existing data, so one failed
            // page does not clear the sections already shown.
            response.exceptionOrNull()?.let {
                cl.logError(decryptString(s) + it)
                mutableViewState.update {
                    it.copy(pageLoadingState = LoadingState.IDLE)
                }
            }
            if (response.isSuccess) {
                // The new sections are paired with the page held in state when the response
                // arrives, not with the page passed in as the argument.
                response.getOrNull()?.let { sectionData ->
                    mutableViewState.update { state ->
                        DiscoveryViewState(
                            ServerElementPageData.PageData(
                                sectionData,
                                state.data
                            ), LoadingState.IDLE
                        )
                    }
                }
            }
        }
    }

    override fun onCleared() {
    }

    /**
     * With a network, a load starts only when nothing has been requested yet (INITIAL) or the last
     * full load failed and left no data; a LOADING or IDLE state is left alone, so repeated
     * callbacks do not restart a load.
     */
    fun onNetworkChange(context: Context) {
        viewModelScope.launch {
            if (NetworkUtils.isNetworkAvailable(context)) {
                if (discoveryViewState.value.pageLoadingState == LoadingState.INITIAL || (discoveryViewState.value.pageLoadingState == LoadingState.ERROR && discoveryViewState.value.data == null)) {
                    fetchGamePage()
                }
                mutableInternetState.update { InternetState.ONLINE }
            } else {
                // Without a network, OFFLINE is set only when there is no data, e.g. a page loaded
                // earlier keeps the state ONLINE so the content stays visible.
                mutableInternetState.update {
                    if (discoveryViewState.value.data == null)
                        InternetState.OFFLINE
                    else InternetState.ONLINE
                }
            }
        }
    }

    /**
     * Only sections implementing PageableSection are fetched, using their section edge id and end
     * cursor to request the next entities.
     */
    fun fetchMoreGamesForSection(d: ServerElementSectionData) {
        if (d is PageableSection) {
            viewModelScope.launch {
                val result = runCatching {
                    val responseData = repo.getSectionEntities(d.sectionEdgeId, d.endCursor)
                    responseData
                }
                result.exceptionOrNull()?.let {
                    cl.logError(decryptString(s) + it)
                    // As with section paging, an error keeps the existing data and only clears the
                    // loading state.
                    mutableViewState.update {
                        it.copy(pageLoadingState = LoadingState.IDLE)
                    }
                }
                if (result.isSuccess) {
                    val responseData = result.getOrThrow()
                    // The page is rebuilt by copying each section and replacing only the one whose
                    // index matches the row of the requested section; when the state holds no
                    // page, data stays null.
                    mutableViewState.update { d1 ->
                        DiscoveryViewState(
                            d1.data?.let { pd ->
                                ServerElementPageData.PageData(pd.data, pd.sections.mapIndexed { i, sec ->
                                    if (i == d.row) {
                                        // Gallery, carousel and list sections each read their next
                                        // end cursor from a different path in the response and
                                        // keep their current items as previousItems; any other
                                        // section type at that row is returned unchanged.
                                        when (sec) {
                                            is ServerElementSectionData.GalleryItemSectionData -> {
                                                sec.copy(
                                                    data = responseData,
                                                    endCursor = responseData.pinotGallerySection?.entities?.section?.pageInfo?.endCursor,
                                                    previousItems = sec.items
                                                )
                                            }

                                            is ServerElementSectionData.CarouselSectionData -> {
                                                sec.copy(
                                                    data = responseData,
                                                    endCursor = responseData.pinotCarouselSection?.entities?.content?.pageInfo?.endCursor,
                                                    previousItems = sec.items
                                                )
                                            }

                                            is ServerElementSectionData.ListItemSectionData -> {
                                                sec.copy(
                                                    data = responseData,
                                                    endCursor = responseData.pinotListSection?.entities?.entryDetails?.pageInfo?.endCursor,
                                                    previousItems = sec.items
                                                )
                                            }
                                            else -> {
                                                sec
                                            }
                                        }
                                    } else {
                                        sec
                                    }
                                })
                            }, LoadingState.IDLE
                        )
                    }

                }
            }
        } else {
            DiscoveryViewState(pageLoadingState = LoadingState.IDLE)
        }
    }

    /**
     * App icon impressions are logged in a coroutine on the injected dispatcher, while box art
     * impressions log a Presented event for the boxArt view right away; a tile without tracking
     * info logs nothing.
     */
    fun onEntityImpression(entityData: ServerElementEntityData) {
        when (entityData) {
            is AppIconEntityData -> viewModelScope.launch(scope) {
                entityData.trackingInfo?.let { cl.logImpression(it) }
            }

            is BoxArtEntityData -> {
                entityData.trackingInfo?.let {
                    Logger.logEvent(
                        Presented(AppView.boxArt, false, it)
                    )
                } ?: return
            }

            is StandardBoxArtEntityData -> {
                entityData.trackingInfo?.let {
                    Logger.logEvent(
                        Presented(
                            AppView.boxArt, false, (it)
                        )
                    )
                } ?: return
            }
        }
    }

    fun onEntityClicked(data: ServerElementEntityData, context: Context) {
        when (data) {
            // App icon tiles open the game details page, the linked app or the game's deep link
            is AppIconEntityData -> {
                // The redirect target attached to the click tracking depends on the press key, and
                // it stays null for keys that match neither comparison.
                var currentGameId: String? = null
                // The session id is read once and passed to both the tracking calls and the
                // launch, so both use the same session.
                val sessionId = cl.getSessionId()
                if (data.data.appIconTreatment?.onPress?.key == decryptString(s))
                    currentGameId = decryptString(s)
                else if (data.data.appIconTreatment?.onPress?.key == decryptString(s))
                    currentGameId = decryptString(s)

                viewModelScope.launch(scope) {
                    data.trackingInfo?.withTargetRedirect(currentGameId)?.let {
                        cl.logSelection(it)
                        cl.logClick(sessionId, it)
                    }
                }
                // Each branch leaves through return when the data it needs is missing, which skips
                // the launch but not the tracking coroutine already started above.
                Unit.run {
                    when (data.data.appIconTreatment?.onPress?.key) {
                        decryptString(s) -> {
                            viewModelScope.launch(scope) {
                                data.trackingInfo?.let { cl.logGameDetailsLaunch(it) }
                            }
                            val e = data.data.appIconTreatment
                                ?.unifiedEntity?.onGame ?: return
                            // When the tile has no tracking info, a minimal GameTrackingInfo is
                            // built from the game ids, with an empty string and zeroed numeric
                            // fields.
                            DeepLinkLauncher.launchGdp(
                                context, e.gameId, sessionId, data.trackingInfo ?: GameTrackingInfo(
                                    e.gameId, e.unifiedEntityId, "", 0, 0, 0, null
                                )
                            )
                        }

                        decryptString(s) -> {
                            val appInfo = data.data.appIconTreatment?.onPress?.target?.appInfo
                            // A missing package name ends the handler without any launch; the
                            // universal link URI is passed as the base URL and may be null.
                            DeepLinkLauncher.launchAppOrFallback(
                                context,
                                appPackage = appInfo?.packageName ?: return,
                                mdpx = sessionId,
                                appBaseUrl = data.data.appIconTreatment?.unifiedEntity?.subGameInfo?.value?.universalLinkUri
                            )
                        }

                        decryptString(s) -> {
                            val e = data.data.appIconTreatment
                                ?.unifiedEntity?.onGame ?: return
                            DeepLinkLauncher.openDeepLink(
                                context, e.gameId, sessionId, e.unifiedEntityId
                            )
                        }

                        else -> {
                            // An unrecognized key is logged and then handled like the deep link
                            // branch, opening the game when one is present.
                            Log.error(logTag, decryptString(s) + data.data.appIconTreatment?.onPress?.key)

                            val e = data.data.appIconTreatment?.unifiedEntity?.onGame ?: return

                            DeepLinkLauncher.openDeepLink(
                                context, e.gameId, sessionId, e.unifiedEntityId
                            )
                        }
                    }
                }

            }

            is BoxArtEntityData -> {
                val sessionId = cl.getSessionId()
                data.trackingInfo?.let {
                    Log.error(logTag, decryptString(s))
                    cl.logClick(sessionId, it)
                }
                // The video is opened from its summary data; if the treatment or summary is
                // missing, only the click tracking above runs.
                data.data.boxShotTreatment?.first?.movieOrShowEntity?.videoSummaryData?.let {
                    DeepLinkLauncher.openDeepLinkSafely(
                        context, it.videoId, sessionId, it.unifiedEntityId
                    )
                }
            }

            is StandardBoxArtEntityData -> {
                val sessionId = cl.getSessionId()
                data.trackingInfo?.let {
                    Log.error(logTag, decryptString(s))
                    cl.logClick(sessionId, it)
                }

                // Works like the box art branch but reads the summary through the standard boxshot
                // treatment's unified entity.
                data.data.standardBoxshotTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData?.let {
                    DeepLinkLauncher.openDeepLinkSafely(
                        context, it.videoId, sessionId, it.unifiedEntityId
                    )
                }
            }
        }
    }
}
