package app.timer.usecase;

import java.util.List;
import java.util.Objects;
import l5.Intrinsics;
import l5.ObjectRef;
import timer.model.TimerManagerEntity;

/**
 * Serves the shared manager reference both as a mapper and as an emission source; it reads the
 * reference when called, not when built.
 */
public final class TimerManagerEntitySource implements i4.o, m4.d {

    public final ObjectRef timerManagerEntity;

    public TimerManagerEntitySource(ObjectRef objectRef) {
        this.timerManagerEntity = objectRef;
    }

    @Override
    public Object a(Object obj) {
        ObjectRef managerRef = this.timerManagerEntity;
        List list = (List) obj;
        Intrinsics.d(managerRef, "$timerManagerEntity");
        Intrinsics.d(list, "timerEntities");
        Objects.requireNonNull((TimerManagerEntity) managerRef.b);
        return (TimerManagerEntity) managerRef.b;
    }

    @Override
    public void b(i4.m_2 emitter) {
        ObjectRef managerRef = this.timerManagerEntity;
        Intrinsics.d(managerRef, "$timerManagerEntity");
        // Emits the current manager value once, read at subscribe time.
        Object element = managerRef.b;
        ((v4.a_2.a_3) emitter).a(element);
    }
}
