/*
 * Appends the optional's string form, then the suffix char, and returns the builder's whole
 * contents, including any text it already held.
 */
package app.artwork2;

public abstract class CharAppender {
      public static String appendAndBuild(StringBuilder builder, com.apollographql.apollo3.api.Optional<?> artwork, char suffix) {
      builder.append(artwork);
      builder.append(suffix);
      return builder.toString();
   }
}
