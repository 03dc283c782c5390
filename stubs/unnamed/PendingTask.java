// Stand-in for Play services' Task: completes once, then runs its listeners in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PendingTask {
    public final List<CompleteListener> listeners = new ArrayList<>();
    public boolean complete;
    public Object result;
    public Exception exception;

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Object getResult() {
        // No throw when incomplete or failed, unlike Play services' Task.
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public void finish(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        dispatchIfComplete();
    }

    public PendingTask addOnCompleteListener(CompleteListener listener) {
        listeners.add(listener);
        dispatchIfComplete();
        return this;
    }

    public PendingTask addOnSuccessListener(SuccessListener listener) {
        return addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                listener.handleEvent(task.result);
            }
        });
    }

    public void dispatchIfComplete() {
        // Listeners run on this thread, not Play services' main thread.
        while (complete && !listeners.isEmpty()) {
            listeners.remove(0).onTaskComplete(this);
        }
    }
}
