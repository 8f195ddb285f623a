/*
 * Holds a work request's id, WorkSpec and tags, and supplies the builder that makes them. The
 * builder picks a random UUID, creates a WorkSpec from it and the worker class name, and tags the
 * request with that name; build() then switches to a new id and WorkSpec so the builder can build
 * again.
 */
package app.work;

import androidx.work.ListenableWorker;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import model.WorkSpec;

public abstract class WorkRequest {
	public UUID workId;
	public WorkSpec workSpec;
	public Set<String> tags;

	public WorkRequest(UUID workId, WorkSpec workSpec, Set<String> tags) {
		this.workId = workId;
		this.workSpec = workSpec;
		this.tags = tags;
	}

	public String getStringId() {
		return workId.toString();
	}

	public abstract static class WorkRequestBuilder<B extends WorkRequestBuilder, W extends WorkRequest> {
		public WorkSpec workSpec;
		public Set<String> tags;
		public UUID workId;

		public WorkRequestBuilder(Class<? extends ListenableWorker> workerClass) {
			tags = new HashSet<>();
			workId = UUID.randomUUID();
			workSpec = new WorkSpec(workId.toString(), workerClass.getName());
			var name = workerClass.getName();
			tags.add(name);
		}

		public final W build() {
			var result = buildInternal();

			// reset
			workId = UUID.randomUUID();
			// The tags Set is not replaced, so requests from one builder share it.
			workSpec = new WorkSpec(workSpec);
			workSpec.id = workId.toString();
			return result;
		}

		@SuppressWarnings("unchecked")
		private W buildInternal() {
			// Casts this to OneTimeWorkRequestBuilder, so any other subclass fails here with
			// ClassCastException.
			return (W) new OneTimeWorkRequest((OneTimeWorkRequest.OneTimeWorkRequestBuilder) this);
		}
	}
}
