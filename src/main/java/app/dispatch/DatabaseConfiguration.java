/*
 * Holds database settings in public final fields that the constructor fills once, so the fields
 * cannot be reassigned, though the objects they point to can still change. Of all the arguments,
 * only one is replaced rather than stored as given: a null converter list. isMigrationRequired
 * returns true for every pair of versions and reads neither argument.
 */
package app.dispatch;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Only the open helper factory, context, name, migrations, version, query executor and converters are kept. The
 * other constructor arguments are accepted and discarded.
 */
public class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    public final String name;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final int version;
    public final Executor queryExecutor;
    public final List<Object> typeConverters;

    /**
     * Lint flags constructors whose functional-interface parameters, such as the Callable and the
     * executors, do not come last; this annotation turns that check off for this long parameter
     * list.
     */
    @SuppressLint("LambdaLast")
    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory, RoomDatabase.MigrationContainer migrationContainer, List callbacks, boolean allowMainThreadQueries, int version, Executor queryExecutor, Executor transactionExecutor, boolean multiInstanceInvalidation, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade, Set migrationNotRequiredFrom, String copyFromAssetPath, File copyFromFile, Callable copyFromInputStream, List typeConverters) {

        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.version = version;
        this.queryExecutor = queryExecutor;
        // A null list becomes an immutable empty list, so typeConverters is never null. A non-null
        // list is stored as given, not copied, so later changes by the caller show through.
        this.typeConverters = typeConverters == null ? (List) Collections.emptyList() : typeConverters;
    }

    public boolean isMigrationRequired(int currentVersion, int newVersion) {
        return true;
    }
}
