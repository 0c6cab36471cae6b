package app.camera;

import b.d.b.f1;
import b.d.b.k1;

// Closes every frame as soon as it arrives.
public final class CloseAnalyzer implements f1.a {
    /**
     * Shared instance; the analyzer keeps no per-frame state.
     */
    public static final CloseAnalyzer INSTANCE = new CloseAnalyzer();

    @Override
    public final void a(k1 image) {
        image.close();
    }
}
