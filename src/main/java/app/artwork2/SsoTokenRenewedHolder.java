/*
 * Holds the Apollo object type for this verbatim name, with no interfaces.
 */
package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
public abstract class SsoTokenRenewedHolder {
      public static final ObjectType type = new ObjectType.Builder("SSOTokenRenewed").build();
}
