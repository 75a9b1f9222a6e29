/*
 * Unchecked wrapper that keeps its cause and a retryable flag, both set only by the constructor.
 */
package app.msl;

public class WrappedThrowable extends RuntimeException
{
    private final Throwable cause;
    private boolean retryable;

    public WrappedThrowable(Throwable cause, boolean retryable)
    {
        super(cause);
        this.cause = cause;
        this.retryable = retryable;
    }

}
