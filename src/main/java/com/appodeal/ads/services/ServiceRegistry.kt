/*
 * Holds a set of ad-SDK services and, once started, forwards revenue, events and purchase
 * validation to each of them in turn. The forwarding calls suspend until start() sets the
 * initialized flag. start() first hands the current services to analytics and the crash reporter.
 * Services added later still receive forwarded calls but are not handed over.
 */
package com.appodeal.ads.services

import com.appodeal.ads.analytics.AppodealAnalytics
import com.appodeal.ads.analytics.SdkAnalytics
import com.appodeal.ads.analytics.breadcrumbs.CrashReporter
import com.appodeal.ads.analytics.breadcrumbs.DefaultCrashReporter
import com.appodeal.ads.PurchaseValidator
import com.appodeal.ads.inapp.InAppPurchase
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback
import com.appodeal.ads.modules.common.internal.service.Service
import com.appodeal.ads.modules.common.internal.service.ServiceData
import com.appodeal.ads.modules.common.internal.service.ServiceDataProvider
import com.appodeal.ads.modules.common.internal.service.ServiceOptions
import com.appodeal.ads.revenue.RevenueInfo
import com.appodeal.ads.service.ServiceError
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class ServiceRegistry(
    val analytics: SdkAnalytics = AppodealAnalytics,
    val crashReporter: CrashReporter = DefaultCrashReporter
) : ServiceHost, ServiceHost.ServiceListener {
    /**
     * A set drops duplicate services by equality. update() retries atomically, so concurrent adds
     * are not lost.
     */
    private val services: MutableStateFlow<Set<Service<out ServiceOptions>>> = MutableStateFlow(emptySet())
    private val initialized = MutableStateFlow(false)

    override suspend fun reportRevenue(revenue: RevenueInfo) {
        // Suspends until start() has been called
        if (!initialized.first { it }) return
        // Services are called one after another on a snapshot of the set. The 10-second limit
        // covers the whole loop, so on timeout the remaining services are skipped.
        withTimeoutOrNull(timeout) { services.value.forEach { service -> service.reportRevenue(revenue) } }
    }

    override suspend fun trackEvent(category: String, name: String, params: Map<String, Any?>) {
        if (!initialized.first { it }) return
        withTimeoutOrNull(timeout) { services.value.forEach { service -> service.trackEvent(category, name, params) } }
    }

    override suspend fun logEvent(name: String, params: Map<String, Any?>) {
        if (!initialized.first { it }) return
        withTimeoutOrNull(timeout) { services.value.forEach { service -> service.logEvent(name, params) } }
    }

    override suspend fun validatePurchase(
        purchase: InAppPurchase,
        callback: InAppPurchaseValidateCallback?,
        idfv: PurchaseValidator.DataProvider?
    ) {
        if (!initialized.first { it }) return
        // forEach yields Unit, so the result is null only when the time limit expires. Only then
        // is the callback told about the timeout.
        withTimeoutOrNull(timeout) {
            services.value.forEach { service -> service.validatePurchase(purchase, callback, idfv) }
        } ?: callback?.onInAppPurchaseValidateFail(
            purchase,
            listOf(ServiceError.IAPValidationTimeout)
        )
    }

    override fun addService(service: Service<out ServiceOptions>) {
        services.update { set -> set + service }
    }

    /**
     * Includes only services that implement ServiceDataProvider and return non-null data.
     */
    override fun getServicesData(): List<ServiceData> = services.value.filterIsInstance<ServiceDataProvider>()
        .mapNotNull { serviceDataProvider -> serviceDataProvider.getServiceData() }

    override fun start() {
        analytics.addServices(*services.value.toTypedArray())
        crashReporter.addServices(*services.value.toTypedArray())
        // Set last, so waiting calls resume only after analytics and the crash reporter have the
        // services.
        initialized.value = true
    }

    companion object {
        /**
         * In milliseconds.
         */
        private const val timeout = 10_000L
    }
}
