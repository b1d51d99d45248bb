// Stand-in for the app's backend, which can't be had here: GraphQL at /graphql (graphql-java, the schema below covers
// the fields the app's operations select), the feed at GET /api/v2/feed and image upload at POST /api/v1/image/upload,
// on the JDK's HttpServer bound to 127.0.0.1. Users, tokens, likes, comments and images live in memory; the feed's
// ages, categories, recipes and banners come from feed.json beside this file. Nobody is premium unless a test says so.
// Tests: BackendServer.start(0), url(), stop(), setPremiumUntil(username, until), lock(username), restoreToken(username),
// addUser(username, password), user(username), token(username), addComment(username, recipeId, text, parentId).
// Alone: main [port] (a free port when none is given).
package ru.telrotix.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

public final class BackendServer {

    private static final String SCHEMA = """
            type Query {
              user(id: ID!): User
              recipe(id: ID!): Recipe
            }
            type Mutation {
              userRegister(userRegister: UserRegisterInput!): UserMutationResult!
              userLogin(userLogin: UserLoginInput!): UserMutationResult!
              userRestore(userRestore: UserRestoreInput!): UserMutationResult!
              userChangePassword(newPassword: String!, oldPassword: String!, token: String): UserMutationResult!
              userUpdate(id: ID!, user: UserInput!): UserMutationResult!
              userDelete(id: ID!): UserMutationResult!
              recipeLike(id: ID!, unset: Boolean): RecipeMutationResult!
              commentCreate(comment: CommentInput!): CommentMutationResult!
              commentReport(id: ID!): CommentMutationResult!
            }
            enum ClientType { MOBILE }
            input UserRegisterInput { username: String! password: String! clientType: ClientType! }
            input UserLoginInput { username: String! password: String! }
            input UserRestoreInput { username: String! clientType: ClientType! }
            input UserInput { image: ID! name: String! }
            input CommentInput { text: String! recipe: ID! parent: ID }
            type UserError { message: String! }
            type UserMutationResult { item: User userErrors: [UserError!]! }
            type RecipeMutationResult { item: Recipe }
            type CommentMutationResult { item: Comment userErrors: [UserError!]! }
            type User { id: ID! name: String! image: Image! premium: Boolean! premiumUntil: String }
            type Image { id: ID! filename: String! extension: String! }
            type Recipe { id: ID! name: String! likeCount: Int! comments: CommentConnection! }
            type CommentConnection { items: [Comment!]! }
            type Comment {
              id: ID! text: String! path: String! published: Boolean! recipe: Recipe! parent: Comment
              createdAt: String! createdBy: User!
            }
            """;

    // Read from the project's root (a run) or from the app module (tests)
    private static final Path FEED = Paths.get("stubs/ru/telrotix/stubs/server/feed.json");

    private static final Pattern PART_NAME = Pattern.compile("; name=\"?([^\";\r\n]+)");
    private static final String USERNAME_PATTERN = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    private static final int PASSWORD_MIN = 8;
    private static final int PASSWORD_MAX = 64;
    private static final int NAME_MIN = 2;
    private static final int NAME_MAX = 30;
    private static final int COMMENT_MIN = 2;
    private static final int COMMENT_MAX = 1000;
    // The app's SynchronizationService.DATE_TIME_FORMAT
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    // CommentService reads a comment's level as its path's length / 15
    private static final String PATH_LEVEL = "%015d";

