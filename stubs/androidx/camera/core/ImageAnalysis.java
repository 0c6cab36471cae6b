/*
 * Stand-in for the camera library (androidx.camera), which no registry here serves; the camera is a
 * device. Only the members this app calls, with the torch state kept in memory.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    /**
     * Empty here, whereas CameraX passes each camera frame to this analyzer.
     */
    public void setAnalyzer(Executor executor, Analyzer analyzer) {
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
