/*
 * Stores timer managers and their timers in two Room tables and exposes every read and write as an
 * RxJava Single, so no SQL runs until a subscriber triggers the wrapped callable. The constructor
 * builds six statement adapters, one insert, one delete and one update per table, and the write
 * methods run these inside a transaction. Each read method binds its arguments into a pooled
 * query, maps cursor rows back into entities, and releases the query when its callable is
 * finalized. Enum fields are stored as their constant names through three static converter pairs
 * that the adapters and readers share. List reads emit an empty list when no rows match, while the
 * single-row and SUM or MAX reads report a missing value with EmptyResultException.
 */
package app.timer.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import timer.model.Modifiability;
import timer.model.TimerState;

import io.reactivex.Single;

import timer.db.TimerEntity;
import timer.db.TimerManagerEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;


import app.pomodoro.time.HourReach;

import app.dispatch.EmptyResultException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

/**
 * Implements each abstract query of TimerDao against the RoomDatabase passed to the constructor.
 * Its only state is that database handle and the six adapters, all final and assigned once in the
 * constructor. Every method builds its work lazily inside a Single, so calling a method runs no
 * SQL until the returned Single is subscribed, and each new subscription runs it again.
 */
public final class TimerDaoImpl extends TimerDao {
    /**
     * Used by every adapter and every read callable; the adapters are constructed against this
     * same instance, so writes and reads go to one database.
     */
    public final RoomDatabase db;
    /**
     * Writes whole TimerManagerEntity rows with INSERT OR REPLACE; only insertTimerManager uses
     * it.
     */
    public final EntityInsertionAdapter timerManagerInsertAdapter;
    /**
     * Writes whole TimerEntity rows with INSERT OR REPLACE; only insertTimer uses it.
     */
    public final EntityInsertionAdapter timerInsertAdapter;
    /**
     * Deletes a manager row by its id alone; only deleteTimerManager uses it.
     */
    public final EntityDeletionOrUpdateAdapter timerManagerDeleteAdapter;
    public final EntityDeletionOrUpdateAdapter timerDeleteAdapter;
    /**
     * Rewrites every column of the manager row whose id matches the entity's id; only
     * updateTimerManager uses it.
     */
    public final EntityDeletionOrUpdateAdapter timerManagerUpdateAdapter;
    /**
     * Rewrites every column of the timer row whose id matches the entity's id; only updateTimer
     * uses it.
     */
    public final EntityDeletionOrUpdateAdapter timerUpdateAdapter;
    /**
     * Builds all six adapters eagerly. Each anonymous adapter pairs the SQL from createQuery with
     * a bind method that fills its placeholders from one entity, so the placeholder order in each
     * string must match the bind indexes exactly; moving a column in one without the other
     * silently stores values in the wrong columns.
     */
    public TimerDaoImpl(final RoomDatabase db) {
        this.db = db;
        this.timerManagerInsertAdapter = new EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                // Twelve placeholders in column order, filled 1 to 12 by bind. nullif(?, 0) turns
                // an id of 0 into NULL, so an entity whose id is 0 gets a key chosen by the table,
                // and insertAndReturnId reports that key. A nonzero id, say 7, is stored as 7, and
                // OR REPLACE removes any existing row that conflicts on a unique key before
                // inserting, so writing id 7 twice leaves one row.
                return "INSERT OR REPLACE INTO `TimerManagerDatabaseEntity` (`currentIndexOfRunningTimer`,`name`,`position`,`playInSequenceTimeStarted`,`playInSequenceTimeToEnd`,`totalTimeToRan`,`playInSequence`,`state`,`timerModifiability`,`createdAt`,`updatedAt`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object item) {
                // The adapter API passes Object, so this cast assumes only TimerManagerEntity
                // values reach this adapter; any other type fails with ClassCastException.
                final TimerManagerEntity value = (TimerManagerEntity) item;
                stmt.bindLong(1, value.currentIndexOfRunningTimer);
                // Nullable text columns get an explicit bindNull, so a null name is stored as SQL
                // NULL instead of being passed to bindString.
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.position);
                stmt.bindLong(4, value.playInSequenceTimeStarted);
                stmt.bindLong(5, value.playInSequenceTimeToEnd);
                stmt.bindLong(6, value.totalTimeToRan);
                // SQLite has no boolean type, so playInSequence is stored as 1 for true and 0 for
                // false; the readers turn any nonzero value back into true.
                final int _tmp = value.playInSequence ? 1 : 0;
                stmt.bindLong(7, _tmp);
                if (value.state == null) {
                    stmt.bindNull(8);
                } else {
                    // Enums are stored by constant name through the static converters, which take
                    // this DAO only to null-check it; TimerState.PAUSE, for example, is written as
                    // the text PAUSE.
                    stmt.bindString(8, TimerDaoImpl.timerStateToString(TimerDaoImpl.this, value.state));
                }
                if (value.timerModifiability == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, TimerDaoImpl.modifiabilityToString(TimerDaoImpl.this, value.timerModifiability));
                }
                stmt.bindLong(10, value.createdAt);
                stmt.bindLong(11, value.updatedAt);
                // The id goes to the last placeholder, the one wrapped in nullif, so 0 here means
                // the table chooses the key.
                stmt.bindLong(12, value.id);
            }
        };
        this.timerInsertAdapter = new EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                // Fourteen placeholders, with the same nullif(?, 0) handling of id and the same
                // replace-on-conflict behaviour as the manager insert.
                return "INSERT OR REPLACE INTO `TimerDatabaseEntity` (`timerManagerId`,`color`,`position`,`timeToRan`,`timeToEnd`,`timeStarted`,`timeRan`,`name`,`timerModifiability`,`state`,`hourReach`,`createdAt`,`updatedAt`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object item) {
                final TimerEntity value = (TimerEntity) item;
                stmt.bindLong(1, value.timerManagerId);
                stmt.bindLong(2, value.color);
                stmt.bindLong(3, value.position);
                stmt.bindLong(4, value.timeToRan);
                stmt.bindLong(5, value.timeToEnd);
                stmt.bindLong(6, value.timeStarted);
                stmt.bindLong(7, value.timeRan);
                if (value.name == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.name);
                }
                if (value.timerModifiability == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, TimerDaoImpl.modifiabilityToString(TimerDaoImpl.this, value.timerModifiability));
                }
                if (value.state == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, TimerDaoImpl.timerStateToString(TimerDaoImpl.this, value.state));
                }
                // hourReach exists only on timers and has its own converter pair; like the other
                // enums it is stored by constant name, or NULL when unset.
                if (value.hourReach == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, TimerDaoImpl.hourReachToString(TimerDaoImpl.this, value.hourReach));
                }
                stmt.bindLong(12, value.createdAt);
                stmt.bindLong(13, value.updatedAt);
                stmt.bindLong(14, value.id);
            }
        };
        this.timerManagerDeleteAdapter = new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public String createQuery() {
                // Only the id placeholder is bound, so the other fields of the passed entity do
                // not matter; deleting an id that has no row changes nothing and counts 0.
                return "DELETE FROM `TimerManagerDatabaseEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object item) {
                stmt.bindLong(1, ((TimerManagerEntity) item).id);
            }
        };
        this.timerDeleteAdapter = new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TimerDatabaseEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object item) {
                stmt.bindLong(1, ((TimerEntity) item).id);
            }
        };
        this.timerManagerUpdateAdapter = new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public String createQuery() {
                // The id appears twice: in SET it rewrites the key, and in WHERE it selects the
                // row. OR REPLACE lets the update overwrite another row that conflicts on a unique
                // column instead of failing with a constraint error.
                return "UPDATE OR REPLACE `TimerManagerDatabaseEntity` SET `currentIndexOfRunningTimer` = ?,`name` = ?,`position` = ?,`playInSequenceTimeStarted` = ?,`playInSequenceTimeToEnd` = ?,`totalTimeToRan` = ?,`playInSequence` = ?,`state` = ?,`timerModifiability` = ?,`createdAt` = ?,`updatedAt` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object item) {
                final TimerManagerEntity value = (TimerManagerEntity) item;
                stmt.bindLong(1, value.currentIndexOfRunningTimer);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.position);
                stmt.bindLong(4, value.playInSequenceTimeStarted);
                stmt.bindLong(5, value.playInSequenceTimeToEnd);
                stmt.bindLong(6, value.totalTimeToRan);
                final int _tmp = value.playInSequence ? 1 : 0;
                stmt.bindLong(7, _tmp);
                if (value.state == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, TimerDaoImpl.timerStateToString(TimerDaoImpl.this, value.state));
                }
                if (value.timerModifiability == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, TimerDaoImpl.modifiabilityToString(TimerDaoImpl.this, value.timerModifiability));
                }
                stmt.bindLong(10, value.createdAt);
                stmt.bindLong(11, value.updatedAt);
                // Placeholders 12 and 13 both receive value.id, so the SET leaves the key as it
                // was: an entity with id 5 updates row 5, and the row keeps id 5.
                stmt.bindLong(12, value.id);
                stmt.bindLong(13, value.id);
            }
        };
        this.timerUpdateAdapter = new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public String createQuery() {
                // Fifteen placeholders: the fourteen columns, then the WHERE id. As with managers,
                // an update changes fields but cannot move a row to a new id.
                return "UPDATE OR REPLACE `TimerDatabaseEntity` SET `timerManagerId` = ?,`color` = ?,`position` = ?,`timeToRan` = ?,`timeToEnd` = ?,`timeStarted` = ?,`timeRan` = ?,`name` = ?,`timerModifiability` = ?,`state` = ?,`hourReach` = ?,`createdAt` = ?,`updatedAt` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object item) {
                final TimerEntity value = (TimerEntity) item;
                stmt.bindLong(1, value.timerManagerId);
                stmt.bindLong(2, value.color);
                stmt.bindLong(3, value.position);
                stmt.bindLong(4, value.timeToRan);
                stmt.bindLong(5, value.timeToEnd);
                stmt.bindLong(6, value.timeStarted);
                stmt.bindLong(7, value.timeRan);
                if (value.name == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.name);
                }
                if (value.timerModifiability == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, TimerDaoImpl.modifiabilityToString(TimerDaoImpl.this, value.timerModifiability));
                }
                if (value.state == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, TimerDaoImpl.timerStateToString(TimerDaoImpl.this, value.state));
                }
                if (value.hourReach == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, TimerDaoImpl.hourReachToString(TimerDaoImpl.this, value.hourReach));
                }
                stmt.bindLong(12, value.createdAt);
                stmt.bindLong(13, value.updatedAt);
                // Indexes 14 and 15 both receive the entity id, matching SET id = ? and WHERE id =
                // ?.
                stmt.bindLong(14, value.id);
                stmt.bindLong(15, value.id);
            }
        };
        // created but not kept
        new AtomicBoolean(false);
    }

    @Override
    public Single<Integer> deleteTimer(final TimerEntity timer) {
        // Every write runs inside its own transaction: setTransactionSuccessful marks it and endTransaction in finally ends
        // it, so an exception from the adapter leaves the transaction unmarked.
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // _total starts at 0 and receives the count from the one handle call.
                int _total = 0;
                // Room's check that this blocking call is not made from inside a suspending
                // transaction; it runs before the transaction starts.
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    // handle returns how many rows the statement changed, so the Single emits 1
                    // when a timer had that id and 0 when none did, without an error.
                    _total +=timerDeleteAdapter.handle(timer);
                    db.setTransactionSuccessful();
                    return _total;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> deleteTimerManager(final TimerManagerEntity timerManager) {
        // Runs on each subscription like deleteTimer; subscribing again repeats the delete, which
        // then counts 0 because the row is already gone.
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                int _total = 0;
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    // Only the manager row is removed; this method issues no delete against
                    // TimerDatabaseEntity itself.
                    _total +=timerManagerDeleteAdapter.handle(timerManager);
                    db.setTransactionSuccessful();
                    return _total;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Long> insertTimer(final TimerEntity timer) {
        // Each subscription inserts again: with id 0 that creates another row every time, while a
        // nonzero id replaces the same row.
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    // insertAndReturnId gives the row id SQLite reports for this insert, which for
                    // an entity sent with id 0 is the newly assigned key; this code does not write
                    // it back into the entity, so callers must take it from the emitted value.
                    final long _result = timerInsertAdapter.insertAndReturnId(timer);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Long> insertTimerManager(final TimerManagerEntity timerManager) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    // Emits the manager's row id the same way insertTimer does, including the key
                    // chosen by the table when the entity's id is 0.
                    final long _result = timerManagerInsertAdapter.insertAndReturnId(timerManager);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> updateTimer(final TimerEntity timer) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                int _total = 0;
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    // Emits the changed-row count, 0 when no timer has the entity's id, so an
                    // update never creates a missing row.
                    _total +=timerUpdateAdapter.handle(timer);
                    db.setTransactionSuccessful();
                    return _total;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> updateTimerManager(final TimerManagerEntity timerManager) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                int _total = 0;
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    // Same count rule for managers: 0 when the id is absent, and no row is
                    // inserted in that case.
                    _total +=timerManagerUpdateAdapter.handle(timerManager);
                    db.setTransactionSuccessful();
                    return _total;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<List<TimerEntity>> getTimersForTimerManager(final int id) {
        // Timers of one manager in ascending position; a manager with no timers, or an unknown id,
        // yields an empty list instead of an error.
        final String _sql = "SELECT * FROM TimerDatabaseEntity WHERE timerManagerId = ? ORDER BY position ASC";
        // acquire takes a query from Room's pool sized for one argument. The binding below stays
        // in it, so every subscription reruns the same bound query until finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Placeholders are 1-based; the int id is widened to long for binding.
        _statement.bindLong(_argIndex, id);
        // createSingle runs the callable on subscription; unlike the single-row reads, this
        // callable never throws when no rows match.
        return RxRoom.createSingle(new Callable<List<TimerEntity>>() {
            @Override
            public List<TimerEntity> call() {
                // false tells DBUtil not to copy the cursor and null gives no cancellation signal;
                // the cursor is closed in finally even when a converter throws.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are looked up by name once before the loop; a missing
                    // column throws before any row is read, so SELECT * must return every column
                    // named here.
                    final int _cursorIndexOfTimerManagerId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "timerManagerId");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfTimeToRan = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToRan");
                    final int _cursorIndexOfTimeToEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToEnd");
                    final int _cursorIndexOfTimeStarted =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "timeStarted");
                    final int _cursorIndexOfTimeRan = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRan");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTimerModifiability =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "timerModifiability");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfHourReach = CursorUtil.getColumnIndexOrThrow(_cursor, "hourReach");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Presized to the row count; rows are appended in cursor order, which keeps
                    // the ORDER BY position order.
                    final List<TimerEntity> _result =
                            new ArrayList<TimerEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpTimerManagerId;
                        _tmpTimerManagerId = _cursor.getInt(_cursorIndexOfTimerManagerId);
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final long _tmpTimeToRan;
                        _tmpTimeToRan = _cursor.getLong(_cursorIndexOfTimeToRan);
                        final long _tmpTimeToEnd;
                        _tmpTimeToEnd = _cursor.getLong(_cursorIndexOfTimeToEnd);
                        final long _tmpTimeStarted;
                        _tmpTimeStarted = _cursor.getLong(_cursorIndexOfTimeStarted);
                        final long _tmpTimeRan;
                        _tmpTimeRan = _cursor.getLong(_cursorIndexOfTimeRan);
                        final String _tmpName;
                        // Only name is null-checked before reading. The enum columns pass
                        // getString's result straight to the converters, which map null to null.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final Modifiability _tmpTimerModifiability;
                        // An enum column holding text its converter does not know, say PAUSED,
                        // makes the converter throw IllegalArgumentException, which fails the
                        // whole Single instead of skipping that row.
                        _tmpTimerModifiability = stringToModifiability(TimerDaoImpl.this, _cursor.getString(_cursorIndexOfTimerModifiability));
                        final TimerState _tmpState;
                        _tmpState = stringToTimerState(TimerDaoImpl.this, _cursor.getString(_cursorIndexOfState));
                        final HourReach _tmpHourReach;
                        _tmpHourReach = stringToHourReach(TimerDaoImpl.this, _cursor.getString(_cursorIndexOfHourReach));
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // The constructor takes every column except id, so id is read and assigned
                        // right after.
                        final TimerEntity _item = new TimerEntity(_tmpTimerManagerId,_tmpColor,_tmpPosition,_tmpTimeToRan,_tmpTimeToEnd,_tmpTimeStarted,_tmpTimeRan,_tmpName,_tmpTimerModifiability,_tmpState,_tmpHourReach,_tmpCreatedAt,_tmpUpdatedAt);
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
                // Releasing in finalize instead of after call lets the same Single be subscribed
                // many times; the query returns to the pool only once the callable is garbage
                // collected.
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<TimerManagerEntity>> getAllTimerManagers() {
        // All managers in ascending position; an empty table gives an empty list.
        final String _sql = "SELECT * FROM TimerManagerDatabaseEntity ORDER BY position ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<TimerManagerEntity>>() {
            @Override
            public List<TimerManagerEntity> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfCurrentIndexOfRunningTimer =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "currentIndexOfRunningTimer");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfPlayInSequenceTimeStarted =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "playInSequenceTimeStarted");
                    final int _cursorIndexOfPlayInSequenceTimeToEnd =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "playInSequenceTimeToEnd");
                    final int _cursorIndexOfTotalTimeToRan = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeToRan");
                    final int _cursorIndexOfPlayInSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "playInSequence");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfTimerModifiability =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "timerModifiability");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final List<TimerManagerEntity> _result =
                            new ArrayList<TimerManagerEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpCurrentIndexOfRunningTimer;
                        _tmpCurrentIndexOfRunningTimer = _cursor.getInt(_cursorIndexOfCurrentIndexOfRunningTimer);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final long _tmpPlayInSequenceTimeStarted;
                        _tmpPlayInSequenceTimeStarted = _cursor.getLong(_cursorIndexOfPlayInSequenceTimeStarted);
                        final long _tmpPlayInSequenceTimeToEnd;
                        _tmpPlayInSequenceTimeToEnd = _cursor.getLong(_cursorIndexOfPlayInSequenceTimeToEnd);
                        final long _tmpTotalTimeToRan;
                        _tmpTotalTimeToRan = _cursor.getLong(_cursorIndexOfTotalTimeToRan);
                        final boolean _tmpPlayInSequence;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPlayInSequence);
                        // Any nonzero stored value reads as true, the inverse of the 1 or 0 that
                        // the adapters write.
                        _tmpPlayInSequence = _tmp != 0;
                        final TimerState _tmpState;
                        _tmpState = stringToTimerState(TimerDaoImpl.this, _cursor.getString(_cursorIndexOfState));
                        final Modifiability _tmpTimerModifiability;
                        _tmpTimerModifiability = stringToModifiability(TimerDaoImpl.this, _cursor.getString(_cursorIndexOfTimerModifiability));
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // id is left out of the constructor and set right after from the id
                        // column.
                        final TimerManagerEntity _item = new TimerManagerEntity(_tmpCurrentIndexOfRunningTimer,_tmpName,_tmpPosition,_tmpPlayInSequenceTimeStarted,_tmpPlayInSequenceTimeToEnd,_tmpTotalTimeToRan,_tmpPlayInSequence,_tmpState,_tmpTimerModifiability,_tmpCreatedAt,_tmpUpdatedAt);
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
                _statement.release();
            }
        });
    }

    @Override
    public Single<TimerManagerEntity> getLastTimerManager() {
        // The highest id is taken as the last manager; with no managers the callable throws EmptyResultException
        // rather than returning null.
        final String _sql = "SELECT * FROM TimerManagerDatabaseEntity ORDER BY id DESC LIMIT 1";
        // No arguments, so the pooled query is acquired with a count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<TimerManagerEntity>() {
            @Override
            public TimerManagerEntity call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfCurrentIndexOfRunningTimer =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "currentIndexOfRunningTimer");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfPlayInSequenceTimeStarted =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "playInSequenceTimeStarted");
                    final int _cursorIndexOfPlayInSequenceTimeToEnd =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "playInSequenceTimeToEnd");
                    final int _cursorIndexOfTotalTimeToRan = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeToRan");
                    final int _cursorIndexOfPlayInSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "playInSequence");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfTimerModifiability =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "timerModifiability");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final TimerManagerEntity _result;
                    // moveToFirst is false on an empty table; with LIMIT 1 at most this one row is
                    // mapped.
                    if(_cursor.moveToFirst()) {
                        final int _tmpCurrentIndexOfRunningTimer;
                        _tmpCurrentIndexOfRunningTimer = _cursor.getInt(_cursorIndexOfCurrentIndexOfRunningTimer);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final long _tmpPlayInSequenceTimeStarted;
                        _tmpPlayInSequenceTimeStarted = _cursor.getLong(_cursorIndexOfPlayInSequenceTimeStarted);
                        final long _tmpPlayInSequenceTimeToEnd;
                        _tmpPlayInSequenceTimeToEnd = _cursor.getLong(_cursorIndexOfPlayInSequenceTimeToEnd);
                        final long _tmpTotalTimeToRan;
                        _tmpTotalTimeToRan = _cursor.getLong(_cursorIndexOfTotalTimeToRan);
                        final boolean _tmpPlayInSequence;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPlayInSequence);
                        _tmpPlayInSequence = _tmp != 0;
                        final TimerState _tmpState;
                        _tmpState = stringToTimerState(TimerDaoImpl.this, _cursor.getString(_cursorIndexOfState));
                        final Modifiability _tmpTimerModifiability;
                        _tmpTimerModifiability = stringToModifiability(TimerDaoImpl.this, _cursor.getString(_cursorIndexOfTimerModifiability));
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result = new TimerManagerEntity(_tmpCurrentIndexOfRunningTimer,_tmpName,_tmpPosition,_tmpPlayInSequenceTimeStarted,_tmpPlayInSequenceTimeToEnd,_tmpTotalTimeToRan,_tmpPlayInSequence,_tmpState,_tmpTimerModifiability,_tmpCreatedAt,_tmpUpdatedAt);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.id = _tmpId;
                    } else {
                        // The null marker leads to the single check below, which turns it into
                        // EmptyResultException.
                        _result = null;
                    }
                    if(_result == null) {
                        // The message includes the SQL text from getSql, so the error shows which
                        // query came back empty.
                        throw new EmptyResultException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> getMaxTimerPosition() {
        // MAX over an empty table gives one row holding NULL, which the null check below turns
        // into EmptyResultException; callers must expect an error, not a default, when no timer exists.
        final String _sql = "SELECT MAX(position) FROM TimerDatabaseEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // Column 0 holds the only value, MAX(position). isNull is checked first
                        // because getInt returns a primitive and cannot express NULL.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if(_result == null) {
                        throw new EmptyResultException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<TimerEntity> getTimerById(final int id) {
        // A missing id throws EmptyResultException instead of yielding null, so callers must know the timer exists.
        final String _sql = "SELECT * FROM TimerDatabaseEntity WHERE id = ?";
        // One argument, the timer id, is bound at placeholder 1 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return RxRoom.createSingle(new Callable<TimerEntity>() {
            @Override
            public TimerEntity call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfTimerManagerId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "timerManagerId");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfTimeToRan = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToRan");
                    final int _cursorIndexOfTimeToEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToEnd");
                    final int _cursorIndexOfTimeStarted =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "timeStarted");
                    final int _cursorIndexOfTimeRan = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRan");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTimerModifiability =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "timerModifiability");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfHourReach = CursorUtil.getColumnIndexOrThrow(_cursor, "hourReach");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final TimerEntity _result;
                    // Only the first matching row is mapped; when none match, _result stays null
                    // and the check below throws.
                    if(_cursor.moveToFirst()) {
                        final int _tmpTimerManagerId;
                        _tmpTimerManagerId = _cursor.getInt(_cursorIndexOfTimerManagerId);
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final long _tmpTimeToRan;
                        _tmpTimeToRan = _cursor.getLong(_cursorIndexOfTimeToRan);
                        final long _tmpTimeToEnd;
                        _tmpTimeToEnd = _cursor.getLong(_cursorIndexOfTimeToEnd);
                        final long _tmpTimeStarted;
                        _tmpTimeStarted = _cursor.getLong(_cursorIndexOfTimeStarted);
                        final long _tmpTimeRan;
                        _tmpTimeRan = _cursor.getLong(_cursorIndexOfTimeRan);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final Modifiability _tmpTimerModifiability;
                        _tmpTimerModifiability = stringToModifiability(TimerDaoImpl.this, _cursor.getString(_cursorIndexOfTimerModifiability));
                        final TimerState _tmpState;
                        _tmpState = stringToTimerState(TimerDaoImpl.this, _cursor.getString(_cursorIndexOfState));
                        final HourReach _tmpHourReach;
                        _tmpHourReach = stringToHourReach(TimerDaoImpl.this, _cursor.getString(_cursorIndexOfHourReach));
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // Built the same way as rows in getTimersForTimerManager: every column
                        // except id goes through the constructor, then id is assigned.
                        _result = new TimerEntity(_tmpTimerManagerId,_tmpColor,_tmpPosition,_tmpTimeToRan,_tmpTimeToEnd,_tmpTimeStarted,_tmpTimeRan,_tmpName,_tmpTimerModifiability,_tmpState,_tmpHourReach,_tmpCreatedAt,_tmpUpdatedAt);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.id = _tmpId;
                    } else {
                        _result = null;
                    }
                    if(_result == null) {
                        throw new EmptyResultException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<TimerManagerEntity> getTimerManagerById(final int id) {
        // A missing manager id throws EmptyResultException rather than returning null.
        final String _sql = "SELECT * FROM TimerManagerDatabaseEntity WHERE id = ?";
        // One argument, the manager id, is bound at placeholder 1 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return RxRoom.createSingle(new Callable<TimerManagerEntity>() {
            @Override
            public TimerManagerEntity call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfCurrentIndexOfRunningTimer =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "currentIndexOfRunningTimer");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfPlayInSequenceTimeStarted =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "playInSequenceTimeStarted");
                    final int _cursorIndexOfPlayInSequenceTimeToEnd =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "playInSequenceTimeToEnd");
                    final int _cursorIndexOfTotalTimeToRan = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeToRan");
                    final int _cursorIndexOfPlayInSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "playInSequence");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfTimerModifiability =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "timerModifiability");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final TimerManagerEntity _result;
                    // Only the first row is mapped; with no match the else branch leaves _result
                    // null, which becomes EmptyResultException.
                    if(_cursor.moveToFirst()) {
                        final int _tmpCurrentIndexOfRunningTimer;
                        _tmpCurrentIndexOfRunningTimer = _cursor.getInt(_cursorIndexOfCurrentIndexOfRunningTimer);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final long _tmpPlayInSequenceTimeStarted;
                        _tmpPlayInSequenceTimeStarted = _cursor.getLong(_cursorIndexOfPlayInSequenceTimeStarted);
                        final long _tmpPlayInSequenceTimeToEnd;
                        _tmpPlayInSequenceTimeToEnd = _cursor.getLong(_cursorIndexOfPlayInSequenceTimeToEnd);
                        final long _tmpTotalTimeToRan;
                        _tmpTotalTimeToRan = _cursor.getLong(_cursorIndexOfTotalTimeToRan);
                        final boolean _tmpPlayInSequence;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPlayInSequence);
                        _tmpPlayInSequence = _tmp != 0;
                        final TimerState _tmpState;
                        _tmpState = stringToTimerState(TimerDaoImpl.this, _cursor.getString(_cursorIndexOfState));
                        final Modifiability _tmpTimerModifiability;
                        _tmpTimerModifiability = stringToModifiability(TimerDaoImpl.this, _cursor.getString(_cursorIndexOfTimerModifiability));
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result = new TimerManagerEntity(_tmpCurrentIndexOfRunningTimer,_tmpName,_tmpPosition,_tmpPlayInSequenceTimeStarted,_tmpPlayInSequenceTimeToEnd,_tmpTotalTimeToRan,_tmpPlayInSequence,_tmpState,_tmpTimerModifiability,_tmpCreatedAt,_tmpUpdatedAt);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.id = _tmpId;
                    } else {
                        _result = null;
                    }
                    if(_result == null) {
                        throw new EmptyResultException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> countRunningTimersForTimerManager(final int id) {
        // Every manager is paired with every timer, then A is limited to the given id. A pair
        // counts when the timer is in START and its timerManagerId equals A.id; a pair meeting the
        // second WHEN meets the first as well, so the result is the number of that manager's START
        // timers. Example: manager 2 owning one PAUSE and one START timer, plus a START timer of
        // manager 1, gives three pairs and a count of 1. The text START matches what
        // timerStateToString writes.
        final String _sql = "SELECT COUNT(CASE WHEN B.state='START' AND B.timerManagerId=A.id THEN 1  WHEN B.state='START' AND A.playInSequence = 1 AND B.timerManagerId=A.id THEN 1 END) FROM TimerManagerDatabaseEntity as A, TimerDatabaseEntity as B WHERE A.id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT always yields one non-null row, even when the id matches no manager
                    // and the join is empty, so this method emits 0 in that case instead of
                    // EmptyResultException.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if(_result == null) {
                        throw new EmptyResultException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> countRunningTimers() {
        // The same count over all managers. Example: managers 1 and 2 with timers (manager 1,
        // START), (manager 2, PAUSE) and (manager 2, START) give six pairs, of which two count, so
        // the result is 2. A timer whose timerManagerId matches no manager row is never counted.
        final String _sql = "SELECT COUNT(CASE WHEN B.state='START' AND B.timerManagerId=A.id THEN 1  WHEN B.state='START' AND A.playInSequence = 1 AND B.timerManagerId=A.id THEN 1 END) FROM TimerManagerDatabaseEntity as A, TimerDatabaseEntity as B";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Integer _result;
                    // As with the per-manager count, COUNT returns a row holding a number, so an
                    // empty database emits 0.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if(_result == null) {
                        throw new EmptyResultException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<Long> getTotalTimeToRunForTimerManager(final int timerManagerId) {
        // SUM over no rows gives NULL, not 0, so a manager with no timers makes the callable below
        // throw EmptyResultException instead of returning zero.
        final String _sql = "SELECT SUM(timeToRan) FROM TimerDatabaseEntity WHERE timerManagerId = ?";
        // One argument, the manager id, is bound at placeholder 1 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timerManagerId);
        return RxRoom.createSingle(new Callable<Long>() {
            @Override
            public Long call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Long _result;
                    if(_cursor.moveToFirst()) {
                        final Long _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            // Read as long to match the long timeToRan values being summed; for
                            // example, timers of 1500 and 300 give 1800.
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if(_result == null) {
                        throw new EmptyResultException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Converts TimerState to the text stored in the state columns, and null to null. The dao
     * argument is only null-checked, and that check comes first, so a null dao throws
     * NullPointerException even when value is null.
     */
    public static String timerStateToString(final TimerDaoImpl dao, final TimerState value) {
        Objects.requireNonNull(dao);
        if (value == null) {
            return null;
        }
        // A TimerState constant not listed here reaches default and throws
        // IllegalArgumentException, so each constant needs a case here and a matching one in
        // stringToTimerState.
        switch (value){
            case START: return "START";
            case PAUSE: return "PAUSE";
            case STOP: return "STOP";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                        + value);
        }
    }

    /**
     * Same scheme for Modifiability: MODIFIABLE and UNMODIFIABLE become their names, null stays
     * null, and an unlisted constant throws IllegalArgumentException.
     */
    public static String modifiabilityToString(final TimerDaoImpl dao, final Modifiability value) {
        Objects.requireNonNull(dao);
        if (value == null) {
            return null;
        }
        switch (value){
            case MODIFIABLE: return "MODIFIABLE";
            case UNMODIFIABLE: return "UNMODIFIABLE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                        + value);
        }
    }

    /**
     * Inverse of timerStateToString. Matching is exact and case-sensitive, so the text start
     * throws IllegalArgumentException, while a NULL column, read as null, gives null.
     */
    public static TimerState stringToTimerState(final TimerDaoImpl dao, final String value) {
        Objects.requireNonNull(dao);
        if (value == null) {
            return null;
        }
        switch (value){
            case "START": return TimerState.START;
            case "PAUSE": return TimerState.PAUSE;
            case "STOP": return TimerState.STOP;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }	}

    /**
     * Inverse of modifiabilityToString, with the same exact-text matching and the same null
     * handling.
     */
    public static Modifiability stringToModifiability(final TimerDaoImpl dao, final String value) {
        Objects.requireNonNull(dao);
        if (value == null) {
            return null;
        }
        switch (value){
            case "MODIFIABLE": return Modifiability.MODIFIABLE;
            case "UNMODIFIABLE": return Modifiability.UNMODIFIABLE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Reads hourReach text back into the enum. Only the timer readers call it, since the manager
     * queries have no hourReach column.
     */
    public static HourReach stringToHourReach(final TimerDaoImpl dao, final String value) {
        Objects.requireNonNull(dao);
        if (value == null) {
            return null;
        }
        switch (value){
            case "ABOVE_OR_EQUAL_24_HOURS": return HourReach.ABOVE_OR_EQUAL_24_HOURS;
            case "BELOW_24_HOURS": return HourReach.BELOW_24_HOURS;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }	}

    /**
     * Writes HourReach by constant name for both timer adapters; it must stay in step with
     * stringToHourReach, or rows written here could not be read back.
     */
    public static String hourReachToString(final TimerDaoImpl dao, final HourReach value) {
        Objects.requireNonNull(dao);
        if (value == null) {
            return null;
        }
        switch (value){
            case ABOVE_OR_EQUAL_24_HOURS: return "ABOVE_OR_EQUAL_24_HOURS";
            case BELOW_24_HOURS: return "BELOW_24_HOURS";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                        + value);
        }
    }
}
