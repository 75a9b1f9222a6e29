/*
 * Named identity whose instances register themselves by name in a shared map. They compare, hash
 * and print by that name alone.
 */
package app.auth;

import java.util.HashMap;

public class EntityIdentity {

  public EntityIdentity(String name) {
    this.name = name;
    // Registration locks the map. A later instance with the same name replaces the earlier entry,
    // and two such instances still compare equal.
    synchronized (registry) {
      registry.put(name, this);
    }
  }

  public final String name;
  public static final HashMap<String, EntityIdentity> registry = new HashMap<String, EntityIdentity>();

  public static final EntityIdentity userIdTokenType;

  static {
    new EntityIdentity(ServiceTokenHeader.decode(""));
    userIdTokenType = new EntityIdentity(ServiceTokenHeader.decode(""));
  }

  final public String getName() {
    return name;
  }

  @Override
  final public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof EntityIdentity)) {
      return false;
    }
    EntityIdentity other = (EntityIdentity) obj;
    return (name.equals(other.name));
  }

  @Override
  final public int hashCode() {
    return (name.hashCode());
  }

  @Override
  final public String toString() {
    return (name);
  }
}
