/*
 * Sends a pomodoro manager, or its id, to the publisher the listener was built with. actionId 0
 * emits only manager.id, actionId 1 emits the whole manager, and any other value also emits the
 * whole manager. Each branch first checks that the publisher and manager are not null. A
 * subscriber on the publisher used with actionId 0 therefore receives ids, while the others
 * receive PomodoroManager objects.
 */
package pomodoro.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import model.PomodoroManager;
import io.reactivex.subjects.PublishSubject;

public final class PomodoroManagerClickListener implements View.OnClickListener {

    public final int actionId;

    public final PublishSubject publisher;

    public final PomodoroManager manager;

    public PomodoroManagerClickListener(PublishSubject publisher, PomodoroManager pomodoroManager, int actionId) {
        this.actionId = actionId;
        this.publisher = publisher;
        this.manager = pomodoroManager;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                PublishSubject publisher = this.publisher;
                PomodoroManager manager = this.manager;
                Intrinsics.checkNotNullParameter(publisher, "$expandPomodoroManager");
                Intrinsics.checkNotNullParameter(manager, "$pomodoroManagerModel");
                publisher.onNext(manager.id);
                return;
            }
            case 1: {
                PublishSubject publisher = this.publisher;
                PomodoroManager manager = this.manager;
                Intrinsics.checkNotNullParameter(publisher, "$deletePomodoroManager");
                Intrinsics.checkNotNullParameter(manager, "$pomodoroManagerModel");
                publisher.onNext(manager);
                return;
            }
            // Values other than 0 and 1 fall here, so an unexpected actionId acts like case 1.
            default: {
                PublishSubject publisher = this.publisher;
                PomodoroManager manager = this.manager;
                Intrinsics.checkNotNullParameter(publisher, "$editPomodoroManager");
                Intrinsics.checkNotNullParameter(manager, "$pomodoroManagerModel");
                publisher.onNext(manager);
                return;
            }
        }
    }
}
