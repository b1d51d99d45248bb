/*
 * Runs account operations (register, restore, login, fetch, update, delete, password change, image
 * upload) as GraphQL calls on the given coroutine scope and reports each outcome through an
 * OperationCallback. Session state lives in Settings under two keys: the raw JWT, which
 * TokenProvider reads and expires, and a JSON-serialized User used as a cache. The id, username,
 * provider and role properties are decoded from that token's payload on every read. So getUser,
 * update and delete only work once a token is already stored. update clears the cached user, and
 * logout clears both keys and notifies the UserLogListener.
 */
package ru.telrotix.shared.service

import co.touchlab.kermit.Kermit

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.russhwolf.settings.Settings

import io.ktor.client.HttpClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.plus
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

import okio.ByteString.Companion.decodeBase64
import okio.FileSystem

import ru.telrotix.shared.apollo.ChangePasswordMutation
import ru.telrotix.shared.apollo.LoginMutation
import ru.telrotix.shared.apollo.RegisterMutation
import ru.telrotix.shared.apollo.RestorePasswordMutation
import ru.telrotix.shared.apollo.UserDeleteMutation
import ru.telrotix.shared.apollo.UserQuery
import ru.telrotix.shared.apollo.UserUpdateMutation
import ru.telrotix.shared.model.Image
import ru.telrotix.shared.model.User

/**
 * Every callback is invoked from a coroutine launched on scope, so the thread that runs onComplete
 * depends on that scope's dispatcher.
 */
