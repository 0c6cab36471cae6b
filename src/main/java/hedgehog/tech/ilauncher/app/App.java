/*
 * Application subclass that publishes itself in a static field during onCreate, so other code,
 * such as SystemStatusMonitor, can reach the application context through it.
 */
package hedgehog.tech.ilauncher.app;

import android.app.Application;

/**
 * The application; keeps the process-wide instance from onCreate.
 */
public final class App extends Application {
    /**
     * Null until onCreate runs, then set once per process.
     */
    public static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
