/*
 * Room schema migrations that move the app database forward one version at a time, from 2 to 16,
 * each a constant Migration whose migrate method runs raw SQL through
 * SupportSQLiteDatabase.execSQL. Room chains them by their start and end numbers, so an upgrade
 * from version 9 to 16 runs 9→10, then 10→11, and so on, and each step assumes the tables and
 * columns the earlier ones left. Some steps only add columns with defaults. Some rebuild a table
 * by copying its rows aside. Others write fixed seed rows, which later steps then patch by id, so
 * those patches depend on the ids the seed inserts received.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Groups the migration constants; each one's start version equals the previous one's end version,
 * which gives Room an unbroken path from 2 to 16.
 */
public final class DatabaseMigrations {
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // SQLite accepts ADD COLUMN with NOT NULL only when a default is given; DEFAULT 0
            // fills every existing timer row, so old rows read a timestamp of zero.
            db.execSQL("ALTER TABLE TimerDatabaseEntity ADD COLUMN createdAt BIGINT NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE TimerDatabaseEntity ADD COLUMN updatedAt BIGINT NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Managers get the same createdAt and updatedAt pair that timers received in 2→3,
            // again defaulting to 0 for existing rows.
            db.execSQL("ALTER TABLE TimerManagerDatabaseEntity ADD COLUMN createdAt BIGINT NOT NULL DEFAULT 0;");
            db.execSQL("ALTER TABLE TimerManagerDatabaseEntity ADD COLUMN updatedAt BIGINT NOT NULL DEFAULT 0;");
            db.execSQL("ALTER TABLE TimerManagerDatabaseEntity ADD COLUMN position INT NOT NULL DEFAULT 0");
            // Seeds position from id so existing managers keep their id order; rows with ids 1, 2
            // and 3 get positions 1, 2 and 3 instead of all sharing the default 0.
            db.execSQL("UPDATE TimerManagerDatabaseEntity SET position = id");

            // Timers get the same treatment; without the UPDATE below, every existing timer would
            // have position 0.
            db.execSQL("ALTER TABLE TimerDatabaseEntity ADD COLUMN position INT NOT NULL DEFAULT 0");
            db.execSQL("UPDATE TimerDatabaseEntity SET position = id");
        }
    };

    /**
     * The timer table is rebuilt rather than altered so that timeToEnd and timeStarted gain
     * DEFAULT (0). CREATE TABLE AS SELECT keeps the data but not the constraints, so the copy
     * exists only to carry rows across the drop. Copying before the drop is what preserves them;
     * swapping those two steps would lose every timer. Naming the columns on both sides of the
     * INSERT keeps the copy independent of the temporary table's column order.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
        // 1. Copia os dados existentes para uma tabela temporária
            db.execSQL("CREATE TABLE temp_timer_database_entity AS SELECT * FROM TimerDatabaseEntity");

            // 2. Remove a tabela antiga
            db.execSQL("DROP TABLE TimerDatabaseEntity");

            // 3. Cria a nova tabela
            db.execSQL("CREATE TABLE TimerDatabaseEntity (    id               INTEGER PRIMARY KEY\n                               NOT NULL,\n    color              INTEGER NOT NULL,\n    timeToRan          BIGINT  NOT NULL,\n    timeToEnd          BIGINT  DEFAULT (0) \n                               NOT NULL,\n    timeStarted        BIGINT  DEFAULT (0) \n                               NOT NULL,\n    timeRan            BIGINT  NOT NULL,\n    name               TEXT    NOT NULL,\n    timerModifiability TEXT    NOT NULL,\n    state              TEXT    NOT NULL,\n    hourReach          TEXT    NOT NULL,\n    timerManagerId     INTEGER NOT NULL,\n    updatedAt          BIGINT  NOT NULL\n                               DEFAULT 0,\n    createdAt          BIGINT  NOT NULL\n                               DEFAULT 0,\n    position           INT     NOT NULL\n                               DEFAULT 0)");

            // 4. Copia de volta os dados da tabela temporária para a nova tabela
            db.execSQL("INSERT INTO TimerDatabaseEntity (\n                                    id,\n                                    color,\n                                    timeToRan,\n                                    timeToEnd,\n                                    timeStarted,\n                                    timeRan,\n                                    name,\n                                    timerModifiability,\n                                    state,\n                                    hourReach,\n                                    timerManagerId,\n                                    updatedAt,\n                                    createdAt,\n                                    position\n                                )\n                                SELECT id,\n                                       color,\n                                       timeToRan,\n                                       timeToEnd,\n                                       timeStarted,\n                                       timeRan,\n                                       name,\n                                       timerModifiability,\n                                       state,\n                                       hourReach,\n                                       timerManagerId,\n                                       updatedAt,\n                                       createdAt,\n                                       position\n                                  FROM temp_timer_database_entity");

            // 5. Remove a tabela temporária
            db.execSQL("DROP TABLE temp_timer_database_entity");

        }
    };

    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // The DEFAULT writes 'MODIFIABLE' into every manager that exists at upgrade time, and
            // into later inserts that omit the column.
            db.execSQL("ALTER TABLE TimerManagerDatabaseEntity ADD COLUMN timerModifiability TEXT NOT NULL DEFAULT('MODIFIABLE')");

        }
    };

    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Creates the stopwatch table from scratch; id is AUTOINCREMENT, so inserts need not
            // supply it.
            db.execSQL("CREATE TABLE StopWatchDatabaseEntity (\n    id           INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    timeStarted  BIGINT  NOT NULL,\n    timeRan      BIGINT  NOT NULL,\n    totalTimeRan BIGINT  NOT NULL,\n    previousLap  BIGINT  NOT NULL,\n    hourReach    TEXT    NOT NULL,\n    state        TEXT    NOT NULL\n)");

            // Seeds one stopped stopwatch with all times at zero; on the freshly created, empty
            // table it receives id 1.
            db.execSQL("INSERT INTO StopWatchDatabaseEntity (timeStarted, timeRan, totalTimeRan, previousLap, hourReach, state) VALUES(0, 0, 0, 0, 'BELOW_24_HOURS', 'STOP')");
        }
    };

    /**
     * Holds two rebuilds. The stopwatch table loses its previousLap column and gains timestamps,
     * and the lap table's previousLap values are carried into a column named
     * lapDifferenceFromPrevious.
     */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // 1. Copia os dados para uma tabela temporária e recria a tabela
            db.execSQL("CREATE TABLE temp_stop_watch_database_entity AS SELECT * FROM StopWatchDatabaseEntity");
            // Dropping is only valid after the copy above has run, because the temporary table is
            // then the only holder of the rows.
            db.execSQL("DROP TABLE StopWatchDatabaseEntity");
            // The new definition omits previousLap, and the INSERT below lists only the surviving
            // columns, so that column's values are discarded.
            db.execSQL("CREATE TABLE StopWatchDatabaseEntity (\n    id           INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    timeStarted  BIGINT  NOT NULL,\n    timeRan      BIGINT  NOT NULL,\n    totalTimeRan BIGINT  NOT NULL,\n    hourReach    TEXT    NOT NULL,\n    state        TEXT    NOT NULL\n)");

            // 4. Repopula a nova tabela
            db.execSQL("INSERT INTO StopWatchDatabaseEntity (id, timeStarted, timeRan, totalTimeRan, hourReach, state) SELECT id, timeStarted, timeRan, totalTimeRan, hourReach, state FROM temp_stop_watch_database_entity");

            // 5. Limpa a temporária
            db.execSQL("DROP TABLE temp_stop_watch_database_entity");

            // The timestamps are added after the rebuild rather than in the CREATE above, so the
            // copied rows take their value from DEFAULT 0.
            db.execSQL("ALTER TABLE StopWatchDatabaseEntity ADD COLUMN createdAt BIGINT NOT NULL DEFAULT 0;");
            db.execSQL("ALTER TABLE StopWatchDatabaseEntity ADD COLUMN updatedAt BIGINT NOT NULL DEFAULT 0;");



            // 1. Copia os dados para uma tabela temporária e recria a tabela
            db.execSQL("CREATE TABLE temp_lap_database_entity AS SELECT * FROM LapDatabaseEntity");
            // Laps follow the same copy, drop and recreate order; the copy must come before the
            // drop.
            db.execSQL("DROP TABLE LapDatabaseEntity");
            // lapDifferenceFromPrevious takes the place of previousLap. The INSERT below maps the
            // columns by position, so a lap whose previousLap was 1500 keeps 1500 under the new
            // name.
            db.execSQL("CREATE TABLE LapDatabaseEntity (id                        INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\nname                      TEXT    NOT NULL,\ncurrentLap                BIGINT  NOT NULL,\nlapDifferenceFromPrevious BIGINT NOT NULL)");

            // 4. Repopula a nova tabela
            db.execSQL("INSERT INTO LapDatabaseEntity (id, name, currentLap, lapDifferenceFromPrevious)SELECT id, name, currentLap, previousLap FROM temp_lap_database_entity");


        }
    };

    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Inserts a stopped stopwatch row that now supplies createdAt and updatedAt
            // explicitly; AUTOINCREMENT picks an id after whatever ids the table already holds.
            db.execSQL("INSERT INTO StopWatchDatabaseEntity (timeStarted, timeRan, totalTimeRan, hourReach, state, createdAt, updatedAt) VALUES(0, 0, 0, 'BELOW_24_HOURS', 'STOP', 0, 0)");
        }
    };

    /**
     * Rewrites the seeded timers and managers by fixed id; a missing id simply matches no row, so
     * that UPDATE or DELETE changes nothing instead of failing. Durations are in milliseconds:
     * 240000 / 60000 = 4 minutes, 360000 is 6 minutes and 480000 is 8, and timeRan is reset to the
     * full duration.
     */
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // 1. Atualiza o Timer ID 1 (Soft Boiled - 4 min)
            db.execSQL("UPDATE TimerDatabaseEntity SET name = 'Soft Boiled', timeToRan = 240000, timeRan = 240000, color = 5 WHERE id = 1");

            // 2. Atualiza o Timer ID 2 (Medium Boiled - 6 min)
            db.execSQL("UPDATE TimerDatabaseEntity SET name = 'Medium Boiled', timeToRan = 360000, timeRan = 360000, color = 6 WHERE id = 2");

            // 3. Atualiza o Timer ID 3 (Hard Boiled - 8 min)
            db.execSQL("UPDATE TimerDatabaseEntity SET name = 'Hard Boiled', timeToRan = 480000, timeRan = 480000, color = 7 WHERE id = 3");

            // 4. Atualiza o nome do Manager ID 1
            db.execSQL("UPDATE TimerManagerDatabaseEntity SET name = 'Boil Some Eggs' WHERE id = 1");

            // 5. Remove o Manager ID 2 e os Timers ID 4 e 5
            db.execSQL("DELETE FROM TimerManagerDatabaseEntity WHERE id = 2");
            // Timers 4 and 5 are deleted by id alone, separately from the manager removed just
            // above.
            db.execSQL("DELETE FROM TimerDatabaseEntity WHERE id = 4");
            db.execSQL("DELETE FROM TimerDatabaseEntity WHERE id = 5");
        }
    };

    /**
     * Repeats the three timer updates of 9→10. Each sets fixed values, so rows already updated
     * stay the same, and rows that differ are brought to those values.
     */
    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // 1. Atualiza o Timer ID 1 (Soft Boiled - 4 min)
            db.execSQL("UPDATE TimerDatabaseEntity SET name = 'Soft Boiled', timeToRan = 240000, timeRan = 240000, color = 5 WHERE id = 1");

            // 2. Atualiza o Timer ID 2 (Medium Boiled - 6 min)
            db.execSQL("UPDATE TimerDatabaseEntity SET name = 'Medium Boiled', timeToRan = 360000, timeRan = 360000, color = 6 WHERE id = 2");

            // 3. Atualiza o Timer ID 3 (Hard Boiled - 8 min)
            db.execSQL("UPDATE TimerDatabaseEntity SET name = 'Hard Boiled', timeToRan = 480000, timeRan = 480000, color = 7 WHERE id = 3");
        }
    };


    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Both new manager columns default to 0, the same zero the rebuilt timer table uses
            // for timeStarted and timeToEnd.
            db.execSQL("ALTER TABLE TimerManagerDatabaseEntity ADD COLUMN playInSequenceTimeStarted BIGINT NOT NULL DEFAULT 0;");

            db.execSQL("ALTER TABLE TimerManagerDatabaseEntity ADD COLUMN playInSequenceTimeToEnd BIGINT NOT NULL DEFAULT 0;");

        }
    };

    /**
     * Adds a total duration per manager and sets it for every row, because the UPDATE has no WHERE
     * clause.
     */
    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE TimerManagerDatabaseEntity ADD COLUMN totalTimeToRan BIGINT NOT NULL DEFAULT 0;");

            // 1080000 ms is the sum of the three seeded timers: 240000 + 360000 + 480000 =
            // 1080000, or 18 minutes. Every manager receives this same figure, whatever timers it
            // holds.
            db.execSQL("UPDATE TimerManagerDatabaseEntity SET totalTimeToRan = 1080000");

        }
    };

    /**
     * Creates the two pomodoro tables, then seeds one manager with eight stopped entries that
     * alternate between REGULAR and REST.
     */
    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // 1. Table do Gerenciador (Igual ao PomodoroManagerDatabaseEntity)
            db.execSQL(
                "CREATE TABLE PomodoroManagerDatabaseEntity (\n    id                            INTEGER PRIMARY KEY\n                                          NOT NULL,\n    position                      INT     NOT NULL,\n    name                          TEXT    NOT NULL,\n    currentIndexOfRunningPomodoro INT     NOT NULL,\n    state                         TEXT    NOT NULL,\n    totalTimeToRan                BIGINT  NOT NULL\n                                          DEFAULT (0),\n    createdAt                     BIGINT  NOT NULL\n                                          DEFAULT (0),\n    updatedAt                     BIGINT  NOT NULL\n                                          DEFAULT (0) \n);\n"
            );

            // 2. Table dos Timers Agrupados (Igual ao PomodoroDatabaseEntity)
            db.execSQL(
                "CREATE TABLE PomodoroDatabaseEntity (\n    id                INTEGER NOT NULL\n                              PRIMARY KEY,\n    pomodoroManagerId INT     NOT NULL,\n    position          INT     NOT NULL,\n    color             INT     NOT NULL,\n    name              TEXT    NOT NULL,\n    state             TEXT    NOT NULL,\n    type              TEXT    NOT NULL,\n    hourReach         TEXT    NOT NULL,\n    timeToRan         BIGINT  NOT NULL,\n    timeRan           BIGINT  NOT NULL,\n    timeStarted       BIGINT  NOT NULL\n                              DEFAULT (0),\n    timeToEnd         BIGINT  NOT NULL\n                              DEFAULT (0),\n    createdAt         BIGINT  NOT NULL\n                              DEFAULT (0),\n    updatedAt         BIGINT  NOT NULL\n                              DEFAULT (0) \n);\n"
            );

            // The manager id is left to INTEGER PRIMARY KEY, which yields 1 on this new, empty
            // table; that matches the pomodoroManagerId of 1 used by every entry below.
            db.execSQL("INSERT INTO PomodoroManagerDatabaseEntity(position, name, currentIndexOfRunningPomodoro, state, totalTimeToRan, createdAt, updatedAt) VALUES(1, 'Reading Challenge', 0, 'STOP', 0, 0, 0)");


            // Entries are inserted in position order, so on the empty table ids 1 to 8 line up
            // with positions 1 to 8, and later migrations patch entries by those ids. Here 1500000
            // ms / 60000 = 25 minutes.
            db.execSQL("INSERT INTO PomodoroDatabaseEntity (pomodoroManagerId, position, color, name, state, type, hourReach, timeToRan, timeRan, timeStarted, timeToEnd, createdAt, updatedAt) VALUES (1, 1, 1, 'Reading for 25 minutes', 'STOP', 'REGULAR', 'BELOW_24_HOURS', 1500000, 1500000, 0, 0, 0, 0)");
            db.execSQL("INSERT INTO PomodoroDatabaseEntity (pomodoroManagerId, position, color, name, state, type, hourReach, timeToRan, timeRan, timeStarted, timeToEnd, createdAt, updatedAt) VALUES (1, 2, 1, 'Relax for 5 minutes', 'STOP', 'REST', 'BELOW_24_HOURS', 300000, 300000, 0, 0, 0, 0)");
            db.execSQL("INSERT INTO PomodoroDatabaseEntity (pomodoroManagerId, position, color, name, state, type, hourReach, timeToRan, timeRan, timeStarted, timeToEnd, createdAt, updatedAt) VALUES (1, 3, 1, 'Reading for 15 minutes', 'STOP', 'REGULAR', 'BELOW_24_HOURS', 900000, 900000, 0, 0, 0, 0)");
            db.execSQL("INSERT INTO PomodoroDatabaseEntity (pomodoroManagerId, position, color, name, state, type, hourReach, timeToRan, timeRan, timeStarted, timeToEnd, createdAt, updatedAt) VALUES (1, 4, 1, 'Relax for 5 minutes', 'STOP', 'REST', 'BELOW_24_HOURS', 300000, 300000, 0, 0, 0, 0)");
            db.execSQL("INSERT INTO PomodoroDatabaseEntity (pomodoroManagerId, position, color, name, state, type, hourReach, timeToRan, timeRan, timeStarted, timeToEnd, createdAt, updatedAt) VALUES (1, 5, 1, 'Reading for 30 minutes', 'STOP', 'REGULAR', 'BELOW_24_HOURS', 1800000, 1800000, 0, 0, 0, 0)");
            db.execSQL("INSERT INTO PomodoroDatabaseEntity (pomodoroManagerId, position, color, name, state, type, hourReach, timeToRan, timeRan, timeStarted, timeToEnd, createdAt, updatedAt) VALUES (1, 6, 1, 'Relax for 5 minutes', 'STOP', 'REST', 'BELOW_24_HOURS', 300000, 300000, 0, 0, 0, 0)");
            db.execSQL("INSERT INTO PomodoroDatabaseEntity (pomodoroManagerId, position, color, name, state, type, hourReach, timeToRan, timeRan, timeStarted, timeToEnd, createdAt, updatedAt) VALUES (1, 7, 1, 'Reading for 25 minutes', 'STOP', 'REGULAR', 'BELOW_24_HOURS', 1500000, 1500000, 0, 0, 0, 0)");
            // The last REST entry runs 1800000 ms, or 30 minutes, matching its name; the eight
            // entries add up to 25+5+15+5+30+5+25+30 = 140 minutes.
            db.execSQL("INSERT INTO PomodoroDatabaseEntity (pomodoroManagerId, position, color, name, state, type, hourReach, timeToRan, timeRan, timeStarted, timeToEnd, createdAt, updatedAt) VALUES (1, 8, 1, 'Relax for 30 minutes', 'STOP', 'REST', 'BELOW_24_HOURS', 1800000, 1800000, 0, 0, 0, 0)");
        }
    };


    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Managers gain a color column; DEFAULT(1) fills it for the seeded manager and for any
            // other existing manager.
            db.execSQL("ALTER TABLE PomodoroManagerDatabaseEntity ADD COLUMN color INT NOT NULL DEFAULT(1);");

            // Gives each seeded entry its own color by id, relying on ids 1 to 8 from the previous
            // step's inserts; entries with other ids keep the color they had.
            db.execSQL("UPDATE PomodoroDatabaseEntity SET color = 1 WHERE id = 1");
            db.execSQL("UPDATE PomodoroDatabaseEntity SET color = 2 WHERE id = 2");
            db.execSQL("UPDATE PomodoroDatabaseEntity SET color = 3 WHERE id = 3");
            db.execSQL("UPDATE PomodoroDatabaseEntity SET color = 4 WHERE id = 4");
            db.execSQL("UPDATE PomodoroDatabaseEntity SET color = 5 WHERE id = 5");
            db.execSQL("UPDATE PomodoroDatabaseEntity SET color = 6 WHERE id = 6");
            db.execSQL("UPDATE PomodoroDatabaseEntity SET color = 7 WHERE id = 7");
            db.execSQL("UPDATE PomodoroDatabaseEntity SET color = 8 WHERE id = 8");


        }
    };


    /**
     * Rebuilds the pomodoro table so that position gets DEFAULT (0), then retunes the seeded
     * entries by id.
     */
    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // 1. Copia os dados para uma tabela temporária e recria a tabela
            db.execSQL("CREATE TABLE temp_pomo_database_entity AS SELECT * FROM PomodoroDatabaseEntity");
            // Drop only after the copy above; at this point the temporary table holds every entry.
            db.execSQL("DROP TABLE PomodoroDatabaseEntity");
            // Same definition as in 13→14, except that position now defaults to 0.
            db.execSQL("CREATE TABLE PomodoroDatabaseEntity (\n    id                INTEGER NOT NULL\n                              PRIMARY KEY,\n    pomodoroManagerId INT     NOT NULL,\n    position          INT     NOT NULL\n                              DEFAULT (0),\n    color             INT     NOT NULL,\n    name              TEXT    NOT NULL,\n    state             TEXT    NOT NULL,\n    type              TEXT    NOT NULL,\n    hourReach         TEXT    NOT NULL,\n    timeToRan         BIGINT  NOT NULL,\n    timeRan           BIGINT  NOT NULL,\n    timeStarted       BIGINT  NOT NULL\n                              DEFAULT (0),\n    timeToEnd         BIGINT  NOT NULL\n                              DEFAULT (0),\n    createdAt         BIGINT  NOT NULL\n                              DEFAULT (0),\n    updatedAt         BIGINT  NOT NULL\n                              DEFAULT (0) \n);\n");

            // 4. Repopula a nova tabela
            db.execSQL("INSERT INTO PomodoroDatabaseEntity (id, pomodoroManagerId, position, color, name, state, type, hourReach, timeToRan, timeRan, timeStarted, timeToEnd, createdAt, updatedAt) SELECT id, pomodoroManagerId, position, color, name, state, type, hourReach, timeToRan, timeRan, timeStarted, timeToEnd, createdAt, updatedAt  FROM temp_pomo_database_entity");

            // Removed only after the INSERT above has copied every row back.
            db.execSQL("DROP TABLE temp_pomo_database_entity");


            // Sets entry 1 to 25 minutes (1500000 ms) and resets timeRan to match.
            db.execSQL("UPDATE PomodoroDatabaseEntity SET timeToRan = 1500000, timeRan = 1500000  WHERE id = 1");

            // The REST entries at ids 2, 4, 6 and 8 all move to color 17, overriding the per-id
            // colors from 14→15; entry 2 is also set to 300000 ms, or 5 minutes.
            db.execSQL("UPDATE PomodoroDatabaseEntity SET color = 17, timeToRan = 300000, timeRan = 300000  WHERE id = 2");
            db.execSQL("UPDATE PomodoroDatabaseEntity SET timeToRan = 900000, timeRan = 900000  WHERE id = 3");
            db.execSQL("UPDATE PomodoroDatabaseEntity SET color = 17  WHERE id = 4");
            db.execSQL("UPDATE PomodoroDatabaseEntity SET color = 17  WHERE id = 6");
            // Entry 8 drops from 1800000 to 900000 ms, that is from 30 to 15 minutes, and its name
            // is changed to match the new length.
            db.execSQL("UPDATE PomodoroDatabaseEntity SET color = 17, timeToRan = 900000, timeRan = 900000, name = 'Relax for 15 minutes'  WHERE id = 8");


        }
    };

}
