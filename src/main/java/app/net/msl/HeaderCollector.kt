package app.net.msl

/** Takes the headers of each answer that a secure message brought. */
interface HeaderCollector : HeaderListener {
    fun onHeaders(headers: Map<String?, List<String?>?>?)
}
