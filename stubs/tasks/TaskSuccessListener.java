// Stand-in for Play Core's com.google.android.play.core.tasks.OnSuccessListener (short package tasks,
// result type erased to Object).
package tasks;

public interface TaskSuccessListener {
    void onSuccess(Object result);
}
