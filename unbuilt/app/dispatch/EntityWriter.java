package app.dispatch;

public abstract class EntityWriter extends GetTotalRunningTimerManager {
    /**
     * Implementations must bind every placeholder of the statement from the entity.
     */
    public abstract void bind(c1.e_2 statement, Object entity);

    public EntityWriter(RoomDb database) {
        super(database);
    }

    /**
     * The statement is released in finally, so it goes back even when bind or execution throws.
     */
    public int executeUpdateDelete(Object obj) {
        c1.e_2 acquire = acquire();
        try {
            bind(acquire, obj);
            int result = acquire.k();
            return result;
        } finally {
            release(acquire);
        }
    }

    /**
     * Same acquire, bind and release order as executeUpdateDelete, but returns the long result.
     */
    public long executeInsert(Object obj) {
        c1.e_2 acquire = acquire();
        try {
            bind(acquire, obj);
            long result = acquire.t();
            return result;
        } finally {
            release(acquire);
        }
    }
}
