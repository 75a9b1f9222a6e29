package cookies

/**
 * The SDK's two sign-in cookies, as answers set them: kept for the process and handed back as a cookie header
 * ("primary=...; secondary=...") that [getCookieValue] reads.
 */
object CookieUtils {
    private const val PRIMARY = "primary"
    private const val SECONDARY = "secondary"
    private val jar = LinkedHashMap<String, String>()

    /** The value of the cookie [name] in a header of name=value pairs split by ';', or null. */
    @JvmStatic
    fun getCookieValue(name: String?, cookies: String?): String? =
        cookies?.split(';')?.map { it.trim() }?.firstOrNull { it.substringBefore('=') == name }?.substringAfter('=', "")

    @JvmStatic
    @Synchronized
    fun setPrimaryCookie(value: String?) {
        if (value != null) jar[PRIMARY] = value
    }

    @JvmStatic
    @Synchronized
    fun setSecondaryCookie(value: String?) {
        if (value != null) jar[SECONDARY] = value
    }

    @JvmStatic
    @Synchronized
    fun getCookies(): String = jar.entries.joinToString("; ") { "${it.key}=${it.value}" }
}
