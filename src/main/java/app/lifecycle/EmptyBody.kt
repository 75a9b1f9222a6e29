package app.lifecycle

/** The component of the current session, once one is made current; the GraphQL repository logs its requests to it. */
object EmptyBody {
    @Volatile
    var component: Any? = null

    fun current(): Any? = component
}
