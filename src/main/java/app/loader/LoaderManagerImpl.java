package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Manager bound to one owner and the view model store it provides; it holds no loaders yet.
 */
public class LoaderManagerImpl extends LoaderManager {
    public final LifecycleOwner owner;
    public final ViewModelStore store;

    /**
     * Owner and store are kept exactly as given, with no null check, and this manager holds no
     * other state.
     */
    public LoaderManagerImpl(LifecycleOwner owner, ViewModelStore store) {
        this.owner = owner;
        this.store = store;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // No loaders, so there is nothing to print.
    }
}
