package app.social4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.social3.SocialRepoImpl
import com.netflix.games.social.ui.SocialRepo

class SocialViewModelFactory2(socialRepo: SocialRepoImpl) : ViewModelProvider.Factory {

    val socialRepo: SocialRepo = socialRepo

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Builds SocialViewModel for its own class or a supertype. Any other requested class
        // throws.
        if (modelClass.isAssignableFrom(SocialViewModel::class.java)) {
            return SocialViewModel(socialRepo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
