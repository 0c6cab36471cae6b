package app.lazy;

import f.i.a.l;
import f.i.b.j;

public class LazyHolder<T, A> {
    public volatile T value;
    public final l<A, T> factory;

    public LazyHolder(l<? super A, ? extends T> constructor) {
        j.d(constructor, "constructor");
        this.factory = (l<A, T>) constructor;
    }

    /**
     * Lock-free read once a value is set; volatile makes the published value visible to other
     * threads.
     */
    public final T get(A arg) {
        if (value != null) {
            T thisRef;
            thisRef = value;
            j.b(thisRef);
            return (T) (thisRef);
        }
        synchronized (this) {
            // Re-checked under the lock so only one thread calls the factory; a null result means
            // it runs again.
            if (value == null) {
                value = factory.d(arg);
            }
            T thisRef;
            thisRef = value;
            j.b(thisRef);
            return (T) (thisRef);
        }
    }
}
