package achievements

import app.achievements.log.AchievementCacheApi
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class AchievementProviderImpl(
    val achievementClient: AchievementCacheApi
) : AchievementNetwork {
    /**
     * Null until the user agent hands its repository over; the syncs then fail their entries with
     * ERROR_PLATFORM_NOT_INITIALIZED.
     */
    var graphQLRepository: GraphQLRepository? = null
}
