/*
 * Value type holding a label, an attribute map, a version number and a byte payload in final
 * fields; the map and the array are stored exactly as passed. Equality and hashing cover all four
 * fields, and the byte payload is compared by content. Static separator and charset-name strings,
 * filled by initConstants from the static initializer, shape dataAsString and toString.
 */
package app.msl;

import com.unity3d.player.UnityPlayerActivity;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Map;

public final class KeyEnvelope {
    static String fieldSeparatorValue;
    static String valueSeparatorValue;
    static String prefixValue;
    static String nameSeparatorValue;
    static String charsetNameValue;

    public final String label;
    public final Map attributes;
    public final int version;
    public final byte[] data;

    public KeyEnvelope(String label, Map attributes, int version, byte[] data) {
        this.label = label;
        this.attributes = attributes;
        this.version = version;
        this.data = data;
    }

    public final String dataAsString() {
        // Decodes the payload with the charset named by charsetNameValue. Charset.forName throws
        // if that name is null, illegal or unsupported.
        return new String(this.data, Charset.forName(charsetNameValue));
    }

    /**
     * Checks version first, then label and attributes with null-safe comparisons, then data
     * through Arrays.equals. Two envelopes holding distinct arrays with the same bytes are
     * therefore equal.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyEnvelope)) {
            return false;
        } else {
            KeyEnvelope other = (KeyEnvelope) obj;
            if (this.version != other.version) {
                return false;
            } else {
                String label = this.label;
                String other2 = other.label;
                if (label == null ? other2 != null : !label.equals(other2)) {
                    return false;
                }
            }

            Map attributes = this.attributes;
            Map other3 = other.attributes;

            if (attributes == null) {
                if (other3 != null)
                    return false;
            } else if (!attributes.equals(other3)) {
                return false;
            }

            if (!Arrays.equals(this.data, other.data)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Mixes the same four fields as equals, using multiplier 59 and 43 for a null label or map, so
     * equal envelopes hash equally. For example, version 1 with a null label gives 60 * 59 + 43 =
     * 3583 before the map and data are folded in.
     */
    public final int hashCode() {
        int version = this.version + 59;
        String label = this.label;
        int hashCode = (version * 59) + (label == null ? 43 : label.hashCode());
        Map attributes = this.attributes;
        return ((attributes == null ? 43 : attributes.hashCode()) + (hashCode * 59)) * 59 + Arrays.hashCode(this.data);
    }

    public final String toString() {
        return prefixValue + this.label + fieldSeparatorValue + this.attributes + nameSeparatorValue + this.version + valueSeparatorValue + Arrays.toString(this.data) + UnityPlayerActivity.adjustValue("");
    }

    /**
     * Passing true runs the false path once and then assigns again; recursion stops after one
     * level because the inner call passes false.
     */
    public static void initConstants(boolean load) {
        if (load) {
            initConstants(false);
        }

        nameSeparatorValue = XorStringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        valueSeparatorValue = XorStringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        fieldSeparatorValue = XorStringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        charsetNameValue = XorStringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        prefixValue = XorStringDecoder.decode(UnityPlayerActivity.adjustValue(""));
    }

    static {
        initConstants(false);
    }
}
