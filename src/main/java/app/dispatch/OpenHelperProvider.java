package app.dispatch;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Gives access to the helper that a wrapper such as DelegatingDatabase forwards to.
 */
public interface OpenHelperProvider {
    SupportSQLiteOpenHelper getOpenHelper();
}
