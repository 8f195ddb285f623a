// Stand-in for Play Core's internal Lazy: get() creates the value on first use and keeps it.
package internal;

public interface LazyValue<T> {
    T get();
}
