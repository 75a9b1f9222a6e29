/*
 * Holds the decoded data of one query: a nullable login configuration and a nullable list of
 * nullable country references.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query
import app.graphql.LoginConfiguration
import app.graphql.NamedRef

class NgpLoginConfigurationQuery {
    data class Data(
        val ngpLoginConfiguration: LoginConfiguration?,
        val countries: List<NamedRef?>?
    ) : Query.Data
}
