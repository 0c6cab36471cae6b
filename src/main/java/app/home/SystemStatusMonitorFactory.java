package app.home;

import app.ui.binding.CoordinatorBinding;

public final class SystemStatusMonitorFactory extends f.i.b.i implements f.i.a.l {

    public static final SystemStatusMonitorFactory INSTANCE = new SystemStatusMonitorFactory();

    public SystemStatusMonitorFactory() {
        super(1, SystemStatusMonitor.class, "<init>", "<init>(Lhedgehog/tech/ilauncher/databinding/ActivityMainBinding;)V", 0);
    }

    /**
     * Each call builds a new monitor from the given binding; any argument other than
     * CoordinatorBinding fails the cast.
     */
    @Override
    public Object d(Object obj) {
        return new SystemStatusMonitor((CoordinatorBinding) obj, null);
    }
}
