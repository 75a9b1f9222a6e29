// Stand-in for the maker's secure-message library's context: what the client's builder gathers.
package app.msl;

import java.util.Map;
import java.util.Random;
import java.util.Set;

import encoding.EventSink;
import entity.EntityAuthData;
import extras.Extras;
import identity.EntityFactory;
import identity.UserIdentity;
import item.ItemStore;

public class SessionConfig implements app.session.Session2 {
    public final AchievementFlowSource clock;
    public final Random random;
    public final Extras keyCache;
    public final ItemStore cryptoStore;
    public final EntityAuthData entityAuthData;
    public final Map handlers;
    public final Map factories;
    public final EventSink eventSink;
    public final EntityFactory entityFactory;
    public final Set<UserIdentity> userIds;

    public SessionConfig(AchievementFlowSource clock, Random random, Extras keyCache, ItemStore cryptoStore,
            EntityAuthData entityAuthData, Map handlers, Map factories, EventSink eventSink,
            EntityFactory entityFactory, Set<UserIdentity> userIds) {
        this.clock = clock == null ? new SystemClock2() : clock;
        this.random = random == null ? new Random() : random;
        this.keyCache = keyCache;
        this.cryptoStore = cryptoStore;
        this.entityAuthData = entityAuthData;
        this.handlers = handlers;
        this.factories = factories;
        this.eventSink = eventSink;
        this.entityFactory = entityFactory;
        this.userIds = userIds;
    }

    @Override
    public EventSink getStore() {
        return eventSink;
    }
}
