package app.home;

import app.ui.binding.CoordinatorBinding;

public final class SystemStatusMonitorFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {

    public static final SystemStatusMonitorFactory INSTANCE = new SystemStatusMonitorFactory();

    public SystemStatusMonitorFactory() {
        super(1, SystemStatusMonitor.class, "<init>", "<init>(Lhedgehog/tech/ilauncher/databinding/ActivityMainBinding;)V", 0);
    }

    /**
     * Each call returns the one monitor that LazyHolder keeps, built from the first binding; any
     * argument other than CoordinatorBinding fails the cast.
     */
    @Override
    public Object invoke(Object obj) {
        return SystemStatusMonitor.Companion.get((CoordinatorBinding) obj);
    }
}
