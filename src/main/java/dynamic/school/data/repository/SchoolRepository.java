/*
 * Blocking data layer for the school server and for offline attendance. Each fetch goes through
 * call, which sends a GET, or a JSON POST, to Urls.baseUrl plus a path and parses the answer with
 * Gson into the given type. When no network is active, saveAttendance writes each row as JSON with
 * its batch id into a SQLite table. syncSavedAttendance later sends those rows one batch at a time
 * and deletes them once the server reports success. Network, HTTP and parse failures all reach
 * callers as AppException.
 */
package dynamic.school.data.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import attendance.callbacks.AttendanceViewModel;
import common.Urls;
import dynamic.school.data.model.ApiCommonResponseModel;
import dynamic.school.data.model.adminmodel.SubjectMappingModel;
import dynamic.school.data.model.teachermodel.ClassSectionListModel;
import dynamic.school.data.model.teachermodel.ClassSectionReqModel;
import dynamic.school.data.model.teachermodel.GetStudentAttReqModel;
import dynamic.school.data.model.teachermodel.StudentAttFetchResModel;
import dynamic.school.data.model.teachermodel.StudentAttendanceModel;
import dynamic.school.data.model.teachermodel.StudentListRequestModel;
import dynamic.school.data.model.teachermodel.StudentListResModel;
import dynamic.school.data.model.teachermodel.SubjectModel;
import dynamic.school.data.remote.apiresponse.AppException;

/**
 * The app's one way to the school server (JSON over HTTP to Urls.baseUrl()) and to the attendance
 * kept on the device while offline. Its methods block: callers run them off the main thread.
 */
public class SchoolRepository {
    /**
     * Returned as the message instead of a server answer when rows were kept locally, so callers
     * can tell the two cases apart by msg.
     */
    private static final String SAVED_LOCALLY = "Attendance Save Locally";
    private static final String TABLE = "unsynced_attendance";

    private final Context context;
    private final Gson gson = new Gson();
    /**
     * Single-table SQLite store at version 1; onUpgrade does nothing, so raising the version
     * leaves the table as it is.
     */
    private final SQLiteOpenHelper store;

    public SchoolRepository(Context context) {
        this.context = context.getApplicationContext();
        // The database file is opened on the first getWritableDatabase or getReadableDatabase
        // call, not here.
        store = new SQLiteOpenHelper(this.context, "attendance.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // AUTOINCREMENT ids only grow, which lets sync tell the rows it sent from rows
                // added afterwards.
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " batch_id INTEGER NOT NULL, row TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
        };
    }

    /**
     * Hands this repository to the view model through its setter.
     */
    public void inject(AttendanceViewModel viewModel) {
        viewModel.setRepository(this);
    }

    public ClassSectionListModel getClassSectionList() throws AppException {
        // A null body makes call send a GET.
        return call("api/ClassSections", null, ClassSectionListModel.class);
    }

    public List<SubjectModel> getSubjects(ClassSectionReqModel request) throws AppException {
        // listOf supplies the List<SubjectModel> type, so Gson builds SubjectModel elements rather
        // than maps.
        return call("api/Subjects", request, listOf(SubjectModel.class));
    }

    public List<SubjectMappingModel> getBatchSubjects(ClassSectionReqModel request) throws AppException {
        return call("api/BatchSubjects", request, listOf(SubjectMappingModel.class));
    }

    public List<StudentListResModel> getStudentList(StudentListRequestModel request) throws AppException {
        return call("api/Students", request, listOf(StudentListResModel.class));
    }

    public List<StudentAttFetchResModel> getStudentAttendance(GetStudentAttReqModel request) throws AppException {
        return call("api/StudentAttendance", request, listOf(StudentAttFetchResModel.class));
    }

