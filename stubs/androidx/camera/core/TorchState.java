/*
 * Stand-in for the camera library (androidx.camera), which no registry here serves; the camera is a
 * device. Only the members this app calls, with the torch state kept in memory.
 */
package androidx.camera.core;

public final class TorchState {
    public static final int OFF = 0;
    public static final int ON = 1;
}
