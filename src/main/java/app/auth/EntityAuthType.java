/*
 * Defines named entity authentication types. Each construction registers its name in
 * EntityIdentity.registry, so all six instances made in the static block stay reachable by name,
 * although only defaultType is kept in a field.
 */
package app.auth;

import com.unity3d.player.UnityPlayerActivity;

public final class EntityAuthType extends EntityIdentity {

  public EntityAuthType(String name) {
    super(name);
  }

  public static final EntityAuthType defaultType;

  static {
    new EntityAuthType(ServiceTokenHeader.decode(UnityPlayerActivity.adjustValue("")));
    new EntityAuthType(ServiceTokenHeader.decode(UnityPlayerActivity.adjustValue("")));
    new EntityAuthType(ServiceTokenHeader.decode(UnityPlayerActivity.adjustValue("")));
    new EntityAuthType(ServiceTokenHeader.decode(UnityPlayerActivity.adjustValue("")));
    // ServiceTokenHeader passes defaultType to the base class as its entity.
    defaultType = new EntityAuthType(ServiceTokenHeader.decode(UnityPlayerActivity.adjustValue("")));
    new EntityAuthType(ServiceTokenHeader.decode(UnityPlayerActivity.adjustValue("")));
  }
}
