/*
 * Implements the stopwatch DAO on a Room database. Each write wraps a statement in a Completable
 * or Single whose callable runs inside a transaction. Each read builds a query that RxRoom turns
 * into a Single, which maps cursor rows to entities. HourReach and StopwatchState are stored as
 * their constant names and parsed back when read, so the write and read converters must stay in
 * step. The database is touched only when a returned Rx source is subscribed.
 */
package database;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import stopwatch.data.LapEntity;
import entity.StopWatchDatabaseEntity;

import app.pomodoro.time.HourReach;

import io.reactivex.Completable;
import io.reactivex.Single;

import stopwatch.data.StopwatchState;


import app.dispatch.EmptyResultException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StopWatchDaoImpl extends StopWatchDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public final SharedSQLiteStatement clearLapsStatement;

    public StopWatchDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE means a lap whose id already exists overwrites the stored row instead
        // of failing.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LapDatabaseEntity` (`id`,`name`,`currentLap`,`lapDifferenceFromPrevious`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                LapEntity entity = (LapEntity) value;
                statement.bindLong(1, entity.id);
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
                statement.bindLong(3, entity.currentLap);
                statement.bindLong(4, entity.lapDifferenceFromPrevious);
            }
        };
        
        // The id is bound twice: placeholder 8 sets the id column and placeholder 9 selects the
        // row in WHERE. Both take the same value, so the row keeps its key.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `StopWatchDatabaseEntity` SET `timeStarted` = ?,`timeRan` = ?,`totalTimeRan` = ?,`hourReach` = ?,`state` = ?,`createdAt` = ?,`updatedAt` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                StopWatchDatabaseEntity entity = (StopWatchDatabaseEntity) value;
                statement.bindLong(1, entity.timeStarted);
                statement.bindLong(2, entity.timeRan);
                statement.bindLong(3, entity.totalTimeRan);
                // Null enums are stored as NULL, and any other value is stored as its constant
                // name.
                if (entity.hourReach == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, __HourReach_enumToString(entity.hourReach));
                }
                if (entity.state == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, __StopwatchState_enumToString(entity.state));
                }
                statement.bindLong(6, entity.createdAt);
                statement.bindLong(7, entity.updatedAt);
                statement.bindLong(8, entity.id);
                statement.bindLong(9, entity.id);
            }
        };
        
        // One shared delete statement is reused; each call must acquire it and release it
        // afterwards.
        this.clearLapsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM LapDatabaseEntity";
            }
        };
    }

    /**
     * The strings written here must match those accepted by parseHourReach, or stored rows could
     * not be read back.
     */
    private static String __HourReach_enumToString(HourReach hourReach) {
        switch (hourReach) {
            case BELOW_24_HOURS:
                return "BELOW_24_HOURS";
            case ABOVE_OR_EQUAL_24_HOURS:
                return "ABOVE_OR_EQUAL_24_HOURS";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum "
                        + "value: " + hourReach);
        }
    }

    /**
     * A NULL column yields null. Any string other than the two names throws
     * IllegalArgumentException, which makes getStopWatch emit an error.
     */
    public static HourReach parseHourReach(StopWatchDaoImpl dao, String value) {
        if (value == null) {
            return null;
        } else {
            switch (value) {
                case "ABOVE_OR_EQUAL_24_HOURS":
                    return HourReach.ABOVE_OR_EQUAL_24_HOURS;
                case "BELOW_24_HOURS":
                    return HourReach.BELOW_24_HOURS;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
        }
    }

    /**
     * Writes START, PAUSE or STOP, the same names parseStopwatchState accepts.
     */
    private static String __StopwatchState_enumToString(StopwatchState stopwatchState) {
        switch (stopwatchState) {
            case START:
                return "START";
            case PAUSE:
                return "PAUSE";
            case STOP:
                return "STOP";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum "
                        + "value: " + stopwatchState);
        }
    }

    /**
     * A NULL column maps to null, and an unknown name throws, which fails the read.
     */
    private StopwatchState parseStopwatchState(String value) {
        if (value == null) {
            return null;
        } else {
            switch (value) {
                case "START":
                    return StopwatchState.START;
                case "PAUSE":
                    return StopwatchState.PAUSE;
                case "STOP":
                    return StopwatchState.STOP;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
        }
    }

    @Override
    public Completable clearLaps() {
        Callable callable = new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement statement = clearLapsStatement.acquire();
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return null;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    clearLapsStatement.release(statement);
                }
            }
        };
        
        return Completable.fromCallable(callable);
    }

    @Override
    public Completable insertLap(LapEntity lap) {
        Callable callable = new Callable<Void>() {
            @Override
            public Void call() {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    insertionAdapter.insert(lap);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        };
        
        return Completable.fromCallable(callable);
    }

    @Override
    public Single<Integer> updateStopWatch(StopWatchDatabaseEntity stopWatch) {
        Callable callable = new Callable<Integer>() {
            @Override
            public Integer call() {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    int res = 0;
                    res += updateAdapter.handle(stopWatch);
                    database.setTransactionSuccessful();
                    return res;
                } finally {
                    database.endTransaction();
                }
            }
        };
        
        return Single.fromCallable(callable);
    }

    @Override
    public Single<List<LapEntity>> getLaps() {
        // The query is acquired when the method is called. It is released only in the callable's
        // finalize, so every subscription to the same Single can reuse it.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM LapDatabaseEntity", 0);
        return RxRoom.createSingle(new Callable<List<LapEntity>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<LapEntity> call() {
                // Each subscription runs a fresh query, and the cursor is closed in the finally
                // block even if mapping throws.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Looking up columns by name means the column order from SELECT * does not
                    // matter, and a missing column throws.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int currentLapIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentLap");
                    int lapDifferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lapDifferenceFromPrevious");

                    // The list is presized from the row count; an empty table gives an empty list.
                    List<LapEntity> laps = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // A NULL name stays null in the entity.
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);

                        long currentLap = cursor.getLong(currentLapIndex);
                        long lapDifference = cursor.getLong(lapDifferenceIndex);

                        laps.add(new LapEntity(id, name, currentLap, lapDifference));
                    }
                    return laps;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Single<StopWatchDatabaseEntity> getStopWatch(int id) {
        // The id is bound when the method is called, so every subscription to this Single queries
        // the same row.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM StopWatchDatabaseEntity WHERE id = ?", 1);
        statement.bindLong(1, id);

        return RxRoom.createSingle(new Callable<StopWatchDatabaseEntity>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public StopWatchDatabaseEntity call() throws Exception {
                long timeStarted, timeRan, totalTimeRan, createdAt, updatedAt;
                StopwatchState state;
                HourReach hourReach;

                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int timeStartedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStarted");
                    int timeRanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeRan");
                    int totalTimeRanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalTimeRan");
                    int hourReachIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hourReach");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    StopWatchDatabaseEntity stopWatch = null;
                    // Only the first row is mapped; any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        timeStarted = cursor.getLong(timeStartedIndex);
                        timeRan = cursor.getLong(timeRanIndex);
                        totalTimeRan = cursor.getLong(totalTimeRanIndex);

                        // Unknown stored enum names throw at this point and fail the Single.
                        hourReach = parseHourReach(StopWatchDaoImpl.this, cursor.getString(hourReachIndex));
                        state = parseStopwatchState(cursor.getString(stateIndex));

                        createdAt = cursor.getLong(createdAtIndex);
                        updatedAt = cursor.getLong(updatedAtIndex);

                        stopWatch = new StopWatchDatabaseEntity(timeStarted, timeRan, totalTimeRan, hourReach, state, createdAt, updatedAt);
                        // The id is assigned after construction because the constructor call
                        // passes no id.
                        stopWatch.id = cursor.getInt(idIndex);
                    }
                    // When no row matches, an EmptyResultException carrying the SQL is thrown, so
                    // the Single fails instead of emitting null, which RxJava Singles cannot do.
                    if (stopWatch == null) {
                        throw new EmptyResultException("Query returned empty result set: "
                                + statement.getSql());
                    }
                    return stopWatch;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
