// Stands in for kotlinx.coroutines.flow.MutableStateFlow (StateFlowImpl): a value with equality-based
// compare-and-set; observers see every change, collectors the latest value.
package unnamed;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class MutableStateValue implements FlowSource, UnaryFunction {
    private final CopyOnWriteArrayList<UnaryFunction> observers = new CopyOnWriteArrayList<>();
    private Object value;

    public MutableStateValue(Object initial) {
        value = initial;
    }

    public synchronized Object getValue() {
        return value;
    }

    public void setValue(Object newValue) {
        updateState(null, newValue);
    }

    public boolean compareAndSet(Object expect, Object update) {
        return updateState(expect, update, true);
    }

    /** value = newValue (expected is null at every caller: no check). */
    public boolean updateState(Object expected, Object newValue) {
        return updateState(expected, newValue, expected != null);
    }

    private boolean updateState(Object expected, Object newValue, boolean check) {
        synchronized (this) {
            if (check && !Objects.equals(value, expected)) {
                return false;
            }
            if (Objects.equals(value, newValue)) {
                return true;
            }
            value = newValue;
        }
        for (UnaryFunction observer : observers) {
            observer.invoke(newValue);
        }
        return true;
    }

    /** As a flow collector (emit): sets the value. */
    @Override
    public Object invoke(Object newValue) {
        setValue(newValue);
        return UnitValue.INSTANCE;
    }

    /** observer gets each new value on the thread that sets it. */
    public void addObserver(UnaryFunction observer) {
        observers.add(observer);
    }

    public void removeObserver(UnaryFunction observer) {
        observers.remove(observer);
    }

    /**
     * collect: collector gets the current value, then each new one on the collecting coroutine's dispatcher.
     * Never completes; the job's cancellation, or a failure of the collector, ends it with that exception.
     */
    @Override
    public Object collectInto(UnaryFunction collector, Resumable cont) {
        Object initial = getValue();
        collector.invoke(initial);
        TaskContext context = cont.getContext();
        ParentJob job = context.job();
        TaskDispatcher dispatcher = context.dispatcher();
        PendingResume pending = new PendingResume(cont);
        UnaryFunction[] observer = new UnaryFunction[1];
        Object[] last = {initial};
        // Conflated like StateFlow: each emit passes on the value current when it runs, if not passed on yet.
        observer[0] = v -> {
            Runnable emit = () -> {
                Object current = getValue();
                if (observers.contains(observer[0]) && (job == null || job.isActive()) && !Objects.equals(current, last[0])) {
                    last[0] = current;
                    try {
                        collector.invoke(current);
                    } catch (Throwable t) {
                        removeObserver(observer[0]);
                        pending.resume(new ResultFailure(t));
                    }
                }
            };
            if (dispatcher == null) {
                emit.run();
            } else {
                dispatcher.dispatch(emit);
            }
            return UnitValue.INSTANCE;
        };
        addObserver(observer[0]);
        if (job != null) {
            job.invokeOnCancel(() -> removeObserver(observer[0]));
        }
        // A value set between the first read and addObserver is passed on too.
        observer[0].invoke(null);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
