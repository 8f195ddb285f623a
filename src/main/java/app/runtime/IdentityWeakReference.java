/*
 * Weakly holds a Throwable registered with a ReferenceQueue, while equality and hashing follow the
 * referent's identity rather than Throwable.equals.
 */
package app.runtime;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

// Weak reference to a Throwable, compared by the identity of its referent.
public final class IdentityWeakReference extends WeakReference<Throwable> {

  public final int identityHash;

  public IdentityWeakReference(Throwable thrown, ReferenceQueue<Throwable> queue) {
    super(thrown, queue);
    Objects.requireNonNull(thrown, "The referent cannot be null");
    // The hash is captured at construction, so it stays stable after the referent is collected and
    // get() returns null.
    identityHash = System.identityHashCode(thrown);
  }

  @Override
  public final boolean equals(Object obj) {
    if ((obj == null) || (obj.getClass() != IdentityWeakReference.class)) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    IdentityWeakReference that = (IdentityWeakReference) obj;
    // After clearing, get() is null, so a cleared reference equals only another cleared one with
    // the same stored hash.
    return this.identityHash == that.identityHash && this.get() == that.get();
  }

  @Override
  public final int hashCode() {
    return identityHash;
  }

}
