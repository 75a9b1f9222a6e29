package app.graphql3

import com.apollographql.apollo3.api.Fragment

/** The page's tracking information: the id of the request that served it. */
data class PageTrackingInfo(val text: String) : Fragment.Data
