/*
 * Runs a prepared Room query and turns every row of the returned cursor into an AchievementEntry,
 * collecting them in a list. The caller builds and binds the RoomSQLiteQuery and passes it, with
 * the DAO, to the constructor. It then hands this Callable to whatever runs it, and call() reads
 * through the DAO's database field. Column positions are looked up by name once; each row is then
 * read field by field. Nullable columns have SQL NULL turned into Java null, and stored integers
 * become the type and state enums. The cursor is closed and the query released whether mapping
 * finishes or throws.
 */
package app.achievements.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Holds the query and the DAO whose database and reporter fields call() reads; both are set once
 * in the constructor.
 */
class AchievementEntryListQuery implements Callable<List<AchievementEntry>> {
    final RoomSQLiteQuery query;
    final AchievementDaoImpl database;

    @NonNull
    @Override
    public List<AchievementEntry> call() {
        // The false argument asks DBUtil not to copy the cursor, and null means no cancellation
        // signal is supplied.
        Cursor result = DBUtil.query(database.database, query, false, null);
        try {
            // getColumnIndexOrThrow throws if the projection lacks a column. The query must
            // therefore select all seventeen of these names, or call() fails before any row is
            // read.
            int profileGuidIndex = CursorUtil.getColumnIndexOrThrow(result, "profile_guid");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(result, "name");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(result, "title");
            int lockedDescriptionIndex = CursorUtil.getColumnIndexOrThrow(result, "locked_description");
            int unlockedDescriptionIndex = CursorUtil.getColumnIndexOrThrow(result, "unlocked_description");
            int lockedIconUrlIndex = CursorUtil.getColumnIndexOrThrow(result, "locked_icon_url");
            int unlockedIconUrlIndex = CursorUtil.getColumnIndexOrThrow(result, "unlocked_icon_url");
            int unlockTimestampIndex = CursorUtil.getColumnIndexOrThrow(result, "unlock_timestamp");
            int notificationTimestampIndex = CursorUtil.getColumnIndexOrThrow(result, "notification_timestamp");
            int remoteCreateTimestampIndex = CursorUtil.getColumnIndexOrThrow(result, "remote_create_timestamp");
            int achievementTypeIndex = CursorUtil.getColumnIndexOrThrow(result, "achievement_type");
            int statNameIndex = CursorUtil.getColumnIndexOrThrow(result, "stat_name");
            int statThresholdValueIndex = CursorUtil.getColumnIndexOrThrow(result, "stat_threshold_value");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(result, "state");
            int unlockRetryCountIndex = CursorUtil.getColumnIndexOrThrow(result, "unlock_retry_count");
            int notifyRetryCountIndex = CursorUtil.getColumnIndexOrThrow(result, "notify_retry_count");
            int lockedSortOrderIndex = CursorUtil.getColumnIndexOrThrow(result, "locked_sort_order");
            // The list is sized to the cursor's row count up front; a query with no rows returns
            // an empty list, not null.
            List<AchievementEntry> list = new ArrayList<>(result.getCount());
            while (result.moveToNext()) {
                String profileGuidText;
                // profile_guid and name are read directly with getString and get no isNull branch,
                // unlike the optional text columns that follow.
                profileGuidText = result.getString(profileGuidIndex);
                String nameText;
                nameText = result.getString(nameIndex);
                String titleText;
                // Each optional text column is tested with isNull first, so SQL NULL becomes a
                // Java null for the AchievementEntry field.
                if (result.isNull(titleIndex)) {
                    titleText = null;
                } else {
                    titleText = result.getString(titleIndex);
                }
                String lockedDescriptionText;
                if (result.isNull(lockedDescriptionIndex)) {
                    lockedDescriptionText = null;
                } else {
                    lockedDescriptionText = result.getString(lockedDescriptionIndex);
                }
                String unlockedDescriptionText;
                if (result.isNull(unlockedDescriptionIndex)) {
                    unlockedDescriptionText = null;
                } else {
                    unlockedDescriptionText = result.getString(unlockedDescriptionIndex);
                }
                String lockedIconUrlText;
                if (result.isNull(lockedIconUrlIndex)) {
                    lockedIconUrlText = null;
                } else {
                    lockedIconUrlText = result.getString(lockedIconUrlIndex);
                }
                String unlockedIconUrlText;
                if (result.isNull(unlockedIconUrlIndex)) {
                    unlockedIconUrlText = null;
                } else {
                    unlockedIconUrlText = result.getString(unlockedIconUrlIndex);
                }
                // The timestamps use boxed Long so that a NULL column stays null and can be told
                // apart from a stored 0.
                Long unlockTimestampLong;
                if (result.isNull(unlockTimestampIndex)) {
                    unlockTimestampLong = null;
                } else {
                    unlockTimestampLong = result.getLong(unlockTimestampIndex);
                }
                Long notificationTimestampLong;
                if (result.isNull(notificationTimestampIndex)) {
                    notificationTimestampLong = null;
                } else {
                    notificationTimestampLong = result.getLong(notificationTimestampIndex);
                }
                Long remoteCreateTimestampLong;
                if (result.isNull(remoteCreateTimestampIndex)) {
                    remoteCreateTimestampLong = null;
                } else {
                    remoteCreateTimestampLong = result.getLong(remoteCreateTimestampIndex);
                }
                AchievementType achievementType;
                int achievementTypeOridnalInt;
                achievementTypeOridnalInt = result.getInt(achievementTypeIndex);
                database.reporter.getClass();
                // The stored integer is used as an index into AchievementType.values(): 0 gives
                // the first declared constant, 2 the third. A negative or too-large value throws
                // ArrayIndexOutOfBoundsException, and reordering the enum would change the meaning
                // of rows already stored.
                achievementType = AchievementType.values()[achievementTypeOridnalInt];
                String statNameText;
                if (result.isNull(statNameIndex)) {
                    statNameText = null;
                } else {
                    statNameText = result.getString(statNameIndex);
                }
                long statThresholdValueLong;
                // This column and the three count and order columns read below are taken as
                // primitives without a NULL check.
                statThresholdValueLong = result.getLong(statThresholdValueIndex);
                AchievementState state;
                int stateIntegerState;
                stateIntegerState = result.getInt(stateIndex);
                database.reporter.getClass();
                // State is looked up by key in the AchievementState map rather than by ordinal, so
                // a code with no entry comes back as null instead of throwing.
                state = AchievementStateLookup.getState(stateIntegerState);

                // An unknown state code aborts the whole call: no partial list is returned, and
                // the finally block still closes the cursor.
                if (state == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
                }
                int unlockRetryCountInt;
                unlockRetryCountInt = result.getInt(unlockRetryCountIndex);
                int notifyRetryCountInt;
                notifyRetryCountInt = result.getInt(notifyRetryCountIndex);
                int lockedSortOrderInt;
                lockedSortOrderInt = result.getInt(lockedSortOrderIndex);
                AchievementEntry apiEntry;
                // The arguments follow the AchievementEntry constructor order. Swapping two of the
                // same-typed strings here would still compile but would put values in the wrong
                // fields.
                apiEntry = new AchievementEntry(profileGuidText,
                        nameText,
                        titleText,
                        lockedDescriptionText,
                        unlockedDescriptionText,
                        lockedIconUrlText,
                        unlockedIconUrlText,
                        unlockTimestampLong,
                        notificationTimestampLong,
                        remoteCreateTimestampLong,
                        achievementType,
                        statNameText,
                        statThresholdValueLong,
                        state,
                        unlockRetryCountInt,
                        notifyRetryCountInt,
                        lockedSortOrderInt);
                list.add(apiEntry);
            }
            return list;
        } finally {
            // Runs on success and on any exception, so the cursor is closed and the pooled query
            // is released on every path out of call().
            result.close();
            query.release();
        }
    }

    public AchievementEntryListQuery(AchievementDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }
}
