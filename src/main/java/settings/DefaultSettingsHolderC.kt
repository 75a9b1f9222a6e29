package settings

import android.content.Context
import app.graphql4.NetworkRequestSource
import com.apollographql.apollo3.ApolloClient
import volleyagent.HttpClient
import java.net.URL

/** Holds the GraphQL client, whose requests leave through the transport. */
class DefaultSettingsHolderC(val context: Context) {
    lateinit var graphQLClient: ApolloClient

    fun attach(transport: HttpClient, url: URL) {
        graphQLClient = ApolloClient.Builder()
            .serverUrl(url.toExternalForm())
            .httpEngine(NetworkRequestSource(transport))
            // Every operation here has lost its document: the backend knows it by its id alone.
            .sendDocument(false)
            .build()
    }
}
