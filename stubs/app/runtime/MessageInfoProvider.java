// Stand-in for a protobuf-lite runtime type MessageInfoProvider (app.runtime.MessageInfoProvider); only the members the bundled library files use.
package app.runtime;

public interface MessageInfoProvider {
    boolean isSupported(Class<?> p0);
    MessageInfo getMessageInfo(Class<?> p0);
}
