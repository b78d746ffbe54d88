// Stand-in for the app's backend (RetrofitClient.BASE_URL) and its film service (films.example/api),
// neither of which can be reached. It answers every endpoint of network/RequestService.kt in the format
// its callers decode, working on the small data files in stubs/server/data/. Sign-in is a plain
// in-memory stand-in; the licence check always refuses and the pay endpoints answer unpaid.
// The app is pointed here by the JVM system property bookfilm.server (see RetrofitClient).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves HTTP requests on the loopback address from one synchronized handler that dispatches on
 * the request path, so the account and token maps it keeps between calls are changed by one
 * request at a time. The book, film and config data are read once, at construction. The init, book
 * and login endpoints read their body through secretIn and answer a code/message/data envelope
 * whose data, or each book in a search list, is encoded by secret. The two film endpoints decrypt
 * their query parameters and return film JSON without the envelope. A caller is known by looking
 * up the Authorization header in tokens, which only issue fills, and a RuntimeException while
 * handling becomes an HTTP 400 carrying a code-400 envelope.
 */
public final class StubServer {

    /** The key SearchVM and HomeVM pass to AesEncryptUtil.encryptSimple. */
    static final String FILM_KEY = "your-aes-key-32bytes";
    static final Path DATA = Paths.get("stubs", "server", "data");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final HttpServer server;
    private final JsonArray books;
    private final JsonArray films;
    private final JsonObject config;
    /** account -> user; token -> user. */
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private int nextUserId = 10001;

