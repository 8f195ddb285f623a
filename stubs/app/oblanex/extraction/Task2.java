// Stand-in for a Play Core asset-pack internal type Task2 (app.oblanex.extraction.Task2): PackCompletion, SessionStatusCheck, b70, w50 implement.
package app.oblanex.extraction;

public interface Task2 {
    Object call();
}