class UserService(
    private val userLogListener: UserLogListener,
    internal val kermit: Kermit,
    private val scope: CoroutineScope,
    private val apolloClient: ApolloClient,
    internal val fileSystem: FileSystem,
    private val settings: Settings,
    internal val httpClient: HttpClient,
    val tokenProvider: TokenProvider
) {
    /**
     * On success the callback gets SUCCESS with a null value. On failure it gets the first error
     * message, or null when an ApolloException was thrown.
     */
    fun register(username: String, password: String, callback: OperationCallback<String>) {
        scope.launch {
            try {
                val apolloResponse = apolloClient.mutation(RegisterMutation(username, password)).execute()
                // Request-level GraphQL errors are checked before the payload, and only the first
                // message is forwarded.
                if (apolloResponse.hasErrors()) {
                    val error = apolloResponse.errors?.get(0)?.message
                    kermit.d { "Register error: $error" }
                    callback.onComplete(OperationCallback.Status.ERROR, error)
                    return@launch
                }
                // A missing payload or userErrors list counts as zero errors, so such a response
                // falls through to the success branch.
                val userErrorsCount = apolloResponse.data?.userRegister?.userErrors?.size ?: 0
                if (userErrorsCount > 0) {
                    val error = apolloResponse.data?.userRegister?.userErrors?.get(0)?.message
                    kermit.d { "Register user error: $error" }
                    callback.onComplete(OperationCallback.Status.USER_ERROR, error)
                    return@launch
                }
                // The new id is only logged. Registration neither touches the stored token nor
                // notifies the listener.
                val userId = apolloResponse.data?.userRegister?.item?.id
                kermit.d { "Register user ID: $userId" }
                callback.onComplete(OperationCallback.Status.SUCCESS, null)
            } catch (e: ApolloException) {
                kermit.d { "Register apollo failure: ${e.message}" }
                callback.onComplete(OperationCallback.Status.ERROR, null)
            }
        }
    }

    /**
     * Follows the same error, user-error and success sequence as register, using the restore
     * mutation with just the username.
     */
    fun restore(username: String, callback: OperationCallback<String>) {
        scope.launch {
            try {
                val apolloResponse = apolloClient.mutation(RestorePasswordMutation(username)).execute()
                if (apolloResponse.hasErrors()) {
                    val error = apolloResponse.errors?.get(0)?.message
                    kermit.d { "Restore password error: $error" }
                    callback.onComplete(OperationCallback.Status.ERROR, error)
                    return@launch
                }
                val userErrorsCount = apolloResponse.data?.userRestore?.userErrors?.size ?: 0
                if (userErrorsCount > 0) {
                    val error = apolloResponse.data?.userRestore?.userErrors?.get(0)?.message
                    kermit.d { "Restore password user error: $error" }
                    callback.onComplete(OperationCallback.Status.USER_ERROR, error)
                    return@launch
                }
                val userId = apolloResponse.data?.userRestore?.item?.id
                kermit.d { "Restore password user ID: $userId" }
                callback.onComplete(OperationCallback.Status.SUCCESS, null)
            } catch (e: ApolloException) {
                kermit.d { "Restore password apollo failure: ${e.message}" }
                callback.onComplete(OperationCallback.Status.ERROR, null)
            }
        }
    }

    /**
     * Nothing here writes the token, so id, username and isAuthorized reflect whatever token is
     * already in settings.
     */
    fun login(username: String, password: String, callback: OperationCallback<String>) {
        scope.launch {
            try {
                val apolloResponse = apolloClient.mutation(LoginMutation(username, password)).execute()
                if (apolloResponse.hasErrors()) {
                    val error = apolloResponse.errors?.get(0)?.message
                    kermit.d { "Login error: $error" }
                    callback.onComplete(OperationCallback.Status.ERROR, error)
                    return@launch
                }
                val userErrorsCount = apolloResponse.data?.userLogin?.userErrors?.size ?: 0
                if (userErrorsCount > 0) {
                    val error = apolloResponse.data?.userLogin?.userErrors?.get(0)?.message
                    kermit.d { "Login user error: $error" }
                    callback.onComplete(OperationCallback.Status.USER_ERROR, error)
                    return@launch
                }
                val userId = apolloResponse.data?.userLogin?.item?.id
                kermit.d { "Login user ID: $userId" }
                // The listener hears IN before the caller's callback receives SUCCESS.
                userLogListener.onChange(UserLog.IN)
                callback.onComplete(OperationCallback.Status.SUCCESS, null)
            } catch (e: ApolloException) {
                kermit.d { "Login apollo failure: ${e.message}" }
                callback.onComplete(OperationCallback.Status.ERROR, null)
            }
        }
    }

    /**
     * Resolves the current user from the cache when possible and otherwise from the server. The
     * callback gets the User or null, never an error message.
     */
    fun getUser(callback: OperationCallback<User>) {
        scope.launch {
            try {
                // The qualified reference is needed because the local val shadows the property,
                // and inside launch the bare this is the CoroutineScope.
                val id = this@UserService.id
                // No stored token, an expiring token or a missing uid claim all end here without a
                // network call.
                if (id == null) {
                    callback.onComplete(OperationCallback.Status.ERROR, null)
                    return@launch
                }
                // Serve the cached user when it belongs to the current token
                val userCache = settings.getStringOrNull(USER_KEY)
                // The cache is used only when its id matches the token's uid; a cached user from
                // another account falls through to the query and is overwritten.
                if (userCache != null) {
                    val user = Json.decodeFromString(User.serializer(), userCache)
                    if (user.id == id) {
                        callback.onComplete(OperationCallback.Status.SUCCESS, user)
                        return@launch
                    }
                }
                val apolloResponse = apolloClient.query(UserQuery(id.toString())).execute()
                if (apolloResponse.hasErrors()) {
                    val error = apolloResponse.errors?.get(0)?.message
                    kermit.d { "Get user error: $error" }
                    // Unlike the mutations, getUser does not forward the error message.
                    callback.onComplete(OperationCallback.Status.ERROR, null)
                    return@launch
                }
                val userData = apolloResponse.data?.user
                if (userData != null) {
                    // The username comes from the token's sub claim, not from the query response.
                    val username = this@UserService.username
                    if (username == null) {
                        callback.onComplete(OperationCallback.Status.ERROR, null)
                        return@launch
                    }
                    // The string is parsed as an ISO-8601 instant. It is kept only when the
                    // premium flag is set and the instant is still ahead: an expiry yesterday, or
                    // premium false, gives null.
                    val premiumUntil = userData.premiumUntil?.toInstant()
                    // The image file name joins filename and extension with a dot, for example
                    // "avatar" and "png" give "avatar.png".
                    val user = User(
                        userData.id.toLong(),
                        userData.name,
                        username,
                        userData.image.id.toLong(),
                        "${userData.image.filename}.${userData.image.extension}",
                        if (premiumUntil != null && Clock.System.now() < premiumUntil && userData.premium) premiumUntil else null
                    )
                    // Caching the built user lets the next getUser for the same uid skip the
                    // query.
                    settings.putString(USER_KEY, Json.encodeToString(User.serializer(), user))
                    callback.onComplete(OperationCallback.Status.SUCCESS, user)
                    return@launch
                }
                kermit.d { "Get user response is empty" }
                callback.onComplete(OperationCallback.Status.ERROR, null)
            } catch (e: ApolloException) {
                kermit.d { "Get user apollo failure: ${e.message}" }
                callback.onComplete(OperationCallback.Status.ERROR, null)
            }
        }
    }

    /**
     * The user id sent is the token's uid converted to a string.
     */
    fun update(name: String, imageId: Long, callback: OperationCallback<String>) {
        scope.launch {
            try {
                val apolloResponse = apolloClient.mutation(UserUpdateMutation(id.toString(), imageId.toString(), name)).execute()
                if (apolloResponse.hasErrors()) {
                    val error = apolloResponse.errors?.get(0)?.message
                    kermit.d { "User update error: $error" }
                    callback.onComplete(OperationCallback.Status.ERROR, error)
                    return@launch
                }
                val userErrorsCount = apolloResponse.data?.userUpdate?.userErrors?.size ?: 0
                if (userErrorsCount > 0) {
                    val error = apolloResponse.data?.userUpdate?.userErrors?.get(0)?.message
                    kermit.d { "User update user error: $error" }
                    callback.onComplete(OperationCallback.Status.USER_ERROR, error)
                    return@launch
                }
                val userId = apolloResponse.data?.userUpdate?.item?.id
                kermit.d { "User update ID: $userId" }
                // Dropping the cached user forces the next getUser to refetch the new name and
                // image.
                settings.remove(USER_KEY)
                callback.onComplete(OperationCallback.Status.SUCCESS, null)
            } catch (e: ApolloException) {
                kermit.d { "User update apollo failure: ${e.message}" }
                callback.onComplete(OperationCallback.Status.ERROR, null)
            }
        }
    }

    /**
     * On success the session is ended through logout before the callback runs.
     */
    fun delete(callback: OperationCallback<String>) {
        scope.launch {
            try {
                val apolloResponse = apolloClient.mutation(UserDeleteMutation(id.toString())).execute()
                if (apolloResponse.hasErrors()) {
                    val error = apolloResponse.errors?.get(0)?.message
                    kermit.d { "User delete error: $error" }
                    callback.onComplete(OperationCallback.Status.ERROR, error)
                    return@launch
                }
                val userErrorsCount = apolloResponse.data?.userDelete?.userErrors?.size ?: 0
                if (userErrorsCount > 0) {
                    val error = apolloResponse.data?.userDelete?.userErrors?.get(0)?.message
                    kermit.d { "User delete user error: $error" }
                    callback.onComplete(OperationCallback.Status.USER_ERROR, error)
                    return@launch
                }
                kermit.d { "User deleted" }
                // This clears the token and cached user and sends OUT to the listener, so the
                // caller sees the logged-out state when SUCCESS arrives.
                logout()
                callback.onComplete(OperationCallback.Status.SUCCESS, null)
            } catch (e: ApolloException) {
                kermit.d { "User update apollo failure: ${e.message}" }
                callback.onComplete(OperationCallback.Status.ERROR, null)
            }
        }
    }

    /**
     * The upload runs in UserServiceUploadImageClosure, which receives this service along with the
     * path and callback.
     */
    fun uploadImage(path: String, callback: OperationCallback<Image>) {
        scope.launch(block = UserServiceUploadImageClosure(path, this, callback))
    }

    fun changePassword(newPassword: String, oldPassword: String, token: String?, callback: OperationCallback<String>) {
        scope.launch {
            try {
                // A null token becomes Optional.Absent, so the variable is omitted from the
                // request rather than sent as null.
                val apolloResponse = apolloClient.mutation(ChangePasswordMutation(newPassword, oldPassword, Optional.presentIfNotNull(token))).execute()
                if (apolloResponse.hasErrors()) {
                    val error = apolloResponse.errors?.get(0)?.message
                    kermit.d { "Change password error: $error" }
                    callback.onComplete(OperationCallback.Status.ERROR, error)
                    return@launch
                }
                val userErrorsCount = apolloResponse.data?.userChangePassword?.userErrors?.size ?: 0
                if (userErrorsCount > 0) {
                    val error = apolloResponse.data?.userChangePassword?.userErrors?.get(0)?.message
                    kermit.d { "Change password user error: $error" }
                    callback.onComplete(OperationCallback.Status.USER_ERROR, error)
                    return@launch
                }
                val userId = apolloResponse.data?.userChangePassword?.item?.id
                kermit.d { "Change password user ID: $userId" }
                callback.onComplete(OperationCallback.Status.SUCCESS, null)
            } catch (e: ApolloException) {
                kermit.d { "Change password apollo failure: ${e.message}" }
                callback.onComplete(OperationCallback.Status.ERROR, null)
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike the other operations.
     */
    fun logout() {
        tokenProvider.token = null
        settings.remove(USER_KEY)
        userLogListener.onChange(UserLog.OUT)
    }

    /**
     * Every read goes through the token getter, so an expiring token yields null and is also
     * removed from settings.
     */
    val id
        get() = tokenProvider.payload?.jsonObject?.get("uid")?.jsonPrimitive?.long

    val username
        get() = tokenProvider.payload?.jsonObject?.get("sub")?.jsonPrimitive?.content

    val authProvider
        get() = tokenProvider.payload?.jsonObject?.get("authProvider")?.jsonPrimitive?.content

    /**
     * Because this reads the token getter, a token within a day of expiry reports false and is
     * deleted as a side effect.
     */
    val isAuthorized
        get() = tokenProvider.token != null

    /**
     * Returns true on the first "ROLE_ADMIN" entry in the roles claim. A missing token or roles
     * claim gives false.
     */
    val isAdmin: Boolean
        get() {
            // forEach is inline, so the return inside the lambda exits the getter itself.
            tokenProvider.payload?.jsonObject?.get("roles")?.jsonArray?.forEach { it ->
                val role = it.jsonPrimitive.content
                kermit.d { role }
                if (role == "ROLE_ADMIN") {
                    return true
                }
            }
            return false
        }

    /**
     * Receives IN from login and OUT from logout.
     */
    interface UserLogListener {
        fun onChange(userLog: UserLog)
    }

    /**
     * Stores the raw JWT in settings and derives its decoded payload on demand.
     */
    class TokenProvider(private val settings: Settings) {
        companion object {
            const val HEADER = "Authorization"
        }

        // A token expiring within the next day is dropped and treated as absent
        var token: String?
            get() = run {
                // Absent key means no token; a token whose payload cannot be read has no
                // expiration and is returned unchanged.
                val token = settings.getStringOrNull(TOKEN_KEY)
                if (token !== null) {
                    val expiration = getExpiration(token)
                    if (expiration !== null) {
                        // TimeZone.UTC is required because DAY is a date-based unit. For example,
                        // with exp twelve hours from now, now plus one day is past exp, so the
                        // token is discarded.
                        if (Clock.System.now().plus(1, DateTimeUnit.DAY, TimeZone.UTC) > expiration) {
                            // Going through the setter removes the stored key, so later reads
                            // return null immediately.
                            this.token = null
                            return@run null
                        }
                    }
                }
                token
            }
            set(value) {
                // Clearing removes the key rather than storing an empty value.
                if (value == null) {
                    settings.remove(TOKEN_KEY)
                } else {
                    settings.putString(TOKEN_KEY, value)
                }
            }

        /**
         * Recomputed on every access from the token getter, so the expiry check runs each time.
         */
        internal val payload: JsonElement?
            get() = getPayload(token)

        /**
         * getPayload splits the token on dots and base64-decodes the second segment. It then
         * parses that segment as JSON, yielding null when there is no second segment or decoding
         * fails. Once a payload exists, a missing or non-numeric exp claim throws instead of
         * returning null.
         */
        private fun getExpiration(token: String): Instant? =
            getPayload(token)?.let { Instant.fromEpochSeconds(it.jsonObject["exp"]?.jsonPrimitive?.long!!) }

        // Decodes the payload segment of a JWT
        private fun getPayload(token: String?): JsonElement? =
            token?.split(".")?.let { if (it.size > 1) it[1].decodeBase64()?.utf8()?.let { payload -> Json.parseToJsonElement(payload) } else null }
    }

    companion object {
        /**
         * A public constant not read anywhere in this class.
         */
        const val LOCAL = "LOCAL"

        /**
         * Settings key holding the raw JWT, read and written only by TokenProvider.
         */
        private const val TOKEN_KEY = "auth_token"
        /**
         * Settings key holding the JSON-serialized cached User, written by getUser and removed by
         * update and logout.
         */
        private const val USER_KEY = "user"
    }

    /**
     * The login state sent to UserLogListener.
     */
    enum class UserLog {
        IN,
        OUT
    }
}
