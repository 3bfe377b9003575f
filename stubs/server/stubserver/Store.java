/*
 * The backend stand-in's in-memory data: one list of rows per collection, seeded from
 * stubs/data/<collection>.json and changed by what the app does (comments, follows, tip-offs,
 * profile changes). Uploaded files are kept by the URL path they are served under.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    public static final Path DATA = Paths.get(System.getProperty("user.dir"), "stubs", "data");

    public final List<Map<String, Object>> users = new ArrayList<>();
    public final List<Map<String, Object>> cases = new ArrayList<>();
    public final List<Map<String, Object>> banners = new ArrayList<>();
    public final List<Map<String, Object>> comments = new ArrayList<>();
    public final List<Map<String, Object>> follows = new ArrayList<>();
    public final List<Map<String, Object>> tipoffs = new ArrayList<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int lastId = 1000;

    Store() {
        reset();
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        load("users", users);
        load("cases", cases);
        load("banners", banners);
        load("comments", comments);
        load("follows", follows);
        load("tipoffs", tipoffs);
        files.clear();
        lastId = 1000;
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    /** The first row whose field has the value (compared as text), or null. */
    public synchronized Map<String, Object> find(List<Map<String, Object>> rows, String field, Object value) {
        for (Map<String, Object> row : rows) {
            if (String.valueOf(value).equals(text(row.get(field)))) {
                return row;
            }
        }
        return null;
    }

    /** A page of rows in the shape the app's list entities parse: data, isHasNextPage, pageNum, pages, size. */
    public static Map<String, Object> page(List<?> rows, int page, int perPage) {
        int pages = (rows.size() + perPage - 1) / perPage;
        int from = Math.min(rows.size(), (page - 1) * perPage);
        List<?> data = rows.subList(from, Math.min(rows.size(), from + perPage));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("data", new ArrayList<>(data));
        result.put("isHasNextPage", page < pages);
        result.put("pageNum", page);
        result.put("pages", pages);
        result.put("size", data.size());
        return result;
    }

    public static String text(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    private void load(String name, List<Map<String, Object>> rows) {
        rows.clear();
        Path file = DATA.resolve(name + ".json");
        if (!Files.exists(file)) {
            return;
        }
        try {
            String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            List<Map<String, Object>> seed = StubServer.GSON.fromJson(json,
                    new TypeToken<List<LinkedHashMap<String, Object>>>() { }.getType());
            rows.addAll(seed);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
