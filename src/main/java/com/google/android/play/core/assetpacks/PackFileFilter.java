/*
 * Accepts a file name only when the whole name matches PatternHolder.PATTERN; one shared INSTANCE
 * serves every caller.
 */
package com.google.android.play.core.assetpacks;

import java.io.File;
import java.io.FilenameFilter;

public final class PackFileFilter implements FilenameFilter {

    public static final FilenameFilter INSTANCE = new PackFileFilter();

    @Override
    public final boolean accept(File file, String str) {
        return PatternHolder.PATTERN.matcher(str).matches();
    }
}
