// Forwards package g5, a renamed copy of the Apollo GraphQL API 3 (com.apollographql.apollo3.api in
// apollo-api-jvm 3.8.5), to the real classes and members: each name below says what it stands for.
package g5

import com.apollographql.apollo3.api.BPossibleTypes
import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.BooleanExpression
import com.apollographql.apollo3.api.evaluate as apolloEvaluate
import com.apollographql.apollo3.api.list as apolloList
import com.apollographql.apollo3.api.nullable as apolloNullable
import com.apollographql.apollo3.api.obj as apolloObj
import com.apollographql.apollo3.api.possibleTypes as apolloPossibleTypes
import com.apollographql.apollo3.api.present as apolloPresent
import com.apollographql.apollo3.api.Optional

typealias Adapter<T> = com.apollographql.apollo3.api.Adapter<T>
typealias a_2<T> = com.apollographql.apollo3.api.Adapter<T>
typealias CustomScalarAdapters = com.apollographql.apollo3.api.CustomScalarAdapters
typealias m_2 = com.apollographql.apollo3.api.CustomScalarAdapters
typealias Query<D> = com.apollographql.apollo3.api.Query<D>
typealias e0_2<D> = com.apollographql.apollo3.api.Query<D>
typealias Mutation<D> = com.apollographql.apollo3.api.Mutation<D>
typealias w_2<D> = com.apollographql.apollo3.api.Mutation<D>
typealias d_2<D> = com.apollographql.apollo3.api.ApolloResponse<D>
typealias t_2 = com.apollographql.apollo3.api.Fragment.Data
typealias z_2 = com.apollographql.apollo3.api.ObjectType
typealias u_2 = com.apollographql.apollo3.api.InterfaceType

// The standard adapters (StringAdapter ... NullableAnyAdapter) and Adapter.nullable/list/obj/present.
val StringAdapter = com.apollographql.apollo3.api.StringAdapter
val IntAdapter = com.apollographql.apollo3.api.IntAdapter
val BooleanAdapter = com.apollographql.apollo3.api.BooleanAdapter
val NullableStringAdapter = com.apollographql.apollo3.api.NullableStringAdapter
val NullableIntAdapter = com.apollographql.apollo3.api.NullableIntAdapter
val NullableAnyAdapter = com.apollographql.apollo3.api.NullableAnyAdapter
fun <T : Any> Adapter<T>.nullable() = apolloNullable()
fun <T : Any> Adapter<T>.b() = apolloNullable()
fun <T> Adapter<T>.list() = apolloList()
fun <T> Adapter<T>.obj(buffered: Boolean = false) = apolloObj(buffered)
fun possibleTypes(vararg typenames: String) = apolloPossibleTypes(*typenames)
fun BooleanExpression<BTerm>.evaluate(variables: Set<String>, typename: String?) = apolloEvaluate(variables, typename)

/** The Adapters file class: a..m are its fields StringAdapter ... NullableAnyAdapter, a(..) list, b(..) nullable, c(..) and d(..) obj, e(..) present. */
object Adapters {
    val a = com.apollographql.apollo3.api.StringAdapter
    val b = com.apollographql.apollo3.api.IntAdapter
    val f = com.apollographql.apollo3.api.BooleanAdapter
    val g = com.apollographql.apollo3.api.AnyAdapter
    val i = com.apollographql.apollo3.api.NullableStringAdapter
    val k = com.apollographql.apollo3.api.NullableIntAdapter
    val l = com.apollographql.apollo3.api.NullableBooleanAdapter
    val m = com.apollographql.apollo3.api.NullableAnyAdapter
    val StringAdapter = a
    val IntAdapter = b
    val AnyAdapter = g
    val NullableStringAdapter = i
    val NullableIntAdapter = k
    val NullableBooleanAdapter = l
    val NullableAnyAdapter = m
    fun <T> a(adapter: Adapter<T>) = adapter.apolloList()
    fun <T : Any> b(adapter: Adapter<T>) = adapter.apolloNullable()
    fun <T> c(adapter: Adapter<T>, buffered: Boolean = false) = adapter.apolloObj(buffered)
    /** obj's default-argument form: mask bit 1 means buffered was left out (false). */
    fun <T> d(adapter: Adapter<T>, buffered: Boolean = false, mask: Int = 0, marker: Any? = null) =
        adapter.apolloObj(buffered && (mask and 1) == 0)
    fun <T> e(adapter: Adapter<T>) = adapter.apolloPresent()
    fun <T> list(adapter: Adapter<T>) = adapter.apolloList()
    fun <T : Any> nullable(adapter: Adapter<T>) = adapter.apolloNullable()
    fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false) = adapter.apolloObj(buffered)
    fun <T> present(adapter: Adapter<T>) = adapter.apolloPresent()
}
typealias b_2 = Adapters

/** The BooleanExpressions file class: a(..) evaluate, c(..) possibleTypes. */
object BooleanExpressions {
    fun a(expression: BooleanExpression<BTerm>, variables: Set<String>, typename: String?) = expression.apolloEvaluate(variables, typename)
    fun c(vararg typenames: String): BooleanExpression<BPossibleTypes> = apolloPossibleTypes(*typenames)
    fun evaluate(expression: BooleanExpression<BTerm>, variables: Set<String>, typename: String?) = expression.apolloEvaluate(variables, typename)
    fun possibleTypes(vararg typenames: String): BooleanExpression<BPossibleTypes> = apolloPossibleTypes(*typenames)
}
typealias i_2 = BooleanExpressions
typealias AdapterUtils = BooleanExpressions