    private final Gson mGson = new GsonBuilder().serializeNulls().create();
    private final HttpServer mServer;
    private final GraphQL mGraphQL;
    private final JsonObject mFeed;
    private final byte[] mKey = new byte[32];
    private final Map<String, User> mUsers = new LinkedHashMap<>();
    private final Map<String, Recipe> mRecipes = new LinkedHashMap<>();
    private final Map<String, Comment> mComments = new HashMap<>();
    private final Map<String, Image> mImages = new HashMap<>();
    private final Image mDefaultImage;
    private long mLastId = 100;

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + server.url());
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.mServer.start();
        return server;
    }

    private BackendServer(int port) throws IOException {
        new SecureRandom().nextBytes(mKey);
        Path feed = Files.exists(FEED) ? FEED : Paths.get("..").resolve(FEED);
        mFeed = mGson.fromJson(Files.readString(feed), JsonObject.class);
        for (JsonElement recipe : mFeed.getAsJsonArray("recipes")) {
            Recipe item = new Recipe(recipe.getAsJsonObject());
            mRecipes.put(item.id, item);
        }
        mDefaultImage = new Image(nextId(), "avatar", "png", new byte[0]);
        mImages.put(mDefaultImage.id, mDefaultImage);

        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .type("Query", type -> type
                        .dataFetcher("user", env -> mUsers.get(env.<String>getArgument("id")))
                        .dataFetcher("recipe", env -> mRecipes.get(env.<String>getArgument("id"))))
                .type("Mutation", type -> type
                        .dataFetcher("userRegister", this::register)
                        .dataFetcher("userLogin", this::login)
                        .dataFetcher("userRestore", this::restore)
                        .dataFetcher("userChangePassword", this::changePassword)
                        .dataFetcher("userUpdate", this::update)
                        .dataFetcher("userDelete", this::delete)
                        .dataFetcher("recipeLike", this::like)
                        .dataFetcher("commentCreate", this::comment)
                        .dataFetcher("commentReport", this::report))
                .type("User", type -> type
                        .dataFetcher("premium", env -> env.<User>getSource().isPremium()))
                .type("Recipe", type -> type
                        .dataFetcher("likeCount", env -> env.<Recipe>getSource().likeCount())
                        .dataFetcher("comments", env -> Map.of("items", env.<Recipe>getSource().sortedComments())))
                .build();
        mGraphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(SCHEMA), wiring)).build();

        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/graphql", exchange -> handle(exchange, this::graphql));
        mServer.createContext("/api/v2/feed", exchange -> handle(exchange, this::feed));
        mServer.createContext("/api/v1/image/upload", exchange -> handle(exchange, this::upload));
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    public synchronized void setPremiumUntil(String username, Instant until) {
        userByUsername(username).premiumUntil = until;
    }

    // A locked account's requests are answered 423 (Locked)
    public synchronized void lock(String username) {
        userByUsername(username).locked = true;
    }

    // An account as userRegister makes it
    public synchronized void addUser(String username, String password) {
        User user = new User(nextId(), username, password, username.substring(0, username.indexOf('@')), mDefaultImage);
        mUsers.put(user.id, user);
    }

    // The token the Google sign-in page's link carries for this account (without "Bearer ")
    public synchronized String token(String username) throws GeneralSecurityException {
        return token(userByUsername(username), "GOOGLE");
    }

    public synchronized User user(String username) {
        return userByUsername(username);
    }

    // The token the restore mail would carry
    public synchronized String restoreToken(String username) {
        return userByUsername(username).restoreToken;
    }

    // HTTP

    private interface Handler {
        String handle(HttpExchange exchange) throws Exception;
    }

    private synchronized void handle(HttpExchange exchange, Handler handler) throws IOException {
        int status = 200;
        String body;
        try {
            User caller = caller(exchange);
            if (caller != null && caller.locked) {
                status = 423;
                body = "{}";
            } else {
                body = handler.handle(exchange);
                if (body == null) {
                    status = 401;
                    body = "{}";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = mGson.toJson(json(Map.of("error", String.valueOf(e.getMessage()))));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private String graphql(HttpExchange exchange) throws IOException {
        Map<String, Object> request = mGson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
        @SuppressWarnings("unchecked")
        Map<String, Object> variables = (Map<String, Object>) request.getOrDefault("variables", Map.of());
        return mGson.toJson(json(mGraphQL.execute(ExecutionInput.newExecutionInput()
                .query((String) request.get("query"))
                .operationName((String) request.get("operationName"))
                .variables(variables == null ? Map.of() : variables)
                .graphQLContext(Map.of(HttpExchange.class, exchange))
                .build()).toSpecification()));
    }

    // Gson 2.8 can't reflect into the JDK's immutable collections that graphql-java answers with
    private JsonElement json(Object value) {
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            ((Map<?, ?>) value).forEach((key, item) -> object.add(String.valueOf(key), json(item)));
            return object;
        }
        if (value instanceof Iterable) {
            JsonArray array = new JsonArray();
            ((Iterable<?>) value).forEach(item -> array.add(json(item)));
            return array;
        }
        return mGson.toJsonTree(value);
    }

    // Only what changed at or after modified_at, unless refetch
    private String feed(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        Instant since = Boolean.parseBoolean(query.get("refetch")) || !query.containsKey("modified_at")
                ? Instant.EPOCH : Instant.parse(query.get("modified_at"));

        JsonObject feed = new JsonObject();
        feed.add("ages", changedSince(mFeed.getAsJsonArray("ages"), since));
        feed.add("categories", changedSince(mFeed.getAsJsonArray("categories"), since));
        JsonArray recipes = new JsonArray();
        JsonArray likes = new JsonArray();
        JsonArray comments = new JsonArray();
        for (Recipe recipe : mRecipes.values()) {
            if (!Instant.parse(recipe.json.get("date").getAsString()).isBefore(since)) {
                JsonObject item = recipe.json.deepCopy();
                item.addProperty("likes", recipe.likeCount());
                item.addProperty("comments", recipe.comments.size());
                recipes.add(item);
            }
            if (recipe.likedAt != null && !recipe.likedAt.isBefore(since)) {
                likes.add(count(recipe.id, "likes", recipe.likeCount()));
            }
            if (recipe.commentedAt != null && !recipe.commentedAt.isBefore(since)) {
                comments.add(count(recipe.id, "comments", recipe.comments.size()));
            }
        }
        feed.add("recipes", recipes);
        feed.add("likes", likes);
        feed.add("comments", comments);
        feed.add("banners", mFeed.get("banners"));
        return mGson.toJson(feed);
    }

    private static JsonArray changedSince(JsonArray items, Instant since) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (!Instant.parse(item.getAsJsonObject().get("date").getAsString()).isBefore(since)) {
                result.add(item);
            }
        }
        return result;
    }

    private static JsonObject count(String id, String name, int value) {
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty(name, value);
        return result;
    }

    // Multipart form: width, height, extension and the image file; answers the stored Image
    private String upload(HttpExchange exchange) throws IOException {
        if (caller(exchange) == null) {
            return null;
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> parts = new HashMap<>();
        for (String part : body.split(boundary)) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(part);
            if (headersEnd >= 0 && name.find()) {
                parts.put(name.group(1), part.substring(headersEnd + 4, part.length() - 2));
            }
        }
        Image image = new Image(nextId(), UUID.randomUUID().toString().replace("-", ""), parts.get("extension"),
                parts.get("image").getBytes(StandardCharsets.ISO_8859_1));
        mImages.put(image.id, image);
        return mGson.toJson(json(Map.of("id", Long.parseLong(image.id), "filename", image.filename, "extension", image.extension)));
    }

    // Tokens: a JWT signed with this server's key, sent as "Bearer <jwt>"

    private String token(User user, String authProvider) throws GeneralSecurityException {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("uid", Long.parseLong(user.id));
        payload.put("sub", user.username);
        payload.put("authProvider", authProvider);
        payload.put("roles", List.of("ROLE_USER"));
        payload.put("exp", Instant.now().plus(30, ChronoUnit.DAYS).getEpochSecond());
        String unsigned = base64(mGson.toJson(json(Map.of("alg", "HS256", "typ", "JWT"))).getBytes(StandardCharsets.UTF_8)) + "."
                + base64(mGson.toJson(json(payload)).getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + base64(sign(unsigned));
    }

    private User caller(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null) {
            return null;
        }
        String[] parts = header.replaceFirst("^Bearer ", "").split("\\.");
        try {
            if (parts.length != 3 || !MessageDigest.isEqual(sign(parts[0] + "." + parts[1]), Base64.getUrlDecoder().decode(parts[2]))) {
                return null;
            }
            JsonObject payload = mGson.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), JsonObject.class);
            if (Instant.ofEpochSecond(payload.get("exp").getAsLong()).isBefore(Instant.now())) {
                return null;
            }
            return mUsers.get(payload.get("uid").getAsString());
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private User caller(DataFetchingEnvironment env) {
        User user = caller(env.getGraphQlContext().<HttpExchange>get(HttpExchange.class));
        if (user == null) {
            throw new IllegalStateException("unauthorized");
        }
        return user;
    }

    private byte[] sign(String data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(mKey, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // Mutations: the error codes are those the app's fragments switch on

    private Object register(DataFetchingEnvironment env) {
        Map<String, Object> input = env.getArgument("userRegister");
        String username = (String) input.get("username");
        String password = (String) input.get("password");
        String error = !username.matches(USERNAME_PATTERN) ? "username-is-invalid"
                : userByUsername(username) != null ? "user-exists" : passwordError(password);
        if (error != null) {
            return result(null, error);
        }
        addUser(username, password);
        return result(userByUsername(username), null);
    }

    private Object login(DataFetchingEnvironment env) throws GeneralSecurityException {
        Map<String, Object> input = env.getArgument("userLogin");
        User user = userByUsername((String) input.get("username"));
        if (user == null) {
            return result(null, "user-not-found");
        }
        if (!user.password.equals(input.get("password"))) {
            return result(null, "password-is-wrong");
        }
        env.getGraphQlContext().<HttpExchange>get(HttpExchange.class).getResponseHeaders().set("Authorization", "Bearer " + token(user, "LOCAL"));
        return result(user, null);
    }

    private Object restore(DataFetchingEnvironment env) {
        Map<String, Object> input = env.getArgument("userRestore");
        User user = userByUsername((String) input.get("username"));
        if (user == null) {
            return result(null, "user-not-found");
        }
        user.restoreToken = UUID.randomUUID().toString();
        return result(user, null);
    }

    // With a restore token instead of the old password when it comes from the restore mail's link
    private Object changePassword(DataFetchingEnvironment env) {
        String token = env.getArgument("token");
        User user = token == null ? caller(env)
                : mUsers.values().stream().filter(u -> token.equals(u.restoreToken)).findFirst().orElse(null);
        String newPassword = env.getArgument("newPassword");
        String error = user == null ? "user-not-found"
                : token == null && !user.password.equals(env.getArgument("oldPassword")) ? "password-is-wrong"
                : passwordError(newPassword);
        if (error != null) {
            return result(null, error);
        }
        user.password = newPassword;
        user.restoreToken = null;
        return result(user, null);
    }

    private Object update(DataFetchingEnvironment env) {
        User user = ownAccount(env);
        Map<String, Object> input = env.getArgument("user");
        String name = ((String) input.get("name")).trim();
        Image image = mImages.get(input.get("image"));
        if (image == null) {
            throw new IllegalArgumentException("image-not-found");
        }
        String error = name.length() < NAME_MIN ? "name-too-short" : name.length() > NAME_MAX ? "name-too-long"
                : mUsers.values().stream().anyMatch(u -> u != user && u.name.equalsIgnoreCase(name)) ? "name-exists" : null;
        if (error != null) {
            return result(null, error);
        }
        user.name = name;
        user.image = image;
        return result(user, null);
    }

    private Object delete(DataFetchingEnvironment env) {
        User user = ownAccount(env);
        mUsers.remove(user.id);
        return result(user, null);
    }

    private Object like(DataFetchingEnvironment env) {
        User user = caller(env);
        Recipe recipe = mRecipes.get(env.<String>getArgument("id"));
        if (recipe != null) {
            if (Boolean.TRUE.equals(env.getArgument("unset"))) {
                recipe.likedBy.remove(user.id);
            } else {
                recipe.likedBy.add(user.id);
            }
            recipe.likedAt = Instant.now();
        }
        return result(recipe, null);
    }

    // A comment's path is its parent's path and its own id in 15 digits; a reply names its parent's author
    private Object comment(DataFetchingEnvironment env) {
        User user = caller(env);
        Map<String, Object> input = env.getArgument("comment");
        Recipe recipe = mRecipes.get(input.get("recipe"));
        if (recipe == null) {
            throw new IllegalArgumentException("recipe-not-found");
        }
        String text = ((String) input.get("text")).trim();
        String parentId = (String) input.get("parent");
        Comment parent = parentId == null ? null : mComments.get(parentId);
        String error = text.length() < COMMENT_MIN ? "comment-too-short" : text.length() > COMMENT_MAX ? "comment-too-long"
                : parentId != null && (parent == null || parent.recipe != recipe) ? "comment-not-found" : null;
        if (error != null) {
            return result(null, error);
        }
        return result(mComments.get(addComment(user.username, recipe.id, text, parentId)), null);
    }

    // A comment as commentCreate makes it (a reply when parentId is given); answers its id
    public synchronized String addComment(String username, String recipeId, String text, String parentId) {
        Recipe recipe = mRecipes.get(recipeId);
        Comment parent = parentId == null ? null : mComments.get(parentId);
        String id = nextId();
        Comment comment = new Comment(id, text, (parent == null ? "" : parent.path) + String.format(PATH_LEVEL, Long.parseLong(id)),
                recipe, parent, userByUsername(username));
        mComments.put(id, comment);
        recipe.comments.add(comment);
        recipe.commentedAt = Instant.now();
        return id;
    }

    private Object report(DataFetchingEnvironment env) {
        User user = caller(env);
        Comment comment = mComments.get(env.<String>getArgument("id"));
        if (comment == null) {
            return result(null, "comment-not-found");
        }
        comment.reportedBy.add(user.id);
        return result(comment, null);
    }

    private User ownAccount(DataFetchingEnvironment env) {
        User user = caller(env);
        if (!user.id.equals(env.getArgument("id"))) {
            throw new IllegalStateException("forbidden");
        }
        return user;
    }

    private static Map<String, Object> result(Object item, String error) {
        Map<String, Object> result = new HashMap<>();
        result.put("item", item);
        result.put("userErrors", error == null ? List.of() : List.of(Map.of("message", error)));
        return result;
    }

    private static String passwordError(String password) {
        return password.length() < PASSWORD_MIN ? "password-too-short"
                : password.length() > PASSWORD_MAX ? "password-too-long"
                : password.matches(".*\\s.*") ? "password-has-whitespace"
                : !password.matches(".*\\p{L}.*") ? "password-misses-letter"
                : !password.matches(".*\\d.*") ? "password-misses-digit"
                : password.matches(".*(.)\\1\\1.*") ? "password-has-too-many-repeats" : null;
    }

    private User userByUsername(String username) {
        return mUsers.values().stream().filter(u -> u.username.equalsIgnoreCase(username)).findFirst().orElse(null);
    }

    private String nextId() {
        return String.valueOf(++mLastId);
    }

    // The data, read by graphql-java through the public fields

    public static final class User {
        public final String id;
        public final String username;
        public String name;
        public Image image;
        public Instant premiumUntil;
        String password;
        String restoreToken;
        boolean locked;

        User(String id, String username, String password, String name, Image image) {
            this.id = id;
            this.username = username;
            this.password = password;
            this.name = name;
            this.image = image;
        }

        boolean isPremium() {
            return premiumUntil != null && premiumUntil.isAfter(Instant.now());
        }
    }

    public static final class Image {
        public final String id;
        public final String filename;
        public final String extension;
        final byte[] data;

        Image(String id, String filename, String extension, byte[] data) {
            this.id = id;
            this.filename = filename;
            this.extension = extension;
            this.data = data;
        }
    }

    public static final class Recipe {
        public final String id;
        public final String name;
        final JsonObject json;
        final Set<String> likedBy = new HashSet<>();
        final List<Comment> comments = new ArrayList<>();
        Instant likedAt;
        Instant commentedAt;

        Recipe(JsonObject json) {
            this.json = json;
            this.id = json.get("id").getAsString();
            this.name = json.get("name").getAsString();
        }

        int likeCount() {
            return json.get("likes").getAsInt() + likedBy.size();
        }

        List<Comment> sortedComments() {
            List<Comment> result = new ArrayList<>(comments);
            result.sort(Comparator.comparing(comment -> comment.path));
            return result;
        }
    }

    public static final class Comment {
        public final String id;
        public final String text;
        public final String path;
        public final boolean published = true;
        public final Recipe recipe;
        public final Comment parent;
        public final String createdAt = DATE_TIME.format(Instant.now());
        public final User createdBy;
        final Set<String> reportedBy = new HashSet<>();

        Comment(String id, String text, String path, Recipe recipe, Comment parent, User createdBy) {
            this.id = id;
            this.text = text;
            this.path = path;
            this.recipe = recipe;
            this.parent = parent;
            this.createdBy = createdBy;
        }
    }
}
