package database;

import android.database.Cursor;

import c1.e_2;

import entity.LapDatabaseEntity;
import entity.StopWatchDatabaseEntity;

import hours.HourReach;

import i4.l_2;

import stopwatch.data.StopwatchState;

import v4.f_2;

import app.dispatch.h;
import app.dispatch.i_2;
import app.dispatch.n_2;
import app.dispatch.p_2;
import app.dispatch.q_2;
import app.dispatch.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StopWatchDaoImpl extends StopWatchDao {
    public final n_2 database;

    public final i_2 insertionAdapter;

    public final i_2 updateAdapter;

    public final t_2 clearLapsStatement;

    public StopWatchDaoImpl(n_2 database) {
        this.database = database;
        this.insertionAdapter = new i_2(database) {
            @Override
            public String c() {
                // OR REPLACE means inserting a lap whose id already exists overwrites that row.
                return "INSERT OR REPLACE INTO `LapDatabaseEntity` (`id`,`name`,`currentLap`,`lapDifferenceFromPrevious`) VALUES (?,?,?,?)";
            }

            @Override
            public void e(e_2 statement, Object o) {
                LapDatabaseEntity entity = (LapDatabaseEntity) o;
                statement.i(1, entity.id);
                if (entity.name == null) {
                    statement.p(2);
                } else {
                    statement.h(2, entity.name);
                }
                statement.i(3, entity.currentLap);
                statement.i(4, entity.lapDifferenceFromPrevious);
            }
        };
        
        // Parameter 9 is the WHERE id; parameter 8 sets id to that same value, so the key stays
        // the same.
        this.updateAdapter = new i_2(database) {
            @Override
            public String c() {
                return "UPDATE OR REPLACE `StopWatchDatabaseEntity` SET `timeStarted` = ?,`timeRan` = ?,`totalTimeRan` = ?,`hourReach` = ?,`state` = ?,`createdAt` = ?,`updatedAt` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void e(e_2 statement, Object o) {
                StopWatchDatabaseEntity entity = (StopWatchDatabaseEntity) o;
                statement.i(1, entity.timeStarted);
                statement.i(2, entity.timeRan);
                statement.i(3, entity.totalTimeRan);
                // A null enum is stored as SQL NULL, and reading it back yields null.
                if (entity.hourReach == null) {
                    statement.p(4);
                } else {
                    statement.h(4, __HourReach_enumToString(entity.hourReach));
                }
                if (entity.state == null) {
                    statement.p(5);
                } else {
                    statement.h(5, __StopwatchState_enumToString(entity.state));
                }
                statement.i(6, entity.createdAt);
                statement.i(7, entity.updatedAt);
                statement.i(8, entity.id);
                statement.i(9, entity.id);
            }
        };
        
        new AtomicBoolean(false);
        
        this.clearLapsStatement = new t_2(database) {
            @Override
            public String c() {
                return "DELETE FROM LapDatabaseEntity";
            }
        };
    }

    /**
     * These names are the stored text; renaming a constant breaks reading rows already written.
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
     * Unknown text throws instead of mapping to a default; the dao argument is not used.
     */
    public static HourReach parseDayThreshold(StopWatchDaoImpl dao, String value) {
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
    public i4.a_2 clearLaps() {
        Callable callable = new Callable<Void>() {
            @Override
            public Void call() {
                // The statement is acquired before the transaction and released last, even if the
                // delete or commit throws.
                e_2 statement = clearLapsStatement.a();
                database.a();
                database.g();
                try {
                    try {
                        statement.k();
                        // Marks the transaction successful; without it the end call in finally
                        // rolls the delete back.
                        database.k();
                        return null;
                    } finally {
                        database.h();
                    }
                } finally {
                    clearLapsStatement.d(statement);
                }
            }
        };
        
        // Nothing runs until the returned handle is subscribed to.
        return new r4.b_2(callable, 1);
    }

    @Override
    public i4.a_2 insertLap(LapDatabaseEntity lap) {
        Callable callable = new Callable<Void>() {
            @Override
            public Void call() {
                database.a();
                database.g();
                try {
                    // The statement is released before the transaction ends, whether binding or
                    // the insert fails.
                    e_2 statement = insertionAdapter.a();
                    try {
                        insertionAdapter.e(statement, lap);
                        statement.t();
                    } finally {
                        insertionAdapter.d(statement);
                    }
                    database.k();
                    return null;
                } finally {
                    database.h();
                }
            }
        };
        
        return new r4.b_2(callable, 1);
    }

    @Override
    public l_2<Integer> updateStopWatch(StopWatchDatabaseEntity stopWatch) {
        Callable callable = new Callable<Integer>() {
            @Override
            public Integer call() {
                database.a();
                database.g();
                try {
                    int res = 0;
                    // The update count is 0 when no row has the entity's id.
                    res += updateAdapter.f(stopWatch);
                    database.k();
                    return res;
                } finally {
                    database.h();
                }
            }
        };
        
        return new f_2(callable, 1);
    }

    @Override
    public l_2<List<LapDatabaseEntity>> getLaps() {
        // Queries are built eagerly, but the cursor is opened only when the callable runs;
        // finalize releases the statement.
        p_2 statement = p_2.y("SELECT * FROM LapDatabaseEntity", 0);
        return q_2.a(new Callable<List<LapDatabaseEntity>>() {
            @Override
            public void finalize() {
                statement.z();
            }

            @Override
            public List<LapDatabaseEntity> call() {
                Cursor cursor = b1.c_2.a(database, statement, false, null);
                try {
                    int columnIndex = b1.b_2.a(cursor, "id");
                    int columnIndex1 = b1.b_2.a(cursor, "name");
                    int columnIndex2 = b1.b_2.a(cursor, "currentLap");
                    int columnIndex3 = b1.b_2.a(cursor, "lapDifferenceFromPrevious");

                    // Pre-sizing with the row count avoids regrowth while reading rows.
                    List<LapDatabaseEntity> list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(columnIndex);
                        // A nullable column is checked first so that SQL NULL becomes a Java null.
                        String name = cursor.isNull(columnIndex1) ? null : cursor.getString(columnIndex1);

                        long currentLap = cursor.getLong(columnIndex2);
                        long lapDiff = cursor.getLong(columnIndex3);

                        list.add(new LapDatabaseEntity(id, name, currentLap, lapDiff));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public l_2<StopWatchDatabaseEntity> getStopWatch(int id) {
        p_2 statement = p_2.y("SELECT * FROM StopWatchDatabaseEntity WHERE id = ?", 1);
        // The id is bound once when the call is made, so each subscription re-runs the same query.
        statement.i(1, id);

        return q_2.a(new Callable<StopWatchDatabaseEntity>() {
            @Override
            public void finalize() {
                statement.z();
            }

            @Override
            public StopWatchDatabaseEntity call() throws Exception {
                long timeStarted, timeRan, runSum, createdAt, updatedAt;
                StopwatchState state;
                HourReach lapDiff;

                Cursor cursor = b1.c_2.a(database, statement, false, null);
                try {
                    int columnIndex = b1.b_2.a(cursor, "timeStarted");
                    int columnIndex1 = b1.b_2.a(cursor, "timeRan");
                    int columnIndex2 = b1.b_2.a(cursor, "totalTimeRan");
                    int columnIndex3 = b1.b_2.a(cursor, "hourReach");
                    int columnIndex4 = b1.b_2.a(cursor, "state");
                    int columnIndex5 = b1.b_2.a(cursor, "createdAt");
                    int columnIndex6 = b1.b_2.a(cursor, "updatedAt");
                    int idIndex = b1.b_2.a(cursor, "id");
                    StopWatchDatabaseEntity data = null;
                    // Only the first row is read; id is unique, so at most one matches.
                    if (cursor.moveToFirst()) {
                        timeStarted = cursor.getLong(columnIndex);
                        timeRan = cursor.getLong(columnIndex1);
                        runSum = cursor.getLong(columnIndex2);

                        lapDiff = parseDayThreshold(StopWatchDaoImpl.this, cursor.getString(columnIndex3));
                        state = parseStopwatchState(cursor.getString(columnIndex4));

                        createdAt = cursor.getLong(columnIndex5);
                        updatedAt = cursor.getLong(columnIndex6);

                        data = new StopWatchDatabaseEntity(timeStarted, timeRan, runSum, lapDiff, state, createdAt, updatedAt);
                        // The id is set after construction because the constructor does not take
                        // it.
                        data.id = cursor.getInt(idIndex);
                    }
                    // An empty result throws rather than returning null, so a missing stopwatch
                    // arrives as an error.
                    if (data == null) {
                        throw new h("Query returned empty result set: "
                                + statement.b);
                    }
                    return data;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
