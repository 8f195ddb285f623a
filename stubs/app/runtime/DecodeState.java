// Stand-in for a protobuf-lite runtime type DecodeState (app.runtime.DecodeState); only the members the bundled library files use.
package app.runtime;

public class DecodeState {
}
