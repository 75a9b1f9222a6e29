/*
 * Lookup table giving ONLINE the case number 1 and OFFLINE 2; any other PresenceStatus slot stays
 * 0.
 */
package playerdb;

import com.netflix.games.social.PresenceStatus;

// Maps each PresenceStatus constant to its switch case index.
abstract class ExecuteContinuation {
    static final int[] $SwitchMap$com$netflix$games$social$PresenceStatus = new int[PresenceStatus.values().length];

    static {
        // Each store is guarded on its own, so a constant missing at run time leaves its slot at 0
        // without failing class loading.
        try {
            $SwitchMap$com$netflix$games$social$PresenceStatus[PresenceStatus.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$netflix$games$social$PresenceStatus[PresenceStatus.OFFLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
