/*
 * Supplies GdpViewModel instances to the lifecycle library, using the repository, game id and
 * metadata UUID given to the factory. Each create call generates a fresh random shared UUID. The
 * companion fills its strings when the class loads, and classMismatchMessage becomes the error
 * text for unsupported classes.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import java.util.UUID

/*
These parameters must be passed for a GDP UI to be constructed
*/
class GdpViewModelFactory(
    private val repository: DiscoveryRepo,
    private val gameId: Int,
    private val sharedMetadataUUID: String?,
) : ViewModelProvider.Factory {
    companion object {
        private lateinit var discoveryRepoParamName: String
        private lateinit var classParamName: String
        private lateinit var uuidParamName: String
        private lateinit var classMismatchMessage: String

        /**
         * With badInit true, the nested default call runs its assignments first and then they run
         * again; it does not recurse further.
         */
        private fun initStrings(badInit: Boolean = false) {
            if (badInit) {
                initStrings()
            }
            // Parameter strings
            discoveryRepoParamName = GameOrientation.decodeString("")
            uuidParamName = GameOrientation.decodeString("")
            classParamName = GameOrientation.decodeString("")
            classMismatchMessage = GameOrientation.decodeString("")
        }

        init {
            initStrings()
        }

    }

    /**
     * isAssignableFrom accepts GdpViewModel or any of its supertypes, such as ViewModel, and the
     * result is cast unchecked to T. Each call builds a new model with its own random sharedUUID.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(GdpViewModel::class.java)) {
            return GdpViewModel(
                repository = repository,
                gameId = gameId,
                sharedUUID = UUID.randomUUID().toString(),
                sharedMetadataUUID = sharedMetadataUUID
            ) as T
        }
        // Any requested class that GdpViewModel cannot be assigned to ends here.
        throw IllegalArgumentException(classMismatchMessage.toString())
    }
}
