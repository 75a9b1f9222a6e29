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
