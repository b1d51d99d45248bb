/*
 * Checks User's premium rules using users whose premium end is set relative to the current time.
 * isPremium holds only for a date still ahead. premiumUntilDescription gives null without a date,
 * shows the date when it lies within a year, and shows plain premium when it lies beyond.
 */
package ru.telrotix.shared.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlinx.datetime.Instant;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static User premiumFor(long days) {
        // days may be negative: -1 puts the end of premium one day in the past.
        Instant until = Instant.Companion.fromEpochMilliseconds(System.currentTimeMillis() + days * DAY);
        return new User(1, "Маша", "masha@example.com", 2, "2.png", until);
    }

    @Test
    public void premiumLastsUntilItsDate() {
        assertFalse(new User(1, "Маша", "masha@example.com", 2, "2.png", null).isPremium());
        assertFalse(premiumFor(-1).isPremium());
        assertTrue(premiumFor(30).isPremium());
    }

    @Test
    public void premiumUntilDescriptionShowsTheDateWithinAYear() {
        Context context = RuntimeEnvironment.getApplication();
        // The expected date is built the same way, 30 days ahead in dd.MM.yyyy.
        String date = new SimpleDateFormat("dd.MM.yyyy").format(new Date(System.currentTimeMillis() + 30 * DAY));

        assertNull(new User(1, "Маша", "masha@example.com", 2, "2.png", null).premiumUntilDescription());
        assertEquals("Премиум до " + date, premiumFor(30).premiumUntilDescription().toString(context));
        // 400 days lies beyond a year, so no date is shown.
        assertEquals("Премиум", premiumFor(400).premiumUntilDescription().toString(context));
    }
}
