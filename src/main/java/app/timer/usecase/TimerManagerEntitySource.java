/*
 * Reads a shared mutable reference to a timer manager entity, both as a Single source and as a
 * mapping Function. subscribe emits whatever the reference holds at subscription time, so
 * assignments made earlier in a chain are seen. apply discards the list of timer entities it
 * receives, after a null check, and returns the referenced entity, which must be non-null.
 */
package app.timer.usecase;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import timer.model.TimerManagerEntity;

public final class TimerManagerEntitySource implements io.reactivex.SingleOnSubscribe, io.reactivex.functions.Function {

    public final ObjectRef timerManagerEntity;

    public TimerManagerEntitySource(ObjectRef objectRef) {
        this.timerManagerEntity = objectRef;
    }

    @Override
    public Object apply(Object obj) {
        ObjectRef managerRef = this.timerManagerEntity;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(managerRef, "$timerManagerEntity");
        Intrinsics.checkNotNullParameter(list, "timerEntities");
        Objects.requireNonNull((TimerManagerEntity) managerRef.element);
        return (TimerManagerEntity) managerRef.element;
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter emitter) {
        ObjectRef managerRef = this.timerManagerEntity;
        Intrinsics.checkNotNullParameter(managerRef, "$timerManagerEntity");
        Object element = managerRef.element;
        emitter.onSuccess(element);
    }
}
