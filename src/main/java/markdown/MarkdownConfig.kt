package markdown

import df.d_2
import parser.f_2
import jf.g_2

/**
 * Configuration for markdown processing.
 */
open class MarkdownConfig constructor(
    private val useSafeLinks: Boolean = true,
    private val absolutizeAnchorLinks: Boolean = false,
) : ze.a_2 {

    /**
     * This is one shared object, so every config returns the same factory from c().
     */
    private val listParserFactory: f_2 = ListBlockParser.ListBlockParserFactory

    /**
     * It is built once per config, so b() returns the same instance on every call, unlike a().
     */
    private val defaultParserFactory: g_2 = DefaultParserFactory()

    // A fresh instance on every call.
    override fun a(): d_2 = d_2(df.g_2())

    override fun b(): g_2 = defaultParserFactory

    override fun c(): f_2 = listParserFactory

    /**
     * Default parser sequence.
     */
    class DefaultParserFactory : g_2() {
        /**
         * Builds a new list on every call, in the order written.
         */
        override fun a(): List<jf.f_2> = listOf(
            kf.a_2(listOf(we.e_2.J)),
            kf.b_2(),
            kf.d_2(),
            kf.e_2(),
            kf.g_2(),
            jf.b_2(kf.c_2()),
        )
    }
}
