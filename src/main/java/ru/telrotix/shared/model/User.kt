/*
 * Holds a user record decoded from JSON, accepting the snake_case image keys too, and derives
 * premium status from an optional expiry instant. Both premium methods compare that instant with
 * the current clock. The description either names premium plainly or adds a dd.MM.yyyy date
 * rendered in the device's time zone.
 */
package ru.telrotix.shared.model

import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.ResourceFormatted
import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import ru.telrotix.shared.resource.MR

@Serializable
data class User(
    val id: Long,
    val name: String,
    val username: String,
    @JsonNames("user_image_id")
    val userImageId: Long,
    @JsonNames("user_image")
    val userImage: String,
    @Serializable(with = InstantIso8601Serializer::class)
    val premiumUntil: Instant? = null,
) {
    /**
     * A null expiry means not premium, and an expiry exactly equal to now already counts as
     * expired because the comparison is strict.
     */
    fun isPremium(): Boolean = (premiumUntil ?: return false) > Clock.System.now()

    fun premiumUntilDescription(): StringDesc? {
        val premiumUntil = (premiumUntil ?: return null)

        // More than a year ahead is shown without an end date
        return if (Clock.System.now().plus(1, DateTimeUnit.YEAR, TimeZone.UTC) < premiumUntil) {
            StringDesc.Resource(MR.strings.premium)
        } else {
            StringDesc.ResourceFormatted(MR.strings.premium_until, formatDate(premiumUntil))
        }
    }


    companion object {
        fun formatDate(date: Instant): String {
            val time = date.toLocalDateTime(TimeZone.currentSystemDefault())
            return "${formatDayOrMonth(time.dayOfMonth)}.${formatDayOrMonth(time.monthNumber)}.${time.year}"
        }


        /**
         * Pads single digits, so 7 becomes 07 while 12 stays unchanged.
         */
        private fun formatDayOrMonth(dayOrMonth: Int) = dayOrMonth.toString().padStart(2, '0')
    }
}
