/*
 * Maps each row of a prepared Room query into an AchievementEntry, collecting all rows in a list.
 * Every column name and the null-state error message are produced at runtime by
 * UnityPlayerActivity.adjustValue. Indices are resolved once before the loop. Each row is then
 * read in constructor-argument order, with NULL checks on the optional text and timestamp columns.
 * The type integer becomes an AchievementType by ordinal, and the state code goes through
 * AchievementStateLookup. A finally block closes the cursor and releases the query however call()
 * ends.
 */
package app.achievements.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import com.netflix.games.progression.achievements.db.AchievementEntry;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class DecodedAchievementListQuery implements Callable<List<AchievementEntry>> {
    final RoomSQLiteQuery query;
    final AchievementDaoImpl database;

    @NonNull
    @Override
    public List<AchievementEntry> call() {
        // No cursor copy is requested (false) and no cancellation signal is given (null).
        Cursor result = DBUtil.query(database.database, query, false, null);
        try {
            // Columns are looked up in the order of the AchievementEntry constructor arguments.
            int firstColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("1E020207070D023A151B1909"));
            // Every adjustValue call runs again on each call(), before any row is read. If a
            // returned name is not a selected column, getColumnIndexOrThrow throws.
            int secondColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("00110004"));
            int thirdColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("1A19190D0B"));
            int fourthColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("021F0E0A0B053801171D131F081E150E0A1C"));
            int fifthColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("1B1E010E0D0A02012D0A151E021C0817111B011E"));
            int sixthColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("021F0E0A0B05380C11011E32141C0D"));
            int seventhColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("1B1E010E0D0A02012D0713020F31141509"));
            int eighthColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("1B1E010E0D0A38111B03151E150F0C17"));
            int ninthColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("001F19080808040406071F033E1A080A00011A110011"));
            int tenthColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("1C15000E1A043806000B11190431150E08171D040C0C1E"));
            int eleventhColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("0F1305080B1702081700043215171102"));
            int twelfthColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("1D040C15310F060817"));
            int thirteenthColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("1D040C1531150F17171D18020D0A3E11041E1B15"));
            int fourteenthColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("1D040C150B"));
            int fifteenthColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("1B1E010E0D0A3817171A02143E0D0E120B06"));
            int sixteenthColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("001F190808183817171A02143E0D0E120B06"));
            int seventeenthColumn = CursorUtil.getColumnIndexOrThrow(result, UnityPlayerActivity.adjustValue("021F0E0A0B0538161D1C04320E1C050217"));
            // Sized from getCount(); with no rows, the loop is skipped and an empty list is
            // returned.
            List<AchievementEntry> list = new ArrayList<>(result.getCount());
            while (result.moveToNext()) {
                String firstText;
                // The first two values are read with getString directly, without the isNull branch
                // used for the optional text columns.
                firstText = result.getString(firstColumn);
                String secondText;
                secondText = result.getString(secondColumn);
                String thirdText;
                // Third through seventh columns are optional text: NULL is kept as Java null.
                if (result.isNull(thirdColumn)) {
                    thirdText = null;
                } else {
                    thirdText = result.getString(thirdColumn);
                }
                String fourthText;
                if (result.isNull(fourthColumn)) {
                    fourthText = null;
                } else {
                    fourthText = result.getString(fourthColumn);
                }
                String fifthText;
                if (result.isNull(fifthColumn)) {
                    fifthText = null;
                } else {
                    fifthText = result.getString(fifthColumn);
                }
                String sixthText;
                if (result.isNull(sixthColumn)) {
                    sixthText = null;
                } else {
                    sixthText = result.getString(sixthColumn);
                }
                String seventhText;
                if (result.isNull(seventhColumn)) {
                    seventhText = null;
                } else {
                    seventhText = result.getString(seventhColumn);
                }
                // The eighth through tenth values are boxed so a NULL column stays null rather
                // than becoming a number.
                Long eighthNumber;
                if (result.isNull(eighthColumn)) {
                    eighthNumber = null;
                } else {
                    eighthNumber = result.getLong(eighthColumn);
                }
                Long ninthNumber;
                if (result.isNull(ninthColumn)) {
                    ninthNumber = null;
                } else {
                    ninthNumber = result.getLong(ninthColumn);
                }
                Long tenthNumber;
                if (result.isNull(tenthColumn)) {
                    tenthNumber = null;
                } else {
                    tenthNumber = result.getLong(tenthColumn);
                }
                AchievementType achievementType;
                int typeOrdinal;
                typeOrdinal = result.getInt(eleventhColumn);
                database.reporter.getClass();
                // The stored integer indexes AchievementType.values(), so 0 is the first constant;
                // an out-of-range value throws ArrayIndexOutOfBoundsException.
                achievementType = AchievementType.values()[typeOrdinal];
                String twelfthText;
                if (result.isNull(twelfthColumn)) {
                    twelfthText = null;
                } else {
                    twelfthText = result.getString(twelfthColumn);
                }
                long thirteenthNumber;
                // The thirteenth value is a primitive long with no NULL check, matching the
                // constructor's non-null parameter there.
                thirteenthNumber = result.getLong(thirteenthColumn);
                AchievementState state;
                int stateOrdinal;
                stateOrdinal = result.getInt(fourteenthColumn);
                database.reporter.getClass();
                // The state code is looked up in the state map rather than by ordinal; a code with
                // no entry returns null.
                state = AchievementStateLookup.getState(stateOrdinal);

                if (state == null) {
                    // The message text is produced by adjustValue at the moment of throwing, and
                    // the exception ends call() with no list returned.
                    throw new IllegalStateException(UnityPlayerActivity.adjustValue("2B081D040D15020152001F034C00140B09520D1F004F000413031E070843060F0C02165C1E0202061C0414161B011E43000D090E00040B1D080F1A1249011040310E09070411001F0B1E19321A0013005E4E1218154E081345050F034D0F1B0D0B4B"));
                }
                int fifteenthNumber;
                // The last three values are primitive ints read without NULL checks.
                fifteenthNumber = result.getInt(fifteenthColumn);
                int sixteenthNumber;
                sixteenthNumber = result.getInt(sixteenthColumn);
                int seventeenthNumber;
                seventeenthNumber = result.getInt(seventeenthColumn);
                AchievementEntry apiEntry;
                // The seventeen values are passed in the same order as the column lookups above,
                // which mirrors the constructor's parameters.
                apiEntry = new AchievementEntry(firstText,
                        secondText,
                        thirdText,
                        fourthText,
                        fifthText,
                        sixthText,
                        seventhText,
                        eighthNumber,
                        ninthNumber,
                        tenthNumber,
                        achievementType,
                        twelfthText,
                        thirteenthNumber,
                        state,
                        fifteenthNumber,
                        sixteenthNumber,
                        seventeenthNumber);
                list.add(apiEntry);
            }
            return list;
        } finally {
            // Runs whether the loop finishes or throws, so the cursor is closed and the query
            // returned to Room.
            result.close();
            query.release();
        }
    }

    public DecodedAchievementListQuery(AchievementDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }
}
