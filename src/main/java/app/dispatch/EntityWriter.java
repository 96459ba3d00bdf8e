package app.dispatch;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityWriter extends SharedSQLiteStatement {
    /**
     * Implementations must bind every placeholder of the statement from the entity.
     */
    public abstract void bind(SupportSQLiteStatement statement, Object entity);

    public EntityWriter(RoomDatabase database) {
        super(database);
    }

    /**
     * The statement is released in finally, so it goes back even when bind or execution throws.
     */
    public int executeUpdateDelete(Object obj) {
        SupportSQLiteStatement acquire = acquire();
        try {
            bind(acquire, obj);
            int result = acquire.executeUpdateDelete();
            return result;
        } finally {
            release(acquire);
        }
    }

    /**
     * Same acquire, bind and release order as executeUpdateDelete, but returns the long result.
     */
    public long executeInsert(Object obj) {
        SupportSQLiteStatement acquire = acquire();
        try {
            bind(acquire, obj);
            long result = acquire.executeInsert();
            return result;
        } finally {
            release(acquire);
        }
    }
}
