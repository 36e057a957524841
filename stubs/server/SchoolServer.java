package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A stand-in for the school's server, written for the tests and the launcher (it is not the real
 * server). It serves the attendance endpoints the app calls, on 127.0.0.1 and a free port,
 * computing every answer from school-data.json and from the attendance saved to it:
 * <pre>
 * GET  api/ClassSections            -> {classList, unfilteredAllClassSectionList}
 * POST api/Subjects        {classId, sectionId}              -> [{subjectId, name}]
 * POST api/BatchSubjects   {classId, sectionId}              -> [{subjectId, subjectName}] of the class's batches
 * POST api/Students        {classId, sectionId}              -> [{studentId, rollNo, name, userName, photoPath, phone}]
 * POST api/StudentAttendance {classId, sectionId, date, subjectId}
 *                                    -> [{studentId, attendance, lateMin, remarks}], attendance 0 when none saved
 * POST api/SaveAttendance?batchId=N [{classId, sectionId, date, subjectId, studentId, attendance, lateMin, remarks}]
 *                                    -> {isSuccess, msg}
 * </pre>
 * A request it cannot take (empty save, unknown student, unreadable body) gets status 400 with
 * the reason as plain text; an unknown path gets 404.
 */
public final class SchoolServer {
    private final HttpServer http;
    private final JsonObject data;
    private final Gson gson = new Gson();
    /** Saved rows by "date|subjectId|studentId"; a later save of the same key replaces it. */
    private final Map<String, JsonObject> saved = new ConcurrentHashMap<>();

    private SchoolServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
    }

    public static SchoolServer start() {
        try (Reader in = new InputStreamReader(
                SchoolServer.class.getResourceAsStream("school-data.json"), StandardCharsets.UTF_8)) {
            SchoolServer server = new SchoolServer(
                    HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0),
                    JsonParser.parseReader(in).getAsJsonObject());
            server.http.createContext("/", server::handle);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        try {
            JsonElement body = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            Object answer;
            switch (path) {
                case "/api/ClassSections": answer = classSections(); break;
                case "/api/Subjects": answer = subjects(body.getAsJsonObject()); break;
                case "/api/BatchSubjects": answer = batchSubjects(body.getAsJsonObject()); break;
                case "/api/Students": answer = students(body.getAsJsonObject()); break;
                case "/api/StudentAttendance": answer = attendance(body.getAsJsonObject()); break;
                case "/api/SaveAttendance":
                    answer = save(query == null ? 0 : Integer.parseInt(query.replace("batchId=", "")), body);
                    break;
                default:
                    send(exchange, 404, "text/plain", "No such endpoint: " + path);
                    return;
            }
            send(exchange, 200, "application/json", gson.toJson(answer));
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", e instanceof IllegalArgumentException && e.getMessage() != null
                    ? e.getMessage() : "Bad request: " + e);
        }
    }

    private JsonObject classSections() {
        JsonObject answer = new JsonObject();
        answer.add("classList", data.get("classList"));
        answer.add("unfilteredAllClassSectionList", data.get("sections"));
        return answer;
    }

    private JsonArray subjects(JsonObject request) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("classSubjects")) {
            if (sameClassSection(e.getAsJsonObject(), request)) {
                for (JsonElement id : e.getAsJsonObject().getAsJsonArray("subjectIds")) answer.add(subject(id.getAsInt()));
            }
        }
        return answer;
    }

    /** The subjects of every batch of the request's class, named the way batch mappings are. */
    private JsonArray batchSubjects(JsonObject request) {
        JsonArray answer = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("classList")) {
            JsonObject cls = c.getAsJsonObject();
            if (!cls.has("batchId") || num(cls, "classId") != num(request, "classId")) continue;
            for (JsonElement b : data.getAsJsonArray("batchSubjects")) {
                if (num(b.getAsJsonObject(), "batchId") != num(cls, "batchId")) continue;
                for (JsonElement id : b.getAsJsonObject().getAsJsonArray("subjectIds")) {
                    JsonObject subject = subject(id.getAsInt());
                    JsonObject mapped = new JsonObject();
                    mapped.add("subjectId", subject.get("subjectId"));
                    mapped.add("subjectName", subject.get("name"));
                    answer.add(mapped);
                }
            }
        }
        return answer;
    }

    private JsonArray students(JsonObject request) {
        JsonArray answer = new JsonArray();
        for (JsonElement s : data.getAsJsonArray("students")) {
            if (sameClassSection(s.getAsJsonObject(), request)) answer.add(s);
        }
        return answer;
    }

    /** One record per student of the class-section: the attendance saved for that date and subject, else 0. */
    private JsonArray attendance(JsonObject request) {
        JsonArray answer = new JsonArray();
        for (JsonElement s : students(request)) {
            int studentId = num(s.getAsJsonObject(), "studentId");
            JsonObject row = saved.get(key(request.get("date").getAsString(), num(request, "subjectId"), studentId));
            JsonObject record = new JsonObject();
            record.addProperty("studentId", studentId);
            record.addProperty("attendance", row == null ? 0 : num(row, "attendance"));
            if (row != null) {
                record.add("lateMin", row.get("lateMin"));
                record.add("remarks", row.get("remarks"));
            }
            answer.add(record);
        }
        return answer;
    }

    private JsonObject save(int batchId, JsonElement body) {
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            throw new IllegalArgumentException("No attendance to save");
        }
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            boolean known = false;
            for (JsonElement s : students(row)) known |= num(s.getAsJsonObject(), "studentId") == num(row, "studentId");
            if (!known) throw new IllegalArgumentException("Student " + row.get("studentId") + " is not in this class");
        }
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("batchId", batchId);
            saved.put(key(row.get("date").getAsString(), num(row, "subjectId"), num(row, "studentId")), row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", true);
        answer.addProperty("msg", "Attendance saved for " + body.getAsJsonArray().size() + " students");
        return answer;
    }

    private JsonObject subject(int subjectId) {
        for (JsonElement s : data.getAsJsonArray("subjects")) {
            if (num(s.getAsJsonObject(), "subjectId") == subjectId) return s.getAsJsonObject();
        }
        throw new IllegalArgumentException("Unknown subject " + subjectId);
    }

    private static boolean sameClassSection(JsonObject a, JsonObject b) {
        return num(a, "classId") == num(b, "classId") && num(a, "sectionId") == num(b, "sectionId");
    }

    /** A number field, also when sent as text ("3"); 0 when absent or null. */
    private static int num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String key(String date, int subjectId, int studentId) {
        return date + "|" + subjectId + "|" + studentId;
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
