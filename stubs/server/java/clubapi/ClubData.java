// Stand-in for the club API server's content database: reads the JSON data file (matches, news,
// galleries, squads, table, sponsors, arena) and shapes its entries into the API's JSON.
package clubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The data file's entries carry the API's own field names. Three conventions make it portable:
 * <ul>
 * <li>a key "_name_minutes" holds a time in minutes from the moment the file was loaded (negative
 * is the past) and comes out as "name" in the API's date format, so the data never goes stale;</li>
 * <li>"{server}" in a string is replaced by this server's origin (e.g. http://127.0.0.1:PORT), so
 * image URLs point at the server's own /img/ pictures;</li>
 * <li>any other key starting with "_" is for the server only and is left out of the answers.</li>
 * </ul>
 */
final class ClubData {

    /** The date format NetworkModule's Gson parses. */
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    static final String PLACEHOLDER = "{server}";

    private static final Pattern IMAGE = Pattern.compile(Pattern.quote(PLACEHOLDER) + "/img/([A-Za-z0-9._-]+)");

    private final JsonObject root;
    private final long loadedAt;
    private final String origin;
    private final Set<String> imageNames = new HashSet<>();

    ClubData(Path file, String origin) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            this.root = JsonParser.parseReader(reader).getAsJsonObject();
        }
        this.loadedAt = System.currentTimeMillis();
        this.origin = origin;
        collectImages(root);
    }

    // ==========  FILE  ==========

    JsonArray array(String name) {
        JsonElement value = root.get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    JsonObject object(String name) {
        JsonElement value = root.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    /**
     * A number from the file's "settings" object, or the fallback.
     */
    long setting(String name, long fallback) {
        JsonElement value = object("settings").get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsLong() : fallback;
    }

    String textSetting(String name, String fallback) {
        JsonElement value = object("settings").get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : fallback;
    }

    boolean hasImage(String name) {
        return imageNames.contains(name);
    }

    private void collectImages(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                collectImages(entry.getValue());
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                collectImages(item);
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher matcher = IMAGE.matcher(element.getAsString());
            while (matcher.find()) {
                imageNames.add(matcher.group(1));
            }
        }
    }

    // ==========  SHAPING  ==========

    /**
     * A copy of a data entry as the API shows it (see the class comment).
     */
    JsonElement export(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                String key = entry.getKey();
                if (key.startsWith("_")) {
                    if (key.endsWith("_minutes") && entry.getValue().isJsonPrimitive()) {
                        String name = key.substring(1, key.length() - "_minutes".length());
                        out.addProperty(name, date(time(element.getAsJsonObject(), name)));
                    }
                } else {
                    out.add(key, export(entry.getValue()));
                }
            }
            return out;
        }
        if (element.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                out.add(export(item));
            }
            return out;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(element.getAsString().replace(PLACEHOLDER, origin));
        }
        return element;
    }

    JsonObject exportObject(JsonObject entry) {
        return export(entry).getAsJsonObject();
    }

    /**
     * The time an entry gives as "_name_minutes", in epoch milliseconds; the load time when the
     * entry has none.
     */
    long time(JsonObject entry, String name) {
        JsonElement minutes = entry.get("_" + name + "_minutes");
        double offset = minutes == null || minutes.isJsonNull() ? 0 : minutes.getAsDouble();
        return loadedAt + Math.round(offset * 60_000);
    }

    long loadedAt() {
        return loadedAt;
    }

    static String date(long millis) {
        return new SimpleDateFormat(DATE_FORMAT).format(new Date(millis));
    }

    /**
     * Season label of a date: a season runs from July to June.
     */
    static String season(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int year = calendar.get(Calendar.YEAR);
        int first = calendar.get(Calendar.MONTH) >= Calendar.JULY ? year : year - 1;
        return "Sezonul " + first + "-" + (first + 1);
    }

    // ==========  LOOKUPS  ==========

    static long id(JsonObject entry) {
        return entry.get("id").getAsLong();
    }

    static JsonObject byId(JsonArray entries, long id) {
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.has("id") && entry.get("id").getAsLong() == id) {
                return entry;
            }
        }
        return null;
    }

    static String text(JsonObject entry, String name) {
        JsonElement value = entry.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * Rank of a squad position, in the team screen's order: goalkeepers, defenders, midfielders,
     * forwards, then everyone else.
     */
    static int positionRank(String position) {
        String prefix = position == null || position.length() < 3 ? "" : position.substring(0, 3).toLowerCase();
        switch (prefix) {
            case "por": case "goa": return 1;
            case "fun": case "def": return 2;
            case "mij": case "mid": return 3;
            case "ata": case "for": return 4;
            default: return 5;
        }
    }

    /**
     * A page of a list: page counts from 1 (null is 1); a null page size means the whole list.
     */
    static <T> List<T> page(List<T> items, Integer page, Integer perPage) {
        if (perPage == null) {
            return page == null || page <= 1 ? items : new ArrayList<>();
        }
        int from = (Math.max(page == null ? 1 : page, 1) - 1) * Math.max(perPage, 0);
        if (perPage <= 0 || from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + perPage)));
    }
}
