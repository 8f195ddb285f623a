// Stand-in for a protobuf-lite runtime type MessageWriter (app.runtime.MessageWriter); only the members the bundled library files use.
package app.runtime;

public interface MessageWriter {
}
