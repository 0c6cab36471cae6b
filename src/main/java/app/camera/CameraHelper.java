/*
 * Gives two ways into the CameraX back camera bound to an activity's lifecycle. isTorchOn blocks
 * until the process camera provider is ready, binds the back camera and reads its torch state.
 * startCameraAnalysis does not block: it registers a CameraBindTask on the provider future, so the
 * rebind and torch change happen on the main thread once the provider is available.
 */
package app.camera;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.core.os.ExecutorCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class CameraHelper {
    /**
     * Calls get() on the provider future from the calling thread. The context must be an
     * AppCompatActivity or the cast throws.
     */
    public static final boolean isTorchOn(Context context) {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        Object provider;
        try {
            provider = cameraProviderFuture.get();
        } catch (Exception e) {
            // Interruption and execution failures of get both surface as this unchecked exception,
            // with the original as its cause.
            throw new IllegalStateException(e);
        }
        ProcessCameraProvider cameraProvider = (ProcessCameraProvider) provider;
        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

        // No use cases are passed; the call serves only to get the Camera whose info carries the
        // torch state.
        Camera camera = cameraProvider.bindToLifecycle((AppCompatActivity) context, cameraSelector);

        // getValue is null until the LiveData holds a value, and the null check below reads that
        // as off.
        Integer state = camera.getCameraInfo().getTorchState().getValue();

        // A torch state of 1 means the torch is on
        return state != null && state == TorchState.ON;
    }

    public static final void startCameraAnalysis(Context context, boolean torchOn) {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);

        CameraBindTask bindTask = new CameraBindTask(cameraProviderFuture, context, torchOn);

        // Run the task on the main thread
        Executor executor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            executor = ContextCompat.getMainExecutor(context);
        } else {
            Handler handler = new Handler(context.getMainLooper());
            executor = ExecutorCompat.create(handler);
        }
        cameraProviderFuture.addListener(bindTask, executor);
    }
}
