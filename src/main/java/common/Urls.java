package common;

import android.content.Context;

import dynamic.school.MyApp;

/** The school server's address, from the "base_url" setting (tests and the launcher point it at the stand-in). */
public final class Urls {
    private Urls() {}

    /** The base URL, always ending with "/". */
    public static String baseUrl() {
        // Read on every call, so a changed setting applies to the next URL built.
        String url = MyApp.getAppContext().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("base_url", "http://localhost:8080/");
        return url.endsWith("/") ? url : url + "/";
    }
}
