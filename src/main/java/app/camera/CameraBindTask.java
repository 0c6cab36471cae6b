package app.camera;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Drops every existing binding, then binds the analysis use case built below to the context and
 * sets the torch to torchEnabled.
 */
public final class CameraBindTask implements Runnable {
    public final ListenableFuture<ProcessCameraProvider> cameraProcessFuture;
    public final Context context;
    public final boolean torchEnabled;

    public CameraBindTask(ListenableFuture<ProcessCameraProvider> cameraProcessFuture, Context context, boolean torchEnabled) {
        this.cameraProcessFuture = cameraProcessFuture;
        this.context = context;
        this.torchEnabled = torchEnabled;
    }

    @Override
    public final void run() {
        try {
            ProcessCameraProvider cameraProvider = cameraProcessFuture.get();

            // Unbind all use cases from every lifecycle camera
            cameraProvider.unbindAll();

            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().build();

            // Attach an analyzer that closes frames on an executor that runs nothing
            DiscardingExecutor executor = DiscardingExecutor.INSTANCE;
            CloseAnalyzer analyzer = CloseAnalyzer.INSTANCE;
            imageAnalysis.setAnalyzer(executor, analyzer);

            // The cast requires the context to be an AppCompatActivity; any other context throws
            // ClassCastException, which is propagated unchanged.
            Camera boundCamera = cameraProvider.bindToLifecycle((AppCompatActivity) context, cameraSelector, imageAnalysis);

            CameraControl cameraControl = boundCamera.getCameraControl();

            cameraControl.enableTorch(torchEnabled);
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
