// Stand-in for androidx.work type WorkerParameters (androidx.work.WorkerParameters); only the members the bundled library files use.
package androidx.work;

public class WorkerParameters {
}
