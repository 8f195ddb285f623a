/*
 * Lets tests pass open files across a bare number, as native code would: detachFd records the file
 * and open mode behind a descriptor in a static table under a fresh number, and adoptFd takes that
 * entry out and reopens the file. Both methods lock the same table, and a number can only be
 * adopted after its detach.
 */
package brabelio.midimuse;

import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Raw file descriptors as a device hands them between Java and native code, which Robolectric's
 * ParcelFileDescriptor lacks: detachFd gives a number for the open file, and adoptFd opens that file
 * again from the start, for reading or for writing. A descriptor that a content provider handed
 * through the resolver stands for the one it wraps.
 */
@Implements(ParcelFileDescriptor.class)
public class RawFdShadow extends ShadowParcelFileDescriptor {
    /**
     * Maps each handed-out number to its {file, mode} pair. The table is shared by every
     * descriptor in the process, and an entry lives from detach until adopt.
     */
    private static final Map<Integer, Object[]> detached = new HashMap<>();
    private static int nextFd = 1000;

    @Implementation
    protected int detachFd() throws Exception {
        Field file = ShadowParcelFileDescriptor.class.getDeclaredField("origFile");
        Field mode = ShadowParcelFileDescriptor.class.getDeclaredField("origMode");
        Field real = ShadowParcelFileDescriptor.class.getDeclaredField("realObject");
        Field wrapped = ParcelFileDescriptor.class.getDeclaredField("mWrapped");
        file.setAccessible(true);
        mode.setAccessible(true);
        real.setAccessible(true);
        wrapped.setAccessible(true);
        // A descriptor that a content provider handed through the resolver wraps the opened one.
        ShadowParcelFileDescriptor opened = this;
        // Follows the wrapped descriptor while this one has no file of its own, and stops at the
        // first descriptor that records one.
        while (file.get(opened) == null && wrapped.get(real.get(opened)) != null)
            opened = Shadow.extract(wrapped.get(real.get(opened)));
        synchronized (detached) {
            detached.put(nextFd, new Object[]{file.get(opened), mode.get(opened)});
            // Numbers start at 1000 and only grow, so none is reused within a run.
            return nextFd++;
        }
    }

    @Implementation
    protected static ParcelFileDescriptor adoptFd(int fd) throws IOException {
        Object[] opened;
        synchronized (detached) {
            opened = detached.remove(fd);
        }
        // Clearing MODE_TRUNCATE keeps whatever a writer already put in the file when that file is
        // opened again.
        int mode = (int) opened[1] & ~ParcelFileDescriptor.MODE_TRUNCATE;
        return ParcelFileDescriptor.open((File) opened[0], mode);
    }
}
