// Stand-in for androidx.work type ListenableWorker (androidx.work.ListenableWorker); only the members the bundled library files use.
package androidx.work;

public abstract class ListenableWorker {
}
