/*
 * WorkManager runs doWork on a background thread. The method asks the app repository to send the
 * saved attendance and reports success. When an AppException is thrown, it logs the message and
 * returns retry.
 */
package dynamic.school.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import dynamic.school.MyApp;
import dynamic.school.data.remote.apiresponse.AppException;
import logging.AppLog;

/** Sends the attendance saved while offline to the server; retried later when that fails. */
public class AttendanceSyncWorker extends Worker {
    public AttendanceSyncWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            MyApp.getRepo().syncSavedAttendance();
            return Result.success();
        } catch (AppException e) {
            AppLog.logger.error("attendance sync failed: " + e.getMessage());
            // A retry result lets WorkManager schedule the work again later. Exceptions other than
            // AppException are not caught here.
            return Result.retry();
        }
    }
}
