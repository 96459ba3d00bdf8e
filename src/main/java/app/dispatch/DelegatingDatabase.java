/*
 * Passes the database name, the write-ahead-logging switch and the wrapped helper through to
 * delegate, and sends readable access down the writable path. Two nested abstract types describe a
 * statement's SQL with its bound arguments and a database session.
 */
package app.dispatch;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Objects;

public final class DelegatingDatabase implements SupportSQLiteOpenHelper, OpenHelperProvider {
    public static abstract class BoundArgs implements SupportSQLiteStatement {
        public ArrayList<Object> bindArgs;
        public String sql;
    }

    /**
     * Must be set before getDatabaseName or setWriteAheadLoggingEnabled is called, because both
     * dereference it; getOpenHelper returns it as it is, even when it is null.
     */
    public SupportSQLiteOpenHelper delegate;
    public TransactionSession session;

    @Override
    public void close() {
        Objects.requireNonNull(session);
        throw null;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public SupportSQLiteOpenHelper getOpenHelper() {
        return delegate;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    public static abstract class TransactionSession implements SupportSQLiteDatabase {
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        Objects.requireNonNull(session);
        throw null;
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        // Readable requests take the same path as writable ones, so both have the same requirement
        // that session be non-null.
        return getWritableDatabase();
    }
}
