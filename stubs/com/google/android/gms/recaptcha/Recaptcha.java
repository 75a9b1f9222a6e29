// Stand-in for Google Play services' reCAPTCHA client (com.google.android.gms:play-services-recaptcha,
// which no registry reachable here serves). reCAPTCHA is a Google sign-in service that is not rebuilt:
// this client answers every request as unavailable, so sign-in goes on without a reCAPTCHA token.
package com.google.android.gms.recaptcha;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Client getClient(Activity activity) {
        return new Client();
    }

    /** The client of the reCAPTCHA service. */
    public static final class Client {
        public Task<RecaptchaHandle> init(String siteKey) {
            return Tasks.forException(new IllegalStateException("reCAPTCHA is not available"));
        }

        public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
            return Tasks.forException(new IllegalStateException("reCAPTCHA is not available"));
        }

        public Task<Boolean> close(RecaptchaHandle handle) {
            return Tasks.forResult(true);
        }
    }
}
