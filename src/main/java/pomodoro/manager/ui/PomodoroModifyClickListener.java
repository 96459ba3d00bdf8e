/*
 * Handles one click on the modify-manager screen: mode 0 navigates up, and any other mode checks
 * the title in the fragment's input layout before running a reactive chain over the view model's
 * selected colors. Each failed check becomes an error Completable, so every non-zero-mode path
 * ends in the same subscription, whose two callbacks (codes 13 and 14) get completion or the
 * error. The resulting Disposable is handed to the view model.
 */
package pomodoro.manager.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.welrara.oras.pomodoro.view.modifypomodoromanager.ModifyPomodoroManagerFragment;

import java.util.Objects;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableError;
import functions.PomodoroFunctions;
import io.reactivex.internal.operators.single.SingleFlatMapIterableObservable;
import androidx.navigation.fragment.NavHostFragment;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.Single;
import io.reactivex.Completable;
import kotlin.text.StringsKt;

public final class PomodoroModifyClickListener implements View.OnClickListener {

    /**
     * 0 means navigate up; every other value takes the validation path.
     */
    private final int mode;
    private final ModifyPomodoroManagerFragment fragment;

    public PomodoroModifyClickListener(final ModifyPomodoroManagerFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        switch(mode) {
            case 0:
                NavHostFragment.findNavController(fragment).navigateUp();
                break;
            default:
                TextInputLayout inputLayout = fragment.getBinding().inputLayout;
                EditText editText;
                Editable title;
                // A missing layout or EditText leaves title null, and String.valueOf then yields
                // the text "null", which is not blank, so that case passes the blank check.
                if (inputLayout != null && (editText = inputLayout.getEditText()) != null) {
                    title = editText.getText();
                } else {
                    title = null;
                }

                Completable operation;
                // A blank title is rejected
                if(StringsKt.isBlank(String.valueOf(title))) {
                    IllegalArgumentException nullTitle = new IllegalArgumentException();

                    operation = new CompletableError(nullTitle);
                }
                else {
                    TextInputLayout lengthInputLayout = fragment.getBinding().inputLayout;
                    EditText lengthEditText;
                    Editable lengthText;
                    Integer titleLength;
                    // When the field is missing here, titleLength stays null, and requireNonNull
                    // below throws inside onClick instead of producing an error Completable.
                    if (lengthInputLayout != null && (lengthEditText = lengthInputLayout.getEditText()) != null
                            && (lengthText = lengthEditText.getText()) != null) {
                        titleLength = lengthText.length();
                    } else {
                        titleLength = null;
                    }

                    // Titles longer than 35 characters are rejected
                    if (Objects.requireNonNull(titleLength).intValue() > 35) {
                        StringIndexOutOfBoundsException tMax = new StringIndexOutOfBoundsException();

                        operation = new CompletableError(tMax);
                    }
                    else {
                        // Clears any error text still shown on the layout before the chain starts.
                        fragment.getBinding().inputLayout.setError(null);

                        // Throws at once if the view model holds no selected colors value.
                        Object manager = Objects.requireNonNull(fragment.getManagerViewModel().selectedColors.getValue());
                        SingleJust valueOperation = new SingleJust(manager);
                        // The single value is flattened into an Observable of items, filtered,
                        // then mapped; first(1) takes the first mapped item or emits 1 if none
                        // remain, and subscribeOn runs the upstream on the io scheduler.
                        SingleFlatMapIterableObservable mapped = new SingleFlatMapIterableObservable<>(valueOperation, PomodoroFunctions.MAP_FUNCTION);
                        io.reactivex.Observable converted = mapped.filter(PomodoroFunctions.CONVERT_FUNCTION);
                        Single source = converted.map(PomodoroFunctions.COLLECT_FUNCTION)
                                .first(1)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        // Callback 15 maps the chosen value, and callback 16 turns that result
                        // into the final Completable.
                        SingleMap onSuccess = new SingleMap<>(source, new ModifyPomodoroManagerCallback(fragment, 15));
                        operation = onSuccess.flatMapCompletable(new ModifyPomodoroManagerCallback(fragment, 16));
                    }
                }

                // The exception type tells callback 14 which check failed:
                // IllegalArgumentException for a blank title, StringIndexOutOfBoundsException for
                // one that is too long.
                Disposable disposable = operation.subscribe(
                        new ModifyPomodoroManagerCallback(fragment, 13),
                        new ModifyPomodoroManagerCallback(fragment, 14)
                );

                fragment.getManagerViewModel().addDisposable(disposable);

                break;
        }

    }
}
