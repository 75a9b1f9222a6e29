package app.deeplink

/**
 * A marker for a timeout.
 */
public object TimeoutMarker {

    /**
     * One shared instance, so identity comparison suffices; its string form is Timeout.
     */
    public override fun toString(): String = "Timeout"
}

/** A token registration that took longer than the service's timeout. */
typealias RegisterTokenTimeout = TimeoutMarker

/** A token revocation that took longer than the service's timeout. */
typealias RevokeTokenTimeout = TimeoutMarker
