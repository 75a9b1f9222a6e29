package volleyagent

import agents.AgentBase
import agents.AgentRegistry2
import android.os.Handler
import android.os.Looper
import app.artwork.GraphQLArtworkRepository
import app.env.HttpRequestClient
import app.http.ConnectionFactory
import app.http.DefaultConnectionFactory
import app.msl.MslClientBase
import com.android.volley.Header
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HttpResponse
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.netflix.android.volley.Request
import com.netflix.mediaclient.service.msl.MSLRequest
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.offline.sync.LoggingAgent
import config.ServiceConfiguration
import mapping.DefaultErrorMapper
import platform.activity.StatusConstants
import settings.DefaultSettingsHolderC

/**
 * The transport: a Volley queue that sends the SDK's requests to the endpoints of [cacheProvider]. A secure
 * message leaves through its own [MSLRequest.secureRequest], the other requests over plain HTTP.
 */
class VolleyRequestAgent(
    clientContext: PlatformClientContext,
    dependencies: List<String>,
    val settings: DefaultSettingsHolderC,
) : AgentBase(clientContext, dependencies), MslCredentialStore, HttpClient {

    @JvmField
    val cacheProvider = ServiceConfiguration()

    /** The secure-message client, which the secure-message agent (DrmLicenseAgent) hands over once it made it. */
    @JvmField
    var mslTransport: MslClientBase? = null

    /** Where the secure messages that aren't GraphQL requests go: the backend's address. */
    @JvmField
    val route = HttpRequestClient(cacheProvider.endpoints.getDefaultUrl())

    @JvmField
    val connectionFactory: ConnectionFactory = DefaultConnectionFactory()

    internal val graphQLRepository: GraphQLRepository by lazy { GraphQLArtworkRepository(settings) }

    private var requestQueue: RequestQueue? = null

    override fun getAgentName(): String = "transport"

    override fun initialize() {
        settings.attach(this, cacheProvider.endpoints.getGraphQlUrl())
        requestQueue = RequestQueue(NoCache(), BasicNetwork(SecureMessageStack())).apply { start() }
        setStatus(StatusConstants.OK)
    }

    override fun submitRequest(request: NetflixDataRequest): Boolean {
        val queue = requestQueue ?: return false
        if (request is MSLVolleyRequest) {
            request.context = appContext
            request.handler = Handler(Looper.getMainLooper())
            request.credentialStore = this
            request.mslTransport = mslTransport
            request.configuration = cacheProvider
            request.errorMapper = DefaultErrorMapper
            request.userAgent = (agentManager as AgentRegistry2).getAgent(UserAgent::class.java) as UserAgent?
            request.prepare()
        }
        if (request is HttpsVolleyRequest) {
            request.config = (agentManager as AgentRegistry2).getAgent(LoggingAgent::class.java) as LoggingAgent?
            request.userAgent = (agentManager as AgentRegistry2).getAgent(UserAgent::class.java) as UserAgent?
            request.handleResult(cacheProvider)
        }
        queue.add(request as Request<*>)
        return true
    }

    private class SecureMessageStack : BaseHttpStack() {
        private val http = HurlStack()

        override fun executeRequest(request: com.android.volley.Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
            if (request !is MSLRequest) {
                return http.executeRequest(request, additionalHeaders)
            }
            val headers = HashMap(request.headers)
            headers.putAll(additionalHeaders)
            val result = request.secureRequest(headers)
            val responseHeaders = (result.headers as Map<String?, List<String>?>? ?: emptyMap())
                .filterKeys { it != null }
                .map { Header(it.key, it.value.orEmpty().joinToString(",")) }
            return HttpResponse(200, responseHeaders, result.body)
        }
    }
}
