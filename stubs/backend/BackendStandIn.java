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
        final String password;
        final String ownerGuid = UUID.randomUUID().toString();
        final List<Player> profiles = new ArrayList<>();

        Account(String password) {
            this.password = password;
        }
    }

    /** A profile of an account, with what the game stored for it. */
    static final class Player {
        final Account account;
        final String guid = UUID.randomUUID().toString();
        final String name;
        String language;
        String handle;
        /** When the player last sent a request. */
        String activeAt = now();
        /** Each stat's aggregate, and the idempotency keys of the values already counted. */
        final Map<String, Integer> stats = new LinkedHashMap<>();
        final Set<String> statKeys = new LinkedHashSet<>();
        final Map<String, Snapshot> slots = new LinkedHashMap<>();
        /** Achievements unlocked and marked read, each with its time. */
        final Map<String, String> unlocked = new LinkedHashMap<>();
        final Map<String, String> read = new LinkedHashMap<>();
        /** Friends, invitations received and players blocked, each by player id with its time. */
        final Map<String, String> friends = new LinkedHashMap<>();
        final Map<String, String> invitations = new LinkedHashMap<>();
        final Map<String, String> blocked = new LinkedHashMap<>();
        final Map<String, String> privacy = new LinkedHashMap<>();
        final Set<String> pushTokens = new LinkedHashSet<>();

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
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "backend-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Operation> operations = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    /** The game's achievements, as its maker defines them on the server, each with the time it was defined. */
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
        registerLeaderboards();
        registerAccess();
        registerMessaging();
        registerSocial();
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
            account = new Account(password);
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

    /** Defines one of the game's achievements, as its maker does on the server. */
    public synchronized void defineAchievement(String name) {
        achievements.putIfAbsent(name, now());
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

    /**
     * Answers one operation, known by the id that Apollo sends in its header (or in the persisted query's
     * extension, or by its name), for the profile that the request names, else for the signed-in one. An unknown
     * operation or a refused request is answered with a GraphQL error.
     */
    private JsonObject graphQl(Headers headers, String body) {
        try {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            String id = headers.getFirst("X-APOLLO-OPERATION-ID");
            if (id == null && request.has("extensions")) {
                id = request.getAsJsonObject("extensions").getAsJsonObject("persistedQuery").get("sha256Hash").getAsString();
            }
            if (id == null) {
                id = text(request, "operationName");
            }
            JsonObject variables = request.has("variables") ? request.getAsJsonObject("variables") : new JsonObject();
            String profile = headers.getFirst(PROFILE_HEADER);
            Player player = profile != null && players.containsKey(profile) ? players.get(profile) : signedIn;
            if (player != null) {
                player.activeAt = now();
            }
            Operation operation = operations.get(id);
            if (operation == null) {
                throw new IllegalArgumentException("Unknown operation " + id);
            }
            return obj("data", operation.answer(variables, player));
        } catch (RuntimeException e) {
            return obj("data", null, "errors", List.of(obj("message", String.valueOf(e.getMessage()))));
        }
    }

    /** For tests: what the logging endpoints were sent, each with its path and body. */
    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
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
                return obj("ngpLogin", obj(TYPENAME, "LoginFailure", "cause", "INVALID_CREDENTIALS",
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

    /** An object of a GraphQL union whose type the adapters name in both forms: plain and hidden. */
    static JsonObject union(String plainType, String hiddenType, Object... fields) {
        JsonObject object = typed(hiddenType, fields);
        object.addProperty(TYPENAME, plainType);
        return object;
    }

    /** A player as others see it: its id and public identity, under the keys of each adapter that reads one. */
    static JsonObject publicPlayer(Player player) {
        JsonObject handle = player.handle == null ? null
                : obj(TYPENAME, "NGPHandle", "fullHandle", player.handle, "0805010D260009011E0B", player.handle);
        return typed("NGPPlayer", "id", player.guid, "0714", player.guid,
                "publicIdentity", obj(TYPENAME, "NGPPublicIdentity", "handle", handle));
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

    // Achievements: the game's achievements are those defined for it; each player's unlocked ones are listed as
    // unlocked, the others as locked. An achievement the game does not define can't be unlocked.
    private void registerAchievements() {
        on("NgpAchievements", (variables, player) -> {
            Player p = need(player);
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> achievement : achievements.entrySet()) {
                String name = achievement.getKey();
                String unlockedAt = p.unlocked.get(name);
                JsonObject status = unlockedAt == null
                        ? obj(TYPENAME, "NGPAchievement_Locked", "isHidden", false)
                        : obj(TYPENAME, "NGPAchievement_Unlocked", "unlockedAt", unlockedAt, "markedReadAt", p.read.get(name));
                list.add(obj(TYPENAME, "NGPAchievement", "name", name, "status", status, "definition",
                        obj(TYPENAME, "NGPAchievement_Definition", "title", name, "lockedDescription", "",
                                "unlockedDescription", "", "lockedIconUrl", null, "unlockedIconUrl", null,
                                "createdAt", achievement.getValue(), "lockedSortOrder", list.size())));
            }
            return obj("ngpAchievements", list);
        });
        on("75e18246-79b2-4088-8ad8-48db12b89868", (variables, player) -> {
            Player p = need(player);
            JsonArray results = new JsonArray();
            for (JsonElement element : variables.getAsJsonArray("input")) {
                String name = text(element.getAsJsonObject(), "achievementName");
                if (!achievements.containsKey(name)) {
                    results.add(typed("20373D200D090E00040B1D080F1A3E320B19001F1A0F2F020F0C171815000400152217000102",
                            "0F1305080B17020817000423000304", name, "message", "No achievement " + name));
                    continue;
                }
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

    // Leaderboards: a leaderboard ranks the players by their aggregate of the stat of its name, highest first;
    // a leaderboard has one occurrence, so there is no previous one.
    private void registerLeaderboards() {
        String hiddenLeaderboard = "20373D2D0B000300000C1F0C130A";
        String hiddenName = "00110004";
        on("9f61ee2a-967c-40e6-9a0a-6ae9b4783e70", (variables, player) -> {
            String name = text(variables, "leaderboardName");
            return obj("ngpLeaderboard", union("NGPLeaderboard", hiddenLeaderboard, "name", name,
                    "totalPlayerEntries", ranking(name).size(), "recurringState", null));
        });
        on("19a13adc-9f4e-4f6a-9d3c-0fa06b4f3f29", (variables, player) -> {
            String name = text(variables, "leaderboardName");
            List<JsonObject> entries = ranking(name);
            return obj("ngpLeaderboard", union("NGPLeaderboard", hiddenLeaderboard, "name", name,
                    "topEntries", page(entries, 0, count(variables, "maxEntries"))));
        });
        on("4390a353-89bc-43ff-b745-e8ee569f0fbb", (variables, player) -> {
            String name = text(variables, "leaderboardName");
            List<JsonObject> entries = ranking(name);
            int count = count(variables, "maxEntries");
            int own = indexOf(entries, need(player));
            JsonObject around = page(entries, Math.max(0, Math.min(own - count / 2, entries.size() - count)), count);
            around.addProperty(HIDDEN_TYPENAME, "20373D2D0B000300000C1F0C130A3E220B061C1908122D0E090B170D04040E00");
            return obj("ngpLeaderboard", union("NGPLeaderboard", hiddenLeaderboard, "name", name, hiddenName, name,
                    "playerCentricEntries", around));
        });
        on("323ce5bb-bfae-4bc1-a88a-678880333415", (variables, player) -> {
            String name = text(variables, "leaderboardName");
            List<JsonObject> entries = ranking(name);
            int own = indexOf(entries, need(player));
            return obj("ngpLeaderboard", union("NGPLeaderboard", hiddenLeaderboard, "name", name,
                    "currentPlayerEntry", own < 0 ? null : entries.get(own)));
        });
        on("58140802570455045F5A410855435504561443115E040B4C0101465B480C040F025F5543", (variables, player) -> {
            String name = text(variables, "02150C050B13050A131C1423000304");
            return obj("ngpLeaderboard", union("NGPLeaderboard", hiddenLeaderboard, "name", name, hiddenName, name,
                    "moreEntries", page(ranking(name), after(variables, "0F1619041C"), count(variables, "08191F121A"))));
        });
        on("6b1fc67b-dafa-457f-9961-4d21f565e6c8", (variables, player) -> {
            String name = text(variables, "leaderboardName");
            List<JsonObject> entries = ranking(name);
            int before = variables.has("before") && !variables.get("before").isJsonNull()
                    ? after(variables, "before") - 1 : entries.size();
            int count = Math.min(count(variables, "last"), before);
            return obj("ngpLeaderboard", union("NGPLeaderboard", hiddenLeaderboard, "name", name, hiddenName, name,
                    "moreEntries", page(entries, before - count, count)));
        });
        for (String id : List.of("d2805df9-2593-4a8c-b9db-68290d4280ae", "6e584cdc-2b21-4a82-ab79-261295f619d0",
                "9ac79014-2809-4125-ba66-b71b80c1344f")) {
            on(id, (variables, player) -> obj("ngpLeaderboard_previousOccurrence",
                    typed("NGPLeaderboard_NoPreviousOccurrence")));
        }
        for (String id : List.of("LeaderboardTopEntriesPrevOccurrence", "8ce9ad6f-b73d-44e3-b387-b3028920a4fa",
                "5B420C0257045F005F5D470C56435556524343125C575A4C5F01170D410F020A50575D46")) {
            on(id, (variables, player) -> obj("00171D2D0B000300000C1F0C130A3E171717181902141D2E0406071C02080F0D04",
                    typed("NGPLeaderboard_NoPreviousOccurrence")));
        }
    }

    /** The entries of a leaderboard: every player with the stat of its name, highest aggregate first. */
    private List<JsonObject> ranking(String name) {
        List<Player> ranked = new ArrayList<>();
        for (Player player : players.values()) {
            if (player.stats.containsKey(name)) {
                ranked.add(player);
            }
        }
        ranked.sort((a, b) -> Integer.compare(b.stats.get(name), a.stats.get(name)));
        List<JsonObject> entries = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            Player player = ranked.get(i);
            int value = player.stats.get(name);
            int rank = i + 1;
            while (rank > 1 && ranked.get(rank - 2).stats.get(name) == value) {
                rank--;
            }
            entries.add(typed("NGPLeaderboard_Entry", "position", i + 1, "rank", rank, "statValue", value,
                    "player", publicPlayer(player)));
        }
        return entries;
    }

    private static int indexOf(List<JsonObject> entries, Player player) {
        for (int i = 0; i < entries.size(); i++) {
            if (player.guid.equals(text(entries.get(i).getAsJsonObject("player"), "id"))) {
                return i;
            }
        }
        return -1;
    }

    /** How many entries a request asks for; all of them when it doesn't say. */
    private static int count(JsonObject variables, String key) {
        JsonElement count = variables.get(key);
        return count == null || count.isJsonNull() ? Integer.MAX_VALUE / 2 : count.getAsInt();
    }

    /** The position that a cursor names; a cursor is the position of the entry it stands at. */
    private static int after(JsonObject variables, String key) {
        String cursor = text(variables, key);
        return cursor == null ? 0 : Integer.parseInt(cursor);
    }

    /** A page of [count] entries from index [from], as a connection with its page info. */
    private static JsonObject page(List<JsonObject> entries, int from, int count) {
        int start = Math.max(0, Math.min(from, entries.size()));
        int end = Math.max(start, Math.min(entries.size(), start + count));
        JsonArray edges = new JsonArray();
        for (JsonObject entry : entries.subList(start, end)) {
            edges.add(obj("cursor", entry.get("position").getAsString(), "node", entry));
        }
        return typed("NGPLeaderboard_Entries", "edges", edges, "pageInfo", obj(TYPENAME, "PageInfo",
                "hasNextPage", end < entries.size(), "hasPreviousPage", start > 0,
                "startCursor", start < end ? String.valueOf(start + 1) : null,
                "endCursor", start < end ? String.valueOf(end) : null));
    }

    // Player access: refused unless a test's own call granted it. The authorization code is vended only to a
    // player with access. The SDK's configuration holds nothing that this stand-in knows.
    private void registerAccess() {
        on("564754040855535D5F5E480F504355555D42431159570A4C5204465C490E500F59010310", (variables, player) -> {
            need(player);
            if (!playerAccess) {
                return obj("ngpCheckAccess", obj(TYPENAME, "NGPAccessDeniedError", "0F131908010F", "MEMBERSHIP_REQUIRED",
                        "localizedString", obj("181101140B", "This player has no access to the game")));
            }
            String token = UUID.randomUUID().toString();
            return obj("ngpCheckAccess", obj(TYPENAME, "NGPAccess",
                    "ngpTokenExpirationEpoch", Instant.now().plusSeconds(3600).getEpochSecond(),
                    "renewedAccessToken", obj("1A1F060400", token), "limits", obj(TYPENAME, "NGPLimits", "ngpToken", token)));
        });
        on("55768acb-7e0e-4c64-9b7d-ac6ed4183dd5", (variables, player) -> {
            need(player);
            return obj("ngpVendPlayerAuthorizationCode", playerAccess
                    ? typed("20373D370B0F03351E0F0908132F14130D1D1C1917001A08080B31011408321B020400011D",
                            "code", UUID.randomUUID().toString())
                    : typed("20373D370B0F03351E0F0908132F14130D1D1C1917001A08080B31011408241C130817",
                            "description", "This player has no access to the game"));
        });
        // The SDK's settings: the defaults, and the game entitled to the social features.
        on("5F445B075A0506505F0F44595843555F011643125F53574C5E54430F4959590F0557554B", (variables, player) ->
                obj("00171D320A0A240A1C08190A", obj("androidSdkConfig", null, "appQoeConfig", null,
                        "ngpHomeExperience", null, "ngpPostLoginNavigation", null, "isRemoteDebugLoggerEnabled", null,
                        "isPlayerAttributionEnabled", null, "isLegacyGamerProfileIdSupported", null,
                        "isLegacyGamerAccessTokenSupported", null, "ngpFeatureEntitlements",
                        obj("entitlements", List.of(obj("001100041D11060617", "ENTITLED_FEATURE", "enabled", true))))));
    }

    // Messaging: a push token registered for the player, and taken back.
    private void registerMessaging() {
        on("79006cd9-a5c9-49b7-a56a-e68c9f0a8fe0", (variables, player) -> {
            boolean added = need(player).pushTokens.add(text(variables, "pushDeviceToken"));
            return obj("1C150A081D150217221B030522010F14001C1A", obj("infos", List.of(obj("success", added))));
        });
        on("0D145D52575657075F5D460C53435557014243110B50594C5504145C155C555B0704504B", (variables, player) -> {
            boolean removed = need(player).pushTokens.remove(text(variables, "1E051E092A04110C110B24020A0B0F"));
            return obj("revokePushConsent", obj("infos", List.of(obj("1D050E020B1214", removed))));
        });
    }

    // Social: an invitation sent is received by the player it names, and accepting it makes both friends.
    // A player is online while signed in. Handles are unique; privacy settings are kept as they are set.
    private void registerSocial() {
        String playerIdKey = "1E1C0C180B132E01";
        String senderIdKey = "1D1503050B132E01";
        on("0C4754055B5251015F56135E0743555F0143434808515C4C5507455D495E500C07505D4A", (variables, player) -> {
            Player p = need(player);
            JsonArray friendships = new JsonArray();
            p.friends.forEach((id, since) -> friendships.add(obj("createdAt", since, "player", socialPlayer(players.get(id), p))));
            return obj("ngpCurrentPlayer", typed("NGPCurrentPlayer", "id", p.guid, "0714", p.guid, "friendships", friendships));
        });
        on("2b45b507-eee0-4b41-b88a-846b4d412b01", (variables, player) -> {
            Player p = need(player);
            JsonArray found = new JsonArray();
            for (JsonElement id : variables.getAsJsonArray("userIds")) {
                Player other = players.get(id.getAsString());
                found.add(other != null ? socialPlayer(other, p) : notFound(id.getAsString()));
            }
            return obj("ngpPlayers", found);
        });
        on("611e3894-375c-439e-9df2-4f9087a24916", (variables, player) -> {
            JsonArray users = new JsonArray();
            for (JsonElement id : variables.getAsJsonArray("userIds")) {
                Player user = players.get(id.getAsString());
                JsonObject found = user == null ? null : publicPlayer(user);
                if (found != null) {
                    found.addProperty(HIDDEN_TYPENAME, "20373D311B030B0C113B030813");
                }
                users.add(found != null ? found : typed("20373D311B030B0C113B030813200E13231D1B1E09241C130817", "1B0308132705", id.getAsString(),
                                "localizedDescription", obj("181101140B", "No player " + id.getAsString())));
            }
            return obj("00171D311B030B0C113B0308131D", users);
        });
        on("69a0357b-d26b-48fe-9de5-3aba6d4df7cf", (variables, player) -> {
            JsonObject wanted = variables.getAsJsonObject("handle");
            String handle = text(wanted, "061103050204");
            Player p = need(player);
            for (Player other : players.values()) {
                if (handle != null ? handle.equalsIgnoreCase(other.handle) : other.guid.equals(text(wanted, "0714"))) {
                    return obj("ngpPlayer", socialPlayer(other, p));
                }
            }
            return obj("ngpPlayer", notFound(handle));
        });
        on("NgpFriendshipSendInvitation", (variables, player) -> {
            Player p = need(player);
            Player receiver = players.get(text(variables.getAsJsonObject("input"), playerIdKey));
            if (receiver == null || receiver == p) {
                return obj("ngpFriendship_sendInvitation", typed("20373D271C08020B161D1804113132020B16271E1B081A00130C1D00351F130113",
                        "0A151E021C0817111B011E", "No such player to invite"));
            }
            if (receiver.invitations.containsKey(p.guid) || receiver.friends.containsKey(p.guid)) {
                return obj("ngpFriendship_sendInvitation", typed("20373D271C08020B161D180411312512151E07130C150B2809131B1A111908010F2217000102",
                        "description", "Already invited or friends"));
            }
            if (p.invitations.remove(receiver.guid) != null) {
                befriend(p, receiver);
            } else {
                receiver.invitations.put(p.guid, now());
            }
            return obj("ngpFriendship_sendInvitation", typed("20373D271C08020B161D1804113132020B16271E1B081A00130C1D002318020D041416",
                    "receiverId", receiver.guid));
        });
        on("e235347a-d055-4fc6-bcf3-798e0d0759b9", (variables, player) -> {
            Player p = need(player);
            JsonArray received = new JsonArray();
            p.invitations.forEach((id, at) -> received.add(obj("createdAt", at, "sender", socialPlayer(players.get(id), p))));
            return obj("ngpCurrentPlayer", typed("NGPCurrentPlayer", "0714", p.guid, "friendshipReceivedInvitations", received));
        });
        on("b763512c-957d-4b67-aecb-2c789e1a288c", (variables, player) -> {
            Player p = need(player);
            String sender = text(variables.getAsJsonObject("input"), senderIdKey);
            if (p.invitations.remove(sender) == null) {
                return obj("ngpFriendship_acceptInvitation", obj(TYPENAME, "NGPFriendship_InvitationNotFoundError",
                        "description", "No invitation from " + sender));
            }
            befriend(p, players.get(sender));
            return obj("ngpFriendship_acceptInvitation", obj(TYPENAME, "NGPFriendship_AcceptInvitationSuccess", senderIdKey, sender));
        });
        on("6c7b52f4-4194-4066-beb7-5d27bd7a2473", (variables, player) -> {
            String sender = text(variables.getAsJsonObject("input"), senderIdKey);
            return obj("ngpFriendship_rejectInvitation", need(player).invitations.remove(sender) == null
                    ? obj(TYPENAME, "NGPFriendship_InvitationNotFoundError", "0A151E021C0817111B011E", "No invitation from " + sender)
                    : obj(TYPENAME, "NGPFriendship_RejectInvitationSuccess", "senderId", sender));
        });
        on("8ae53546-f146-40fa-8c32-9f6a01a2e402", (variables, player) -> {
            Player p = need(player);
            String id = text(variables.getAsJsonObject("input"), playerIdKey);
            if (p.friends.remove(id) == null) {
                return obj("ngpFriendship_removeFriend", typed("20373D271C08020B161D1804113127150C1700141E090711290A06281F180F0A2415171D1C",
                        "0A151E021C0817111B011E", "Not a friend: " + id));
            }
            players.get(id).friends.remove(p.guid);
            return obj("ngpFriendship_removeFriend", typed("20373D271C08020B161D180411313302081D18152B1307040901211B130E041D12", "playerId", id));
        });
        on("5D420F56560053005F5E455A0443555E534643125E000F4C53541457445D570C52515510", (variables, player) -> {
            Player p = need(player);
            JsonArray recommended = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (String friend : p.friends.keySet()) {
                for (String id : players.get(friend).friends.keySet()) {
                    if (!id.equals(p.guid) && !p.friends.containsKey(id) && seen.add(id)) {
                        recommended.add(obj("1C150E0E030C020B160F04040E0033020401011E", "MUTUAL_FRIENDS",
                                "player", socialPlayer(players.get(id), p)));
                    }
                }
            }
            return obj("ngpCurrentPlayer", typed("NGPCurrentPlayer", "0714", p.guid, "friendshipRecommendations", recommended));
        });
        on("cbe59b00-14ca-42be-9d76-cd2b8cb93c94", (variables, player) -> {
            Player p = need(player);
            JsonArray blocks = new JsonArray();
            p.blocked.forEach((id, at) -> blocks.add(obj("createdAt", at, "player", socialPlayer(players.get(id), p))));
            return obj("ngpCurrentPlayer", typed("NGPCurrentPlayer", "0714", p.guid, "blocks", blocks));
        });
        on("584409555E5854005F08135B54435503574543125C53584C5F514758165F075F02545616", (variables, player) -> {
            Player p = need(player);
            String id = text(variables.getAsJsonObject("071E1D141A"), playerIdKey);
            String root = "00171D3102001E00003E0204170F021E3A130A143D0D0F18021730021F0E0A";
            if (!players.containsKey(id)) {
                return obj(root, obj(TYPENAME, "NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError", "description", "No player " + id));
            }
            if (id.equals(p.guid)) {
                return obj(root, obj(TYPENAME, "NGPPlayerPrivacy_SelfPlayerBlockError", "0A151E021C0817111B011E", "A player can't block itself"));
            }
            if (p.blocked.putIfAbsent(id, now()) != null) {
                return obj(root, obj(TYPENAME, "NGPPlayerPrivacy_DuplicatePlayerBlockError", "0A151E021C0817111B011E", "Already blocked"));
            }
            p.friends.remove(id);
            players.get(id).friends.remove(p.guid);
            p.invitations.remove(id);
            return obj(root, obj(TYPENAME, "NGPPlayerPrivacy_AddPlayerBlockSuccess", "blockedId", id));
        });
        on("e8750433-4980-43bd-895d-d8080d715f90", (variables, player) -> {
            String id = text(variables.getAsJsonObject("input"), playerIdKey);
            return obj("ngpPlayerPrivacy_removePlayerBlock", need(player).blocked.remove(id) == null
                    ? obj(TYPENAME, "NGPPlayerPrivacy_PlayerBlockNotFoundError", "description", "Not blocked: " + id)
                    : obj(TYPENAME, "NGPPlayerPrivacy_RemovePlayerBlockSuccess", "unblockedId", id));
        });
        on("0F165A53080252065F5C11080743555E511143125E005D4C505C4B571108525A51570643", (variables, player) -> {
            JsonArray settings = new JsonArray();
            need(player).privacy.forEach((id, scope) -> settings.add(obj("id", id, "scope", scope)));
            return obj("ngpCurrentPlayer", obj("privacySettings", obj("settings", settings)));
        });
        on("08dd456d-4160-4bf7-8d66-37e4eb5b5228", (variables, player) -> {
            JsonObject input = variables.getAsJsonObject("input");
            need(player).privacy.put(text(input, "setting"), text(input, "scope"));
            return obj("ngpPlayerPrivacy_updatePrivacySetting", typed(
                    "20373D3102001E00003E0204170F021E3A271E140C150B31150C040F1314320B15130C1C092318020D041416",
                    "setting", text(input, "setting")));
        });
        on("UpiSetHandle", (variables, player) -> {
            String handle = text(variables, "handle");
            if (owner(handle) != null) {
                return obj("upiSetHandle", typed("3B2024290F0F0309173B1E0C170F080B0410021528131C0E15", "alert", null));
            }
            need(player).handle = handle;
            return obj("upiSetHandle", typed("3B2024320B152F041C0A1C08321B020400011D",
                    "handle", obj(TYPENAME, "NGPHandle", "fullHandle", handle)));
        });
        on("f025a578-53c1-463a-a787-62acd7816c52", (variables, player) -> obj("upiHandleAvailability",
                owner(text(variables, "handle")) == null
                        ? typed("3B2024290F0F0309172F060C080200050917")
                        : typed("3B2024290F0F0309173B1E0C170F080B0410021528131C0E15", "alert", null)));
        on("NgpPlayerSuggestHandle", (variables, player) -> {
            String base = need(player).name.replaceAll("[^A-Za-z0-9]", "");
            String handle = base;
            for (int n = 1; owner(handle) != null; n++) {
                handle = base + n;
            }
            return obj("00171D3102001E000031031806090414113A0F1E090D0B", obj(TYPENAME, "NGPPlayer_SuggestedHandle",
                    "handle", handle, "nextAvailableAfterMillis", 0));
        });
    }

    private Player owner(String handle) {
        for (Player player : players.values()) {
            if (handle != null && handle.equalsIgnoreCase(player.handle)) {
                return player;
            }
        }
        return null;
    }

    private static void befriend(Player a, Player b) {
        String since = now();
        a.friends.put(b.guid, since);
        b.friends.put(a.guid, since);
    }

    private static JsonObject notFound(String id) {
        return obj(TYPENAME, "NGPPlayerNotFoundError", "playerId", id, "localizedDescription",
                obj("value", "No player " + id, "181101140B", "No player " + id));
    }

    /** A player as [viewer] sees it: identity, presence, friendship and block, under each reading adapter's keys. */
    private JsonObject socialPlayer(Player player, Player viewer) {
        JsonObject json = publicPlayer(player);
        json.getAsJsonObject("publicIdentity").add("avatar", JsonNull.INSTANCE);
        String status = player == signedIn ? "ONLINE" : "OFFLINE";
        json.add("presence", obj("1D040C151B12", status, "status", status,
                "0F13190818042611", player.activeAt, "activeAt", player.activeAt, "app", null));
        String friendship = viewer.friends.containsKey(player.guid) ? "FRIENDS"
                : viewer.invitations.containsKey(player.guid) ? "INVITATION_RECEIVED"
                : player.invitations.containsKey(viewer.guid) ? "INVITATION_SENT" : "NOT_FRIENDS";
        json.add("080204040005140D1B1E", obj("status", friendship));
        json.add("block", obj("status", viewer.blocked.containsKey(player.guid) ? "BLOCKED" : "NOT_BLOCKED"));
        json.add("1D1F0E080F0D22131B0A1503020B", new JsonArray());
        return json;
    }
}
