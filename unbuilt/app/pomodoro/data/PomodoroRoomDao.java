package app.pomodoro.data;

import android.database.Cursor;

import b1.b_2;
import b1.c_2;

import c1.e_2;

import entity.PomodoroDatabaseEntity;
import entity.PomodoroManagerDatabaseEntity;

import i4.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import timer.PomodoroColor;

import timing.HourReach;

import v4.f_2;

import app.dispatch.h;
import app.dispatch.i_2;
import app.dispatch.n_2;
import app.dispatch.p_2;
import app.dispatch.q_2;

public final class PomodoroRoomDao extends PomodoroDao {
    public final n_2 database;
    public final i_2 managerInsertionAdapter;
    public final i_2 pomodoroInsertionAdapter;
    public final i_2 managerDeletionAdapter;
    public final i_2 pomodoroDeletionAdapter;
    public final i_2 managerUpdateAdapter;
    public final i_2 pomodoroUpdateAdapter;

    public PomodoroRoomDao(final n_2 __db) {
        super();
        database = __db;
        managerInsertionAdapter = new i_2(__db) {
            @Override
            public String c() {
                // Binding an id of 0 turns into NULL through nullif, so SQLite assigns a fresh row
                // id; any other id overwrites the row with that id because of OR REPLACE.
                // Placeholder order must match the binds in e below.
                return "INSERT OR REPLACE INTO `PomodoroManagerDatabaseEntity` (`position`,`name`,`currentIndexOfRunningPomodoro`,`color`,`state`,`totalTimeToRan`,`createdAt`,`updatedAt`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void e(final e_2 stmt, final Object item) {
                final PomodoroManagerDatabaseEntity value = (PomodoroManagerDatabaseEntity) item;
                // Plain int columns are bound directly; only the nullable String and enum fields
                // need a NULL branch.
                stmt.i(1, value.position);
                if (value.name == null) {
                    stmt.p(2);
                } else {
                    stmt.h(2, value.name);
                }
                stmt.i(3, value.currentIndexOfRunningPomodoro);
                stmt.i(4, value.color);
                if (value.state == null) {
                    stmt.p(5);
                } else {
                    // The enum is stored as its name text through stateToString.
                    stmt.h(5, stateToString(PomodoroRoomDao.this, value.state));
                }
                stmt.i(6, value.totalTimeToRan);
                stmt.i(7, value.createdAt);
                stmt.i(8, value.updatedAt);
                stmt.i(9, value.id);
            }
        };
        pomodoroInsertionAdapter = new i_2(__db) {
            @Override
            public String c() {
                // Same rule as the manager insert: id 0 means "assign a new id", and a nonzero id
                // replaces any row that already has it. The fourteen placeholders are bound in
                // column order below.
                return "INSERT OR REPLACE INTO `PomodoroDatabaseEntity` (`pomodoroManagerId`,`position`,`color`,`name`,`state`,`type`,`hourReach`,`timeToRan`,`timeRan`,`timeStarted`,`timeToEnd`,`createdAt`,`updatedAt`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void e(final e_2 stmt, final Object item) {
                final PomodoroDatabaseEntity value = (PomodoroDatabaseEntity) item;
                stmt.i(1, value.pomodoroManagerId);
                stmt.i(2, value.position);
                stmt.i(3, value.color);
                if (value.name == null) {
                    stmt.p(4);
                } else {
                    stmt.h(4, value.name);
                }
                if (value.state == null) {
                    stmt.p(5);
                } else {
                    stmt.h(5, stateToString(PomodoroRoomDao.this, value.state));
                }
                // A type of 0 is stored as NULL, and reading NULL back through stringToType gives
                // 0 again, so the round trip keeps "no type".
                if (value.type == 0) {
                    stmt.p(6);
                } else {
                    stmt.h(6, typeToString(PomodoroRoomDao.this, value.type));
                }
                if (value.hourReach == null) {
                    stmt.p(7);
                } else {
                    stmt.h(7, hourReachToString(PomodoroRoomDao.this, value.hourReach));
                }
                stmt.i(8, value.timeToRan);
                stmt.i(9, value.timeRan);
                stmt.i(10, value.timeStarted);
                stmt.i(11, value.timeToEnd);
                stmt.i(12, value.createdAt);
                stmt.i(13, value.updatedAt);
                stmt.i(14, value.id);
            }
        };
        managerDeletionAdapter = new i_2(__db) {
            @Override
            public String c() {
                return "DELETE FROM `PomodoroManagerDatabaseEntity` WHERE `id` = ?";
            }

            @Override
            public void e(final e_2 stmt, final Object item) {
                // Only the id is bound; the delete ignores the rest of the entity.
                stmt.i(1, ((PomodoroManagerDatabaseEntity) item).id);
            }
        };
        pomodoroDeletionAdapter = new i_2(__db) {
            @Override
            public String c() {
                return "DELETE FROM `PomodoroDatabaseEntity` WHERE `id` = ?";
            }

            @Override
            public void e(final e_2 stmt, final Object item) {
                stmt.i(1, ((PomodoroDatabaseEntity) item).id);
            }
        };
        managerUpdateAdapter = new i_2(__db) {
            @Override
            public String c() {
                // The id is written twice: once in SET and once in WHERE. Both get the entity's
                // own id, so the row keeps its key. OR REPLACE resolves a constraint conflict by
                // removing the other row instead of failing.
                return "UPDATE OR REPLACE `PomodoroManagerDatabaseEntity` SET `position` = ?,`name` = ?,`currentIndexOfRunningPomodoro` = ?,`color` = ?,`state` = ?,`totalTimeToRan` = ?,`createdAt` = ?,`updatedAt` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void e(final e_2 stmt, final Object item) {
                final PomodoroManagerDatabaseEntity value = (PomodoroManagerDatabaseEntity) item;
                stmt.i(1, value.position);
                if (value.name == null) {
                    stmt.p(2);
                } else {
                    stmt.h(2, value.name);
                }
                stmt.i(3, value.currentIndexOfRunningPomodoro);
                stmt.i(4, value.color);
                if (value.state == null) {
                    stmt.p(5);
                } else {
                    stmt.h(5, stateToString(PomodoroRoomDao.this, value.state));
                }
                stmt.i(6, value.totalTimeToRan);
                stmt.i(7, value.createdAt);
                stmt.i(8, value.updatedAt);
                stmt.i(9, value.id);
                // Index 10 feeds the WHERE clause and index 9 feeds SET; both must be the same id
                // or the update would move the row to another key.
                stmt.i(10, value.id);
            }
        };
        pomodoroUpdateAdapter = new i_2(__db) {
            @Override
            public String c() {
                // Fifteen placeholders: fourteen columns in SET plus the id in WHERE. Adding a
                // column means shifting the WHERE index in e.
                return "UPDATE OR REPLACE `PomodoroDatabaseEntity` SET `pomodoroManagerId` = ?,`position` = ?,`color` = ?,`name` = ?,`state` = ?,`type` = ?,`hourReach` = ?,`timeToRan` = ?,`timeRan` = ?,`timeStarted` = ?,`timeToEnd` = ?,`createdAt` = ?,`updatedAt` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void e(final e_2 stmt, final Object item) {
                final PomodoroDatabaseEntity value = (PomodoroDatabaseEntity) item;
                stmt.i(1, value.pomodoroManagerId);
                stmt.i(2, value.position);
                stmt.i(3, value.color);
                if (value.name == null) {
                    stmt.p(4);
                } else {
                    stmt.h(4, value.name);
                }
                if (value.state == null) {
                    stmt.p(5);
                } else {
                    stmt.h(5, stateToString(PomodoroRoomDao.this, value.state));
                }
                // Same 0-to-NULL rule as the insert adapter, so updates and inserts store the type
                // the same way.
                if (value.type == 0) {
                    stmt.p(6);
                } else {
                    stmt.h(6, typeToString(PomodoroRoomDao.this, value.type));
                }
                if (value.hourReach == null) {
                    stmt.p(7);
                } else {
                    stmt.h(7, hourReachToString(PomodoroRoomDao.this, value.hourReach));
                }
                stmt.i(8, value.timeToRan);
                stmt.i(9, value.timeRan);
                stmt.i(10, value.timeStarted);
                stmt.i(11, value.timeToEnd);
                stmt.i(12, value.createdAt);
                stmt.i(13, value.updatedAt);
                stmt.i(14, value.id);
                // WHERE binding; it must stay last and equal the SET id at index 14.
                stmt.i(15, value.id);
            }
        };
    }

