/*
 * Seeded the same way as EntitySetPrimary; updateStore passes it when it rebuilds the session
 * around a replacement store.
 */
package app.msl;

import java.util.HashSet;

import identity.UserIdentity;

class EntitySetSecondary extends HashSet<UserIdentity> {
    final MslClientBase owner;

    public EntitySetSecondary(MslClientBase owner) {
        super();
        this.owner = owner;
        this.add(owner.userIdentity);
    }
}
