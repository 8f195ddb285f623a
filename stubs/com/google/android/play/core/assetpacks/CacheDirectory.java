// Stand-in for Play Core's asset-pack storage directory (R8 name f4.v_2): a(pack) is the pack's directory.
package com.google.android.play.core.assetpacks;

import java.io.File;

public class CacheDirectory {
    public final File root;

    public CacheDirectory(File root) {
        this.root = root;
    }

    public File a(String packName) {
        return new File(root, packName);
    }

    public File packFile(String packName, int versionIndex, long stamp) {
        return new File(new File(a(packName), String.valueOf(versionIndex)), String.valueOf(stamp));
    }

    // Deletes a file or a whole directory tree.
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
