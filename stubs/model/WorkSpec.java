// Stand-in for androidx.work WorkSpec: the id and worker class of a work request (input merger name settable).
package model;

public class WorkSpec {
    public String id;
    public String workerClassName;
    public String inputMergerClassName;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    public WorkSpec(WorkSpec other) {
        this.id = other.id;
        this.workerClassName = other.workerClassName;
        this.inputMergerClassName = other.inputMergerClassName;
    }
}
