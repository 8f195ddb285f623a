// Stand-in for androidx.work type OverwritingInputMerger (androidx.work.OverwritingInputMerger); only the members the bundled library files use.
package androidx.work;

public class OverwritingInputMerger {
}
