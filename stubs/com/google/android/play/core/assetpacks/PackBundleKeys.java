// Stand-in for Play Core's asset-pack bundle-key helpers: packKey("status", pack) is "status:pack".
package com.google.android.play.core.assetpacks;

public class PackBundleKeys {
    public static String packKey(String key, String packName) {
        return key + ":" + packName;
    }

    public static String sliceKey(String key, String packName, String sliceId) {
        return key + ":" + packName + ":" + sliceId;
    }
}
