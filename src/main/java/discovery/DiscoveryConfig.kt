package discovery

import app.artwork.ArtworkRequestFactory
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import data.DataSource

/**
 * The discovery repository's settings, filled in by the startup task once the user agent is up:
 * the user agent, whose current profile the requests are for, and the GraphQL client and artwork
 * requests that they go through.
 */
class DiscoveryConfig : DataSource {
    var userAgent: UserAgent? = null

    val gameDataStore = GameDataStore()

    class GameDataStore {
        lateinit var graphQLRepository: GraphQLRepository
        internal lateinit var artworkRequestFactory: ArtworkRequestFactory
    }
}
