package config

import deviceid.ResponseValues
import java.net.URL

/**
 * Where the backend is. Every endpoint address comes from one setting, the system property
 * [BACKEND_URL_PROPERTY], which is loopback unless it is set.
 */
class ServiceConfiguration : ResponseValues {
    val endpoints = Endpoints()

    /** The address of the endpoint that [key] names, below the backend's address. */
    override fun getValue(key: String?): String = URL(endpoints.getDefaultUrl(), key.orEmpty()).toExternalForm()

    class Endpoints {
        fun getDefaultUrl(): URL = URL(System.getProperty(BACKEND_URL_PROPERTY, DEFAULT_BACKEND_URL))

        fun getGraphQlUrl(): URL = URL(getDefaultUrl(), GRAPHQL_PATH)
    }

    companion object {
        const val BACKEND_URL_PROPERTY = "sdk.backend.url"
        const val DEFAULT_BACKEND_URL = "http://127.0.0.1:8765/"
        const val GRAPHQL_PATH = "graphql"
    }
}
