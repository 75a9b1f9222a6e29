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
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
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
        final Map<String, Snapshot> slots = new LinkedHashMap<>();
        final Map<String, String> unlocked = new LinkedHashMap<>();
        final Map<String, String> read = new LinkedHashMap<>();

        Player(Account account, String name) {
            this.account = account;
            this.name = name;
        }
    }

    /** One saved version of a cloud save slot. */
    static final class Snapshot {
        final String id = UUID.randomUUID().toString();
        final String createdAt = now();
        final String data;

        Snapshot(String data) {
            this.data = data;
        }

        /** Under the keys of each adapter that reads a snapshot. */
        JsonObject json() {
            return obj(TYPENAME, "NGPProgress_Snapshot", "id", id, "0714", id, "createTimestamp", createdAt,
                    "0D0208001A04330C1F0B0319000311", createdAt, "directDownload", obj("base64Data", data));
        }
    }

    /** The language that a profile plays in until it chooses one. */
    static final String DEFAULT_LANGUAGE = "en";

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Operation> operations = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    /** The achievements that the game has unlocked so far, with the time each was first seen. */
    private final Map<String, String> achievements = new LinkedHashMap<>();
    private Player signedIn;
    private boolean playerAccess;

    private BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        registerSignIn();
        registerStats();
        registerSaves();
        registerAchievements();
        registerLanguage();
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

    static String now() {
        return Instant.now().toString();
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

    /** An account as the sign-in answers carry it: its owner and its profiles. */
    static JsonObject account(Account account) {
        JsonArray profiles = new JsonArray();
        for (Player player : account.profiles) {
            profiles.add(profile(player));
        }
        return typed("Account", "ownerGuid", account.ownerGuid, "profiles", profiles);
    }

    static JsonObject profile(Player player) {
        String language = player.language != null ? player.language : DEFAULT_LANGUAGE;
        return obj(TYPENAME, "Profile", "guid", player.guid, "userId", player.guid, "name", player.name,
                "isAccountOwner", player == player.account.profiles.get(0), "isKids", false, "isPinLocked", false,
                "primaryLanguage", DEFAULT_LANGUAGE, "icon", null, "publicIdentity", null, "publicIdentityConfiguration", null,
                "ngpPlayer", obj("1E0208070B13150016221103061B0000003401022A000304", language,
                        "defaultLanguageForGame", DEFAULT_LANGUAGE));
    }

    // Sign-in: a login creates the account it names; a profile of the signed-in account can be switched to;
    // a sign-in token made for the signed-in account signs it in again.
    private void registerSignIn() {
        Map<String, Account> tokens = new HashMap<>();
        on("0B445E020A5657575F5B495F54435501044A43480E03594C50504B56465D0758505E5D16", (variables, player) -> {
            JsonObject credentials = variables.getAsJsonObject("0D0208050B0F130C130203");
            String email = text(credentials, "userLoginId");
            if (signIn(email, text(credentials, "password")) == null) {
                return obj("ngpLogin", obj(TYPENAME, "LoginFailure", "cause", "INCORRECT_PASSWORD",
                        "message", obj("value", "The password of " + email + " is not the one it was created with")));
            }
            return obj("ngpLogin", obj(TYPENAME, "LoginSuccess", "0F130E0E1B0F13", account(signedIn.account)));
        });
        on("a29b5e84-e105-4038-8fef-a66923bb43e4", (variables, player) ->
                obj("0F130E0E1B0F13", player == null ? null : account(player.account)));
        on("NgpProfileSwitch", (variables, player) -> {
            Player chosen = players.get(text(variables, "profileGuid"));
            if (chosen == null || chosen.account != need(player).account) {
                return obj("ngpProfileSwitch", typed("20373D311C0E010C1E0B231A081A020F2313071C18130B",
                        "1C150C12010F", "PROFILE_NOT_FOUND",
                        "localizedString", obj("181101140B", "No such profile on this account")));
            }
            signedIn = chosen;
            return obj("ngpProfileSwitch", typed("20373D311C0E010C1E0B231A081A020F36070D1308121D",
                    "0F130E041D12330A190B1E", obj("1A1F060400", UUID.randomUUID().toString()),
                    "00171D311C0E010C1E0B", obj("id", chosen.guid),
                    "ngpAuthenticatedUser", obj("id", chosen.account.ownerGuid)));
        });
        on("97d6933c-a322-4ef2-bafe-c3f268813608", (variables, player) -> {
            need(player);
            signedIn = null;
            return obj("00171D2D0106081006", obj(TYPENAME, "NGPLogoutSuccess", "message", "Signed out"));
        });
        on("564455580A5006075F0A140F50435551564B43125B03594C5F07135F425D035803020314", (variables, player) -> {
            String token = UUID.randomUUID().toString();
            tokens.put(token, need(player).account);
            return obj("createSSOToken", token);
        });
        on("50cc3cb8-576b-42d4-8993-89f3710cf63d", (variables, player) -> {
            Account account = tokens.remove(text(variables, "ssoToken"));
            if (account == null) {
                return obj("1C1503041932342A26011B080F", obj(TYPENAME, "SSOTokenNotRenewed", "reason", "Unknown token"));
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, account);
            return obj("1C1503041932342A26011B080F", obj(TYPENAME, "SSOTokenRenewed", "1D030235010A020B", token));
        });
        on("0B460952580750075F564709504355555D1743120F07594C56501356155C070804050641", (variables, player) -> {
            Account account = tokens.get(text(variables, "1D030235010A020B"));
            if (account == null) {
                return obj("ngpSSOLogin", typed("20373D323D2E2B0A15071E2B00070D121717", "0D1118120B", "INVALID_TOKEN",
                        "localizedString", obj("value", "Unknown sign-in token")));
            }
            signedIn = account.profiles.get(0);
            return obj("ngpSSOLogin", typed("20373D323D2E2B0A15071E3E140D02021601", "account", account(account)));
        });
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

    // Cloud saves: each write of a slot is a new snapshot; a delete names the snapshot it means.
    private void registerSaves() {
        on("a15797ac-6b9c-475a-8274-7d1e00e0bc25", (variables, player) -> {
            JsonArray slots = new JsonArray();
            need(player).slots.forEach((slotId, snapshot) ->
                    slots.add(obj("slotClientId", slotId, "currentSnapshot", snapshot.json())));
            return obj("ngpProgress_slots", slots);
        });
        on("08435903565255555F58420B54435551004543110C02594C500040564159045907505146", (variables, player) -> {
            String slotId = text(variables, "1D1C021520000A00");
            Snapshot snapshot = need(player).slots.get(slotId);
            return obj("ngpProgress_slot", snapshot == null ? typed("NGPProgress_SlotNotFoundError")
                    : typed("20373D311C0E0017171D033232020E13", "slotClientId", slotId, "currentSnapshot", snapshot.json()));
        });
        on("NgpProgressSaveSlot", (variables, player) -> {
            String data = text(variables, "base64Data");
            CRC32 crc = new CRC32();
            crc.update(data.getBytes(StandardCharsets.UTF_8));
            if (!String.valueOf(crc.getValue()).equals(text(variables, "checksum"))) {
                return obj("ngpProgress_saveSlot", typed("NGPProgress_ValidationError",
                        "description", "The checksum does not match the data"));
            }
            String slotId = text(variables, "slotId");
            Snapshot snapshot = new Snapshot(data);
            need(player).slots.put(slotId, snapshot);
            return obj("ngpProgress_saveSlot", typed("NGPProgress_SaveSlotSuccess",
                    "slot", obj("slotClientId", slotId, "currentSnapshot", snapshot.json())));
        });
        on("d85a1249-a188-45b2-a110-e0c1ae495731", (variables, player) -> {
            String slotId = text(variables, "slotName");
            String expected = text(variables, "snapShotId");
            Snapshot snapshot = need(player).slots.get(slotId);
            if (snapshot == null) {
                return obj("ngpProgress_deleteSlot", typed("NGPProgress_SlotNotFoundError"));
            }
            if (expected != null && !expected.equals(snapshot.id)) {
                return obj("ngpProgress_deleteSlot", typed("20373D311C0E0017171D033232020E13261D001601080D152217000102",
                        "currentSnapshot", snapshot.json()));
            }
            player.slots.remove(slotId);
            return obj("ngpProgress_deleteSlot", typed("20373D311C0E0017171D0332250B0D0211173D1C02153D140406171D03",
                    "slotClientId", slotId, "lastSnapshotId", snapshot.id));
        });
    }

    // Achievements: the game's achievements are those unlocked so far by any player; each player's own are
    // listed as unlocked, the others as locked.
    private void registerAchievements() {
        on("NgpAchievements", (variables, player) -> {
            Player p = need(player);
            JsonArray list = new JsonArray();
            achievements.forEach((name, createdAt) -> {
                String unlockedAt = p.unlocked.get(name);
                JsonObject status = unlockedAt == null
                        ? obj(TYPENAME, "NGPAchievement_LockedStatus", "isHidden", false)
                        : obj(TYPENAME, "NGPAchievement_UnlockedStatus", "unlockedAt", unlockedAt, "markedReadAt", p.read.get(name));
                list.add(obj(TYPENAME, "NGPAchievement", "name", name, "status", status, "definition",
                        obj(TYPENAME, "NGPAchievement_Definition", "title", name, "lockedDescription", "",
                                "unlockedDescription", "", "lockedIconUrl", null, "unlockedIconUrl", null,
                                "createdAt", createdAt, "lockedSortOrder", achievements.keySet().stream().toList().indexOf(name))));
            });
            return obj("ngpAchievements", list);
        });
        on("75e18246-79b2-4088-8ad8-48db12b89868", (variables, player) -> {
            Player p = need(player);
            JsonArray results = new JsonArray();
            for (JsonElement element : variables.getAsJsonArray("input")) {
                String name = text(element.getAsJsonObject(), "achievementName");
                achievements.putIfAbsent(name, now());
                p.unlocked.putIfAbsent(name, now());
                results.add(typed("20373D200D090E00040B1D080F1A3E320B1E011306321B020400011D", "achievementName", name,
                        "idempotentKey", text(element.getAsJsonObject(), "idempotentKey"), "unlockedAt", p.unlocked.get(name)));
            }
            return obj("ngpAchievement_unlock", results);
        });
        on("0C415C045D56065D5F08135455435554534143110C050B4C55041708155D545C51575341", (variables, player) -> {
            Player p = need(player);
            JsonArray results = new JsonArray();
            for (JsonElement element : variables.getAsJsonArray("071E1D141A")) {
                String name = text(element.getAsJsonObject(), "achievementName");
                if (!p.unlocked.containsKey(name)) {
                    results.add(typed("NGPAchievement_AchievementLockedError", "achievementName", name,
                            "message", name + " is not unlocked"));
                    continue;
                }
                p.read.putIfAbsent(name, now());
                results.add(typed("NGPAchievement_MarkAsReadSuccess", "achievementName", name,
                        "idempotentKey", text(element.getAsJsonObject(), "idempotentKey"), "readAt", p.read.get(name)));
            }
            return obj("ngpAchievement_unlockedMarkAsRead", results);
        });
    }

    // Language: a profile's chosen language for the game, until it is reset to the default.
    private void registerLanguage() {
        on("3f8c4e5e-7c41-42d4-9829-a18cf16e2fbc", (variables, player) -> {
            String language = text(variables, "preferredLanguage");
            if (Locale.forLanguageTag(language).getLanguage().isEmpty()) {
                return obj("ngpPlayer_savePreferredLanguage", typed("NGPPlayer_PreferredLanguageInvalidError",
                        "description", language + " is not a language tag"));
            }
            need(player).language = language;
            return obj("ngpPlayer_savePreferredLanguage", typed("NGPPlayer_SavePreferredLanguageSuccess",
                    "preferredLanguageForGame", language));
        });
        on("ab63c020-ddd5-4d7a-86b1-918ed9ed2825", (variables, player) -> {
            need(player).language = null;
            return obj("ngpPlayer_resetPreferredLanguage", typed("NGPPlayer_ResetPreferredLanguageSuccess",
                    "preferredLanguageForGame", DEFAULT_LANGUAGE));
        });
    }
}
