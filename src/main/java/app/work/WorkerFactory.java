/*
 * Creates a ListenableWorker by reflection from a class name, calling its (Context,
 * WorkerParameters) constructor. A missing class, or any exception while finding or calling that
 * constructor, is logged under TAG and yields null, so callers must handle a null worker.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

import text.TextBuilder;

public abstract class WorkerFactory {
	public static final String TAG = Logger.createTag("WorkerFactory");

	public final ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
		Class<? extends ListenableWorker> workerClass = null;
		try {
			final Class<?> aClass = Class.forName(workerClassName);
			// asSubclass throws ClassCastException for a class that is not a ListenableWorker, and
			// that exception is outside the catch, so it propagates.
			workerClass = aClass.asSubclass(ListenableWorker.class);
		} catch (ClassNotFoundException e) {
			Logger.get().error(TAG, TextBuilder.concat("Class not found: ", workerClassName));
			return null;
		}
		try {
			Constructor<? extends ListenableWorker> constructor = workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class);
			return constructor.newInstance(context, workerParameters);
		} catch (Exception e) {
			Logger.get().error(TAG, TextBuilder.concat("Could not instantiate ", workerClassName), e);
			return null;
		}
	}
}
