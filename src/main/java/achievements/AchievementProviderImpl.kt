package achievements

import app.achievements.log.AchievementCacheApi
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class AchievementProviderImpl(
    val achievementClient: AchievementCacheApi
) : AchievementNetwork {
    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var graphQLRepository: GraphQLRepository
}
