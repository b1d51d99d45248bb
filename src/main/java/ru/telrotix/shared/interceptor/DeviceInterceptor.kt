/*
 * Adds the device's JSON description as a Device header to every GraphQL request, then passes it
 * down the chain and returns the response untouched.
 */
package ru.telrotix.shared.interceptor

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain

import ru.telrotix.shared.util.Device
import ru.telrotix.shared.util.toJson

class DeviceInterceptor(private val device: Device) : HttpInterceptor {

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        // toJson runs on every request, so the header reflects the Device object at call time.
        val requestWithDevice = request.newBuilder().addHeader(HEADER, device.toJson()).build()
        return chain.proceed(requestWithDevice)
    }

    companion object {
        const val HEADER = "Device"
    }
}
