package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netflix.msl.HttpMessageSender;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the account sign-in service, which can't be had here. Not the real service: a
 * plain HTTP server on a loopback port chosen at start that answers the login, logout and
 * profile-switch mutations from the accounts in accounts.json beside it, and serves the avatar
 * images in avatars/ at the urls that its login reply hands out. It picks the login id,
 * password, target profile guid and PIN out of the mutation text; a login starts a session for the
 * account's owner guid, which later requests name in the user id header.
 */
public final class SignInServiceStandIn {
    private static final Pattern LOGIN_ID = argument("userLoginId");
    private static final Pattern PASSWORD = argument("password");
    private static final Pattern TARGET_PROFILE = argument("targetProfileGuid");
    private static final Pattern PIN = argument("profileAccessPin");

    private final Gson gson = new Gson();
    private final List<Account> accounts;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    static final class Account {
        String loginId;
        String password;
        String ownerGuid;
        List<AccountProfile> profiles;
    }

    static final class AccountProfile {
        String guid;
        String name;
        boolean isKids;
        String pin;
        String avatar;
    }

    private SignInServiceStandIn(List<Account> accounts) throws IOException {
        this.accounts = accounts;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the stand-in with the accounts of accounts.json.
     */
    public static SignInServiceStandIn start() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                SignInServiceStandIn.class.getResourceAsStream("accounts.json"), StandardCharsets.UTF_8)) {
            return new SignInServiceStandIn(new Gson().fromJson(reader, new TypeToken<List<Account>>() { }.getType()));
        }
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if ("GET".equals(exchange.getRequestMethod()) && accounts.stream()
                .anyMatch(a -> a.profiles.stream().anyMatch(p -> path.equals(p.avatar)))) {
            serveAvatar(exchange, path);
            return;
        }
        String mutation = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String userId = exchange.getRequestHeaders().getFirst(HttpMessageSender.USER_ID_HEADER);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        if (mutation.contains("ngpLogin(")) {
            data.put("ngpLogin", login(mutation));
        } else if (mutation.contains("ngpProfileSwitch(")) {
            data.put("ngpProfileSwitch", switchProfile(mutation, userId));
        } else if (mutation.contains("ngpLogout")) {
            data.put("ngpLogout", logout(userId));
        }
        byte[] body = data.isEmpty() ? new byte[0] : gson.toJson(Map.of("data", data)).getBytes(StandardCharsets.UTF_8);
        respond(exchange, data.isEmpty() ? 404 : 200, body);
    }

    private static void respond(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }

    /**
     * Answers with the avatar image kept beside this class under the path that the login reply gives.
     */
    private static void serveAvatar(HttpExchange exchange, String path) throws IOException {
        byte[] image;
        try (InputStream input = SignInServiceStandIn.class.getResourceAsStream(path)) {
            image = input.readAllBytes();
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        respond(exchange, 200, image);
    }

    private Map<String, Object> login(String mutation) {
        String loginId = find(LOGIN_ID, mutation);
        Account account = accounts.stream().filter(a -> a.loginId.equals(loginId)).findFirst().orElse(null);
        if (account == null || !account.password.equals(find(PASSWORD, mutation))) {
            return Map.of("cause", account == null ? "INCORRECT_USER_LOGIN_ID" : "INCORRECT_PASSWORD",
                    "__typename", "LoginFailure");
        }
        sessions.add(account.ownerGuid);
        List<Map<String, Object>> profiles = new ArrayList<Map<String, Object>>();
        for (AccountProfile profile : account.profiles) {
            profiles.add(Map.of("guid", profile.guid, "name", profile.name, "isKids", profile.isKids,
                    "isPinLocked", profile.pin != null, "avatar", Map.of("url", url() + profile.avatar)));
        }
        return Map.of("account", Map.of("ownerGuid", account.ownerGuid, "profiles", profiles),
                "__typename", "LoginSuccess");
    }

    private Map<String, Object> switchProfile(String mutation, String userId) {
        Account account = userId == null || !sessions.contains(userId) ? null
                : accounts.stream().filter(a -> a.ownerGuid.equals(userId)).findFirst().orElse(null);
        if (account == null) {
            return failure("AUTHORIZATION_FAILURE");
        }
        String guid = find(TARGET_PROFILE, mutation);
        AccountProfile profile = account.profiles.stream().filter(p -> p.guid.equals(guid)).findFirst().orElse(null);
        if (profile == null) {
            return failure("UNEXPECTED_INTERNAL_FAILURE");
        }
        String pin = find(PIN, mutation);
        if (profile.pin != null && (pin == null || pin.isEmpty())) {
            return failure("PROFILE_ACCESS_PIN_NOT_SUPPLIED");
        }
        if (profile.pin != null && !profile.pin.equals(pin)) {
            return failure("PROFILE_ACCESS_PIN_INCORRECT");
        }
        return Map.of("id", profile.guid, "__typename", "NGPProfile");
    }

    private static Map<String, Object> failure(String reason) {
        return Map.of("reason", reason, "__typename", "NGPProfileSwitchFailure");
    }

    private Map<String, Object> logout(String userId) {
        if (userId == null || !sessions.remove(userId)) {
            return Map.of("reason", "NO_ACTIVE_SESSION");
        }
        return Map.of("message", "Signed out");
    }

    private static Pattern argument(String name) {
        return Pattern.compile(name + ":\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    }

    /**
     * The string argument's value with its escapes undone, or null when the mutation has none.
     */
    private static String find(Pattern argument, String mutation) {
        Matcher matcher = argument.matcher(mutation);
        return matcher.find() ? matcher.group(1).replaceAll("\\\\(.)", "$1") : null;
    }
}
