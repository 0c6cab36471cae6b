package app.camera;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

// Closes every frame as soon as it arrives.
public final class CloseAnalyzer implements ImageAnalysis.Analyzer {
    /**
     * Shared instance; the analyzer keeps no per-frame state.
     */
    public static final CloseAnalyzer INSTANCE = new CloseAnalyzer();

    @Override
    public final void analyze(ImageProxy image) {
        image.close();
    }
}
