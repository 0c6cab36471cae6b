package app.camera;

import android.content.Context;

import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.LifecycleCameraRepository;

import b.d.b.a2.f1;
import b.d.b.a2.x0;
import b.d.b.b2.f_2;
import b.d.b.g1;
import b.d.b.o;
import b.d.b.q0;
import b.d.b.r0;
import b.d.b.w0;

/**
 * Drops every existing binding, then binds the analysis use case built below to the context and
 * sets the torch to torchEnabled.
 */
public final class CameraBindTask implements Runnable {
    public final c.b.b.a.a.a cameraProcessFuture;
    public final Context context;
    public final boolean torchEnabled;

    public CameraBindTask(c.b.b.a.a.a cameraProcessFuture, Context context, boolean torchEnabled) {
        this.cameraProcessFuture = cameraProcessFuture;
        this.context = context;
        this.torchEnabled = torchEnabled;
    }

    @Override
    public final void run() {
        try {
            b.d.c.c_2 cameraProvider = (b.d.c.c_2) cameraProcessFuture.get();

            // Unbind all use cases from every lifecycle camera
            b.b.a.c();
            LifecycleCameraRepository repository = cameraProvider.b_4;
            // The repository lock is held for the whole loop, so the camera map cannot change
            // mid-iteration. Each camera's lock is taken inside it, so the lock order is always
            // repository, then camera.
            synchronized (repository.a) {
                for (LifecycleCameraRepository.a key : repository.b_4.keySet()) {
                    LifecycleCamera camera = repository.b_4.get(key);
                    synchronized (camera.a) {
                        f_2 useCaseAdapter = camera.c;
                        useCaseAdapter.m(useCaseAdapter.l());
                    }
                    repository.f(camera.k());
                }
            }

            w0 cameraSelector = w0.b;

            f1 config = f1.z();
            b.d.b.f1.c_2 builder = new b.d.b.f1.c_2(config);
            if (config.b(x0.b_4, null) != null && config.b(x0.d, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            b.d.b.f1 imageAnalysis = new b.d.b.f1(builder.b());

            // Attach an analyzer that closes frames on an executor that runs nothing
            DirectExecutor executor = DirectExecutor.INSTANCE;
            CloseAnalyzer analyzer = CloseAnalyzer.INSTANCE;
            // The analyzer is swapped under the use case's lock. The holder's analyzer and
            // executor are written together under the holder's own lock.
            synchronized (imageAnalysis.n) {
                g1 analyzerHolder = imageAnalysis.m;
                o analyzerWrapper = new o(imageAnalysis, analyzer);
                synchronized (analyzerHolder.f) {
                    analyzerHolder.a_4 = analyzerWrapper;
                    analyzerHolder.d = executor;
                }
                // i() runs only on the first assignment, while o is still null; setting o
                // afterwards makes later swaps skip it.
                if (imageAnalysis.o == null) {
                    imageAnalysis.i();
                }
                imageAnalysis.o = analyzer;
            }

            // The cast requires the context to be a b.b.c.j; any other context throws
            // ClassCastException, which is propagated unchanged.
            q0 boundCamera = cameraProvider.a((b.b.c.j) context, cameraSelector, imageAnalysis);

            // This assumes the returned camera is a LifecycleCamera; the cast fails otherwise.
            r0 cameraControl = ((LifecycleCamera) boundCamera).c.a_4.g();

            cameraControl.c(torchEnabled);
        } catch (Throwable thrown) {
            // Any failure, including checked ones from get(), propagates to whoever runs the task.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes as it is.
        throw (T) thrown;
    }
}
