/*
 * Runs one step of the manager editor's Rx chains, picked by kind. Kinds 4, 5 and 6 turn one item
 * request into the repository's insert, delete or update as an Observable. Every other kind posts
 * the value to the selected manager and passes it on unchanged.
 */
package pomodoro.manager.ui;

import com.welrara.oras.pomodoro.view.modifypomodoromanager.ModifyPomodoroManagerViewModel;

import entity.PomodoroRequest;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;

/**
 * Steps of the manager editor, merged into one class: 4/5/6 save, delete and update one item
 * (Function to an Observable, for concatMap); 3 and 7 show the manager in the editor.
 */
public final class ManagerEditorStep implements Function, Consumer {
    public final ModifyPomodoroManagerViewModel viewModel;
    public final int kind;

    public ManagerEditorStep(ModifyPomodoroManagerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object apply(Object it) {
        // For kinds 4 and 6 the request is stamped with the clock before it is written, and the
        // caller's object is changed in place.
        switch (kind) {
            case 4: {
                PomodoroRequest item = (PomodoroRequest) it;
                item.createdAt = viewModel.savePomodoro.timeRepository.now();
                // A new row starts with equal creation and update times.
                item.updatedAt = item.createdAt;
                return viewModel.savePomodoro.pomodoroRepository.insertPomodoro(item).toObservable();
            }
            case 5:
                return viewModel.deletePomodoro.pomodoroRepository.deletePomodoro((PomodoroRequest) it).toObservable();
            case 6: {
                PomodoroRequest item = (PomodoroRequest) it;
                item.updatedAt = viewModel.updatePomodoro.timeRepository.now();
                return viewModel.updatePomodoro.pomodoroRepository.update(item).toObservable();
            }
            // Any kind other than 4, 5 or 6 lands here.
            default:
                accept(it);
                return it;
        }
    }

    @Override
    public void accept(Object it) {
        // postValue lets this run off the main thread; observers then get the value paired with
        // TRUE.
        viewModel.selectedPomodoroManager.postValue(new Pair(it, Boolean.TRUE));
    }
}