    @Override
    public l_2<Long> insertManager(final PomodoroManagerDatabaseEntity manager) {
        final Callable _callable = new Callable<Long>() {
            @Override
            public Long call() {
                // The adapter call sits inside try, and h runs in finally, so the closing step
                // happens even when the insert throws; k is reached only after the insert
                // returned.
                database.a();
                database.g();
                try {
                    // The returned Long comes from the adapter's insert call on the bound
                    // statement.
                    final Long _result = managerInsertionAdapter.g(manager);
                    database.k();
                    return _result;
                } finally {
                    database.h();
                }
            }
        };
        // The work is deferred in the callable and runs only when the returned value is subscribed
        // or run.
        return new f_2(_callable, 1);
    }

    @Override
    public l_2<Long> insertPomodoro(final PomodoroDatabaseEntity pomodoro) {
        final Callable _callable = new Callable<Long>() {
            @Override
            public Long call() {
                database.a();
                database.g();
                try {
                    final Long _result = pomodoroInsertionAdapter.g(pomodoro);
                    database.k();
                    return _result;
                } finally {
                    database.h();
                }
            }
        };
        return new f_2(_callable, 1);
    }

    @Override
    public l_2<Integer> deleteManager(final PomodoroManagerDatabaseEntity manager) {
        final Callable _callable = new Callable<Integer>() {
            @Override
            public Integer call() {
                database.a();
                database.g();
                try {
                    // The count is the number of rows removed; a manager whose id has no row gives
                    // 0.
                    final int _total = managerDeletionAdapter.f(manager);
                    database.k();
                    return _total;
                } finally {
                    database.h();
                }
            }
        };
        return new f_2(_callable, 1);
    }

