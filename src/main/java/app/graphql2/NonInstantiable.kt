package app.graphql2

/**
 * With only a private constructor, no code outside this class can create an instance.
 */
class NonInstantiable {
    // Make this class non instantiable
    private constructor()
}
