// Stand-in for a Play Core internal type InstanceProvider (internal.InstanceProvider): Play Core internal Provider (get() renamed create()).
package internal;

public interface InstanceProvider<T> {
    T create();
}
