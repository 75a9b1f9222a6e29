package retry

/** Checks a device id (ESN) that an answer gave before the license request is sent again for it. */
object EsnValidator {
    @JvmStatic
    fun isValid(esn: String?): Boolean = !esn.isNullOrEmpty() && esn.none { it.isWhitespace() }
}
