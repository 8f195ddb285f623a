// Stand-in for the Checker Framework annotation type NullableDecl (org.checkerframework.checker.nullness.compatqual.NullableDecl); only the members the bundled library files use.
package org.checkerframework.checker.nullness.compatqual;

public @interface NullableDecl {
}
