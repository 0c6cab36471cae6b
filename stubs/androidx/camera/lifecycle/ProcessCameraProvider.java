/*
 * Stand-in for the camera library (androidx.camera), which no registry here serves; the camera is a
 * device. Only the members this app calls, with the torch state kept in memory.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    /** The one back camera; its torch state outlives every binding, as a device's would. */
    private final BackCamera camera = new BackCamera();

    /**
     * The future is already resolved here, whereas CameraX's future completes later.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /**
     * The owner and selector are ignored too, whereas CameraX binds to the lifecycle and picks the
     * lens.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // No frames come from a stand-in camera, so the use cases are not kept.
        return camera;
    }

    /**
     * Empty here, whereas CameraX unbinds every use case.
     */
    public void unbindAll() {
    }

    private static final class BackCamera implements Camera, CameraControl, CameraInfo {
        private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            torchState.setValue(torch ? TorchState.ON : TorchState.OFF);
            ResolvableFuture<Void> done = ResolvableFuture.create();
            done.set(null);
            return done;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torchState;
        }
    }
}
