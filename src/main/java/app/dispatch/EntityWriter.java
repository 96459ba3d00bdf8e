/*
 * Runs one shared compiled statement per entity: acquire it, let the subclass bind the entity, run
 * it, then release it in finally so it goes back even when binding or execution throws.
 */
package app.dispatch;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityWriter extends SharedSQLiteStatement {
    /**
     * Called once per execute, on the statement that acquire just returned; subclasses fill its
     * placeholders from the entity.
     */
    public abstract void bind(SupportSQLiteStatement statement, Object entity);

    public EntityWriter(RoomDatabase database) {
        super(database);
    }

    public int executeUpdateDelete(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }

    public long executeInsert(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            // SupportSQLiteStatement returns the new row ID, or -1 if the insert failed.
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
