package app.dispatch;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Name, open helper and write-ahead logging calls are forwarded to delegate.
 */
public final class DelegatingDatabase implements c1.b_2, OpenHelperProvider {
    public static class BoundArgs implements c1.e_2 {
        public ArrayList<Object> bindArgs;
        public String sql;
    }

    public c1.b_2 delegate;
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
    public c1.b_2 getOpenHelper() {
        // The wrapped helper itself is returned, not this wrapper.
        return delegate;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    public static final class TransactionSession implements c1.a_2 {
    }

    @Override
    public c1.a_2 s() {
        Objects.requireNonNull(session);
        throw null;
    }
}
