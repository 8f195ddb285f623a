// Stand-in for a protobuf-lite runtime type MessageInfo (app.runtime.MessageInfo); only the members the bundled library files use.
package app.runtime;

public interface MessageInfo {
}
