// Stand-in for Google Play services' reCAPTCHA action (see Recaptcha): the name of what is checked.
package com.google.android.gms.recaptcha;

public final class RecaptchaAction {
    private final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
