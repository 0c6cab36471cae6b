/*
 * Stand-in for the camera library (androidx.camera), which no registry here serves; the camera is a
 * device. Only the members this app calls, with the torch state kept in memory.
 */
package androidx.camera.core;

public abstract class UseCase {
}
