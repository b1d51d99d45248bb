/*
 * Adds the stored token to each GraphQL request and keeps that token in step with responses: a
 * token header on any response replaces it, and a 423 Locked status clears it. Locked is turned
 * into an ApolloHttpException inside the try, so one catch handles it and the exception is
 * rethrown to the caller.
 */
package ru.telrotix.shared.interceptor

import co.touchlab.kermit.Kermit

import com.apollographql.apollo3.api.http.get
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain

import io.ktor.http.HttpStatusCode

import ru.telrotix.shared.service.UserService

class AuthorizationInterceptor(
    private val tokenProvider: UserService.TokenProvider,
    private val kermit: Kermit
) :
    HttpInterceptor {

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        // With no stored token, the request passes on unchanged.
        val authorizedRequest = tokenProvider.token?.let {
            request.newBuilder()
                .addHeader(UserService.TokenProvider.HEADER, it)
                .build()
        } ?: request
        try {
            val response = chain.proceed(authorizedRequest)
            // The transport throws for the status only after the interceptors: thrown here, it reaches the catch
            if (response.statusCode == HttpStatusCode.Locked.value) {
                // The response is dropped here, so its body is closed first.
                response.body?.close()
                throw ApolloHttpException(response.statusCode, response.headers, null, "Http request failed with status code `${response.statusCode}`")
            }
            response.headers.get(UserService.TokenProvider.HEADER)?.let {
                tokenProvider.token = it
            }
            return response
        } catch (e: ApolloHttpException) {
            // Any other status is rethrown with the token kept.
            if (e.statusCode == HttpStatusCode.Locked.value) {
                kermit.d { "User is locked, logout" }
                tokenProvider.token = null
            }
            throw e
        }
    }
}
