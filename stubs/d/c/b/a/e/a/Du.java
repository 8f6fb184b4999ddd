// Stand-in for the ad service's finished task (shortened name Du in the first commit): a task that
// already holds its value, with the executor its follow-ups would run on.
package d.c.b.a.e.a;

import java.util.concurrent.Executor;

public final class Du<T> {
    public final T value;
    public final Executor executor;

    public Du(T value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }

    @Override
    public String toString() {
        return "Du[" + value + "]";
    }
}
