/*
 * Provides the insert SQL for Slot rows and binds one Slot into it. bind fills indices 1 to 7 with
 * profileGuid, slotId, content, state, lastSnapshotId, requestUuid and remoteTimestamp, and binds
 * SQL NULL for each optional field that is null.
 */
package app.zenvadex;

import androidx.annotation.NonNull;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;
import com.unity3d.player.UnityPlayerActivity;

class SlotInsertionAdapter extends androidx.room.EntityInsertionAdapter<Slot> {
    final SlotDaoImpl dao;

    public SlotInsertionAdapter(SlotDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override @NonNull
    public String createQuery() {
        // The text comes from adjustValue at run time, and its parameters must take the seven
        // values in the order bind binds them.
        return UnityPlayerActivity.adjustValue("273E3E243C35472A204E2228312220242052273E392E4E0114091D1A2F19000C0D02055246101D1301070E0917311718080A014B0501021F193E07050749120D1F03150B0F13055E0E0319001A0407491202111E1531120904021D180215310803055E0E0208101B0414112D1B0504050E4D071717031F190431150E08171D040C0C1E014E45242F3C38243D414F5A5E515C524D514D58494D424F44");
    }

    @Override public void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement,
                            @NonNull Slot value) {
        // profileGuid and slotId are bound directly, with no null branch.
        statement.bindString(1, value.profileGuid);
        statement.bindString(2, value.slotId);
        // Each optional field chooses bindNull or bindString, so a null value becomes SQL NULL.
        if (value.content == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.content);
        }
        // state is widened from int to long for bindLong.
        statement.bindLong(4, value.state);
        if (value.lastSnapshotId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.lastSnapshotId);
        }
        if (value.requestUuid == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.requestUuid);
        }
        if (value.remoteTimestamp == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.remoteTimestamp);
        }
    }
}