    /** Sends the rows; with no active network keeps them in the local table and says so. */
    public ApiCommonResponseModel saveAttendance(int batchId, List<StudentAttendanceModel> rows) throws AppException {
        // This only checks that a network is connected. If the server is unreachable on a
        // connected network, the HTTP call fails with AppException and nothing is kept locally.
        if (isOnline()) {
            return call("api/SaveAttendance?batchId=" + batchId, rows, ApiCommonResponseModel.class);
        }
        SQLiteDatabase db = store.getWritableDatabase();
        // All rows of one save go in one transaction, so if any insert throws, none of them stay.
        db.beginTransaction();
        try {
            for (StudentAttendanceModel row : rows) {
                ContentValues values = new ContentValues();
                values.put("batch_id", batchId);
                // The same Gson reads this JSON back into StudentAttendanceModel during sync.
                values.put("row", gson.toJson(row));
                db.insertOrThrow(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Reports success with the local message even though the server has not received the rows.
        return new ApiCommonResponseModel(true, SAVED_LOCALLY);
    }

    public int unsyncedAttendanceCount() {
        // Counts every kept row across all batches.
        return (int) DatabaseUtils.queryNumEntries(store.getReadableDatabase(), TABLE);
    }

    /** Sends the locally kept rows, one request per batch; removes the rows the server accepted. */
    public void syncSavedAttendance() throws AppException {
        SQLiteDatabase db = store.getWritableDatabase();
        List<String> batches = new ArrayList<>();
        // Batch ids are collected first, and the cursor is closed before any network call starts.
        try (Cursor c = db.rawQuery("SELECT DISTINCT batch_id FROM " + TABLE, null)) {
            while (c.moveToNext()) batches.add(c.getString(0));
        }
        for (String batch : batches) {
            List<StudentAttendanceModel> rows = new ArrayList<>();
            String lastId = null;
            try (Cursor c = db.query(TABLE, new String[]{"id", "row"}, "batch_id = ?",
                    new String[]{batch}, null, null, "id")) {
                while (c.moveToNext()) {
                    lastId = c.getString(0);
                    rows.add(gson.fromJson(c.getString(1), StudentAttendanceModel.class));
                }
            }
            // Example: if batch 7 has kept rows with ids 3, 5 and 8, all three go in one request,
            // and on success the delete below removes the batch 7 rows with id 8 or lower.
            ApiCommonResponseModel answer =
                    call("api/SaveAttendance?batchId=" + batch, rows, ApiCommonResponseModel.class);
            // On a failed answer the method throws: this batch and every later one stay stored,
            // while batches already sent are already deleted.
            if (!Boolean.TRUE.equals(answer.isSuccess())) throw new AppException(answer.getMsg());
            // Rows kept while this request ran have larger ids and stay for the next sync.
            db.delete(TABLE, "batch_id = ? AND id <= ?", new String[]{batch, lastId});
        }
    }

    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static Type listOf(Class<?> type) {
        // For example, listOf(SubjectModel.class) gives the type List<SubjectModel>.
        return TypeToken.getParameterized(List.class, type).getType();
    }

    /** GET when body is null, else POST of body as JSON; a non-2xx answer's text becomes the error. */
    private <T> T call(String path, Object body, Type type) throws AppException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(Urls.baseUrl() + path).openConnection();
            try {
                // Connecting and reading each give up after 15 seconds and throw an IOException,
                // which becomes an AppException below.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (body != null) {
                    // Turning on output makes HttpURLConnection send a POST instead of its default
                    // GET.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
                    }
                }
                // Sends the request if it has not been sent yet and blocks until the status
                // arrives.
                int code = connection.getResponseCode();
                // Integer division maps 200 to 299 to 2; for example, 404 / 100 is 4, which counts
                // as an error.
                if (code / 100 != 2) {
                    // getErrorStream can be null, and read turns null into an empty string.
                    String text = read(connection.getErrorStream());
                    // An empty error body becomes, for example, "Server error 503".
                    throw new AppException(text.isEmpty() ? "Server error " + code : text);
                }
                T result = gson.fromJson(read(connection.getInputStream()), type);
                // Gson returns null for an empty body; turning that into an error means a
                // successful call never returns null.
                if (result == null) throw new AppException("Empty answer from the server");
                return result;
            } finally {
                // Runs on every path, including when an error is thrown.
                connection.disconnect();
            }
        } catch (IOException | JsonParseException e) {
            // Some exceptions carry a null message; toString then gives at least the exception's
            // class name.
            throw new AppException(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    private static String read(InputStream in) throws IOException {
        // A null stream yields an empty string rather than an exception.
        if (in == null) return "";
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // Bytes are decoded only after they have all been collected, so a multi-byte UTF-8
            // character split across two buffer reads still decodes correctly.
            return out.toString("UTF-8");
        }
    }
}
