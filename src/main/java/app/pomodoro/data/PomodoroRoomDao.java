/*
 * Stores pomodoro records and the manager records that group them in two SQLite tables through the
 * Room library, and returns each operation as an RxJava Single. The constructor builds six
 * statement adapters, one insert, delete and update for each table, all sharing one RoomDatabase.
 * Each write method runs one adapter inside a transaction, and each read method binds a pooled
 * query and turns cursor rows back into entities. Enum-like columns pass through the static
 * converters at the end, which write state, type and hour reach as text and read them back, so
 * both directions must stay in step. Read methods build and bind their query when called, but
 * database work runs only when the returned Single is subscribed.
 */
package app.pomodoro.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.pomodoro.db.PomodoroEntity;
import app.pomodoro.db.PomodoroManagerEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import timer.model.TimerState;

import app.pomodoro.time.HourReach;


import app.dispatch.EmptyResultException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

/**
 * Every public method overrides a PomodoroDao operation, pairing fixed SQL with code that moves
 * fields between entities and statement or cursor positions.
 */
public final class PomodoroRoomDao extends PomodoroDao {
    /**
     * The one database every adapter, transaction and cursor below works against.
     */
    public final RoomDatabase database;
    /**
     * Both insert adapters use INSERT OR REPLACE, so inserting an entity whose id already exists
     * replaces that row instead of failing.
     */
    public final EntityInsertionAdapter managerInsertionAdapter;
    public final EntityInsertionAdapter pomodoroInsertionAdapter;
    /**
     * The delete adapters match by id alone; no other field of the passed entity affects which row
     * goes.
     */
    public final EntityDeletionOrUpdateAdapter managerDeletionAdapter;
    public final EntityDeletionOrUpdateAdapter pomodoroDeletionAdapter;
    /**
     * The update adapters rewrite every column of the row whose id matches the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter managerUpdateAdapter;
    public final EntityDeletionOrUpdateAdapter pomodoroUpdateAdapter;

    /**
     * Each adapter is an anonymous subclass pairing one SQL statement with a bind method; its bind
     * indexes must follow that statement's placeholder order exactly.
     */
    public PomodoroRoomDao(final RoomDatabase __db) {
        super();
        database = __db;
        managerInsertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // Binding an id of 0 turns into NULL through nullif, so SQLite assigns a fresh row
                // id; any other id overwrites the row with that id because of OR REPLACE.
                // Placeholder order must match the binds in bind below.
                return "INSERT OR REPLACE INTO `PomodoroManagerDatabaseEntity` (`position`,`name`,`currentIndexOfRunningPomodoro`,`color`,`state`,`totalTimeToRan`,`createdAt`,`updatedAt`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object item) {
                // The cast is unchecked, so passing any object other than a PomodoroManagerEntity
                // throws ClassCastException.
                final PomodoroManagerEntity value = (PomodoroManagerEntity) item;
                stmt.bindLong(1, value.position);
                // bindString does not accept null, so a null name goes through bindNull and is
                // stored as SQL NULL.
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.currentIndexOfRunningPomodoro);
                stmt.bindLong(4, value.color);
                if (value.state == null) {
                    stmt.bindNull(5);
                } else {
                    // State is stored as the constant's name, for example TimerState.PAUSE becomes
                    // 'PAUSE', and countRunningPomodoros compares against these exact texts.
                    stmt.bindString(5, stateToString(PomodoroRoomDao.this, value.state));
                }
                stmt.bindLong(6, value.totalTimeToRan);
                stmt.bindLong(7, value.createdAt);
                stmt.bindLong(8, value.updatedAt);
                stmt.bindLong(9, value.id);
            }
        };
        pomodoroInsertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // Same replace-on-existing-id rule as the manager insert, over fourteen columns,
                // with the id last so nullif applies to it.
                return "INSERT OR REPLACE INTO `PomodoroDatabaseEntity` (`pomodoroManagerId`,`position`,`color`,`name`,`state`,`type`,`hourReach`,`timeToRan`,`timeRan`,`timeStarted`,`timeToEnd`,`createdAt`,`updatedAt`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object item) {
                final PomodoroEntity value = (PomodoroEntity) item;
                // pomodoroManagerId ties the row to a manager; getPomodorosOfManager,
                // getTotalTimeToRan and countRunningPomodoros all filter or join on this column.
                stmt.bindLong(1, value.pomodoroManagerId);
                stmt.bindLong(2, value.position);
                stmt.bindLong(3, value.color);
                if (value.name == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.name);
                }
                if (value.state == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, stateToString(PomodoroRoomDao.this, value.state));
                }
                // Type uses 0 as its empty value, so 0 is stored as NULL instead of text; an int
                // other than 0, 1 or 2 makes typeToString throw and aborts the insert.
                if (value.type == 0) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, typeToString(PomodoroRoomDao.this, value.type));
                }
                if (value.hourReach == null) {
                    stmt.bindNull(7);
                } else {
                    // Hour reach is stored by constant name, for example BELOW_24_HOURS.
                    stmt.bindString(7, hourReachToString(PomodoroRoomDao.this, value.hourReach));
                }
                // The time fields are bound as plain longs with no conversion, so their units are
                // whatever the entity holds.
                stmt.bindLong(8, value.timeToRan);
                stmt.bindLong(9, value.timeRan);
                stmt.bindLong(10, value.timeStarted);
                stmt.bindLong(11, value.timeToEnd);
                stmt.bindLong(12, value.createdAt);
                stmt.bindLong(13, value.updatedAt);
                stmt.bindLong(14, value.id);
            }
        };
        managerDeletionAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // The removed row count comes back through handle, 0 when no row has the given id.
                return "DELETE FROM `PomodoroManagerDatabaseEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object item) {
                // Only the id is read from the entity, so an entity with stale field values still
                // deletes the matching row.
                stmt.bindLong(1, ((PomodoroManagerEntity) item).id);
            }
        };
        pomodoroDeletionAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PomodoroDatabaseEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object item) {
                stmt.bindLong(1, ((PomodoroEntity) item).id);
            }
        };
        managerUpdateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // The id appears both in SET and in WHERE, and bind writes the same value to both,
                // so the row keeps its id. OR REPLACE lets the update overwrite any other row it
                // would conflict with on a constraint.
                return "UPDATE OR REPLACE `PomodoroManagerDatabaseEntity` SET `position` = ?,`name` = ?,`currentIndexOfRunningPomodoro` = ?,`color` = ?,`state` = ?,`totalTimeToRan` = ?,`createdAt` = ?,`updatedAt` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object item) {
                final PomodoroManagerEntity value = (PomodoroManagerEntity) item;
                stmt.bindLong(1, value.position);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.currentIndexOfRunningPomodoro);
                stmt.bindLong(4, value.color);
                if (value.state == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, stateToString(PomodoroRoomDao.this, value.state));
                }
                stmt.bindLong(6, value.totalTimeToRan);
                stmt.bindLong(7, value.createdAt);
                stmt.bindLong(8, value.updatedAt);
                // Indexes 9 and 10 both take value.id: the first rewrites the id column, the
                // second picks the row; an id that matches no row updates nothing and handle
                // returns 0.
                stmt.bindLong(9, value.id);
                stmt.bindLong(10, value.id);
            }
        };
        pomodoroUpdateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Fifteen placeholders: fourteen columns in SET plus the id in WHERE. Adding a
                // column means shifting the WHERE index in bind.
                return "UPDATE OR REPLACE `PomodoroDatabaseEntity` SET `pomodoroManagerId` = ?,`position` = ?,`color` = ?,`name` = ?,`state` = ?,`type` = ?,`hourReach` = ?,`timeToRan` = ?,`timeRan` = ?,`timeStarted` = ?,`timeToEnd` = ?,`createdAt` = ?,`updatedAt` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object item) {
                final PomodoroEntity value = (PomodoroEntity) item;
                // Bind order mirrors the insert adapter for positions 1 to 14, so a column change
                // must be made in both adapters.
                stmt.bindLong(1, value.pomodoroManagerId);
                stmt.bindLong(2, value.position);
                stmt.bindLong(3, value.color);
                if (value.name == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.name);
                }
                if (value.state == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, stateToString(PomodoroRoomDao.this, value.state));
                }
                if (value.type == 0) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, typeToString(PomodoroRoomDao.this, value.type));
                }
                if (value.hourReach == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, hourReachToString(PomodoroRoomDao.this, value.hourReach));
                }
                stmt.bindLong(8, value.timeToRan);
                stmt.bindLong(9, value.timeRan);
                stmt.bindLong(10, value.timeStarted);
                stmt.bindLong(11, value.timeToEnd);
                stmt.bindLong(12, value.createdAt);
                stmt.bindLong(13, value.updatedAt);
                stmt.bindLong(14, value.id);
                stmt.bindLong(15, value.id);
            }
        };
    }

    /**
     * Emits the row id SQLite assigned or kept; for an entity with id 0 that is the freshly chosen
     * id, because nullif turned the 0 into NULL.
     */
    @Override
    public Single<Long> insertManager(final PomodoroManagerEntity manager) {
        // Wrapping the work in a Callable defers it: the insert runs on the subscribing thread,
        // and again on every further subscription.
        final Callable _callable = new Callable<Long>() {
            @Override
            public Long call() {
                // The adapter call sits inside try, and endTransaction runs in finally, so the closing step
                // happens even when the insert throws; setTransactionSuccessful is reached only after the insert
                // returned.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    final Long _result = managerInsertionAdapter.insertAndReturnId(manager);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        };
        // Single.fromCallable emits the returned id, or an error if the callable throws.
        return Single.fromCallable(_callable);
    }

    @Override
    public Single<Long> insertPomodoro(final PomodoroEntity pomodoro) {
        final Callable _callable = new Callable<Long>() {
            @Override
            public Long call() {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    final Long _result = pomodoroInsertionAdapter.insertAndReturnId(pomodoro);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return Single.fromCallable(_callable);
    }

    /**
     * Emits how many rows the delete removed; 0 means no row had the entity's id.
     */
    @Override
    public Single<Integer> deleteManager(final PomodoroManagerEntity manager) {
        final Callable _callable = new Callable<Integer>() {
            @Override
            public Integer call() {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // If handle throws, setTransactionSuccessful is skipped and the endTransaction
                    // in finally rolls the transaction back, so the Single fails with nothing
                    // removed.
                    final int _total = managerDeletionAdapter.handle(manager);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return Single.fromCallable(_callable);
    }

    /**
     * Same pattern as deleteManager, applied to the pomodoro table and matched by the pomodoro's
     * id.
     */
    @Override
    public Single<Integer> deletePomodoro(final PomodoroEntity pomodoro) {
        final Callable _callable = new Callable<Integer>() {
            @Override
            public Integer call() {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    final int _total = pomodoroDeletionAdapter.handle(pomodoro);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return Single.fromCallable(_callable);
    }

    /**
     * Emits the number of rows changed; 0 means the entity's id matched no row, and no row is
     * inserted in that case.
     */
    @Override
    public Single<Integer> updateManager(final PomodoroManagerEntity manager) {
        final Callable _callable = new Callable<Integer>() {
            @Override
            public Integer call() {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    final int _total = managerUpdateAdapter.handle(manager);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return Single.fromCallable(_callable);
    }

    /**
     * Same pattern as updateManager, over all fourteen pomodoro columns.
     */
    @Override
    public Single<Integer> updatePomodoro(final PomodoroEntity pomodoro) {
        final Callable _callable = new Callable<Integer>() {
            @Override
            public Integer call() {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    final int _total = pomodoroUpdateAdapter.handle(pomodoro);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return Single.fromCallable(_callable);
    }

    /**
     * Lists the pomodoros whose pomodoroManagerId equals managerId, lowest position first; an
     * unknown id yields an empty list rather than an error.
     */
    @Override
    public Single<List<PomodoroEntity>> getPomodorosOfManager(final int managerId) {
        // acquire takes the placeholder count, here 1; the query object comes from a shared pool
        // and goes back through release in finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PomodoroDatabaseEntity WHERE pomodoroManagerId = ? ORDER BY position ASC", 1);
        int _argIndex = 1;
        // Bound once at call time, so every subscription reruns the query for the same managerId.
        query.bindLong(_argIndex, managerId);
        // createSingle runs the callable on subscription and turns any exception, such as an
        // unknown stored state, into an error signal.
        return RxRoom.createSingle(new Callable<List<PomodoroEntity>>() {
            @Override
            public List<PomodoroEntity> call() {
                // The last two arguments ask for no copy of the cursor and no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column indexes are looked up once by name before the loop; a column missing
                    // from the result makes getColumnIndexOrThrow throw, which fails the Single.
                    final int _cursorIndexOfPomodoroManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pomodoroManagerId");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfHourReach = CursorUtil.getColumnIndexOrThrow(_cursor, "hourReach");
                    final int _cursorIndexOfTimeToRan = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToRan");
                    final int _cursorIndexOfTimeRan = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRan");
                    final int _cursorIndexOfTimeStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStarted");
                    final int _cursorIndexOfTimeToEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToEnd");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Sized to the row count so the list does not grow while it fills.
                    final List<PomodoroEntity> _result = new ArrayList<PomodoroEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PomodoroEntity _item;
                        final int _tmpPomodoroManagerId;
                        _tmpPomodoroManagerId = _cursor.getInt(_cursorIndexOfPomodoroManagerId);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        final String _tmpName;
                        // Name is the only text column checked with isNull here; the converted
                        // columns below hand a possible null straight to their converter.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final TimerState _tmpState;
                        final String _tmp;
                        // Android's getString returns null for SQL NULL, so stringToState yields
                        // null; any text other than START, PAUSE or STOP throws.
                        _tmp = _cursor.getString(_cursorIndexOfState);
                        _tmpState = stringToState(PomodoroRoomDao.this, _tmp);
                        final int _tmpType;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfType);
                        // A NULL type column becomes 0, the empty value of the int encoding.
                        _tmpType = stringToType(PomodoroRoomDao.this, _tmp_1);
                        final HourReach _tmpHourReach;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfHourReach);
                        _tmpHourReach = stringToHourReach(PomodoroRoomDao.this, _tmp_2);
                        final long _tmpTimeToRan;
                        _tmpTimeToRan = _cursor.getLong(_cursorIndexOfTimeToRan);
                        final long _tmpTimeRan;
                        _tmpTimeRan = _cursor.getLong(_cursorIndexOfTimeRan);
                        final long _tmpTimeStarted;
                        _tmpTimeStarted = _cursor.getLong(_cursorIndexOfTimeStarted);
                        final long _tmpTimeToEnd;
                        _tmpTimeToEnd = _cursor.getLong(_cursorIndexOfTimeToEnd);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // The constructor takes no id, so the id is set on the new object
                        // afterwards.
                        _item = new PomodoroEntity(_tmpPomodoroManagerId,_tmpPosition,_tmpColor,_tmpName,_tmpState,_tmpType,_tmpHourReach,_tmpTimeToRan,_tmpTimeRan,_tmpTimeStarted,_tmpTimeToEnd,_tmpCreatedAt,_tmpUpdatedAt);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when a converter throws partway
                    // through the loop.
                    _cursor.close();
                }
            }

            // Returns the pooled query only when this callable is finalized, so the query stays
            // bound across repeated subscriptions.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Lists every manager, lowest position first; an empty table gives an empty list.
     */
    @Override
    public Single<List<PomodoroManagerEntity>> getAllManagers() {
        // No placeholders, so acquire gets an argument count of 0 and nothing is bound.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PomodoroManagerDatabaseEntity ORDER BY position ASC", 0);
        return RxRoom.createSingle(new Callable<List<PomodoroManagerEntity>>() {
            @Override
            public List<PomodoroManagerEntity> call() {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCurrentIndexOfRunningPomodoro = CursorUtil.getColumnIndexOrThrow(_cursor, "currentIndexOfRunningPomodoro");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfTotalTimeToRan = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeToRan");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final List<PomodoroManagerEntity> _result = new ArrayList<PomodoroManagerEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PomodoroManagerEntity _item;
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpCurrentIndexOfRunningPomodoro;
                        _tmpCurrentIndexOfRunningPomodoro = _cursor.getInt(_cursorIndexOfCurrentIndexOfRunningPomodoro);
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        final TimerState _tmpState;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfState);
                        _tmpState = stringToState(PomodoroRoomDao.this, _tmp);
                        final long _tmpTotalTimeToRan;
                        _tmpTotalTimeToRan = _cursor.getLong(_cursorIndexOfTotalTimeToRan);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // Constructor argument order differs from the order of the columns; each
                        // value comes from its own looked-up index, so the table's column order
                        // does not matter.
                        _item = new PomodoroManagerEntity(_tmpPosition,_tmpName,_tmpCurrentIndexOfRunningPomodoro,_tmpColor,_tmpState,_tmpTotalTimeToRan,_tmpCreatedAt,_tmpUpdatedAt);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Emits the highest position across all pomodoros in the table, not only those of one manager;
     * positions 0, 1 and 4 give 4. With no rows MAX yields NULL, and the Single fails with
     * EmptyResultException instead of emitting a value.
     */
    @Override
    public Single<Integer> getMaxPosition() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MAX(position) FROM PomodoroDatabaseEntity", 0);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final Integer _result;
                    // An aggregate without GROUP BY returns one row even on an empty table, so the
                    // null test on column 0 is what detects no pomodoros.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // The message carries the query's SQL text, taken from getSql.
                        throw new EmptyResultException("Query returned empty result set: " + query.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Emits the manager with the largest id; ids 2, 7 and 5 give the row with 7. An empty table
     * makes the Single fail with EmptyResultException.
     */
    @Override
    public Single<PomodoroManagerEntity> getLatestManager() {
        // LIMIT 1 after the descending sort keeps only the top id, so at most one row reaches the
        // cursor.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PomodoroManagerDatabaseEntity ORDER BY id DESC LIMIT 1", 0);
        return RxRoom.createSingle(new Callable<PomodoroManagerEntity>() {
            @Override
            public PomodoroManagerEntity call() {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCurrentIndexOfRunningPomodoro = CursorUtil.getColumnIndexOrThrow(_cursor, "currentIndexOfRunningPomodoro");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfTotalTimeToRan = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeToRan");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final PomodoroManagerEntity _result;
                    // moveToFirst is false only for an empty result; then _result stays null and
                    // the exception below is raised.
                    if (_cursor.moveToFirst()) {
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpCurrentIndexOfRunningPomodoro;
                        _tmpCurrentIndexOfRunningPomodoro = _cursor.getInt(_cursorIndexOfCurrentIndexOfRunningPomodoro);
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        final TimerState _tmpState;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfState);
                        _tmpState = stringToState(PomodoroRoomDao.this, _tmp);
                        final long _tmpTotalTimeToRan;
                        _tmpTotalTimeToRan = _cursor.getLong(_cursorIndexOfTotalTimeToRan);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result = new PomodoroManagerEntity(_tmpPosition,_tmpName,_tmpCurrentIndexOfRunningPomodoro,_tmpColor,_tmpState,_tmpTotalTimeToRan,_tmpCreatedAt,_tmpUpdatedAt);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.id = _tmpId;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultException("Query returned empty result set: " + query.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Emits the manager with the given id, or fails with EmptyResultException when none exists, so
     * a missing row reaches callers as an error, not as null.
     */
    @Override
    public Single<PomodoroManagerEntity> getManagerById(final int id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PomodoroManagerDatabaseEntity WHERE id =?", 1);
        int _argIndex = 1;
        // The id is bound when the method is called, not when the Single is subscribed.
        query.bindLong(_argIndex, id);
        return RxRoom.createSingle(new Callable<PomodoroManagerEntity>() {
            @Override
            public PomodoroManagerEntity call() {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCurrentIndexOfRunningPomodoro = CursorUtil.getColumnIndexOrThrow(_cursor, "currentIndexOfRunningPomodoro");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfTotalTimeToRan = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeToRan");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final PomodoroManagerEntity _result;
                    // Only the first row is read if more than one row matches the id.
                    if (_cursor.moveToFirst()) {
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpCurrentIndexOfRunningPomodoro;
                        _tmpCurrentIndexOfRunningPomodoro = _cursor.getInt(_cursorIndexOfCurrentIndexOfRunningPomodoro);
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        final TimerState _tmpState;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfState);
                        _tmpState = stringToState(PomodoroRoomDao.this, _tmp);
                        final long _tmpTotalTimeToRan;
                        _tmpTotalTimeToRan = _cursor.getLong(_cursorIndexOfTotalTimeToRan);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result = new PomodoroManagerEntity(_tmpPosition,_tmpName,_tmpCurrentIndexOfRunningPomodoro,_tmpColor,_tmpState,_tmpTotalTimeToRan,_tmpCreatedAt,_tmpUpdatedAt);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.id = _tmpId;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultException("Query returned empty result set: " + query.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Counts the pomodoros of manager id whose state is START or PAUSE; a manager whose pomodoros
     * are in START, STOP and PAUSE gives 2.
     */
    @Override
    public Single<Integer> countRunningPomodoros(final int id) {
        // The FROM list pairs the manager having this id with every pomodoro; CASE yields 1 only
        // for pairs where the pomodoro belongs to that manager and is running, and COUNT skips the
        // NULLs of all other pairs. With no such manager the pairing is empty and COUNT gives 0.
        // The literals must match what stateToString writes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(CASE WHEN (B.state = 'START' OR B.state = 'PAUSE') AND B.pomodoroManagerId = A.id  THEN 1 END) FROM PomodoroManagerDatabaseEntity as A, PomodoroDatabaseEntity as B WHERE A.id = ?", 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, id);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final Integer _result;
                    // COUNT yields a number even when nothing matched, 0 in that case.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultException("Query returned empty result set: " + query.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Sums timeToRan over the pomodoros of manager id; values 1500000 and 300000 give 1800000. A
     * manager with no pomodoros makes SUM return NULL, which becomes EmptyResultException instead
     * of 0.
     */
    @Override
    public Single<Long> getTotalTimeToRan(final int id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(timeToRan) FROM PomodoroDatabaseEntity WHERE pomodoroManagerId = ?", 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, id);
        return RxRoom.createSingle(new Callable<Long>() {
            @Override
            public Long call() {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final Long _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            // Read as long, since a sum of long durations can exceed the int
                            // range.
                            _result = _cursor.getLong(0);
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultException("Query returned empty result set: " + query.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Writes a TimerState as its constant name; null stays null so the adapters can bind NULL.
     */
    public static String stateToString(final PomodoroRoomDao __pomodoroRoomDao_this,
           final TimerState _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case START: return "START";
            case PAUSE: return "PAUSE";
            case STOP: return "STOP";
            // Reached only by a TimerState constant without a case here; it throws, failing the
            // insert or update that needed it.
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Inverse of stateToString; a stored text it does not know throws IllegalArgumentException,
     * failing the read in progress.
     */
    public static TimerState stringToState(final PomodoroRoomDao __pomodoroRoomDao_this,
           final String value) {
        // The null check must come first, because switching on a null String throws
        // NullPointerException.
        if (value == null) {
            return null;
        }
        switch (value) {
            case "START": return TimerState.START;
            case "PAUSE": return TimerState.PAUSE;
            case "STOP": return TimerState.STOP;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    // The pomodoro type is kept as an int: 0 stands for no value, 1 for REGULAR and 2 for REST.
    public static int stringToType(final PomodoroRoomDao __pomodoroRoomDao_this,
           final String value) {
        // NULL in the type column maps back to 0, matching typeToString writing 0 as NULL.
        if (value == null) {
            return 0;
        }
        // Matching is exact and case-sensitive, so 'rest' in the table throws rather than mapping
        // to 2.
        switch (value) {
            case "REGULAR": return 1;
            case "REST": return 2;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Inverse of hourReachToString; NULL reads back as null, and any other unknown text throws.
     */
    public static HourReach stringToHourReach(final PomodoroRoomDao __pomodoroRoomDao_this,
           final String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "BELOW_24_HOURS": return HourReach.BELOW_24_HOURS;
            case "ABOVE_OR_EQUAL_24_HOURS": return HourReach.ABOVE_OR_EQUAL_24_HOURS;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Writes a HourReach as its constant name, with null kept as null for bindNull.
     */
    public static String hourReachToString(final PomodoroRoomDao __pomodoroRoomDao_this,
           final HourReach _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case BELOW_24_HOURS: return "BELOW_24_HOURS";
            case ABOVE_OR_EQUAL_24_HOURS: return "ABOVE_OR_EQUAL_24_HOURS";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Encodes the int type as text for storage; 0 becomes null, and any other value outside 1 and
     * 2, for example 3, throws and fails the statement binding it.
     */
    public static String typeToString(final PomodoroRoomDao __pomodoroRoomDao_this,
           final int _value) {
        if (_value == 0) {
            return null;
        }
        switch (_value) {
            case 1: return "REGULAR";
            case 2: return "REST";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }
}
