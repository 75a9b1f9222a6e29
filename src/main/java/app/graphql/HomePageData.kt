package app.graphql

import com.apollographql.apollo3.api.Query

/**
 * Response data of the menu page query: the home page, and the artwork shared by the whole page.
 */
data class HomePageData(
    val pinotGamesSdkHomePage: KeyedValueReference?,
    val globalAssets: List<GlobalAsset?>?
) : Query.Data
