package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderManager {

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    /**
     * Returns a new manager for the given owner, built from the owner and the store it provides.
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManager getInstance(T owner) {
        // The owner must satisfy both bounds because its provided store, from getViewModelStore(), is passed
        // alongside it to the manager.
        return new LoaderManagerImpl(owner,
                owner.getViewModelStore());
    }
}
