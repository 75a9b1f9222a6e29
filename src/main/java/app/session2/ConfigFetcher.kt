package app.session2

import app.artwork.GraphQLArtworkRepository
import app.artwork2.NGPAndroidSdkConfigParams
import app.artwork2.SdkConfigParams
import app.graphql.NgpSdkConfig
import app.graphql.SingleInputQuery
import com.apollographql.apollo3.api.Optional

/** Fetches the SDK's settings for this device, described by its [params], from the backend. */
internal class ConfigFetcher(
    private val params: NGPAndroidSdkConfigParams,
    private val repository: GraphQLArtworkRepository,
) {
    suspend fun fetch(): NgpSdkConfig? =
        repository.query(SingleInputQuery(SdkConfigParams(Optional.present(params))), null, null).data?.sdkConfig
}
