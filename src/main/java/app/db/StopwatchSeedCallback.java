package app.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Seeds a fresh database with the single stopped stopwatch row (id 1), as MIGRATION_6_7 does for
 * an upgraded one; the stopwatch repository reads that row by id.
 */
public final class StopwatchSeedCallback extends RoomDatabase.Callback {
    /**
     * Room calls onCreate only for a newly created database, so an upgrade never gets a second
     * seeded row.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        db.execSQL("INSERT INTO StopWatchDatabaseEntity (timeStarted, timeRan, totalTimeRan, hourReach, state, createdAt, updatedAt) VALUES(?, ?, ?, ?, ?, ?, ?)",
                new Object[]{0, 0, 0, "BELOW_24_HOURS", "STOP", 0, 0});
    }
}
