package app.camera;

import java.util.concurrent.Executor;

// Drops every task without running it.
public final class DirectExecutor implements Executor {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
    }
}
