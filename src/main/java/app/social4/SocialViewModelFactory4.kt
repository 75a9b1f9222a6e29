/*
 * Builds SocialViewModel3 around the supplied repository, which is kept only through the
 * SocialRepo interface.
 */
package app.social4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.social3.SocialRepoImpl
import com.netflix.games.social.ui.SocialRepo

class SocialViewModelFactory4(
    socialRepo: SocialRepoImpl
) : ViewModelProvider.Factory {
    val socialRepo: SocialRepo = socialRepo

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is SocialViewModel3 or one of its supertypes, so the
        // cast to T holds. Any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(SocialViewModel3::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SocialViewModel3(socialRepo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
