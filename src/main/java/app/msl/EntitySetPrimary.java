/*
 * Set of user identities seeded with the owner's userIdentity; the MslClientBase constructor
 * passes it to the first session it builds.
 */
package app.msl;

import java.util.HashSet;

import identity.UserIdentity;

class EntitySetPrimary extends HashSet<UserIdentity> {
    final MslClientBase owner;

    public EntitySetPrimary(MslClientBase owner) {
        super();
        this.owner = owner;
        this.add(owner.userIdentity);
    }
}
