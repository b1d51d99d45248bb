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
        val authorizedRequest = tokenProvider.token?.let {
            request.newBuilder()
                .addHeader("Authorization", it)
                .build()
        } ?: request
        try {
            val response = chain.proceed(authorizedRequest)
            response.headers.get("Authorization")?.let {
                tokenProvider.token = it
            }
            return response
        } catch (e: ApolloHttpException) {
            if (e.statusCode == HttpStatusCode.Locked.value) {
                kermit.d { "User is locked, logout" }
                tokenProvider.token = null
            }
            throw e
        }
    }
}
