package agents

/**
 * The agents' string table: [d] reads one of its strings through [StatusLambda.decrypt].
 */
object m_2 {
    @JvmStatic
    fun d(s: String): String = StatusLambda.decrypt(s)
}
