package environment

import android.content.Context
import com.netflix.mediaclient.util.LocalePreferences

/** The backend stacks that a test may select; the one in use is kept under "api_stack_preference". */
enum class ApiStack {
    DEFAULT,
    TEST,
    STAGE,
    STAGING_TEST;

    val index: Int
        get() = ordinal

    companion object {
        @JvmStatic
        fun current(context: Context): ApiStack =
            entries.getOrElse(LocalePreferences.getInt(context, "api_stack_preference", 0)) { DEFAULT }
    }
}
