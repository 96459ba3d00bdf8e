/*
 * Builds the settings screen's view binding by inflating the layout and looking up four required
 * child views, throwing if any of them is absent. Once the view exists, it asks the view model to
 * load the settings. It then attaches listeners to the two switches and the volume seek bar and
 * observes the settings LiveData. The view model is created lazily from the host activity's
 * ViewModelStore, so other code that uses the same activity store and class gets the same
 * instance.
 */
package com.welrara.oras.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.switchmaterial.SwitchMaterial;

import com.welrara.oras.R;

import timer.binding.SliderBinding;

import app.dispatch.PomodoroMapper;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listener.SwitchCheckedListener;
import listener.VolumeSeekBarListener;

import app.ui.BindingFragment;

import util.NavControllerHelper;

public final class SettingFragment extends BindingFragment<SliderBinding> 
{

    public final Lazy<SettingViewModel> viewModelLazy;
    public static final int DEFAULT_VALUE = 0;

    public SettingFragment() 
    {
        // Both lambdas call requireActivity(), so getViewModel() must only run while the fragment
        // is attached. The instance belongs to the activity and outlives this fragment's view.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingViewModel.class),
                () -> requireActivity().getViewModelStore(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
    }

    @Override
    public SliderBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) 
    {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        // id is reassigned before each lookup so that, when a lookup returns null, the exception
        // names the view that was missing. For example, if switchVibrate is absent, id holds
        // R.id.switchVibrate when the throw runs.
        int id = R.id.seekBarVolume;
        SeekBar seekBar = (SeekBar) NavControllerHelper.findChildViewById(view, id);
        if (seekBar != null) {
            id = R.id.switchNightMode;
            SwitchMaterial nightModeSwitch = (SwitchMaterial) NavControllerHelper.findChildViewById(view, id);
            if (nightModeSwitch != null) {
                id = R.id.switchVibrate;
                SwitchMaterial vibrateSwitch = (SwitchMaterial) NavControllerHelper.findChildViewById(view, id);
                if (vibrateSwitch != null) {
                    id = R.id.textView3;
                    TextView volumeLabel = (TextView) NavControllerHelper.findChildViewById(view, id);
                    if (volumeLabel != null) {
                        return new SliderBinding((ConstraintLayout) view, seekBar, nightModeSwitch, vibrateSwitch, volumeLabel);
                    }
                }
            }
        }

        // Reached only when one of the four lookups fails. getResourceName turns the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) 
    {
        Intrinsics.checkNotNullParameter(view, "view");
        // Loading starts before the observer is attached. LiveData hands its current value to a
        // newly active observer, so the loaded settings still reach the observer.
        getViewModel().loadSetting();
        // the index selects the switch handled: 0 night mode, 1 vibrate
        getBinding().switchNightMode.setOnCheckedChangeListener(new SwitchCheckedListener(this, 0));
        getBinding().switchVibrate.setOnCheckedChangeListener(new SwitchCheckedListener(this, 1));
        // The observer is bound to the view's lifecycle, not the fragment's, so it stops receiving
        // values when the view is destroyed.
        getViewModel().settingLiveData.observe(getViewLifecycleOwner(), new PomodoroMapper(this, 3));
        getBinding().seekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
    }

    /**
     * The first call creates or fetches the activity-scoped instance; later calls return the same
     * one.
     */
    public final SettingViewModel getViewModel() {
        return viewModelLazy.getValue();
    }
}
