// Stand-in for Play Core's com.google.android.play.core.assetpacks.AssetPackManager (Play Asset
// Delivery), no network. A pack named name is "downloaded" by copying the app's bundled assets under
// name/ into <files dir>/packs/name; progress reaches the registered listeners on the main thread.

package com.google.android.play.core.assetpacks;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.assetpacks.model.AssetPackStatus;


import com.google.android.play.core.tasks.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetPackManager {
    /**
     * Play Core's AssetPackErrorCode.INTERNAL_ERROR, reported when a copy fails.
     */
    private static final int INTERNAL_ERROR = -100;

    private final Context context;

    /**
     * Installed packs are the directories here, one per pack name.
     */
    private final File packsDir;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AssetPackStateUpdateListener> listeners = new ArrayList<>();

    /**
     * Last state reported for each pack; a pack being copied has an entry that is not COMPLETED or
     * FAILED.
     */
    private final Map<String, AssetPackState> states = new HashMap<>();

    public AssetPackManager(Context context) {
        this.context = context;
        packsDir = new File(context.getFilesDir(), "packs");
    }

    public synchronized void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    /**
     * Starts a background copy for every named pack that is neither installed nor being copied.
     */
    public void fetch(List<String> names) {
        for (final String name : names) {
            synchronized (this) {
                if (getPackLocation(name) != null || isCopying(name)) {
                    continue;
                }
                // As with Play Core, the listeners first hear that the pack is pending.
                report(new AssetPackState(name, AssetPackStatus.PENDING, 0, 0, 0));
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    copyPack(name);
                }
            }).start();
        }
    }

    /**
     * A task that has already succeeded with the current state of each named pack, keyed by name.
     */
    public Task getPackStates(List<String> names) {
        Map<String, AssetPackState> result = new HashMap<>();
        for (String name : names) {
            AssetPackState state;
            synchronized (this) {
                state = states.get(name);
            }
            if (state == null) {
                state = new AssetPackState(name, getPackLocation(name) != null ? AssetPackStatus.COMPLETED : AssetPackStatus.NOT_INSTALLED, 0, 0, 0);
            }
            result.put(name, state);
        }
        return new Task(result);
    }

    /**
     * The copy uses no mobile data, so there is nothing to confirm: the task succeeds with
     * RESULT_OK.
     */
    public Task showCellularDataConfirmation(Activity activity) {
        return new Task(Activity.RESULT_OK);
    }

    /**
     * Null until the pack is installed.
     */
    public AssetPackLocation getPackLocation(String name) {
        File folder = new File(packsDir, name);
        return folder.isDirectory() ? new AssetPackLocation(folder.getPath()) : null;
    }

    /**
     * Deletes each named pack; a name that is not installed is skipped.
     */
    public void removePack(List<String> names) {
        for (String name : names) {
            delete(new File(packsDir, name));
            synchronized (this) {
                states.remove(name);
            }
        }
    }

    private boolean isCopying(String name) {
        AssetPackState state = states.get(name);
        return state != null && state.status() != AssetPackStatus.COMPLETED && state.status() != AssetPackStatus.FAILED;
    }

    /**
     * Copies into name.part first and renames it to name at the end, so getPackLocation sees only a whole
     * pack. Runs on a background thread.
     */
    private void copyPack(String name) {
        AssetManager assets = context.getAssets();
        File partDir = new File(packsDir, name + ".part");
        long done = 0;
        long total = 0;
        try {
            List<String> files = new ArrayList<>();
            // A name with no bundled assets lists no files, so an empty folder is installed and
            // COMPLETED is reported with 0 of 0 bytes; Play Core instead fails a fetch of an
            // unknown pack.
            listFiles(assets, name, files);
            for (String file : files) {
                InputStream in = assets.open(file);
                // An asset stream's available() is the whole asset's length
                total += in.available();
                in.close();
            }

            delete(partDir);
            partDir.mkdirs();
            report(new AssetPackState(name, AssetPackStatus.DOWNLOADING, 0, done, total));
            for (String file : files) {
                File target = new File(partDir, file.substring(name.length() + 1));
                target.getParentFile().mkdirs();
                done += copy(assets, file, target);
                report(new AssetPackState(name, AssetPackStatus.DOWNLOADING, 0, done, total));
            }

            if (!partDir.renameTo(new File(packsDir, name))) {
                throw new IOException("Cannot install pack " + name);
            }
            report(new AssetPackState(name, AssetPackStatus.COMPLETED, 0, done, total));
        } catch (IOException e) {
            e.printStackTrace();
            delete(partDir);
            report(new AssetPackState(name, AssetPackStatus.FAILED, INTERNAL_ERROR, done, total));
        }
    }

    /**
     * Adds the path of every file below the asset directory dir. An entry with nothing listed below
     * it counts as a file.
     */
    private static void listFiles(AssetManager assets, String dir, List<String> files) throws IOException {
        for (String child : assets.list(dir)) {
            String path = dir + "/" + child;
            if (assets.list(path).length > 0) {
                listFiles(assets, path, files);
            } else {
                files.add(path);
            }
        }
    }

    private static long copy(AssetManager assets, String file, File target) throws IOException {
        long count = 0;
        byte[] buffer = new byte[65536];
        InputStream in = assets.open(file);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    count += n;
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return count;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Records the state, then hands it to every listener registered at that time, on the main
     * thread.
     */
    private void report(final AssetPackState state) {
        final List<AssetPackStateUpdateListener> receivers;
        synchronized (this) {
            states.put(state.name(), state);
            receivers = new ArrayList<>(listeners);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AssetPackStateUpdateListener listener : receivers) {
                    listener.onStateUpdate(state);
                }
            }
        });
    }
}
