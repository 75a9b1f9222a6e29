package app.social4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.social3.SocialRepoImpl

/** Builds the blocked players screen's view model. */
class FriendsViewModelFactory(private val socialRepo: SocialRepoImpl) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FriendsViewModel(socialRepo) as T
}

/** Builds the in-game social screen's view model. */
class SocialViewModelFactory(private val socialRepo: SocialRepoImpl) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RefreshingSocialListViewModel(socialRepo) as T
}

/** Builds the online visibility screen's view model. */
class OnlineVisibilityViewModelFactory(private val socialRepo: SocialRepoImpl) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SocialViewModel2(socialRepo) as T
}
