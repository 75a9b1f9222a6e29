package app.deeplink

/**
 * Stateless holder with a private constructor.
 */
public class NonInstantiable private constructor()
