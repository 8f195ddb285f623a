// Stand-in for Dagger's DoubleCheck.lazy: the value is asked of the provider once, on first get().
package inject;

public class ProviderUtils {
    public static <T> LazyInstance<T> lazy(final InstanceProvider<T> provider) {
        return new LazyInstance<T>() {
            private T value;

            @Override
            public synchronized T get() {
                // A null result is asked for again, while DoubleCheck caches it.
                if (value == null) {
                    value = provider.get();
                }
                return value;
            }
        };
    }
}
