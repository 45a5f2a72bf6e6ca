// Stands in for the portal's web service (PortalClient.svc, the ClientService.svc uploads, DisplayImage) on this machine.
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Serves every operation by the last path segment, GET or POST, on an in-memory store seeded from
 * seed.json. Replies are wrapped as {"<Op>Result": ...} like the real service.
 */
public class PortalServer {

    interface Op {
        Object run(Call c) throws Exception;
    }

    /** Thrown by Call.user() when the session headers name no open session. */
    static class InvalidLogin extends Exception {
    }

    /** Operations whose callers read status "1" as success: a bad session answers "0" there. */
    private static final Set<String> ONE_IS_SUCCESS = Set.of("GetHome_section_details", "GetNewsletter_pageload",
            "GetNewNotificationCount", "GetNotificationPreferences", "UpdateNotificationPreference", "AddComment", "UpdateLikes");
    /** Operations whose reply names its status "Status". */
    private static final Set<String> CAPITAL_STATUS = Set.of("FileUpload", "UploadPhotoOfDay", "Gallery_ImgUpload", "PhotoContestUploadImg",
            "UploadPhotoContest", "BargainCornerIndex", "BargainCornerGetCategories", "BargainCornerSearch", "BargainCornerAdDetails",
            "BargainCornerPostAdd", "BargainCornerSaveAddImages");
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{n(?:([%+])(\\d+))?\\}|\\{date:([^}]*)\\}");
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US);

    final Map<String, Op> ops = new HashMap<>();
    final Map<String, List<JSONObject>> lists = new HashMap<>();
    final Map<String, JSONObject> sections = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String[]> sessions = new HashMap<>();
    final LocalDate today = LocalDate.now();

    PortalServer() throws IOException, JSONException {
        try (InputStream in = PortalServer.class.getResourceAsStream("seed.json")) {
            JSONObject seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> keys = seed.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONArray items = seed.optJSONArray(key);
                if (items != null) {
                    lists.put(key, expand(items));
                }
            }
            JSONObject images = seed.getJSONObject("files"), heads = seed.getJSONObject("sections");
            for (Iterator<String> keys = images.keys(); keys.hasNext(); ) {
                String name = keys.next();
                files.put(name, Base64.getDecoder().decode(images.getString(name)));
            }
            for (Iterator<String> keys = heads.keys(); keys.hasNext(); ) {
                String name = keys.next();
                sections.put(name, heads.getJSONObject(name));
            }
        }
        People.register(this);
        Content.register(this);
        Photos.register(this);
        Bargain.register(this);
    }

    public static HttpServer start(int port) throws IOException, JSONException {
        PortalServer portal = new PortalServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", portal::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Portal stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    void on(String op, Op handler) {
        ops.put(op, handler);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String op = path.substring(path.lastIndexOf('/') + 1);
        int code = 200;
        String type = "application/json; charset=utf-8";
        boolean wrap = !op.equals("PhotoContestUploadImg");
        Object reply;
        try {
            Call call = new Call(exchange);
            Op handler = ops.get(op);
            synchronized (this) {
                reply = handler == null ? null : handler.run(call);
            }
            if (reply instanceof byte[]) {
                type = URLConnection.guessContentTypeFromName(call.str("filename"));
            }
        } catch (InvalidLogin e) {
            code = op.equals("BargainCornerSaveAddImages") ? 401 : 200;
            reply = obj(CAPITAL_STATUS.contains(op) ? "Status" : "status", ONE_IS_SUCCESS.contains(op) ? "0" : "1", "Message", "Invalid Login");
        } catch (JSONException | DateTimeParseException | NumberFormatException e) {
            code = 400;
            reply = obj("Message", "Invalid request: " + e.getMessage());
            wrap = false;
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = obj("Message", String.valueOf(e));
            wrap = false;
        }
        if (reply == null) {
            code = 404;
            reply = obj("Message", "Not found: " + exchange.getRequestURI());
            wrap = false;
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply
                : clean(wrap ? obj(op + "Result", reply) : reply).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(code, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** One request: the JSON body (query parameters merged in, {} when empty) or a multipart file, and the session headers. */
    final class Call {
        final JSONObject body;
        final HttpExchange exchange;
        String fileName;
        byte[] file;

        Call(HttpExchange exchange) throws IOException, JSONException {
            this.exchange = exchange;
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.startsWith("multipart/")) {
                body = new JSONObject();
                readPart(new String(raw, StandardCharsets.ISO_8859_1), contentType.substring(contentType.indexOf("boundary=") + 9));
            } else {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                body = text.isEmpty() || text.equals("null") ? new JSONObject() : new JSONObject(text);
            }
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (!body.has(kv[0])) {
                    body.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
        }

        /** Keeps the first part that carries a file name. */
        private void readPart(String raw, String boundary) {
            for (String part : raw.split("--" + Pattern.quote(boundary))) {
                Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
                int start = part.indexOf("\r\n\r\n");
                if (file == null && start >= 0 && m.find() && m.start() < start) {
                    fileName = m.group(1);
                    file = part.substring(start + 4, part.lastIndexOf("\r\n")).getBytes(StandardCharsets.ISO_8859_1);
                }
            }
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value.trim();
        }

        String str(String key) {
            return body.isNull(key) ? "" : body.optString(key).trim();
        }

        JSONObject userOrNull() {
            String[] session = sessions.get(header("SessionID"));
            return session != null && session[0].equals(header("AuthenticationToken")) ? find("employees", "EmployeeID", session[1]) : null;
        }

        JSONObject user() throws InvalidLogin {
            JSONObject user = userOrNull();
            if (user == null) {
                throw new InvalidLogin();
            }
            return user;
        }
    }

    String openSession(JSONObject employee) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, new String[]{UUID.randomUUID().toString(), employee.optString("EmployeeID")});
        return id;
    }

    // ---- seed expansion: an array element {"repeat":N,"every":D,"from":F,"items":[...]} becomes N items cycling
    // through the templates; "{n}", "{n%K}", "{n+K}" and "{date:pattern}" are filled per item, dated today+F-(n-1)*D.

    private List<JSONObject> expand(JSONArray seed) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < seed.length(); i++) {
            JSONObject group = seed.getJSONObject(i);
            JSONArray templates = group.has("repeat") ? group.getJSONArray("items") : new JSONArray().put(group);
            for (int n = 1; n <= group.optInt("repeat", 1); n++) {
                LocalDate date = today.plusDays(group.optInt("from") - (long) (n - 1) * group.optInt("every", 1));
                JSONObject item = (JSONObject) fill(templates.get((n - 1) % templates.length()), n, date);
                out.add(item.has("_date") ? item : item.put("_date", date.toString()));
            }
        }
        return out;
    }

    private static Object fill(Object value, int n, LocalDate date) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject in = (JSONObject) value, out = new JSONObject();
            for (Iterator<String> keys = in.keys(); keys.hasNext(); ) {
                String key = keys.next();
                out.put(key, fill(in.get(key), n, date));
            }
            return out;
        }
        if (value instanceof JSONArray) {
            JSONArray in = (JSONArray) value, out = new JSONArray();
            for (int i = 0; i < in.length(); i++) {
                out.put(fill(in.get(i), n, date));
            }
            return out;
        }
        if (!(value instanceof String)) {
            return value;
        }
        Matcher m = PLACEHOLDER.matcher((String) value);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String text = m.group(3) != null ? date.format(DateTimeFormatter.ofPattern(m.group(3), Locale.US))
                    : String.valueOf(m.group(1) == null ? n : m.group(1).equals("%") ? (n - 1) % Integer.parseInt(m.group(2)) + 1 : n + Integer.parseInt(m.group(2)));
            m.appendReplacement(sb, Matcher.quoteReplacement(text));
        }
        m.appendTail(sb);
        return value.toString().matches("\\{n[^}]*\\}") ? Integer.valueOf(sb.toString()) : sb.toString();
    }

    // ---- store and reply helpers

    List<JSONObject> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JSONObject find(String list, String key, Object value) {
        return list(list).stream().filter(o -> o.optString(key).equalsIgnoreCase(String.valueOf(value).trim())).findFirst().orElse(null);
    }

    String lookup(String list, String key, Object value, String field) {
        JSONObject item = find(list, key, value);
        return item == null ? "" : item.optString(field);
    }

    int nextId(String list, String key) {
        return list(list).stream().mapToInt(o -> o.optInt(key)).max().orElse(0) + 1;
    }

    List<JSONObject> where(String list, Predicate<JSONObject> test) {
        return list(list).stream().filter(test).collect(Collectors.toList());
    }

    static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            set(o, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    static JSONObject set(JSONObject o, String key, Object value) {
        try {
            return o.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** {"status":status,"Message":message, ...more}. */
    static JSONObject status(String status, String message, Object... more) {
        JSONObject o = obj(more);
        return set(set(o, "status", status), "Message", message);
    }

    /** Items offset..offset+size, the offset from LoadCount/pagesize or (pageno-1)*pagecount. */
    static JSONArray page(List<JSONObject> items, JSONObject body) {
        boolean byPage = body.has("pageno");
        int size = body.optInt(byPage ? "pagecount" : "pagesize", 10);
        return slice(items, byPage ? (body.optInt("pageno", 1) - 1) * size : body.optInt("LoadCount", 0), size);
    }

    static JSONArray slice(List<?> items, int from, int size) {
        JSONArray out = new JSONArray();
        for (int i = Math.max(from, 0); i < Math.min(items.size(), from + size); i++) {
            out.put(items.get(i));
        }
        return out;
    }

    static JSONArray array(List<?> items) {
        return slice(items, 0, items.size());
    }

    static LocalDate date(JSONObject item) {
        return LocalDate.parse(item.optString("_date"));
    }

    /** Dates are dd/MM/yyyy; an empty bound is open. */
    static boolean inRange(JSONObject item, String from, String to) {
        LocalDate d = date(item);
        return (from.isEmpty() || !d.isBefore(LocalDate.parse(from, DMY))) && (to.isEmpty() || !d.isAfter(LocalDate.parse(to, DMY)));
    }

    /** True when text is empty or any of the fields contains it, ignoring case. */
    static boolean matches(JSONObject item, String text, String... fields) {
        for (String field : fields) {
            if (item.optString(field).toLowerCase(Locale.US).contains(text.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return text.isEmpty();
    }

    /** Empty wanted values match anything. */
    static boolean is(JSONObject item, String field, String wanted) {
        return wanted.isEmpty() || wanted.equals("0") || item.optString(field).equalsIgnoreCase(wanted);
    }

    String todayAs(String pattern) {
        return today.format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    /** Copy without the store's own "_" fields. */
    static Object clean(Object value) {
        if (value instanceof JSONObject) {
            JSONObject out = new JSONObject();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.startsWith("_")) {
                    set(out, key, clean(((JSONObject) value).opt(key)));
                }
            }
            return out;
        }
        if (value instanceof JSONArray) {
            JSONArray in = (JSONArray) value, out = new JSONArray();
            for (int i = 0; i < in.length(); i++) {
                out.put(clean(in.opt(i)));
            }
            return out;
        }
        return value;
    }
}
