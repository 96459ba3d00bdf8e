package usecase;

import java.util.Objects;

import app.dispatch.TimerCallback;
import entity.PomodoroRequest;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import setting.SettingEntity;
import io.reactivex.internal.operators.single.SingleCreate;

/**
 * Kind 0 loads the running-item count for the request's manager; every other kind handles a stop.
 */
public final class PomodoroRepositoryFunction implements Function {

    public final PomodoroUseCaseBundle owner;

    // selects which of the mapping bodies below runs
    public final int kind;

    public PomodoroRepositoryFunction(PomodoroUseCaseBundle pomodoroUseCaseBundle, int n) {
        this.kind = n;
        this.owner = pomodoroUseCaseBundle;
    }

    @Override
    public final Object apply(Object t) {
        switch (kind) {
            default: {
                PomodoroUseCaseBundle owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(t, "it");
                PomodoroAlertSettings updateManager = owner.notifyAfterPomodoroItemStopped;
                Objects.requireNonNull(updateManager);
                SettingEntity state = updateManager.settingRepository.load();
                // The stop notice is sent while the function is applied, and only when settings
                // are enabled; the Single is built either way.
                if (state.vibrationEnabled) {
                    updateManager.vibrationInteractor.vibrate();
                }

                TimerCallback pomodoroFuse = new TimerCallback(updateManager, state, 17);
                return new SingleCreate<>(pomodoroFuse);
            }

            case 0: {
                PomodoroUseCaseBundle owner = this.owner;
                PomodoroRequest cycle = (PomodoroRequest) t;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(cycle, "it");
                GetTotalRunningPomoItem updateManager = owner.getTotalRunningPomoItem;
                Objects.requireNonNull(updateManager);
                // Only the request's manager id is used.
                Single stateSingle = updateManager.pomodoroRepository.getRunningPomodoroItems(cycle.pomodoroManagerId);
                return stateSingle;
            }
        }
    }
}
