// Stand-in for a protobuf-lite runtime type InputReader (app.runtime.InputReader); only the members the bundled library files use.
package app.runtime;

public interface InputReader {
}
