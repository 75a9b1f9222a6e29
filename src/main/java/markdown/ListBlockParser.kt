package markdown

import parser.e_2
import parser.g_2
import ff.b_2

/**
 * Block parser that emits quote and list marker tokens for its constraints.
 */
open class ListBlockParser constructor(
    productionHolder: g_2,
    constraintsBase: b_2,
) : e_2<e_2.a_2>(
    productionHolder,
    constraintsBase,
) {
    /**
     * This is the starting state, which q() later replaces through setState.
     */
    private var state: e_2.a_2 = e_2.a_2(
        j(),
        j(),
        h(),
    )

    private val blockParsers: List<gf.d_2<e_2.a_2>> = listOf(
        if_.c_2(),
        if_.e_2(),
        if_.d_2(),
        if_.i_2(),
        if_.b_2(),
        if_.h_2(),
        if_.a_2(),
        if_.f_2(),
        if_.g_2(),
    )

    override fun e(pos: ef.c_2.a_2, productionHolder: g_2): List<gf.b_2> =
        if (pos.i() == -1) {
                i()
            } else {
                super.e(pos, productionHolder)
            }

    override fun g(): List<gf.d_2<e_2.a_2>> = blockParsers

    override fun k(): e_2.a_2 = state

    // Emits one marker token chosen by the last constraint character.
    override fun m(
        pos: ef.c_2.a_2,
        constraints: b_2,
        productionHolder: g_2
    ) {
        // With no constraints there is no marker token to emit.
        if (constraints.a() == 0) return

        val textStart = pos.h()
        // For example, pos.h() at 10 and pos.i() at 4 give an edge of 6.
        val edge = pos.h() - pos.i()
        // The end is capped at pos.g(), so the token range never runs past it.
        val textEnd = minOf(edge + ff.c_2.f(constraints, pos.c()), pos.g())

        // Empty constraint characters give null, which falls to the default marker, and '.' and
        // ')' share one marker.
        val listTerminator = constraints.c().lastOrNull()
        val quoteMarker = when (listTerminator) {
            '>' -> we.e_2.d
            '.',
            ')' -> we.e_2.D
            else -> we.e_2.A
        }

        productionHolder.b(
            listOf(jf.f_2.a_2(textStart..textEnd, quoteMarker)),
        )
    }

    /**
     * When pos.i() is -1 the second field is rebuilt from pos. Otherwise it changes only if the
     * check on k().c() passes, falling back to k().c() when h(pos) gives null, and in any other
     * case the state is left unchanged.
     */
    override fun q(pos: ef.c_2.a_2) = if (pos.i() == -1) {
            setState(
                e_2.a_2(
                    j(),
                    l().d(pos),
                    h(),
                ),
            )
        } else if (gf.d_2.a_5.a(pos, k().c())) {
            setState(
                e_2.a_2(
                    k().c(),
                    k().c().h(pos)
                        ?: k().c(),
                    h(),
                ),
            )
        } else {
        }

    fun setState(newState: e_2.a_2) {
        state = newState
    }

    /**
     * Each call builds a new parser instance.
     */
    object ListBlockParserFactory : ef.f_2 {
        override fun a(
            productionHolder: g_2,
        ): e_2<*> = ListBlockParser(
            productionHolder,
            ff.a_2.e.c(),
        )
    }
}
