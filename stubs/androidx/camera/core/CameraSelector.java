/*
 * Stand-in for the camera library (androidx.camera), which no registry here serves; the camera is a
 * device. Only the members this app calls, with the torch state kept in memory.
 */
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
}
