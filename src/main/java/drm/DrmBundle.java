/*
 * Pairs a Cipher2 with an EventListener, both set once by the constructor.
 */
package drm;

import app.crypto.Cipher2;
import app.errors.EventListener;

public class DrmBundle {
    Cipher2 config;
    EventListener callbacks;

    public DrmBundle(Cipher2 config, EventListener callbacks) {
        this.config = config;
        this.callbacks = callbacks;
    }
}
