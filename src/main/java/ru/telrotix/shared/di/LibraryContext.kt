/*
 * Builds one object graph from a server URL and API key: a REST client and a GraphQL client that
 * both send the X-API-Key header, and the services and validator that use them. The same Kermit
 * logger, MainScope and Settings-backed TokenProvider go to every consumer, so the token the
 * authorization interceptor stores is the one UserService sees. Property initializers run top to
 * bottom, so the provider and clients must stay declared above the services that take them.
 */
package ru.telrotix.shared.di

import co.touchlab.kermit.Kermit

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.russhwolf.settings.Settings

import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.headers
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

import kotlinx.coroutines.MainScope

import okio.FileSystem

import ru.telrotix.shared.interceptor.AuthorizationInterceptor
import ru.telrotix.shared.interceptor.DeviceInterceptor
import ru.telrotix.shared.service.CommentService
import ru.telrotix.shared.service.RecipeService
import ru.telrotix.shared.service.UserService
import ru.telrotix.shared.ui.validator.InputValidator
import ru.telrotix.shared.util.Device

class LibraryContext(serverUrl: String, apiKey: String, userLogListener: UserService.UserLogListener) {

    private val kermit = Kermit()
    private val scope = MainScope()

    // Core
    private val fileSystem = FileSystem.SYSTEM

    // Settings
    private val settings = Settings()
    /**
     * This one instance goes to both the GraphQL authorization interceptor and UserService, so
     * both work on the same token.
     */
    private val tokenProvider = UserService.TokenProvider(settings)

    private val httpClient = HttpClient {
        defaultRequest {
            // Prefix every request path with the server URL's path
            url.takeFrom(URLBuilder().takeFrom(serverUrl).apply { encodedPath += this@defaultRequest.url.encodedPath })
            headers { append("X-API-Key", apiKey) }
        }
    }

    /**
     * GraphQL goes to serverUrl plus /graphql. The authorization interceptor is added before the
     * device one, so it wraps it and sees the response last.
     */
    private val apolloClient = ApolloClient.Builder()
        .networkTransport(
            HttpNetworkTransport.Builder()
                .serverUrl("$serverUrl/graphql")
                .httpHeaders(
                    listOf(
                        HttpHeader("Accept", "application/json"),
                        HttpHeader("Content-Type", "application/json"),
                        HttpHeader("X-API-Key", apiKey)
                    )
                )
                .addInterceptor(AuthorizationInterceptor(tokenProvider, kermit))
                .addInterceptor(DeviceInterceptor(Device()))
                .build()
        )
        .build()

    // Common
    val recipeService = RecipeService(kermit, scope, apolloClient)
    val commentService = CommentService(kermit, scope, apolloClient)
    val userService = UserService(
        userLogListener = userLogListener,
        scope = scope,
        kermit = kermit,
        apolloClient = apolloClient,
        httpClient = httpClient,
        tokenProvider = tokenProvider,
        settings = settings,
        fileSystem = fileSystem
    )

    val inputValidator = InputValidator()
}
