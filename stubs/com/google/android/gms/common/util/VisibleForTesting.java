// Stand-in for Play services common type VisibleForTesting (com.google.android.gms.common.util.VisibleForTesting); only the members the bundled library files use.
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
