package app.dispatch;

/**
 * Gives access to the helper that a wrapper such as DelegatingDatabase forwards to.
 */
public interface OpenHelperProvider {
    c1.b_2 getOpenHelper();
}
