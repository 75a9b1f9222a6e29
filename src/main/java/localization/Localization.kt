package localization

import android.content.Context
import android.content.res.Configuration
import com.netflix.mediaclient.service.user.UserLocaleRepositoryProvider

object Localization {
    /** A context whose resources are in the player's app locale. */
    fun localizedContext(context: Context): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(UserLocaleRepositoryProvider.get(context).appLocale.androidLocale)
        return context.createConfigurationContext(configuration)
    }
}
