/*
 * Builds and opens the SQLite database behind OrasDatabase through Room. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, validates and opens six tables, then passes it to
 * the configured open-helper factory. The same six table names appear in TABLES, the CREATE
 * statements, the validation checks and the invalidation tracker, so all four must change
 * together. clearAllTables deletes every row in one transaction and then checkpoints and vacuums
 * the file. The three DAO getters each build their implementation lazily, once per database
 * object, and hand that same instance to every caller.
 */
package welrara.oras.data.commons;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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


/**
 * Concrete Room database; each DAO field below starts null and is filled on first request by its
 * getter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrasDatabase_Impl extends OrasDatabase {
  // Volatile so that a thread reading the field outside the lock in stopWatchDao sees a fully
  // built DAO, not a half-initialised one; the other two DAO fields rely on the same rule.
  public volatile StopWatchDao _stopWatchDao;

  public volatile TimerDao _timerDao;

  public volatile PomodoroDao _pomodoroDao;

  // The six tables, for the drop and clear steps below.
  private static final String[] TABLES = {"LapDatabaseEntity","StopWatchDatabaseEntity","TimerManagerDatabaseEntity","TimerDatabaseEntity","PomodoroManagerDatabaseEntity","PomodoroDatabaseEntity"};

  // Returns the open helper that Room uses for every connection: the anonymous delegate supplies
  // the schema steps, and RoomOpenHelper calls them in order (create or migrate, validate, open).
  // It also compares the identity hash stored in room_master_table with the two hashes passed
  // after the delegate, and refuses to open a file whose stored hash matches neither.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 16 passed here is the schema version (DatabaseMigrations ends at 16). The two hashes passed after the callback must
    // agree with the tables below, so any change to a table needs the version, the hashes and both
    // callback methods changed together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      // Called only when the database file is new; every statement uses IF NOT EXISTS, so running
      // it against tables that already exist leaves them and their rows untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Unlike the other five tables, the id here is declared without AUTOINCREMENT, so SQLite
        // may reuse the id of a deleted lap row, while the other tables never hand out a used id
        // again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LapDatabaseEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `currentLap` INTEGER NOT NULL, `lapDifferenceFromPrevious` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Every column in this and the following tables is NOT NULL and has no default, so each
        // insert must supply a value for every column except the autoincrementing id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StopWatchDatabaseEntity` (`timeStarted` INTEGER NOT NULL, `timeRan` INTEGER NOT NULL, `totalTimeRan` INTEGER NOT NULL, `hourReach` TEXT NOT NULL, `state` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TimerManagerDatabaseEntity` (`currentIndexOfRunningTimer` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `playInSequenceTimeStarted` INTEGER NOT NULL, `playInSequenceTimeToEnd` INTEGER NOT NULL, `totalTimeToRan` INTEGER NOT NULL, `playInSequence` INTEGER NOT NULL, `state` TEXT NOT NULL, `timerModifiability` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // timerManagerId links a timer to its TimerManagerDatabaseEntity row only by value; no
        // foreign key is declared, so deleting a manager does not remove its timers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TimerDatabaseEntity` (`timerManagerId` INTEGER NOT NULL, `color` INTEGER NOT NULL, `position` INTEGER NOT NULL, `timeToRan` INTEGER NOT NULL, `timeToEnd` INTEGER NOT NULL, `timeStarted` INTEGER NOT NULL, `timeRan` INTEGER NOT NULL, `name` TEXT NOT NULL, `timerModifiability` TEXT NOT NULL, `state` TEXT NOT NULL, `hourReach` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PomodoroManagerDatabaseEntity` (`position` INTEGER NOT NULL, `name` TEXT NOT NULL, `currentIndexOfRunningPomodoro` INTEGER NOT NULL, `color` INTEGER NOT NULL, `state` TEXT NOT NULL, `totalTimeToRan` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // pomodoroManagerId works like timerManagerId above: it links to a manager row with no
        // foreign key constraint or cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PomodoroDatabaseEntity` (`pomodoroManagerId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `color` INTEGER NOT NULL, `name` TEXT NOT NULL, `state` TEXT NOT NULL, `type` TEXT NOT NULL, `hourReach` TEXT NOT NULL, `timeToRan` INTEGER NOT NULL, `timeRan` INTEGER NOT NULL, `timeStarted` INTEGER NOT NULL, `timeToEnd` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Room's bookkeeping table, separate from TABLES, so neither dropAllTables nor
        // clearAllTables removes it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to RoomOpenHelper below; OR
        // REPLACE keeps a single row under the same id, even if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c43b420ffa5e921ce2a307a2f21cf97')");
      }

      // Drops the six tables for a destructive migration, then tells the callbacks.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the six app tables are dropped; room_master_table stays, and Room recreates the
        // tables and rewrites the hash afterwards.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        if (mCallbacks != null) {
          // The size is read once before the loop starts, so each registered callback is told of
          // the destructive migration exactly once, in registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh database: the builder's callbacks seed it.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // A database with no registered callbacks leaves mCallbacks null, and the check skips the
        // loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened, after any create or migration step, so callbacks
      // see a database whose schema has already been checked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised and before the
        // callbacks run, because both may issue queries through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, Room's helper removes the triggers that keep FTS tables in sync; no
      // FTS tables are declared here, since the shadow table map below is empty, so this step
      // expects to find none.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected description of each table and compares it with what the file actually
      // contains, table by table in the same order as TABLES. It returns a failure at the first
      // mismatch, so later tables are not checked. For example, a StopWatchDatabaseEntity missing
      // updatedAt fails on the second table, and the timer and pomodoro tables are never read.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity matches the column count: 4 here, then 8, 12, 14, 9 and 14 for the
        // tables below. Each Column holds name, declared type, not-null flag and primary key
        // position.
        final HashMap<String, TableInfo.Column> _columnsLapDatabaseEntity = new HashMap<String, TableInfo.Column>(4);
        // The fourth argument, 1, marks id as the first and only primary key column; every other
        // column in every table passes 0.
        _columnsLapDatabaseEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLapDatabaseEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsLapDatabaseEntity.put("currentLap", new TableInfo.Column("currentLap", "INTEGER", true, 0, null, 1));
        _columnsLapDatabaseEntity.put("lapDifferenceFromPrevious", new TableInfo.Column("lapDifferenceFromPrevious", "INTEGER", true, 0, null, 1));
        // Both sets are empty, so the expected table declares no foreign keys and no indices;
        // adding either to an entity means adding it here and in createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLapDatabaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLapDatabaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLapDatabaseEntity = new TableInfo("LapDatabaseEntity", _columnsLapDatabaseEntity, _foreignKeysLapDatabaseEntity, _indicesLapDatabaseEntity);
        // TableInfo.read takes the table's current shape from the database file itself, so the
        // comparison catches drift that a migration left behind.
        final TableInfo _existingLapDatabaseEntity = TableInfo.read(_db, "LapDatabaseEntity");
        // TableInfo equality compares the table name, the columns with their type, nullability and
        // key position, and the foreign keys, so a single renamed or retyped column fails the
        // check.
        if (!_infoLapDatabaseEntity.equals(_existingLapDatabaseEntity)) {
          // The message prints both the expected and the found descriptions, so a failed migration
          // report shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "LapDatabaseEntity(welrara.oras.data.stopwatch.entity.LapDatabaseEntity).\n"
                  + " Expected:\n" + _infoLapDatabaseEntity + "\n"
                  + " Found:\n" + _existingLapDatabaseEntity);
        }
        // Same pattern for the stopwatch table: eight columns, with id as the only primary key.
        final HashMap<String, TableInfo.Column> _columnsStopWatchDatabaseEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsStopWatchDatabaseEntity.put("timeStarted", new TableInfo.Column("timeStarted", "INTEGER", true, 0, null, 1));
        _columnsStopWatchDatabaseEntity.put("timeRan", new TableInfo.Column("timeRan", "INTEGER", true, 0, null, 1));
        _columnsStopWatchDatabaseEntity.put("totalTimeRan", new TableInfo.Column("totalTimeRan", "INTEGER", true, 0, null, 1));
        _columnsStopWatchDatabaseEntity.put("hourReach", new TableInfo.Column("hourReach", "TEXT", true, 0, null, 1));
        _columnsStopWatchDatabaseEntity.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsStopWatchDatabaseEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsStopWatchDatabaseEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsStopWatchDatabaseEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStopWatchDatabaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStopWatchDatabaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStopWatchDatabaseEntity = new TableInfo("StopWatchDatabaseEntity", _columnsStopWatchDatabaseEntity, _foreignKeysStopWatchDatabaseEntity, _indicesStopWatchDatabaseEntity);
        final TableInfo _existingStopWatchDatabaseEntity = TableInfo.read(_db, "StopWatchDatabaseEntity");
        if (!_infoStopWatchDatabaseEntity.equals(_existingStopWatchDatabaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StopWatchDatabaseEntity(welrara.oras.data.stopwatch.entity.StopWatchDatabaseEntity).\n"
                  + " Expected:\n" + _infoStopWatchDatabaseEntity + "\n"
                  + " Found:\n" + _existingStopWatchDatabaseEntity);
        }
        // Same pattern for the timer manager table's twelve columns; playInSequence is stored as
        // an INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTimerManagerDatabaseEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsTimerManagerDatabaseEntity.put("currentIndexOfRunningTimer", new TableInfo.Column("currentIndexOfRunningTimer", "INTEGER", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("playInSequenceTimeStarted", new TableInfo.Column("playInSequenceTimeStarted", "INTEGER", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("playInSequenceTimeToEnd", new TableInfo.Column("playInSequenceTimeToEnd", "INTEGER", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("totalTimeToRan", new TableInfo.Column("totalTimeToRan", "INTEGER", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("playInSequence", new TableInfo.Column("playInSequence", "INTEGER", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("timerModifiability", new TableInfo.Column("timerModifiability", "TEXT", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsTimerManagerDatabaseEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimerManagerDatabaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimerManagerDatabaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimerManagerDatabaseEntity = new TableInfo("TimerManagerDatabaseEntity", _columnsTimerManagerDatabaseEntity, _foreignKeysTimerManagerDatabaseEntity, _indicesTimerManagerDatabaseEntity);
        final TableInfo _existingTimerManagerDatabaseEntity = TableInfo.read(_db, "TimerManagerDatabaseEntity");
        if (!_infoTimerManagerDatabaseEntity.equals(_existingTimerManagerDatabaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TimerManagerDatabaseEntity(welrara.oras.data.timer.entity.TimerManagerDatabaseEntity).\n"
                  + " Expected:\n" + _infoTimerManagerDatabaseEntity + "\n"
                  + " Found:\n" + _existingTimerManagerDatabaseEntity);
        }
        // Same pattern for the fourteen columns of the timer table, including the timerManagerId
        // link column.
        final HashMap<String, TableInfo.Column> _columnsTimerDatabaseEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsTimerDatabaseEntity.put("timerManagerId", new TableInfo.Column("timerManagerId", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("timeToRan", new TableInfo.Column("timeToRan", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("timeToEnd", new TableInfo.Column("timeToEnd", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("timeStarted", new TableInfo.Column("timeStarted", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("timeRan", new TableInfo.Column("timeRan", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("timerModifiability", new TableInfo.Column("timerModifiability", "TEXT", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("hourReach", new TableInfo.Column("hourReach", "TEXT", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsTimerDatabaseEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimerDatabaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimerDatabaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimerDatabaseEntity = new TableInfo("TimerDatabaseEntity", _columnsTimerDatabaseEntity, _foreignKeysTimerDatabaseEntity, _indicesTimerDatabaseEntity);
        final TableInfo _existingTimerDatabaseEntity = TableInfo.read(_db, "TimerDatabaseEntity");
        if (!_infoTimerDatabaseEntity.equals(_existingTimerDatabaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TimerDatabaseEntity(welrara.oras.data.timer.entity.TimerDatabaseEntity).\n"
                  + " Expected:\n" + _infoTimerDatabaseEntity + "\n"
                  + " Found:\n" + _existingTimerDatabaseEntity);
        }
        // Same pattern for the nine pomodoro manager columns.
        final HashMap<String, TableInfo.Column> _columnsPomodoroManagerDatabaseEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsPomodoroManagerDatabaseEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsPomodoroManagerDatabaseEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPomodoroManagerDatabaseEntity.put("currentIndexOfRunningPomodoro", new TableInfo.Column("currentIndexOfRunningPomodoro", "INTEGER", true, 0, null, 1));
        _columnsPomodoroManagerDatabaseEntity.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
        _columnsPomodoroManagerDatabaseEntity.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsPomodoroManagerDatabaseEntity.put("totalTimeToRan", new TableInfo.Column("totalTimeToRan", "INTEGER", true, 0, null, 1));
        _columnsPomodoroManagerDatabaseEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsPomodoroManagerDatabaseEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsPomodoroManagerDatabaseEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPomodoroManagerDatabaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPomodoroManagerDatabaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPomodoroManagerDatabaseEntity = new TableInfo("PomodoroManagerDatabaseEntity", _columnsPomodoroManagerDatabaseEntity, _foreignKeysPomodoroManagerDatabaseEntity, _indicesPomodoroManagerDatabaseEntity);
        final TableInfo _existingPomodoroManagerDatabaseEntity = TableInfo.read(_db, "PomodoroManagerDatabaseEntity");
        if (!_infoPomodoroManagerDatabaseEntity.equals(_existingPomodoroManagerDatabaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PomodoroManagerDatabaseEntity(welrara.oras.data.pomodoro.entity.PomodoroManagerDatabaseEntity).\n"
                  + " Expected:\n" + _infoPomodoroManagerDatabaseEntity + "\n"
                  + " Found:\n" + _existingPomodoroManagerDatabaseEntity);
        }
        // Same pattern for the fourteen pomodoro columns, the last table checked.
        final HashMap<String, TableInfo.Column> _columnsPomodoroDatabaseEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsPomodoroDatabaseEntity.put("pomodoroManagerId", new TableInfo.Column("pomodoroManagerId", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("hourReach", new TableInfo.Column("hourReach", "TEXT", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("timeToRan", new TableInfo.Column("timeToRan", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("timeRan", new TableInfo.Column("timeRan", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("timeStarted", new TableInfo.Column("timeStarted", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("timeToEnd", new TableInfo.Column("timeToEnd", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsPomodoroDatabaseEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPomodoroDatabaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPomodoroDatabaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPomodoroDatabaseEntity = new TableInfo("PomodoroDatabaseEntity", _columnsPomodoroDatabaseEntity, _foreignKeysPomodoroDatabaseEntity, _indicesPomodoroDatabaseEntity);
        final TableInfo _existingPomodoroDatabaseEntity = TableInfo.read(_db, "PomodoroDatabaseEntity");
        if (!_infoPomodoroDatabaseEntity.equals(_existingPomodoroDatabaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PomodoroDatabaseEntity(welrara.oras.data.pomodoro.entity.PomodoroDatabaseEntity).\n"
                  + " Expected:\n" + _infoPomodoroDatabaseEntity + "\n"
                  + " Found:\n" + _existingPomodoroDatabaseEntity);
        }
        // Reached only when all six tables match; the null message is never shown.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1c43b420ffa5e921ce2a307a2f21cf97", "c46b38cb0f83f3c6c626ca2280b0b2df");
    // A null name is passed through unchanged; for the platform open helper, a null name means an
    // in-memory database rather than a file.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The builder below needs a context, so a configuration without one fails here with a clear
    // message instead of failing later.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The open callback wraps the delegate above. With noBackupDirectory set to false, the file is
    // kept in the app's normal database directory, not the no-backup one.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).noBackupDirectory(false).build();
    // The factory from the configuration decides the concrete SQLite helper, so a test or an
    // alternate SQLite build can be swapped in without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties every table in one transaction; the tables themselves stay.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and the VACUUM below block the caller.
    super.assertNotMainThread();
    // Getting the writable database opens the file, and runs create or migration first, if no
    // connection exists yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so readers either see every table emptied or none
      // of them.
      super.beginTransaction();
      // No foreign keys exist between the tables, so the delete order does not matter.
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Without this mark, endTransaction rolls the deletes back and the tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // Closing the transaction in finally keeps the connection usable even when a delete throws.
      super.endTransaction();
      // A full WAL checkpoint writes the deleted pages back into the main file before it is
      // compacted; the returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so when the caller holds an outer transaction,
      // the file is emptied but not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Room uses this tracker to notify observers after writes to any listed table. The six names
  // must match the tables in createAllTables, and there are no FTS shadow tables or views to map.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LapDatabaseEntity","StopWatchDatabaseEntity","TimerManagerDatabaseEntity","TimerDatabaseEntity","PomodoroManagerDatabaseEntity","PomodoroDatabaseEntity");
  }

  // Each DAO maps to an empty list, meaning none of the three needs a type converter; Room checks
  // this map against the converters given to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _buffer = new HashMap<Class<?>, List<Class<?>>>();
    _buffer.put(StopWatchDao.class, Collections.<Class<?>>emptyList());
    _buffer.put(TimerDao.class, Collections.<Class<?>>emptyList());
    _buffer.put(PomodoroDao.class, Collections.<Class<?>>emptyList());
    return _buffer;
  }

  // Double-checked lazy creation: the volatile read outside the lock returns quickly once the DAO
  // exists. The lock on this database object ensures only one StopWatchDaoImpl is built even when
  // threads race on the first call.
  @Override
  public StopWatchDao stopWatchDao() {
    if (_stopWatchDao != null) {
      return _stopWatchDao;
    } else {
      // The inner null check is needed because another thread may have built the DAO while this
      // one waited for the lock.
      synchronized(this) {
        if(_stopWatchDao == null) {
          _stopWatchDao = new StopWatchDaoImpl(this);
        }
        return _stopWatchDao;
      }
    }
  }

  // Same lazy, once-only creation as stopWatchDao, sharing the same lock, here building a
  // PomodoroRoomDao.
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

  // Same pattern again, building one TimerDaoImpl per database object.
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