    private StubServer(int port) throws IOException {
        books = read("books.json").getAsJsonArray();
        films = read("films.json").getAsJsonArray();
        config = read("config.json").getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.origin());
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String token = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject user = token == null ? null : tokens.get(token);
        Object answer;
        try {
            switch (path) {
                case "/api/searchFilm": {
                    String keyWord = decrypt(query(ex, "keyWord")).toLowerCase(Locale.ROOT);
                    JsonArray results = new JsonArray();
                    for (JsonElement f : films) {
                        JsonObject o = f.getAsJsonObject();
                        if (text(o, "title").contains(keyWord) || text(o, "overview").contains(keyWord)) results.add(o);
                    }
                    JsonObject res = new JsonObject();
                    res.add("results", results);
                    answer = res;
                    break;
                }
                case "/api/getFilmDetail": {
                    String id = decrypt(query(ex, "filmId"));
                    answer = null;
                    for (JsonElement f : films) {
                        if (f.getAsJsonObject().get("id").getAsString().equals(id)) answer = f;
                    }
                    if (answer == null) {
                        send(ex, 404, "{\"message\":\"film not found\"}");
                        return;
                    }
                    break;
                }
                case "/init/getChannelConfig":
                    secretIn(body);
                    answer = ok(secret(config));
                    break;
                case "/book/searchBook": {
                    String keyWord = secretIn(body).get("keyWord").getAsString().toLowerCase(Locale.ROOT);
                    JsonArray list = new JsonArray();
                    for (JsonElement b : books) {
                        JsonObject o = b.getAsJsonObject();
                        if (!keyWord.isEmpty() && (text(o, "title").contains(keyWord) || text(o, "author").contains(keyWord)
                                || text(o, "publisher").contains(keyWord) || text(o, "tag").contains(keyWord)
                                || text(o, "isbn").contains(keyWord))) {
                            list.add(secret(o));
                        }
                    }
                    answer = base(200, "success", list);
                    break;
                }
                case "/book/getBookByIsbn": {
                    String isbn = secretIn(body).get("isbn").getAsString();
                    answer = base(404, "找不到该书", null);
                    for (JsonElement b : books) {
                        if (b.getAsJsonObject().get("isbn").getAsString().equals(isbn)) answer = ok(secret(b));
                    }
                    break;
                }
                case "/login/loginWithPassword": {
                    JsonObject req = secretIn(body);
                    String account = req.get("account").getAsString();
                    String pwd = req.get("pwd").getAsString();
                    JsonObject known = accounts.get("pwd:" + account);
                    if (known == null) {
                        known = newUser("pwd:" + account, account);
                        known.addProperty("pwd", pwd);
                    }
                    answer = known.get("pwd").getAsString().equals(pwd) ? ok(secret(issue(known))) : base(400, "账号或密码错误", null);
                    break;
                }
                case "/login/loginWithWeChat": {
                    String code = secretIn(body).get("wxCode").getAsString();
                    JsonObject known = accounts.get("wx:" + code);
                    if (known == null) known = newUser("wx:" + code, "微信用户" + nextUserId);
                    answer = ok(secret(issue(known)));
                    break;
                }
                case "/login/loginWithToken": {
                    String sent = secretIn(body).get("token").getAsString();
                    JsonObject known = tokens.get(sent);
                    answer = known == null ? expired() : ok(secret(userInfo(known, sent)));
                    break;
                }
                case "/login/logout":
                    if (user == null) {
                        answer = expired();
                        break;
                    }
                    tokens.remove(token);
                    answer = ok(null);
                    break;
                case "/userinfo/cancelUser":
                    if (user == null) {
                        answer = expired();
                        break;
                    }
                    tokens.values().removeIf(u -> u == user);
                    accounts.values().removeIf(u -> u == user);
                    answer = ok(null);
                    break;
                case "/userinfo/modifyName":
                    if (user == null) {
                        answer = expired();
                        break;
                    }
                    user.addProperty("nickName", JsonParser.parseString(body).getAsJsonObject().get("newName").getAsString());
                    answer = ok(null);
                    break;
                case "/code/checkLicenseCode":
                    answer = user == null ? expired() : base(400, "授权码无效", null);
                    break;
                case "/doPay/getPageConfig": {
                    JsonObject page = new JsonObject();
                    page.addProperty("oneMonthMoney", 0f);
                    page.addProperty("sixMonthMoney", 0f);
                    page.addProperty("yearMoney", 0f);
                    page.addProperty("canPay", 0);
                    page.addProperty("payChannel", 0);
                    page.addProperty("qqContact", "");
                    answer = user == null ? expired() : ok(secret(page));
                    break;
                }
                case "/doPay/weChatOrder":
                case "/doPay/alipayOrder":
                    answer = user == null ? expired() : base(400, "暂不支持支付", null);
                    break;
                case "/doPay/checkOrderAndMember": {
                    JsonObject member = new JsonObject();
                    member.addProperty("memberStatus", 0);
                    member.addProperty("memberExpiredTime", "");
                    answer = user == null ? expired() : ok(secret(member));
                    break;
                }
                default:
                    send(ex, 404, "{\"message\":\"no such endpoint\"}");
                    return;
            }
        } catch (RuntimeException e) {
            send(ex, 400, gson.toJson(base(400, "bad request: " + e, null)));
            return;
        }
        send(ex, 200, gson.toJson(answer));
    }

    private JsonObject newUser(String key, String nickName) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", String.valueOf(nextUserId++));
        u.addProperty("nickName", nickName);
        accounts.put(key, u);
        return u;
    }

    /** A fresh token for the user, answered as a UserInfo. */
    private JsonObject issue(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return userInfo(user, token);
    }

    /** UserInfo fields: userId, token, memberStatus, nickName, memberExpiredTime. */
    private static JsonObject userInfo(JsonObject user, String token) {
        JsonObject info = new JsonObject();
        info.add("userId", user.get("userId"));
        info.addProperty("token", token);
        info.addProperty("memberStatus", 0);
        info.add("nickName", user.get("nickName"));
        info.addProperty("memberExpiredTime", "");
        return info;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString().toLowerCase(Locale.ROOT);
    }

    private static Map<String, Object> base(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return base(200, "success", data);
    }

    /** The caller reads BaseData.code, so a 401 travels in the body of an HTTP 200. */
    private static Map<String, Object> expired() {
        return base(401, "登录已过期，请重新登录", null);
    }

    /** As Utils.toSecretParam: one digit 1-9, then Base64 of the JSON. */
    private String secret(Object o) {
        return (new Random().nextInt(9) + 1)
                + Base64.getEncoder().encodeToString(gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** A secret body arrives as a JSON string literal (the Gson converter); drop the digit, Base64, JSON. */
    private JsonObject secretIn(String body) {
        String s = JsonParser.parseString(body).getAsString().substring(1);
        return JsonParser.parseString(new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0 && pair.substring(0, i).equals(name)) {
                    return URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                }
            }
        }
        throw new IllegalArgumentException("missing " + name);
    }

    /** Reverses AesEncryptUtil.encryptSimple: URL-safe Base64 of IV(16) + AES/CBC/PKCS5, key = SHA-256(FILM_KEY). */
    static String decrypt(String data) {
        try {
            byte[] raw = Base64.getUrlDecoder().decode(data);
            byte[] key = MessageDigest.getInstance("SHA-256").digest(FILM_KEY.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(raw, 0, 16));
            return new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot decrypt " + data, e);
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
