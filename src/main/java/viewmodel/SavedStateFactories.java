/*
 * Builds the ViewModel factory for a Fragment: getFactory looks up a FactoryProvider for the
 * fragment, takes its FactoryBuilder and asks it for a KeyedViewModelFactory with the fragment as
 * saved-state owner. FactoryBuilder holds the application, the class-name keys and the component
 * builder, and each create call combines them with a fallback factory into a new
 * KeyedViewModelFactory.
 */
package viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import util.NavControllerHelper;

/**
 * Builds ViewModel factories for a [Fragment] from the [FactoryBuilder] that its
 * [FactoryProvider] supplies.
 */
public final class SavedStateFactories {

    /**
     * Supplies the [FactoryBuilder].
     */
    public interface FactoryProvider {
        FactoryBuilder getFactory();
    }

    /**
     * Also supplies the [FactoryBuilder].
     */
    public interface FactoryBuilderProvider {
        FactoryBuilder getFactory();
    }

    public static final class FactoryBuilder {
        public final Application application;
        public final Set<String> keys;
        public final ViewModelComponentBuilder viewModelComponent;

        public FactoryBuilder(
                Application application,
                Set<String> keys,
                ViewModelComponentBuilder viewModelComponent) {
            this.application = application;
            this.keys = keys;
            this.viewModelComponent = viewModelComponent;
        }

        /**
         * Wraps the given fallback factory, or a [SavedStateViewModelFactory] when it is null,
         * in a [KeyedViewModelFactory].
         */
        public final ViewModelProvider.Factory create(
                SavedStateRegistryOwner owner,
                Bundle defaultArgs,
                ViewModelProvider.Factory fallbackFactory) {
            // With no fallback given, classes outside keys are still created with a
            // SavedStateHandle through a SavedStateViewModelFactory built from the application,
            // owner and defaultArgs.
            ViewModelProvider.Factory actualFallbackFactory = fallbackFactory == null
                    ? new SavedStateViewModelFactory(application, owner, defaultArgs)
                    : fallbackFactory;
            return new KeyedViewModelFactory(
                    owner,
                    defaultArgs,
                    keys,
                    actualFallbackFactory,
                    viewModelComponent);
        }
    }

    /**
     * Returns the factory for the [Fragment], using its arguments as default arguments.
     */
    public static ViewModelProvider.Factory getFactory(
            Fragment owner,
            ViewModelProvider.Factory defaultFactory) {
        // The returned object is cast, so it must implement FactoryProvider or a
        // ClassCastException is thrown.
        FactoryProvider factoryProvider = (FactoryProvider) NavControllerHelper.get(owner, FactoryProvider.class);
        FactoryBuilder factoryBuilder = factoryProvider.getFactory();
        // getArguments returns null when the fragment has no arguments, and that null is passed on
        // as defaultArgs.
        return factoryBuilder.create(owner, owner.getArguments(), defaultFactory);
    }

}
