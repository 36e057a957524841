/*
 * Keeps the application instance as a static context and lazily builds one shared SchoolRepository
 * from it. It also gives WorkManager a default configuration when asked.
 */
package dynamic.school;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import dynamic.school.data.repository.SchoolRepository;

/** The app; WorkManager sets itself up from getWorkManagerConfiguration (no manifest merger here). */
public class MyApp extends Application implements Configuration.Provider {
    private static MyApp app;
    private static SchoolRepository repo;

    @Override
    public void onCreate() {
        super.onCreate();
        // getAppContext returns null until this line has run.
        app = this;
        repo = null;
    }

    public static Context getAppContext() {
        return app;
    }

    public static synchronized SchoolRepository getRepo() {
        // The method is synchronized, so concurrent first calls build only one repository. It must
        // run after onCreate, because the repository constructor uses the context.
        if (repo == null) repo = new SchoolRepository(getAppContext());
        return repo;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
