// Stand-in for Dagger type InstanceProvider (inject.InstanceProvider): javax.inject/dagger Provider.
package inject;

public interface InstanceProvider<T> {
    T get();
}
