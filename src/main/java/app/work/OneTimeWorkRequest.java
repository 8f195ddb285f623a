/*
 * Builds one-time work requests: the builder sets an overwriting input merger on its WorkSpec, and
 * the request takes the builder's id, spec and tags as they stand at build time.
 */
package app.work;

import androidx.work.ListenableWorker;
import androidx.work.OverwritingInputMerger;

public final class OneTimeWorkRequest extends WorkRequest {
	public OneTimeWorkRequest(OneTimeWorkRequestBuilder builder) {
		super(builder.workId, builder.workSpec, builder.tags);
	}

	public static final class OneTimeWorkRequestBuilder extends WorkRequest.WorkRequestBuilder<OneTimeWorkRequestBuilder, OneTimeWorkRequest> {
		public OneTimeWorkRequestBuilder(Class<? extends ListenableWorker> workerClass) {
			super(workerClass);
			workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
		}
	}
}
