package app.agent

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.StringUtils
import cookies.CookieUtils
import ie.m_2
import ie.n_2
import ie.u_2

class SessionTokenProvider(
    private val user: UserAgent,
) : n_2 {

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

    private fun buildRequest(host: String, ip: String): m_2 =
        m_2.a_2()
            .b(agentName)
            .f("")
            .e(host)
            .h(ip)
            .d().g()
            .a()

    override fun a(url: u_2, requestList: List<m_2>) {

    }

    override fun b(url: u_2): List<m_2> {
        val requestList = ArrayList<m_2>()
        val ip = CookieUtils.currentToken()
        val id = CookieUtils.getValue(hostName, ip)
        if (!StringUtils.isEmpty(id)) {
            requestList.add(buildRequest(hostName, id!!))
        }
        return requestList
    }
}
