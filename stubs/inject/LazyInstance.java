// Stand-in for Dagger type LazyInstance (inject.LazyInstance): dagger Lazy.
package inject;

public interface LazyInstance<T> {
    T get();
}
