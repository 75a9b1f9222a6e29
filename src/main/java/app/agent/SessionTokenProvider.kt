package app.agent

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.StringUtils
import cookies.CookieUtils
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class SessionTokenProvider(
    private val user: UserAgent,
) : CookieJar {

    companion object {
        lateinit var emptyListMessage: String
        lateinit var agentName: String
        lateinit var userArgName: String
        lateinit var requestArgName: String
        lateinit var hostName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            emptyListMessage = ContinuationState.decrypt("")
            agentName = ContinuationState.decrypt("")
            userArgName = ContinuationState.decrypt("")
            requestArgName = ContinuationState.decrypt("")
            hostName = ContinuationState.decrypt("")
        }
    }

    private fun buildRequest(host: String, ip: String): Cookie =
        Cookie.Builder()
            .name(agentName)
            .path("")
            .domain(host)
            .value(ip)
            .secure().httpOnly()
            .build()

    override fun saveFromResponse(url: HttpUrl, requestList: List<Cookie>) {

    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val requestList = ArrayList<Cookie>()
        val ip = CookieUtils.getCookies()
        val id = CookieUtils.getCookieValue(hostName, ip)
        if (!StringUtils.isEmpty(id)) {
            requestList.add(buildRequest(hostName, id!!))
        }
        return requestList
    }
}
