/*
 * Caches the value the factory builds on the first get, using double-checked locking: the volatile
 * read skips the lock once the value is set, and the locked recheck stops racing threads from
 * building twice. Arguments to later calls are ignored, and a null result throws.
 */
package app.lazy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class LazyHolder<T, A> {
    public volatile T value;
    public final Function1<A, T> factory;

    public LazyHolder(Function1<? super A, ? extends T> constructor) {
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        this.factory = (Function1<A, T>) constructor;
    }

    public final T get(A arg) {
        if (value != null) {
            T thisRef;
            thisRef = value;
            Intrinsics.checkNotNull(thisRef);
            return thisRef;
        }
        synchronized (this) {
            if (value == null) {
                value = factory.invoke(arg);
            }
            T thisRef;
            thisRef = value;
            Intrinsics.checkNotNull(thisRef);
            return thisRef;
        }
    }
}
