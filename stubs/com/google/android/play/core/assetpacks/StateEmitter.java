// Stand-in for a Play Core asset-pack internal type StateEmitter (com.google.android.play.core.assetpacks.StateEmitter); only the members the bundled library files use.
package com.google.android.play.core.assetpacks;

public class StateEmitter {
}
