package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.welrara.oras.OrasApplication;
import com.welrara.oras.commons.core.ShutdownReceiver;
import com.welrara.oras.main.MainActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import fragment.FragmentContextFix;
import ui.main.MainActivityInjector;
import viewmodel.KeyedViewModelFactory;
import viewmodel.SavedStateFactories;

/**
 * The application's dependency graph, written by hand in place of Hilt's generated one. One
 * instance serves as the singleton, activity, fragment, service and view model component; only the
 * activity-retained component is made per activity, for its own lifecycle.
 */
public final class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, FragmentContextFix.Flags,
        ActivityComponent, FragmentComponent, ServiceComponent, ViewModelComponent,
        ActivityComponentBuilder, FragmentComponentBuilder, ServiceComponentBuilder, ViewModelComponentBuilder,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, MainActivityInjector,
        SavedStateFactories.FactoryBuilderProvider, SavedStateFactories.FactoryProvider,
        KeyedViewModelFactory.ViewModelMapProvider {
    public final Application application;
    public final Map<String, Provider<ViewModel>> viewModels = new HashMap<>();

    public AppComponent(Application application) {
        this.application = application;
    }

    public void injectOrasApplication(OrasApplication app) {
        app.shutdownReceiver = new ShutdownReceiver();
    }

    @Override
    public void inject(MainActivity activity) {
    }

    @Override
    public Set<Boolean> values() {
        return Collections.emptySet();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return () -> new RetainedComponent(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return this;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return this;
    }

    @Override
    public AppComponent activity(Activity activity) {
        return this;
    }

    @Override
    public AppComponent fragment(Fragment fragment) {
        return this;
    }

    @Override
    public AppComponent service(Service service) {
        return this;
    }

    @Override
    public AppComponent savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public AppComponent build() {
        return this;
    }

    @Override
    public SavedStateFactories.FactoryBuilder getFactory() {
        return new SavedStateFactories.FactoryBuilder(application, viewModels.keySet(), this);
    }

    @Override
    public Map<String, Provider<ViewModel>> getViewModelMap() {
        return viewModels;
    }

    /** The component that lives as long as an activity's view models. */
    static final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        private final AppComponent appComponent;
        private final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        RetainedComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return appComponent;
        }
    }
}
