// Stand-in for a Play Core asset-pack internal type InfoConverter (com.google.android.play.core.assetpacks.InfoConverter); only the members the bundled library files use.
package com.google.android.play.core.assetpacks;

public interface InfoConverter {
}
