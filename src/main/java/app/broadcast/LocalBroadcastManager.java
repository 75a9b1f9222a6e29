/*
 * Delivers Intents to BroadcastReceivers within the process. registerReceiver indexes each filter
 * and receiver pair both by receiver and by every filter action. sendBroadcast matches the intent
 * against the entries for its action and queues a PendingBroadcast. The main-looper handler then
 * calls flushPending, which runs onReceive. The receiversByReceiver monitor guards both maps and
 * the pending list, and unregisterReceiver marks entries removed so that already queued broadcasts
 * skip them.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    private static final Object lock = new Object();
    private final Context context;
    private final Handler handler;
    /**
     * Maps an action string to every entry registered for it; one entry object appears once under
     * each action of its filter.
     */
    private final HashMap<String, ArrayList<ReceiverFilter>> receiversByAction = new HashMap<>();
    /**
     * Maps a receiver to its entries, one per registerReceiver call; this map is also the lock for
     * all three collections.
     */
    private final HashMap<BroadcastReceiver, ArrayList<ReceiverFilter>> receiversByReceiver = new HashMap<>();
    /**
     * Broadcasts that matched but are not yet delivered, drained by flushPending.
     */
    private final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<>();

    private static final class PendingBroadcast {
        /**
         * A snapshot of the matching entries taken at send time. Entries unregistered later stay
         * in it but carry removed = true.
         */
        final ArrayList<ReceiverFilter> matchingReceivers;
        final Intent intent;

        PendingBroadcast(Intent intent, ArrayList<ReceiverFilter> receivers) {
            this.intent = intent;
            this.matchingReceivers = receivers;
        }
    }

    private static final class ReceiverFilter {
        /**
         * Set while an entry is being collected during one sendBroadcast pass, so an entry listed
         * twice under the action is queued once. It is reset before that pass returns.
         */
        boolean matched;
        final IntentFilter filter;
        /**
         * Set by unregisterReceiver; flushPending skips entries that have it set.
         */
        boolean removed;
        final BroadcastReceiver receiver;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(128);
            sb.append(UnityPlayerActivity.adjustValue(""));
            sb.append(this.receiver);
            sb.append(UnityPlayerActivity.adjustValue(""));
            sb.append(this.filter);
            if (this.removed) {
                sb.append(UnityPlayerActivity.adjustValue(""));
            }
            sb.append(UnityPlayerActivity.adjustValue(""));
            return sb.toString();
        }

        ReceiverFilter(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }

    @NonNull
    public static LocalBroadcastManager getInstance(@NonNull Context context) {
        LocalBroadcastManager localBroadcastManager;
        synchronized (lock) {
            if (instance == null) {
                instance = new LocalBroadcastManager(context.getApplicationContext());
            }
            localBroadcastManager = instance;
        }
        return localBroadcastManager;
    }

    private LocalBroadcastManager(Context context) {
        this.context = context;
        // Message what == 1 runs flushPending; any other code goes to the default handling.
        this.handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        LocalBroadcastManager.this.flushPending();
                        return;
                    default:
                        super.handleMessage(msg);
                        return;
                }
            }
        };
    }

    /**
     * Repeats until the queue is empty. Each round copies and clears the pending list under the
     * lock, then calls onReceive for each entry not removed, so broadcasts queued from inside
     * onReceive are delivered by a later round of the same call.
     */
    void flushPending() {
        while (true) {
            int N;
            PendingBroadcast[] pendingArr;
            synchronized (this.receiversByReceiver) {
                N = this.pendingBroadcasts.size();
                if (N <= 0) {
                    return;
                }
                pendingArr = new PendingBroadcast[N];
                this.pendingBroadcasts.toArray(pendingArr);
                this.pendingBroadcasts.clear();
            }
            // receivers are called outside the lock
            for (int i = 0; i < N; i++) {
                PendingBroadcast pending = pendingArr[i];
                int M = pending.matchingReceivers.size();
                for (int j = 0; j < M; j++) {
                    ReceiverFilter rf = pending.matchingReceivers.get(j);
                    // An entry unregistered after the send still sits in this snapshot; the flag
                    // makes it skip delivery.
                    if (!rf.removed) {
                        rf.receiver.onReceive(this.context, pending.intent);
                    }
                }
            }
        }
    }

    /**
     * Each call adds a new entry, so the same receiver and filter registered twice are delivered
     * twice. A filter with no actions is kept by receiver but never matched.
     */
    public void registerReceiver(@NonNull BroadcastReceiver receiver, @NonNull IntentFilter filter) {
        synchronized (this.receiversByReceiver) {
            ReceiverFilter entry = new ReceiverFilter(filter, receiver);
            ArrayList<ReceiverFilter> filters = this.receiversByReceiver.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>(1);
                this.receiversByReceiver.put(receiver, filters);
            }
            filters.add(entry);
            // The same entry object is added under every action, so setting removed or matched on
            // it affects all action lists.
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<ReceiverFilter> entries = this.receiversByAction.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    this.receiversByAction.put(action, entries);
                }
                entries.add(entry);
            }
        }
    }

    /**
     * Returns true only when at least one entry matched and a PendingBroadcast was queued. An
     * action with no entries, or with no matching filter, returns false and delivers nothing.
     */
    public boolean sendBroadcast(@NonNull Intent intent) {
        String reason;
        synchronized (this.receiversByReceiver) {
            String action = intent.getAction();
            String type = intent.resolveTypeIfNeeded(this.context.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            // 8 is Intent.FLAG_DEBUG_LOG_RESOLUTION
            boolean debug = (intent.getFlags() & 8) != 0;
            if (debug) {
                Log.v(UnityPlayerActivity.adjustValue(""), UnityPlayerActivity.adjustValue("") + type + UnityPlayerActivity.adjustValue("") + scheme + UnityPlayerActivity.adjustValue("") + intent);
            }
            // Only the exact action key is looked up, so entries are narrowed by action before the
            // full match.
            ArrayList<ReceiverFilter> entries = this.receiversByAction.get(intent.getAction());
            if (entries != null) {
                if (debug) {
                    Log.v(UnityPlayerActivity.adjustValue(""), UnityPlayerActivity.adjustValue("") + entries);
                }
                ArrayList<ReceiverFilter> receivers = null;
                for (int i = 0; i < entries.size(); i++) {
                    ReceiverFilter receiver = (ReceiverFilter) entries.get(i);
                    if (debug) {
                        Log.v(UnityPlayerActivity.adjustValue(""), UnityPlayerActivity.adjustValue("") + receiver.filter);
                    }
                    if (receiver.matched) {
                        if (debug) {
                            Log.v(UnityPlayerActivity.adjustValue(""), "");
                        }
                    } else {
                        // IntentFilter.match returns a non-negative match category on success and
                        // a negative code on failure; the debug branch below picks a reason text
                        // for each failure code.
                        int match = receiver.filter.match(action, type, scheme, data, categories, UnityPlayerActivity.adjustValue(""));
                        if (match >= 0) {
                            if (debug) {
                                Log.v(UnityPlayerActivity.adjustValue(""), UnityPlayerActivity.adjustValue("") + Integer.toHexString(match));
                            }
                            if (receivers == null) {
                                receivers = new ArrayList<>();
                            }
                            receivers.add(receiver);
                            receiver.matched = true;
                        } else if (debug) {
                            switch (match) {
                                case -4:
                                    reason = UnityPlayerActivity.adjustValue("");
                                    break;
                                case -3:
                                    reason = UnityPlayerActivity.adjustValue("");
                                    break;
                                case -2:
                                    reason = UnityPlayerActivity.adjustValue("");
                                    break;
                                case -1:
                                    reason = UnityPlayerActivity.adjustValue("");
                                    break;
                                default:
                                    reason = UnityPlayerActivity.adjustValue("");
                                    break;
                            }
                            Log.v("", UnityPlayerActivity.adjustValue("") + reason);
                        }
                    }
                }
                // The flags are cleared before queuing so that the next send starts fresh; the
                // collected list itself becomes the PendingBroadcast snapshot.
                if (receivers != null) {
                    for (int i = 0; i < receivers.size(); i++) {
                        receivers.get(i).matched = false;
                    }
                    this.pendingBroadcasts.add(new PendingBroadcast(intent, receivers));
                    // At most one flush message is queued at a time; flushPending's loop drains
                    // everything added before it finds the list empty.
                    if (!this.handler.hasMessages(1)) {
                        this.handler.sendEmptyMessage(1);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Does nothing for an unknown receiver. Otherwise it flags every entry of the receiver as
     * removed, takes those entries out of each action list by receiver identity, and drops any
     * action whose list becomes empty.
     */
    public void unregisterReceiver(@NonNull BroadcastReceiver receiver) {
        synchronized (this.receiversByReceiver) {
            ArrayList<ReceiverFilter> filters = this.receiversByReceiver.remove(receiver);
            if (filters != null) {
                for (int i = filters.size() - 1; i >= 0; i--) {
                    ReceiverFilter filter = filters.get(i);
                    filter.removed = true;
                    for (int j = 0; j < filter.filter.countActions(); j++) {
                        String action = filter.filter.getAction(j);
                        ArrayList<ReceiverFilter> receivers = this.receiversByAction.get(action);
                        if (receivers != null) {
                            // Iterates backwards so that remove(k) does not shift entries still to
                            // be visited.
                            for (int k = receivers.size() - 1; k >= 0; k--) {
                                ReceiverFilter rf = receivers.get(k);
                                if (rf.receiver == receiver) {
                                    rf.removed = true;
                                    receivers.remove(k);
                                }
                            }
                            if (receivers.size() <= 0) {
                                this.receiversByAction.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }
}