    @Override
    public l_2<Integer> deletePomodoro(final PomodoroDatabaseEntity pomodoro) {
        final Callable _callable = new Callable<Integer>() {
            @Override
            public Integer call() {
                database.a();
                database.g();
                try {
                    // Deletion matches on id only, so every other field of the passed entity is
                    // ignored.
                    final int _total = pomodoroDeletionAdapter.f(pomodoro);
                    database.k();
                    return _total;
                } finally {
                    database.h();
                }
            }
        };
        return new f_2(_callable, 1);
    }

    @Override
    public l_2<Integer> updateManager(final PomodoroManagerDatabaseEntity manager) {
        final Callable _callable = new Callable<Integer>() {
            @Override
            public Integer call() {
                database.a();
                database.g();
                try {
                    // Returns the count of rows changed; 0 means no row had this id.
                    final int _total = managerUpdateAdapter.f(manager);
                    database.k();
                    return _total;
                } finally {
                    database.h();
                }
            }
        };
        return new f_2(_callable, 1);
    }

    @Override
    public l_2<Integer> updatePomodoro(final PomodoroDatabaseEntity pomodoro) {
        final Callable _callable = new Callable<Integer>() {
            @Override
            public Integer call() {
                database.a();
                database.g();
                try {
                    // Same id-only match as the manager update; the id must already be set on the
                    // entity.
                    final int _total = pomodoroUpdateAdapter.f(pomodoro);
                    database.k();
                    return _total;
                } finally {
                    database.h();
                }
            }
        };
        return new f_2(_callable, 1);
    }

