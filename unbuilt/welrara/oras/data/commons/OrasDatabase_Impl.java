package welrara.oras.data.commons;

import android.content.Context;

import b1.d;

import app.pomodoro.data.PomodoroDao;
import app.pomodoro.data.PomodoroRoomDao;

import database.StopWatchDao;
import database.StopWatchDaoImpl;

import app.timer.data.TimerDao;
import app.timer.data.TimerDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dispatch.f_2;
import app.dispatch.l_2;
import app.dispatch.o;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrasDatabase_Impl extends OrasDatabase {
  public volatile StopWatchDao _stopWatchDao;

  public volatile TimerDao _timerDao;

  public volatile PomodoroDao _pomodoroDao;

  @Override
  public c1.b_2 d(f_2 configuration) {
    // The 15 passed here is the schema version. The two hashes passed after the callback must
    // agree with the tables below, so any change to a table needs the version, the hashes and both
    // callback methods changed together.
    final o _openCallback = new o(configuration, new o.a_2(15) {
      // Creates every table on a fresh database. IF NOT EXISTS keeps a second run from failing on
      // tables that already exist.
      @Override
      public void a(c1.a_2 _db) {
        _db.g("CREATE TABLE IF NOT EXISTS `LapDatabaseEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `currentLap` INTEGER NOT NULL, `lapDifferenceFromPrevious` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only LapDatabaseEntity keeps an id with no AUTOINCREMENT, so the caller must supply lap
        // ids. The other five tables generate their ids.
        _db.g("CREATE TABLE IF NOT EXISTS `StopWatchDatabaseEntity` (`timeStarted` INTEGER NOT NULL, `timeRan` INTEGER NOT NULL, `totalTimeRan` INTEGER NOT NULL, `hourReach` TEXT NOT NULL, `state` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.g("CREATE TABLE IF NOT EXISTS `TimerManagerDatabaseEntity` (`currentIndexOfRunningTimer` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `playInSequenceTimeStarted` INTEGER NOT NULL, `playInSequenceTimeToEnd` INTEGER NOT NULL, `totalTimeToRan` INTEGER NOT NULL, `playInSequence` INTEGER NOT NULL, `state` TEXT NOT NULL, `timerModifiability` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.g("CREATE TABLE IF NOT EXISTS `TimerDatabaseEntity` (`timerManagerId` INTEGER NOT NULL, `color` INTEGER NOT NULL, `position` INTEGER NOT NULL, `timeToRan` INTEGER NOT NULL, `timeToEnd` INTEGER NOT NULL, `timeStarted` INTEGER NOT NULL, `timeRan` INTEGER NOT NULL, `name` TEXT NOT NULL, `timerModifiability` TEXT NOT NULL, `state` TEXT NOT NULL, `hourReach` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.g("CREATE TABLE IF NOT EXISTS `PomodoroManagerDatabaseEntity` (`position` INTEGER NOT NULL, `name` TEXT NOT NULL, `currentIndexOfRunningPomodoro` INTEGER NOT NULL, `color` INTEGER NOT NULL, `state` TEXT NOT NULL, `totalTimeToRan` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.g("CREATE TABLE IF NOT EXISTS `PomodoroDatabaseEntity` (`pomodoroManagerId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `color` INTEGER NOT NULL, `name` TEXT NOT NULL, `state` TEXT NOT NULL, `type` TEXT NOT NULL, `hourReach` TEXT NOT NULL, `timeToRan` INTEGER NOT NULL, `timeRan` INTEGER NOT NULL, `timeStarted` INTEGER NOT NULL, `timeToEnd` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The single row with id 42 holds the identity hash of the schema. On open it is compared
        // with the expected hash to tell whether the stored schema matches this code.
        _db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c43b420ffa5e921ce2a307a2f21cf97')");
      }

      // Validates each table against its expected column layout and returns a failure on the first
      // mismatch, so later tables are not checked after that. Success comes only if all six tables
      // match.
      @Override
      public o.b_2 b(c1.a_2 _db) {
        final HashMap<String, d.a_2> _columnsLapDatabaseEntity = new HashMap<String, d.a_2>(4);
        // The arguments after the column name and type are: not-null, then the position in the
        // primary key (1 for id, 0 for every other column), then no default value. A change in any
        // of them makes the table fail to match.
        _columnsLapDatabaseEntity.put("id", new d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLapDatabaseEntity.put("name", new d.a_2("name", "TEXT", true, 0, null, 1));
        _columnsLapDatabaseEntity.put("currentLap", new d.a_2("currentLap", "INTEGER", true, 0, null, 1));
        _columnsLapDatabaseEntity.put("lapDifferenceFromPrevious", new d.a_2("lapDifferenceFromPrevious", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected. For example, timerManagerId in
        // TimerDatabaseEntity is a plain column with no constraint, so deleting a timer manager
        // leaves its timer rows in place.
        final HashSet<d.b_2> _foreignKeysLapDatabaseEntity = new HashSet<d.b_2>(0);
        final HashSet<d.d_2> _indicesLapDatabaseEntity = new HashSet<d.d_2>(0);
        final d _infoLapDatabaseEntity = new d("LapDatabaseEntity", _columnsLapDatabaseEntity, _foreignKeysLapDatabaseEntity, _indicesLapDatabaseEntity);
        final d _existingLapDatabaseEntity = d.a(_db, "LapDatabaseEntity");
        // equals compares the name, columns, foreign keys and indices. The failure message prints
        // both the expected and the found layout to help diagnose a migration that went wrong.
        if (!_infoLapDatabaseEntity.equals(_existingLapDatabaseEntity)) {
          return new o.b_2(false, "LapDatabaseEntity(welrara.oras.data.stopwatch.entity.LapDatabaseEntity).\n"
                  + " Expected:\n" + _infoLapDatabaseEntity + "\n"
                  + " Found:\n" + _existingLapDatabaseEntity);
        }
        // Each map's initial capacity equals its column count (8 here), and that count must track
        // the CREATE TABLE statement above.
        final HashMap<String, d.a_2> _columnsStopWatchDatabaseEntity = new HashMap<String, d.a_2>(8);
        _columnsStopWatchDatabaseEntity.put("timeStarted", new d.a_2("timeStarted", "INTEGER", true, 0, null, 1));
        _columnsStopWatchDatabaseEntity.put("timeRan", new d.a_2("timeRan", "INTEGER", true, 0, null, 1));
        _columnsStopWatchDatabaseEntity.put("totalTimeRan", new d.a_2("totalTimeRan", "INTEGER", true, 0, null, 1));
        _columnsStopWatchDatabaseEntity.put("hourReach", new d.a_2("hourReach", "TEXT", true, 0, null, 1));
        _columnsStopWatchDatabaseEntity.put("state", new d.a_2("state", "TEXT", true, 0, null, 1));
        _columnsStopWatchDatabaseEntity.put("createdAt", new d.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsStopWatchDatabaseEntity.put("updatedAt", new d.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsStopWatchDatabaseEntity.put("id", new d.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<d.b_2> _foreignKeysStopWatchDatabaseEntity = new HashSet<d.b_2>(0);
        final HashSet<d.d_2> _indicesStopWatchDatabaseEntity = new HashSet<d.d_2>(0);
        final d _infoStopWatchDatabaseEntity = new d("StopWatchDatabaseEntity", _columnsStopWatchDatabaseEntity, _foreignKeysStopWatchDatabaseEntity, _indicesStopWatchDatabaseEntity);
        final d _existingStopWatchDatabaseEntity = d.a(_db, "StopWatchDatabaseEntity");
        if (!_infoStopWatchDatabaseEntity.equals(_existingStopWatchDatabaseEntity)) {
          return new o.b_2(false, "StopWatchDatabaseEntity(welrara.oras.data.stopwatch.entity.StopWatchDatabaseEntity).\n"
                  + " Expected:\n" + _infoStopWatchDatabaseEntity + "\n"
                  + " Found:\n" + _existingStopWatchDatabaseEntity);
        }
        final HashMap<String, d.a_2> _columnsTimerManagerDatabaseEntity = new HashMap<String, d.a_2>(12);
        _columnsTimerManagerDatabaseEntity.put("currentIndexOfRunningTimer", new d.a_2("currentIndexOfRunningTimer", "INTEGER", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("name", new d.a_2("name", "TEXT", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("position", new d.a_2("position", "INTEGER", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("playInSequenceTimeStarted", new d.a_2("playInSequenceTimeStarted", "INTEGER", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("playInSequenceTimeToEnd", new d.a_2("playInSequenceTimeToEnd", "INTEGER", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("totalTimeToRan", new d.a_2("totalTimeToRan", "INTEGER", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("playInSequence", new d.a_2("playInSequence", "INTEGER", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("state", new d.a_2("state", "TEXT", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("timerModifiability", new d.a_2("timerModifiability", "TEXT", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("createdAt", new d.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("updatedAt", new d.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("id", new d.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<d.b_2> _foreignKeysTimerManagerDatabaseEntity = new HashSet<d.b_2>(0);
        final HashSet<d.d_2> _indicesTimerManagerDatabaseEntity = new HashSet<d.d_2>(0);
        final d _infoTimerManagerDatabaseEntity = new d("TimerManagerDatabaseEntity", _columnsTimerManagerDatabaseEntity, _foreignKeysTimerManagerDatabaseEntity, _indicesTimerManagerDatabaseEntity);
        final d _existingTimerManagerDatabaseEntity = d.a(_db, "TimerManagerDatabaseEntity");
        if (!_infoTimerManagerDatabaseEntity.equals(_existingTimerManagerDatabaseEntity)) {
          return new o.b_2(false, "TimerManagerDatabaseEntity(welrara.oras.data.timer.entity.TimerManagerDatabaseEntity).\n"
                  + " Expected:\n" + _infoTimerManagerDatabaseEntity + "\n"
                  + " Found:\n" + _existingTimerManagerDatabaseEntity);
        }
        final HashMap<String, d.a_2> _columnsTimerDatabaseEntity = new HashMap<String, d.a_2>(14);
        _columnsTimerDatabaseEntity.put("timerManagerId", new d.a_2("timerManagerId", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("color", new d.a_2("color", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("position", new d.a_2("position", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("timeToRan", new d.a_2("timeToRan", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("timeToEnd", new d.a_2("timeToEnd", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("timeStarted", new d.a_2("timeStarted", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("timeRan", new d.a_2("timeRan", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("name", new d.a_2("name", "TEXT", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("timerModifiability", new d.a_2("timerModifiability", "TEXT", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("state", new d.a_2("state", "TEXT", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("hourReach", new d.a_2("hourReach", "TEXT", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("createdAt", new d.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("updatedAt", new d.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("id", new d.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<d.b_2> _foreignKeysTimerDatabaseEntity = new HashSet<d.b_2>(0);
        final HashSet<d.d_2> _indicesTimerDatabaseEntity = new HashSet<d.d_2>(0);
        final d _infoTimerDatabaseEntity = new d("TimerDatabaseEntity", _columnsTimerDatabaseEntity, _foreignKeysTimerDatabaseEntity, _indicesTimerDatabaseEntity);
        final d _existingTimerDatabaseEntity = d.a(_db, "TimerDatabaseEntity");
        if (!_infoTimerDatabaseEntity.equals(_existingTimerDatabaseEntity)) {
          return new o.b_2(false, "TimerDatabaseEntity(welrara.oras.data.timer.entity.TimerDatabaseEntity).\n"
                  + " Expected:\n" + _infoTimerDatabaseEntity + "\n"
                  + " Found:\n" + _existingTimerDatabaseEntity);
        }
        final HashMap<String, d.a_2> _columnsPomodoroManagerDatabaseEntity = new HashMap<String, d.a_2>(9);
        _columnsPomodoroManagerDatabaseEntity.put("position", new d.a_2("position", "INTEGER", true, 0, null, 1));
        _columnsPomodoroManagerDatabaseEntity.put("name", new d.a_2("name", "TEXT", true, 0, null, 1));
        _columnsPomodoroManagerDatabaseEntity.put("currentIndexOfRunningPomodoro", new d.a_2("currentIndexOfRunningPomodoro", "INTEGER", true, 0, null, 1));
        _columnsPomodoroManagerDatabaseEntity.put("color", new d.a_2("color", "INTEGER", true, 0, null, 1));
        _columnsPomodoroManagerDatabaseEntity.put("state", new d.a_2("state", "TEXT", true, 0, null, 1));
        _columnsPomodoroManagerDatabaseEntity.put("totalTimeToRan", new d.a_2("totalTimeToRan", "INTEGER", true, 0, null, 1));
        _columnsPomodoroManagerDatabaseEntity.put("createdAt", new d.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsPomodoroManagerDatabaseEntity.put("updatedAt", new d.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsPomodoroManagerDatabaseEntity.put("id", new d.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<d.b_2> _foreignKeysPomodoroManagerDatabaseEntity = new HashSet<d.b_2>(0);
        final HashSet<d.d_2> _indicesPomodoroManagerDatabaseEntity = new HashSet<d.d_2>(0);
        final d _infoPomodoroManagerDatabaseEntity = new d("PomodoroManagerDatabaseEntity", _columnsPomodoroManagerDatabaseEntity, _foreignKeysPomodoroManagerDatabaseEntity, _indicesPomodoroManagerDatabaseEntity);
        final d _existingPomodoroManagerDatabaseEntity = d.a(_db, "PomodoroManagerDatabaseEntity");
        if (!_infoPomodoroManagerDatabaseEntity.equals(_existingPomodoroManagerDatabaseEntity)) {
          return new o.b_2(false, "PomodoroManagerDatabaseEntity(welrara.oras.data.pomodoro.entity.PomodoroManagerDatabaseEntity).\n"
                  + " Expected:\n" + _infoPomodoroManagerDatabaseEntity + "\n"
                  + " Found:\n" + _existingPomodoroManagerDatabaseEntity);
        }
        final HashMap<String, d.a_2> _columnsPomodoroDatabaseEntity = new HashMap<String, d.a_2>(14);
        _columnsPomodoroDatabaseEntity.put("pomodoroManagerId", new d.a_2("pomodoroManagerId", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("position", new d.a_2("position", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("color", new d.a_2("color", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("name", new d.a_2("name", "TEXT", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("state", new d.a_2("state", "TEXT", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("type", new d.a_2("type", "TEXT", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("hourReach", new d.a_2("hourReach", "TEXT", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("timeToRan", new d.a_2("timeToRan", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("timeRan", new d.a_2("timeRan", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("timeStarted", new d.a_2("timeStarted", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("timeToEnd", new d.a_2("timeToEnd", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("createdAt", new d.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("updatedAt", new d.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("id", new d.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<d.b_2> _foreignKeysPomodoroDatabaseEntity = new HashSet<d.b_2>(0);
        final HashSet<d.d_2> _indicesPomodoroDatabaseEntity = new HashSet<d.d_2>(0);
        final d _infoPomodoroDatabaseEntity = new d("PomodoroDatabaseEntity", _columnsPomodoroDatabaseEntity, _foreignKeysPomodoroDatabaseEntity, _indicesPomodoroDatabaseEntity);
        final d _existingPomodoroDatabaseEntity = d.a(_db, "PomodoroDatabaseEntity");
        if (!_infoPomodoroDatabaseEntity.equals(_existingPomodoroDatabaseEntity)) {
          return new o.b_2(false, "PomodoroDatabaseEntity(welrara.oras.data.pomodoro.entity.PomodoroDatabaseEntity).\n"
                  + " Expected:\n" + _infoPomodoroDatabaseEntity + "\n"
                  + " Found:\n" + _existingPomodoroDatabaseEntity);
        }
        // A null message goes with success, because only a mismatch has anything to report.
        return new o.b_2(true, null);
      }
    }, "1c43b420ffa5e921ce2a307a2f21cf97", "c46b38cb0f83f3c6c626ca2280b0b2df");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The context is required to build the open helper, so a configuration without one fails here
    // before any database file is opened.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The final false is passed through unchanged to the helper configuration.
    final c1.b_2.b_3 _sqliteConfig = new c1.b_2.b_3(_context, _name, _openCallback, false);
    // The configuration's factory builds the open helper that will call the create and validate
    // callbacks above.
    final c1.b_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  // Tracks changes to all six tables. There are no shadow tables or views, so both maps are empty.
  @Override
  public l_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names listed here must match the CREATE TABLE statements, or changes to a missing
    // table go unobserved.
    return new l_2(this, _shadowTablesMap, _viewTables, "LapDatabaseEntity","StopWatchDatabaseEntity","TimerManagerDatabaseEntity","TimerDatabaseEntity","PomodoroManagerDatabaseEntity","PomodoroDatabaseEntity");
  }

  // Maps each data access object type to its required type converters. All three need none.
  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _buffer = new HashMap<Class<?>, List<Class<?>>>();
    _buffer.put(StopWatchDao.class, Collections.<Class<?>>emptyList());
    _buffer.put(TimerDao.class, Collections.<Class<?>>emptyList());
    _buffer.put(PomodoroDao.class, Collections.<Class<?>>emptyList());
    return _buffer;
  }

  // Double-checked lazy init: the volatile field makes the fast path safe without the lock. The
  // lock is on this, and pomodoroDao and timerDao take the same lock.
  @Override
  public StopWatchDao stopWatchDao() {
    if (_stopWatchDao != null) {
      return _stopWatchDao;
    } else {
      synchronized(this) {
        if(_stopWatchDao == null) {
          _stopWatchDao = new StopWatchDaoImpl(this);
        }
        return _stopWatchDao;
      }
    }
  }

  // Same lazy singleton pattern as stopWatchDao. At most one PomodoroRoomDao is ever created per
  // database.
  @Override
  public PomodoroDao pomodoroDao() {
    if (_pomodoroDao != null) {
      return _pomodoroDao;
    } else {
      synchronized(this) {
        if(_pomodoroDao == null) {
          _pomodoroDao = new PomodoroRoomDao(this);
        }
        return _pomodoroDao;
      }
    }
  }

  // Same lazy singleton pattern. At most one TimerDaoImpl is created per database instance.
  @Override
  public TimerDao timerDao() {
    if (_timerDao != null) {
      return _timerDao;
    } else {
      synchronized(this) {
        if(_timerDao == null) {
          _timerDao = new TimerDaoImpl(this);
        }
        return _timerDao;
      }
    }
  }
}
