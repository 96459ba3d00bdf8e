package viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * See [SavedStateFactories.FactoryBuilder].
 * This class uses the provided set of [String]s to check if a [ViewModel] is created by the
 * saved-state factory or by the fallback factory.
 */
public final class KeyedViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Map from a [String] key to the [Provider] which provides the [ViewModel].
     */
    public interface ViewModelMapProvider {
        Map<String, Provider<ViewModel>> getViewModelMap();
    }

    public final Set<String> keys;
    public final ViewModelProvider.Factory fallbackFactory;
    public final AbstractSavedStateViewModelFactory savedStateFactory;

    public KeyedViewModelFactory(
            SavedStateRegistryOwner owner,
            Bundle defaultArgs,
            Set<String> keys,
            ViewModelProvider.Factory fallbackFactory,
            ViewModelComponentBuilder viewModelComponent) {
        this.keys = keys;
        this.fallbackFactory = fallbackFactory;
        // Built once per factory with the owner and default arguments.
        savedStateFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Override
            @SuppressWarnings("unchecked")
            protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                ViewModelComponent component = viewModelComponent.savedStateHandle(handle).build();
                Provider<ViewModel> provider = EntryPoints.get(component, ViewModelMapProvider.class)
                        .getViewModelMap().get(modelClass.getName());
                if (provider == null) {
                    throw new IllegalStateException("Expected the view model " + modelClass.getName() + " to be provided");
                }
                return (T) provider.get();
            }
        };
    }


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Keys are compared against fully qualified class names from getName, so an entry using a
        // simple name never matches and that class goes to the fallback.
        if (keys.contains(modelClass.getName())) {
            // Class name is in the key set: create it through the saved-state factory
            return savedStateFactory.create(modelClass);

        } else {
            // Otherwise delegate to the fallback factory
            return fallbackFactory.create(modelClass);
        }
    }
}