    @Override
    public l_2<List<PomodoroDatabaseEntity>> getPomodorosOfManager(final int managerId) {
        // Rows come sorted by position, so list order is display order. One argument slot is
        // reserved and bound just below.
        final p_2 query = p_2.y("SELECT * FROM PomodoroDatabaseEntity WHERE pomodoroManagerId = ? ORDER BY position ASC", 1);
        int _argIndex = 1;
        query.i(_argIndex, managerId);
        return q_2.a(new Callable<List<PomodoroDatabaseEntity>>() {
            @Override
            public List<PomodoroDatabaseEntity> call() {
                final Cursor _cursor = c_2.a(database, query, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, so the row
                    // loop does no name lookups and does not depend on column order in SELECT *.
                    final int _cursorIndexOfPomodoroManagerId = b_2.a(_cursor, "pomodoroManagerId");
                    final int _cursorIndexOfPosition = b_2.a(_cursor, "position");
                    final int _cursorIndexOfColor = b_2.a(_cursor, "color");
                    final int _cursorIndexOfName = b_2.a(_cursor, "name");
                    final int _cursorIndexOfState = b_2.a(_cursor, "state");
                    final int _cursorIndexOfType = b_2.a(_cursor, "type");
                    final int _cursorIndexOfHourReach = b_2.a(_cursor, "hourReach");
                    final int _cursorIndexOfTimeToRan = b_2.a(_cursor, "timeToRan");
                    final int _cursorIndexOfTimeRan = b_2.a(_cursor, "timeRan");
                    final int _cursorIndexOfTimeStarted = b_2.a(_cursor, "timeStarted");
                    final int _cursorIndexOfTimeToEnd = b_2.a(_cursor, "timeToEnd");
                    final int _cursorIndexOfCreatedAt = b_2.a(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = b_2.a(_cursor, "updatedAt");
                    final int _cursorIndexOfId = b_2.a(_cursor, "id");
                    // The list is sized to the row count so adding rows never regrows it.
                    final List<PomodoroDatabaseEntity> _result = new ArrayList<PomodoroDatabaseEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PomodoroDatabaseEntity _item;
                        final int _tmpPomodoroManagerId;
                        _tmpPomodoroManagerId = _cursor.getInt(_cursorIndexOfPomodoroManagerId);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        final String _tmpName;
                        // Name is checked for NULL explicitly so a missing name stays null on the
                        // entity.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final PomodoroColor _tmpState;
                        final String _tmp;
                        // A NULL state column reads back as null here, and stringToState passes
                        // null through, so entities may carry a null state.
                        _tmp = _cursor.getString(_cursorIndexOfState);
                        _tmpState = stringToState(PomodoroRoomDao.this, _tmp);
                        final int _tmpType;
                        final String _tmp_1;
                        // A NULL type column gives null here, which stringToType maps to 0.
                        _tmp_1 = _cursor.getString(_cursorIndexOfType);
                        _tmpType = stringToType(PomodoroRoomDao.this, _tmp_1);
                        final HourReach _tmpHourReach;
                        final String _tmp_2;
                        // A NULL hourReach column yields a null HourReach through the converter.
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
                        // The constructor has no id argument; the id is set afterwards from its
                        // own column.
                        _item = new PomodoroDatabaseEntity(_tmpPomodoroManagerId,_tmpPosition,_tmpColor,_tmpName,_tmpState,_tmpType,_tmpHourReach,_tmpTimeToRan,_tmpTimeRan,_tmpTimeStarted,_tmpTimeToEnd,_tmpCreatedAt,_tmpUpdatedAt);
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
                query.z();
            }
        });
    }

    @Override
    public l_2<List<PomodoroManagerDatabaseEntity>> getAllManagers() {
        // Ordered by position, so the list matches the stored order of managers.
        final p_2 query = p_2.y("SELECT * FROM PomodoroManagerDatabaseEntity ORDER BY position ASC", 0);
        return q_2.a(new Callable<List<PomodoroManagerDatabaseEntity>>() {
            @Override
            public List<PomodoroManagerDatabaseEntity> call() {
                final Cursor _cursor = c_2.a(database, query, false, null);
                try {
                    final int _cursorIndexOfPosition = b_2.a(_cursor, "position");
                    final int _cursorIndexOfName = b_2.a(_cursor, "name");
                    final int _cursorIndexOfCurrentIndexOfRunningPomodoro = b_2.a(_cursor, "currentIndexOfRunningPomodoro");
                    final int _cursorIndexOfColor = b_2.a(_cursor, "color");
                    final int _cursorIndexOfState = b_2.a(_cursor, "state");
                    final int _cursorIndexOfTotalTimeToRan = b_2.a(_cursor, "totalTimeToRan");
                    final int _cursorIndexOfCreatedAt = b_2.a(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = b_2.a(_cursor, "updatedAt");
                    final int _cursorIndexOfId = b_2.a(_cursor, "id");
                    final List<PomodoroManagerDatabaseEntity> _result = new ArrayList<PomodoroManagerDatabaseEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PomodoroManagerDatabaseEntity _item;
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
                        final PomodoroColor _tmpState;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfState);
                        _tmpState = stringToState(PomodoroRoomDao.this, _tmp);
                        final long _tmpTotalTimeToRan;
                        _tmpTotalTimeToRan = _cursor.getLong(_cursorIndexOfTotalTimeToRan);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _item = new PomodoroManagerDatabaseEntity(_tmpPosition,_tmpName,_tmpCurrentIndexOfRunningPomodoro,_tmpColor,_tmpState,_tmpTotalTimeToRan,_tmpCreatedAt,_tmpUpdatedAt);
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
                query.z();
            }
        });
    }

    @Override
    public l_2<Integer> getMaxPosition() {
        // MAX over an empty table gives one row holding NULL, which ends in the exception below.
        // Callers get an error, not 0, when no pomodoro exists yet.
        final p_2 query = p_2.y("SELECT MAX(position) FROM PomodoroDatabaseEntity", 0);
        return q_2.a(new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = c_2.a(database, query, false, null);
                try {
                    final Integer _result;
                    // moveToFirst is false only when the cursor has no rows; an aggregate query
                    // normally still returns one row.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    // A NULL aggregate and a missing row are treated alike: both throw with the
                    // SQL text in the message.
                    if (_result == null) {
                        throw new h("Query returned empty result set: " + query.b);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.z();
            }
        });
    }

    @Override
    public l_2<PomodoroManagerDatabaseEntity> getLatestManager() {
        // Picks the row with the highest id; an empty table leads to the exception below rather
        // than a null result.
        final p_2 query = p_2.y("SELECT * FROM PomodoroManagerDatabaseEntity ORDER BY id DESC LIMIT 1", 0);
        return q_2.a(new Callable<PomodoroManagerDatabaseEntity>() {
            @Override
            public PomodoroManagerDatabaseEntity call() {
                final Cursor _cursor = c_2.a(database, query, false, null);
                try {
                    final int _cursorIndexOfPosition = b_2.a(_cursor, "position");
                    final int _cursorIndexOfName = b_2.a(_cursor, "name");
                    final int _cursorIndexOfCurrentIndexOfRunningPomodoro = b_2.a(_cursor, "currentIndexOfRunningPomodoro");
                    final int _cursorIndexOfColor = b_2.a(_cursor, "color");
                    final int _cursorIndexOfState = b_2.a(_cursor, "state");
                    final int _cursorIndexOfTotalTimeToRan = b_2.a(_cursor, "totalTimeToRan");
                    final int _cursorIndexOfCreatedAt = b_2.a(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = b_2.a(_cursor, "updatedAt");
                    final int _cursorIndexOfId = b_2.a(_cursor, "id");
                    final PomodoroManagerDatabaseEntity _result;
                    // Only the first row is read; the query itself limits the result to one.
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
                        final PomodoroColor _tmpState;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfState);
                        _tmpState = stringToState(PomodoroRoomDao.this, _tmp);
                        final long _tmpTotalTimeToRan;
                        _tmpTotalTimeToRan = _cursor.getLong(_cursorIndexOfTotalTimeToRan);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result = new PomodoroManagerDatabaseEntity(_tmpPosition,_tmpName,_tmpCurrentIndexOfRunningPomodoro,_tmpColor,_tmpState,_tmpTotalTimeToRan,_tmpCreatedAt,_tmpUpdatedAt);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.id = _tmpId;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new h("Query returned empty result set: " + query.b);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.z();
            }
        });
    }

    @Override
    public l_2<PomodoroManagerDatabaseEntity> getManagerById(final int id) {
        // Exactly one row is expected. An id with no row throws instead of returning null.
        final p_2 query = p_2.y("SELECT * FROM PomodoroManagerDatabaseEntity WHERE id =?", 1);
        int _argIndex = 1;
        query.i(_argIndex, id);
        return q_2.a(new Callable<PomodoroManagerDatabaseEntity>() {
            @Override
            public PomodoroManagerDatabaseEntity call() {
                final Cursor _cursor = c_2.a(database, query, false, null);
                try {
                    final int _cursorIndexOfPosition = b_2.a(_cursor, "position");
                    final int _cursorIndexOfName = b_2.a(_cursor, "name");
                    final int _cursorIndexOfCurrentIndexOfRunningPomodoro = b_2.a(_cursor, "currentIndexOfRunningPomodoro");
                    final int _cursorIndexOfColor = b_2.a(_cursor, "color");
                    final int _cursorIndexOfState = b_2.a(_cursor, "state");
                    final int _cursorIndexOfTotalTimeToRan = b_2.a(_cursor, "totalTimeToRan");
                    final int _cursorIndexOfCreatedAt = b_2.a(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = b_2.a(_cursor, "updatedAt");
                    final int _cursorIndexOfId = b_2.a(_cursor, "id");
                    final PomodoroManagerDatabaseEntity _result;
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
                        final PomodoroColor _tmpState;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfState);
                        _tmpState = stringToState(PomodoroRoomDao.this, _tmp);
                        final long _tmpTotalTimeToRan;
                        _tmpTotalTimeToRan = _cursor.getLong(_cursorIndexOfTotalTimeToRan);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result = new PomodoroManagerDatabaseEntity(_tmpPosition,_tmpName,_tmpCurrentIndexOfRunningPomodoro,_tmpColor,_tmpState,_tmpTotalTimeToRan,_tmpCreatedAt,_tmpUpdatedAt);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.id = _tmpId;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new h("Query returned empty result set: " + query.b);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.z();
            }
        });
    }

    @Override
    public l_2<Integer> countRunningPomodoros(final int id) {
        // The FROM clause joins the one manager row with every pomodoro row, and the CASE picks
        // out only that manager's pomodoros whose state is START or PAUSE. An aggregate with no
        // GROUP BY always yields one row, so this returns 0 rather than throwing when nothing
        // matches, including when no manager has the given id.
        final p_2 query = p_2.y("SELECT COUNT(CASE WHEN (B.state = 'START' OR B.state = 'PAUSE') AND B.pomodoroManagerId = A.id  THEN 1 END) FROM PomodoroManagerDatabaseEntity as A, PomodoroDatabaseEntity as B WHERE A.id = ?", 1);
        int _argIndex = 1;
        query.i(_argIndex, id);
        return q_2.a(new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = c_2.a(database, query, false, null);
                try {
                    final Integer _result;
                    // The count is never NULL for this query, so the checks below do not fire on a
                    // normal result.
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
                        throw new h("Query returned empty result set: " + query.b);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.z();
            }
        });
    }

    @Override
    public l_2<Long> getTotalTimeToRan(final int id) {
        // SUM over no matching rows is NULL, not 0, so a manager without pomodoros makes this
        // throw below.
        final p_2 query = p_2.y("SELECT SUM(timeToRan) FROM PomodoroDatabaseEntity WHERE pomodoroManagerId = ?", 1);
        int _argIndex = 1;
        query.i(_argIndex, id);
        return q_2.a(new Callable<Long>() {
            @Override
            public Long call() {
                final Cursor _cursor = c_2.a(database, query, false, null);
                try {
                    final Long _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getLong(0);
                        }
                    } else {
                        _result = null;
                    }
                    // Reached for a manager with no pomodoros, because SUM returned NULL.
                    if (_result == null) {
                        throw new h("Query returned empty result set: " + query.b);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.z();
            }
        });
    }

    /**
     * Enum-to-text converter for state; null maps to NULL in the column. The text must match
     * stringToState exactly, and the SQL in countRunningPomodoros compares against "START" and
     * "PAUSE", so renaming a constant breaks that query too.
     */
    public static String stateToString(final PomodoroRoomDao __pomodoroRoomDao_this,
           final PomodoroColor _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case START: return "START";
            case PAUSE: return "PAUSE";
            case STOP: return "STOP";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Inverse of stateToString. Any stored text other than the three names throws, so rows written
     * with other text cannot be loaded.
     */
    public static PomodoroColor stringToState(final PomodoroRoomDao __pomodoroRoomDao_this,
           final String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "START": return PomodoroColor.START;
            case "PAUSE": return PomodoroColor.PAUSE;
            case "STOP": return PomodoroColor.STOP;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    // The pomodoro type is kept as an int: 0 stands for no value, 1 for REGULAR and 2 for REST.
    public static int stringToType(final PomodoroRoomDao __pomodoroRoomDao_this,
           final String value) {
        if (value == null) {
            return 0;
        }
        switch (value) {
            case "REGULAR": return 1;
            case "REST": return 2;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Text-to-enum for hourReach; null passes through, unknown text throws.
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
     * Inverse of stringToHourReach; the strings must stay identical in both.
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
     * Int-to-text for the type: 0 gives NULL, 1 gives "REGULAR", 2 gives "REST", and any other int
     * throws.
     */
    public static String typeToString(final PomodoroRoomDao __pomodoroRoomDao_this,
           final int _value) {
        if (_value == 0) {
            return null;
        }
        switch (_value) {
            case 1: return "REGULAR";
            case 2: return "REST";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + android.support.v4.media.a_2.y(_value));
        }
    }
}
