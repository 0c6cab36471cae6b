/*
 * An Executor whose execute returns at once without running or storing the task, so any work
 * handed to it never happens.
 */
package app.camera;

import java.util.concurrent.Executor;

// Drops every task without running it.
public final class DiscardingExecutor implements Executor {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final DiscardingExecutor INSTANCE = new DiscardingExecutor();

    @Override
    public final void execute(Runnable runnable) {
    }
}
