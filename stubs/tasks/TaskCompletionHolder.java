// Stand-in for Play Core's task success-listener record (short package tasks): the listener and the lock
// it is called under.
package tasks;

public class TaskCompletionHolder {
    public final Object lock = new Object();
    public TaskSuccessListener listener;
}
