/*
 * Shows a game's detail page in Compose from a view model's async state, and turns its buttons
 * into launching, installing, sharing or opening a related game. onCreateView reads the game id,
 * shared metadata UUID and serialized tracking info from the arguments that newInstance builds. It
 * then gets a view model scoped to the hosting activity, starts fetchGame and returns a
 * ComposeView that draws a loading, error or detail page from the collected state. Click lambdas
 * built during composition call the companion's helpers, which log Selected events before starting
 * other activities. The argument keys are set in the companion's init block, so they exist before
 * newInstance or onCreateView read them.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.imageloader.ImageRepositoryProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.gdp.compose.GameDetailErrorPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailLoadingPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailPage
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetailPageData
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModelFactory
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.util.DeepLinkLauncher
import com.netflix.nfgsdk.R
import discovery.DiscoveryRepository
import logging.BaseCompanion
import unnamed.GameFeaturesProvider

class GdpFragment : NetflixFragment() {

    /**
     * Assigned in onCreateView before setContent, so the composition always reads an initialized
     * value.
     */
    private lateinit var viewModel: GdpViewModel
    /**
     * Taken at construction and handed only to the view model factory.
     */
    private val dependencies: DiscoveryRepository = GameFeaturesProvider.getGameFeatures()
    /**
     * Set in the class init block as a lazy value, so the repository is built on first read of
     * value inside composition, when the fragment is attached and requireActivity succeeds.
     */
    private val imageRepositoryLazy: Lazy<ImageRepository>

    /**
     * Builds the callback during composition; it captures the data of the current success state,
     * so a later success value yields a new lambda on recomposition.
     */
    @Composable
    private fun gameClickHandler(
        data: GameDetailPageData,
        trackingInfo: GameTrackingInfo
    ): () -> Unit {
        return {
            // Inside this lambda, this is the fragment, which the companion helper needs for its
            // context and activity.
            launchOrInstallGame(this, data, trackingInfo)
        }
    }

    /**
     * fragmentView supplies the context used to start the next detail screen after the current
     * activity is told to finish.
     */
    @Composable
    private fun relatedGameClickHandler(
        fragmentView: ComposeView,
        trackingInfo: GameTrackingInfo
    ): (SimilarGame) -> Unit {
        return { game: SimilarGame ->
            openRelatedGame(this, fragmentView, trackingInfo, game)
        }
    }

    @Composable
    private fun shareClickHandler(data: GameDetailPageData): () -> Unit {
        return {
            shareGame(data, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // With no arguments bundle the id is -1; a bundle that lacks the key gives getInt's
        // default of 0.
        val gameId = arguments?.getInt(gameIdKey) ?: -1
        val sharedMetadataUUID = arguments?.getString(sharedUuidKey)
        // A missing string or a parse exception falls back to a default tracking info with zero
        // numbers and null optional fields, so every logged event has a non-null value.
        val trackingInfo = arguments?.getString(trackingInfoKey)?.let {
            try {
                GameTrackingInfo.fromString(it)
            } catch (exception: Exception) {
                null
            }
        } ?: GameTrackingInfo(0, "", "", 0, 0, null, null)

        // Scoped to the activity, so the instance outlives view recreation; if the activity
        // already holds a GdpViewModel, that one is returned and this factory's arguments are not
        // used.
        viewModel = ViewModelProvider(
            requireActivity(),
            GdpViewModelFactory(dependencies, gameId, sharedMetadataUUID)
        )[GdpViewModel::class.java]
        // Runs on every view creation, including recreation after a configuration change.
        viewModel.fetchGame()

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the fragment itself goes away.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                ImageRepositoryProvider.ImageRepositoryContent(imageRepositoryLazy.value) {
                    // Collection stops while the lifecycle is below STARTED and resumes with the
                    // latest value.
                    val state by viewModel.state.collectAsStateWithLifecycle()
                    // Copying state into a local val lets the branches smart-cast it;
                    // Uninitialized is drawn the same as Loading.
                    when (val sharedState = state) {
                        is Async.Loading, Async.Uninitialized -> GameDetailLoadingPage()

                        is Async.Fail -> GameDetailErrorPage()

                        is Async.Success -> {
                            // Keyed on the success value, so the Presented events are logged once
                            // per new result and not on every recomposition.
                            LaunchedEffect(sharedState) {
                                val gameInstalled = isInstalled(
                                    this@GdpFragment, state()!!.packageName
                                )

                                // For example, with an installed game the launch button is
                                // reported as presented; otherwise the install button is.
                                val appView: AppView =
                                    if (gameInstalled) AppView.gameLaunchButton else AppView.gameInstallButton

                                Logger.logEvent(
                                    Presented(AppView.boxArt, false, trackingInfo)
                                )
                                Logger.logEvent(
                                    Presented(appView, false, trackingInfo)
                                )
                            }
                            // Invoking the success state yields its payload; the !! throws if that
                            // payload is null.
                            val data = sharedState()!!
                            val moreGameDetails = data.moreGameDetails
                            // installed is read from the package manager whenever this recomposes,
                            // not from the view model state.
                            GameDetailPage(
                                portraitImageUrl = data.portraitBillboardImageUrl,
                                landscapeImageUrl = data.landscapeBillboardImageUrl,
                                gameIconUrl = data.appIconImageUrl,
                                gameName = data.gameName,
                                gameCompany = data.subGameName,
                                gameGenre = moreGameDetails.genre,
                                installed = isInstalled(this@GdpFragment, data.packageName),
                                onGameClick = gameClickHandler(data = data, trackingInfo = trackingInfo),
                                onShareClick = shareClickHandler(data = data),
                                synopsis = data.synopsis,
                                supplementalMessage = data.supplementalMessage,
                                modes = moreGameDetails.modes,
                                orientation = data.orientation,
                                mediaList = data.mediaList,
                                similarGames = data.relatedGames,
                                relatedGameClick = relatedGameClickHandler(
                                    fragmentView = this, trackingInfo = trackingInfo
                                ),
                                advisory = data.advisory,
                                certificationDescription = data.certificationDescription,
                                moreGameDetails = moreGameDetails,
                                onBackIconClick = { requireActivity().onBackPressed() },
                            )
                        }
                    }
                }
            }
        }
    }

    companion object : BaseCompanion(GdpActivity.decodeString("")) {
        /**
         * These three keys are lateinit and must be set by initStrings before newInstance or
         * onCreateView touch them.
         */
        private lateinit var gameIdKey: String
        private lateinit var sharedUuidKey: String
        private lateinit var trackingInfoKey: String
        const val TAG = ""

        init {
            initStrings(false)
        }

        /**
         * The tracking info is stored as its toString form and parsed back with
         * GameTrackingInfo.fromString in onCreateView.
         */
        fun newInstance(gameId: Int, sharedMetadataUUID: String?, trackingInfo: GameTrackingInfo?) =
            GdpFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(gameIdKey, gameId)
                    putSerializable(sharedUuidKey, sharedMetadataUUID)
                    putSerializable(trackingInfoKey, trackingInfo.toString())
                }
            }

        /**
         * Calls requireActivity, so this works only while the fragment is attached.
         */
        private fun createImageRepository(fragment: GdpFragment) = ImageRepository.forActivity(
            fragment.requireActivity()
        )

        /**
         * False when the fragment has no context or the package has no launch intent, so a package
         * without a launcher activity counts as not installed.
         */
        private fun isInstalled(fragment: GdpFragment, packageName: String) =
            fragment.context?.packageManager?.getLaunchIntentForPackage(packageName) != null


        private fun openRelatedGame(
            fragment: GdpFragment,
            fragmentView: ComposeView,
            trackingInfo: GameTrackingInfo,
            game: SimilarGame
        ) {
            // finish only schedules the close, so the view's context can still start the next
            // detail screen; the new screen replaces this one instead of stacking on it.
            fragment.requireActivity().finish()
            DeepLinkLauncher.launchGdp(
                fragmentView.context, game.id, game.sharedMetadataUUID, trackingInfo
            )
        }

        private fun launchOrInstallGame(
            fragment: GdpFragment,
            data: GameDetailPageData,
            trackingInfo: GameTrackingInfo
        ) {
            val packageName = data.packageName
            // The same test as isInstalled; it picks between the launch path and the install path.
            val installed = fragment.context?.packageManager?.getLaunchIntentForPackage(packageName)
            if (installed != null) {
                Logger.logEvent(
                    Selected(
                        AppView.gameLaunchButton,
                        null,
                        CommandValue.GameLaunchCommand,
                        trackingInfo
                    )
                )
                // Looked up again through the activity; if this returns null, only the Selected
                // event has been logged and nothing is started.
                val launchIntent =
                    fragment.requireActivity().packageManager.getLaunchIntentForPackage(
                        data.packageName
                    )
                if (launchIntent != null) {
                    // The package name and both shared ids are passed as extras to the launched
                    // game.
                    launchIntent.putExtra(GdpActivity.decodeString(""), data.packageName)
                    launchIntent.putExtra(GdpActivity.decodeString(""), data.sharedUuid)
                    launchIntent.putExtra(GdpActivity.decodeString(""), data.sharedMetadataUUID)
                    fragment.requireActivity().startActivity(launchIntent)
                    Log.info(logTag, "${GdpActivity.decodeString("")}${data.packageName}")
                }
            } else {
                Logger.logEvent(
                    Selected(
                        AppView.gameInstallButton,
                        null,
                        CommandValue.GameInstallCommand,
                        trackingInfo
                    )
                )
                // The target URI is a decoded prefix followed by the package name.
                val uri = Uri.parse("${GdpActivity.decodeString("")}${data.packageName}")
                val intent = Intent(GdpActivity.decodeString(""), uri)
                // Starts the activity only if something can handle the intent; otherwise it logs
                // an error and shows a short toast.
                if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.requireActivity().startActivity(intent)
                } else {
                    Log.error(logTag, GdpActivity.decodeString(""))
                    Toast.makeText(
                        fragment.requireContext(), R.string.browser_unavailable, Toast.LENGTH_SHORT
                    ).show()
                }
                // Logged whether or not an install activity was actually started.
                Log.info(logTag, "${GdpActivity.decodeString("")}${data.packageName}")
            }
        }

        private fun shareGame(gameDetailData: GameDetailPageData, fragment: GdpFragment) {
            // The shared text joins decoded pieces around the package name and the shared metadata
            // UUID.
            val intent = Intent(GdpActivity.decodeString(""))
            intent.putExtra(GdpActivity.decodeString(""), gameDetailData.gameName)
            intent.putExtra(
                GdpActivity.decodeString(""),
                "${GdpActivity.decodeString("")}${gameDetailData.packageName}${GdpActivity.decodeString("")}${gameDetailData.sharedMetadataUUID}"
            )
            intent.type = GdpActivity.decodeString("")
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The chooser is titled with the package name, not the game name.
            fragment.startActivity(Intent.createChooser(intent, gameDetailData.packageName))
        }

        // Resolves the encoded argument keys.
        private fun initStrings(updateReflectively: Boolean) {
            // With true, it first runs the false path and then assigns the same keys again, so
            // either path ends with all three keys set.
            if (updateReflectively) {
                initStrings(false)
            }

            gameIdKey = GdpActivity.decodeString("")
            trackingInfoKey = GdpActivity.decodeString("")
            sharedUuidKey = GdpActivity.decodeString("")

        }

    }

    private val discoveryCl: DiscoveryClImpl = DiscoveryClImpl()

    init {
        // Deferring creation here lets the fragment be constructed before it has an activity.
        imageRepositoryLazy = lazy { createImageRepository(this) }
    }

}
