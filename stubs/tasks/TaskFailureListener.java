// Stand-in for Play Core's com.google.android.play.core.tasks.OnFailureListener (short package tasks).
package tasks;

public interface TaskFailureListener {
    void onFailure(Exception e);
}
