package graphql

import android.content.Context
import app.graphql.EmptyOperationQuery
import app.graphql.GroupedState
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * Fetches the game being played on the current platform, with its release status and sunset notice.
 */
class GraphQlFetcher(val context: Context, private val repository: GraphQLRepository) {
    suspend fun fetch(): GroupedState? = repository.query(EmptyOperationQuery()).data?.value
}
