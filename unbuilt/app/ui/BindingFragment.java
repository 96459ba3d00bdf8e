package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.d;
import androidx.fragment.app.n_2;

import k2.e_2;

public abstract class BindingFragment<T extends i1.a_2> extends n_2 {

    public T binding;

    public abstract T onCreateViewBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View F(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        l5.d.d(inflater, "inflater");
        T created = onCreateViewBinding(inflater, container);
        l5.d.d(created, "<set-?>");
        binding = created;
        View root = getBinding().a();
        return root;
    }


    @Override
    public void N() {
        // D is set before the callback is registered again.
        D = true;
        initBackCallback();
    }

    // On back press, finishes the host activity when the navigation call returns false.
    public void initBackCallback() {
        // Registered against this fragment, so the callback is tied to its lifecycle; N() and E()
        // both register, giving two callbacks.
        X().h_2.a(this,
                new d(true) {

                    @Override
                    public void a() {
                        n_2 fragment = BindingFragment.this;
                        // h() returns false when the navigation stack has nothing to pop, so the
                        // activity is finished instead.
                        boolean isPop = e_2.k(fragment).h();
                        if (!isPop) {
                            fragment.X().finish();
                        }
                    }
                });
    }


    @Override
    public void E(Bundle savedInstanceState) {
        super.E(savedInstanceState);

        initBackCallback();
    }

    /**
     * Throws when binding has not been set, meaning before F() created the view binding.
     */
    public final T getBinding() {
        T current = binding;
        if (current == null) {
            l5.d.i("binding");
            throw null;
        }
        return current;
    }
}
