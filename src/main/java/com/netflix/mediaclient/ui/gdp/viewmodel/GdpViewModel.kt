/*
 * Loads one game's detail page through the repository and publishes it as a StateFlow of Async.
 * fetchGame sets Loading, then in viewModelScope calls repository.getGame and passes the result to
 * mapPinotToGdpData. That mapper builds a ContentAdvisory once, using the companion helpers
 * toContentAdvisory and toAdvisoryBoard, and shares it across several fields of
 * GameDetailPageData. Success or any thrown error ends up in state as Success or Fail. The
 * companion's init assigns its parameter strings once, when the class loads.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artwork2.ImageInfo
import app.graphql3.ContentAdvisory2
import app.graphql3.SectionData
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryIcon
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * sharedUUID is copied into every GameDetailPageData this model builds, and sharedMetadataUUID
 * into both the page data and each SimilarGame.
 */
internal class GdpViewModel(
    private val repository: DiscoveryRepo,
    private val gameId: Int,
    private val sharedUUID: String,
    private val sharedMetadataUUID: String?,
): ViewModel() {

    companion object {
        // Parameter strings
        private lateinit var discoveryRepoParamName : String
        private lateinit var icnsParamName : String
        private lateinit var sharedUUIDParamName : String

        /**
         * When inNPE is true, the nested call first runs a default pass (with false, so it
         * recurses only once), and then the assignments below run again.
         */
        private fun initStrings(inNPE : Boolean = false) {
            if (inNPE) {
                initStrings()
            }
            discoveryRepoParamName = GameOrientation.decodeString("")
            icnsParamName = GameOrientation.decodeString("")
            sharedUUIDParamName = GameOrientation.decodeString("")
        }

        /**
         * Runs once when the class loads, so the lateinit fields are assigned before any member
         * can read them.
         */
        init {
            initStrings()
        }

        /**
         * Yields null when either maturity or its boardName is null; otherwise the board is looked
         * up by name.
         */
        private fun toAdvisoryBoard(maturity: ContentAdvisory2?): AdvisoryBoard? {
            return maturity?.boardName?.let { AdvisoryBoard.getAdvisoryBoard(it) }
        }

        /**
         * If the section has no rating, every nullable field comes out null and icons is an empty
         * list rather than null.
         */
        private fun toContentAdvisory(section: SectionData): ContentAdvisory {
            val meta = section.meta.rating

            return ContentAdvisory(
                icons =
                    meta?.reasons?.map {
                        // A null reason still produces an icon, with empty text and iconId; a
                        // non-null iconId is converted to a string.
                        ContentAdvisoryIcon(
                            text = it?.text.orEmpty(),
                            iconId = it?.iconId?.toString().orEmpty()
                        )
                    }.orEmpty(),
                ratingDescription = meta?.maturityDescription,
                ratingShortDescription = meta?.shortDescription,
                i18nRating = meta?.maturityLevel?.toString(),
                ratingValue = meta?.certificationValue,
                ratingId = meta?.ratingId,
                advisoryBoard = toAdvisoryBoard(meta)
            )
        }
    }

    /**
     * Holds Uninitialized until fetchGame runs; only this class writes to it, and observers get
     * the read-only state view.
     */
    private val mutableState =
        MutableStateFlow<Async<GameDetailPageData>>(Async.Uninitialized)
    val state: StateFlow<Async<GameDetailPageData>> = mutableState

    /**
     * Loading is set synchronously, before the coroutine starts, so observers see it at once.
     * Calling this twice launches two loads, and whichever finishes last sets the final state.
     */
    fun fetchGame() {
        mutableState.value = Async.Loading()

        viewModelScope.launch {
            // Errors from the network call and from the mapping are both caught here, so neither
            // escapes the coroutine.
            runCatching {
                mapPinotToGdpData(repository.getGame(gameId))
            }.onSuccess { data ->
                mutableState.value = Async.Success(data)
            }.exceptionOrNull()?.let {
                // Only reached when runCatching failed, because exceptionOrNull is null on
                // success.
                mutableState.value = Async.Fail(it)
            }
        }
    }

    /**
     * Missing strings become empty, while nullable detail fields stay null. A related game with no
     * layout gets position -1, and minNumberOfPlayers defaults to 1. A null packageInfo throws
     * here, and fetchGame reports that as Fail.
     */
    private fun mapPinotToGdpData(data: PinotGameDetailPageQuery.Game): GameDetailPageData {
        val contentAdvisory = toContentAdvisory(data.onGame.advisorySection)

        return GameDetailPageData(
            subGameName = data.onGame.advisorySection.layout.header?.displaySubtitle,
            certificationDescription = contentAdvisory.ratingShortDescription,
            portraitBillboardImageUrl = data.onGame.heroAssets.hero?.url.orEmpty(),
            landscapeBillboardImageUrl = data.onGame.heroAssets.service?.url.orEmpty(),
            appIconImageUrl = data.onGame.artwork.logo?.url.orEmpty(),
            gameName = data.onGame.advisorySection.subtitle.orEmpty(),
            synopsis = data.onGame.details.textEvidence?.text.orEmpty(),
            supplementalMessage = data.onGame.details.tagline?.tagline.orEmpty(),
            mediaList = when (data.onGame.details.imageInfo) {
                // Only LANDSCAPE and PORTRAIT have a media source. Any other value yields an empty
                // list, and entries without a url are dropped.
                ImageInfo.LANDSCAPE ->
                    data.onGame.details.urlLinks.orEmpty().mapNotNull { it.url }

                ImageInfo.PORTRAIT ->
                    data.onGame.details.verticalArtworks.orEmpty().mapNotNull { it.url }

                else -> emptyList()
            },
            relatedGames = data.onGame.details.artworkCards.orEmpty().map { entity ->
                SimilarGame(
                    entity?.layout?.position ?: -1,
                    entity?.layout?.subtitle.orEmpty(),
                    entity?.layout?.items?.firstOrNull()?.displayName.orEmpty(),
                    entity?.artwork?.artwork?.url.orEmpty(),
                    entity?.layout?.title.orEmpty(),
                    sharedMetadataUUID
                )
            },
            advisory = contentAdvisory,
            moreGameDetails = MoreGameDetailsData(
                genre = data.onGame.advisorySection.items?.firstOrNull()?.displayName,
                certification = data.onGame.advisorySection.meta.rating?.certificationValue,
                certificationDescriptions = contentAdvisory.getAdditionalValues(),
                certificationContentDescription = contentAdvisory.i18nRating,
                advisory = contentAdvisory,
                certificationDescription = contentAdvisory.ratingShortDescription,
                modes = data.onGame.details.features?.modes,
                maxNumberOfPlayers = data.onGame.details.features?.maximumPlayers,
                minNumberOfPlayers = data.onGame.details.features?.minimumPlayers ?: 1,
                connectivityRequirements = data.onGame.details.features?.requiresConnectivity,
                version = data.onGame.details.version,
                allLanguages = data.onGame.details.tags,
                compatibilityRequirements = data.onGame.details.montizationSubtitle,
                controllerSupport = data.onGame.details.features?.hasControllerSupport?.toBooleanStrictOrNull(),
                developer = data.onGame.details.developer?.name,
                releaseYear = data.onGame.details.releaseYear
            ),
            packageName = data.onGame.appInfo.packageInfo!!.packageName,
            orientation = when (data.onGame.details.imageInfo) {
                // Any value other than PORTRAIT, including ones for which mediaList is empty, maps
                // to LANDSCAPE.
                ImageInfo.PORTRAIT -> GameOrientation.PORTRAIT
                else -> GameOrientation.LANDSCAPE
            },
            sharedUuid = sharedUUID,
            sharedMetadataUUID = sharedMetadataUUID
        )
    }

    /**
     * Uses the icon texts when the icons list is non-empty, and otherwise ratingDescription as a
     * one-item list, with nulls removed. For example, icons [A, null] give ["A"], and no icons
     * with description "Teen" give ["Teen"]. Icons whose texts are all null give an empty list
     * without falling back to the description.
     */
    internal
    fun ContentAdvisory.getAdditionalValues(): List<String> {
        return (icons?.map { it?.text }?.takeIf { it.isNotEmpty() }
            ?: ratingDescription?.let { listOf(it) })
            ?.filterNotNull()
            ?: emptyList()
    }
}
