/*
 * Wraps an ICU MessageFormat pattern with named arguments kept in insertion order, and formats
 * again on every call to toString.
 */
package app.text;

import android.icu.text.MessageFormat;

import com.netflix.mediaclient.Log;

import java.util.LinkedHashMap;
import java.util.MissingResourceException;

public final class LocalizedString {

  public final MessageFormat formatter;
  public final LinkedHashMap<String, Object> args;
  public final String pattern;
  public static final LocalizedStringFactory factory = new LocalizedStringFactory(null);

  static {
    // An instance is built when the class loads. An invalid pattern makes the MessageFormat
    // constructor throw, which fails class initialization.
    new LocalizedString(LocalizedStringFactory.decode(""));
  }

  public LocalizedString(String s) {
    this.pattern = s;
    formatter = new MessageFormat(s);
    args = new LinkedHashMap<String, Object>();
  }

  // Falls back to the unformatted pattern unless formatting failed on the pattern or a missing resource.
  public final String format() {
    Object result;
    try {
      // The args map supplies values by name, so the pattern's arguments must be named to match
      // its keys.
      result = formatter.format(this.args);
    } catch (Throwable cause) {
      String message = "Failed to string string:\n                                unformattedString = " + this.pattern + "\n                                args = " + this.args;
      Log.debug(LocalizedStringFactory.decode(""), message);
      // Only failures other than IllegalArgumentException and MissingResourceException fall back
      // to the raw pattern. Those two are logged and then rethrown.
      if (!(cause instanceof IllegalArgumentException) && !(cause instanceof MissingResourceException)) {
        result = this.pattern;
      } else {
        throw (RuntimeException) cause;
      }
    }

    String res = (String)result;
    return res;
  }

  @Override
  public final String toString() {
    return this.format();
  }

}
