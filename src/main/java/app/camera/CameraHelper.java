package app.camera;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import androidx.camera.lifecycle.LifecycleCamera;

import b.d.b.a2.x1.d.e_2;
import b.d.b.q0;
import b.d.b.w0;

import java.util.concurrent.Executor;

public final class CameraHelper {
    /**
     * Calls get() on the provider future from the calling thread. The context must be a b.b.c.j or
     * the cast throws.
     */
    public static final boolean isTorchOn(Context context) {
        c.b.b.a.a.a<b.d.c.c_2> cameraProviderFuture = b.d.c.c_2.b(context);
        Object provider = ((b.d.b.a2.x1.d.c_2) cameraProviderFuture).get();
        b.d.c.c_2 cameraProvider = (b.d.c.c_2) provider;
        w0 cameraSelector = w0.b;

        q0 camera = cameraProvider.a((b.b.c.j) context, cameraSelector);

        // A null state, or any value other than 1, counts as off.
        Integer state = (Integer) ((LifecycleCamera) camera).c.a_4.d().c().d();

        // A torch state of 1 means the torch is on
        return state != null && state.intValue() == 1;
    }

    /**
     * Returns without waiting; the bind task is handed to the future along with a main-thread
     * executor.
     */
    public static final void startCameraAnalysis(Context context, boolean torchOn) {
        c.b.b.a.a.a<b.d.c.c_2> cameraProviderFuture = b.d.c.c_2.b(context);

        CameraBindTask bindTask = new CameraBindTask(cameraProviderFuture, context, torchOn);

        // Run the task on the main thread
        Executor executor;
        // Both branches target the main thread; below API 28 a Handler on the main looper is
        // wrapped instead.
        if (Build.VERSION.SDK_INT >= 28) {
            executor = b.j.c.a.e_2.a(context);
        } else {
            Handler handler = new Handler(context.getMainLooper());
            executor = new b.j.g.b_2(handler);
        }
        ((e_2) cameraProviderFuture).a_4.a(bindTask, executor);
    }
}
