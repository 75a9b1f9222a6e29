package app.text;

import android.icu.text.MessageFormat;

import com.netflix.mediaclient.Log;

import java.util.LinkedHashMap;
import java.util.MissingResourceException;

import kotlin.Result;
import kotlin.ResultKt;

public final class LocalizedString {

  public final MessageFormat formatter;
  public final LinkedHashMap<String, Object> args;
  public final String pattern;
  public static final LocalizedStringFactory factory = new LocalizedStringFactory(null);

  static {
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
      Result.Companion companion = Result.Companion;
      result = Result.constructor_impl((Object) formatter.format(this.args));
    } catch (Throwable throwable) {
      Result.Companion companion = Result.Companion;
      result = Result.constructor_impl(ResultKt.createFailure(throwable));
    }

    Throwable cause = Result.exceptionOrNull_impl(result);
    if (cause != null) {
      String message = "Failed to string string:\n                                unformattedString = " + this.pattern + "\n                                args = " + this.args;
      Log.debug(LocalizedStringFactory.decode(""), message);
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
