// Stand-in for Play Core's internal DoubleCheck: of(provider) is a lazy value created once from the provider.
package internal;

public class LazyValues {
    public static <T> LazyValue<T> of(final InstanceProvider<T> provider) {
        return new LazyValue<T>() {
            private T value;

            @Override
            public synchronized T get() {
                if (value == null) {
                    value = provider.create();
                }
                return value;
            }
        };
    }
}
