package app.msl;

public class WrappedThrowable 
{
    private final Throwable cause;
    private boolean retryable;

    public WrappedThrowable(Throwable cause, boolean retryable)
    {
        this.cause = cause;
        this.retryable = retryable;
    }

}
