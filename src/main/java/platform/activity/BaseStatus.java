/*
 * Common Status base holding a code and a cause; a non-negative code value means success, and
 * equality compares both fields by reference.
 */
package platform.activity;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;

public abstract class BaseStatus implements Status {
    public StatusCode statusCode;
    public Throwable cause;

    @Override // com.netflix.mediaclient.android.app.Status
    public final StatusCode getStatusCode() {
        return this.statusCode;
    }

    @Override // com.netflix.mediaclient.android.app.Status
    public final boolean isError() {
        // Reads statusCode.value, so a null code throws NullPointerException here and in
        // isSucceeded.
        return this.statusCode.value < 0;
    }

    @Override // com.netflix.mediaclient.android.app.Status
    public final boolean isSucceeded() {
        return this.statusCode.value >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BaseStatus)) {
            return false;
        }
        BaseStatus baseStatus = (BaseStatus) obj;
        // Both fields compare by identity, not equals.
        return this.statusCode == baseStatus.statusCode && this.cause == baseStatus.cause;
    }
}
