package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingFragment<T extends ViewBinding> extends Fragment {

    public T binding;
    public OnBackPressedCallback backCallback;

    public abstract T onCreateViewBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        T created = onCreateViewBinding(inflater, container);
        Intrinsics.checkNotNullParameter(created, "<set-?>");
        binding = created;
        return getBinding().getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        initBackCallback();
    }

    // On back press, finishes the host activity when the navigation call returns false.
    public void initBackCallback() {
        // Registered against this fragment, so the callback is tied to its lifecycle; onResume() and onCreate()
        // both register, and each registration first removes the previous callback, so one stays.
        if (backCallback != null) {
            backCallback.remove();
        }
        requireActivity().getOnBackPressedDispatcher().addCallback(this,
                backCallback = new OnBackPressedCallback(true) {

                    @Override
                    public void handleOnBackPressed() {
                        Fragment fragment = BindingFragment.this;
                        // popBackStack() returns false when the navigation stack has nothing to pop, so the
                        // activity is finished instead.
                        boolean popped = NavHostFragment.findNavController(fragment).popBackStack();
                        if (!popped) {
                            fragment.requireActivity().finish();
                        }
                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBackCallback();
    }

    /**
     * Throws when binding has not been set, meaning before onCreateView() created the view binding.
     */
    public final T getBinding() {
        T current = binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }
}
