package app.session2

import app.artwork.GraphQLArtworkRepository
import app.graphql.EmptyOperationQuery
import app.graphql.GroupedState

/** Fetches the game being played on this platform, with its release status, from the backend. */
internal class StatusFetcher(private val repository: GraphQLArtworkRepository) {
    suspend fun fetch(): GroupedState? = repository.query(EmptyOperationQuery(), null, null).data?.value
}
