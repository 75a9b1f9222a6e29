// Stand-in for the game backend, its sign-in and its logging endpoints, which can't be had here: a small HTTP
// server on loopback. It answers each GraphQL operation that the SDK sends (known by its operation id) in the
// shape that the SDK's own response adapters read, computed from what earlier requests stored for the player,
// and keeps what the logging endpoints are sent. Field and type names are the adapters' own, copied as they
// stand (hidden ones too). Sign-in is not rebuilt: a login creates the account it names. Player access stays
// refused unless a test's own call grants it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStandIn {
    /** The project's setting that points the SDK at the backend (config.ServiceConfiguration). */
    public static final String BACKEND_URL_PROPERTY = "sdk.backend.url";
    /** The header in which the SDK's GraphQL repository names the profile that a request is for. */
    static final String PROFILE_HEADER = "365D23041A070B0C0A433903150B1309041E43201F0E08080B005F29050405";
    static final String TYPENAME = "__typename";
    /** The typename key that some adapters read under its hidden name. */
    static final String HIDDEN_TYPENAME = "312F19181E0409041F0B";

    /** One GraphQL operation: its answer's data from the variables and the player it is for. */
    interface Operation {
        JsonObject answer(JsonObject variables, Player player);
    }

    static final class Account {
        final String email;
        final String password;
        final String ownerGuid = UUID.randomUUID().toString();
        final List<Player> profiles = new ArrayList<>();

        Account(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    /** A profile of an account, with what the game stored for it. */
    static final class Player {
        final Account account;
        final String guid = UUID.randomUUID().toString();
        final String name;
        String language;
        final Map<String, Integer> stats = new LinkedHashMap<>();
        final Set<String> statKeys = new LinkedHashSet<>();

        Player(Account account, String name) {
            this.account = account;
            this.name = name;
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Operation> operations = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private Player signedIn;
    private boolean playerAccess;

    private BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        registerStats();
    }

    /** Starts a stand-in on a free loopback port and points the SDK's backend setting at it. */
    public static BackendStandIn start() throws IOException {
        BackendStandIn standIn = new BackendStandIn();
        standIn.server.start();
        System.setProperty(BACKEND_URL_PROPERTY, standIn.url());
        return standIn;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        System.clearProperty(BACKEND_URL_PROPERTY);
    }

    /** Signs in the account that [email] names, creating it with one profile on its first login. */
    public synchronized String signIn(String email, String password) {
        Account account = accounts.get(email);
        if (account == null) {
            account = new Account(email, password);
            account.profiles.add(new Player(account, email.replaceAll("@.*", "")));
            accounts.put(email, account);
            for (Player player : account.profiles) {
                players.put(player.guid, player);
            }
        } else if (!account.password.equals(password)) {
            return null;
        }
        signedIn = account.profiles.get(0);
        return signedIn.guid;
    }

    /** For tests only: grants or takes back the signed-in player's access. Nothing else sets it. */
    public synchronized void setPlayerAccess(boolean granted) {
        playerAccess = granted;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            JsonObject answer;
            synchronized (this) {
                answer = path.endsWith("/graphql") ? graphQl(exchange.getRequestHeaders(), body) : event(path, body);
            }
            byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        } finally {
            exchange.close();
        }
    }

    /** Answers one operation; an unknown operation or a refused request is answered with a GraphQL error. */
    private JsonObject graphQl(Headers headers, String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String id = headers.getFirst("X-APOLLO-OPERATION-ID");
        if (id == null && request.has("extensions")) {
            id = request.getAsJsonObject("extensions").getAsJsonObject("persistedQuery").get("sha256Hash").getAsString();
        }
        if (id == null) {
            id = request.get("operationName").getAsString();
        }
        JsonObject variables = request.has("variables") ? request.getAsJsonObject("variables") : new JsonObject();
        String profile = headers.getFirst(PROFILE_HEADER);
        Player player = profile != null && players.containsKey(profile) ? players.get(profile) : signedIn;
        Operation operation = operations.get(id);
        try {
            if (operation == null) {
                throw new IllegalArgumentException("Unknown operation " + id);
            }
            return obj("data", operation.answer(variables, player));
        } catch (RuntimeException e) {
            return obj("data", null, "errors", List.of(obj("message", String.valueOf(e.getMessage()))));
        }
    }

    /** Keeps what a logging endpoint is sent, as JSON where it is JSON. */
    private JsonObject event(String path, String body) {
        JsonElement payload;
        try {
            payload = JsonParser.parseString(body);
        } catch (RuntimeException notJson) {
            payload = GSON.toJsonTree(body);
        }
        events.add(obj("path", path, "body", payload));
        return new JsonObject();
    }

    private void on(String id, Operation operation) {
        operations.put(id, operation);
    }

    static Player need(Player player) {
        if (player == null) {
            throw new IllegalStateException("No player is signed in");
        }
        return player;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A JSON object of the given keys and values (strings, numbers, booleans, lists, JSON or null). */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            object.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return object;
    }

    /** An object of a GraphQL union: its type under both typename keys, then its fields. */
    static JsonObject typed(String type, Object... fields) {
        JsonObject object = obj(fields);
        object.addProperty(TYPENAME, type);
        object.addProperty(HIDDEN_TYPENAME, type);
        return object;
    }

    // Stats: a submitted value is added to the player's aggregate once per idempotency key.
    private void registerStats() {
        String name = "1D040C152A04010C1C0704040E002F060817";
        String value = "1D040C1538000B1017";
        on("981a2843-c97f-4e7d-bcc3-5e7bc51e0647", (variables, player) -> {
            Player p = need(player);
            JsonArray outcomes = new JsonArray();
            for (JsonElement element : variables.getAsJsonArray("statsArray")) {
                JsonObject stat = element.getAsJsonObject();
                String statName = text(stat, name);
                int statValue = stat.get(value).getAsInt();
                if (p.statKeys.add(text(stat, "0714080C1E0E13001C1A3B0818"))) {
                    p.stats.merge(statName, statValue, Integer::sum);
                }
                outcomes.add(typed("NGPStat_SubmitStatValueAsIntSuccess",
                        name, statName, value, statValue, "aggregatedStatValue", p.stats.get(statName)));
            }
            return obj("00171D321A00133A011B1200081A32130406381101140B1226163B00041E", outcomes);
        });
        on("26281ae6-075e-4ad8-b4fe-cc913dfc128b", (variables, player) -> {
            String statName = text(variables, "aggregatedStatName");
            Integer aggregate = need(player).stats.get(statName);
            JsonObject outcome = aggregate == null
                    ? typed("20373D321A00133A211A1119370F0D12003C01042B0E1B0F0320001C1F1F")
                    : typed("20373D321A00133A211A1119370F0D1200211B130E041D12",
                            "statDefinitionName", statName, "aggregatedStatValueAsInt", aggregate);
            return obj("00171D321A00133A1309171F0409001300163D040C1538000B1017", outcome);
        });
    }
}
