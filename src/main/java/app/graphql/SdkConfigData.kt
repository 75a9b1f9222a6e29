package app.graphql

import com.apollographql.apollo3.api.Query

/**
 * Response data of the SDK-configuration query.
 */
data class SdkConfigData(
    val sdkConfig: NgpSdkConfig
) : Query.Data
