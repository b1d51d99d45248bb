/*
 * Tests how UserService reads the user from a JWT that is set on its token provider. token builds
 * the JWT from a fixed header, the given claims and an exp counted from the current time, so a
 * test can place the expiry relative to now. A fresh LibraryContext built before each test starts
 * the service without a token.
 */
package ru.telrotix.shared.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.russhwolf.settings.SettingsInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import ru.telrotix.shared.di.LibraryContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserServiceTest {
    private UserService mUserService;

    // A JWT whose payload is the given JSON, expiring in the given seconds
    private static String token(String claims, long expiresIn) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        // exp is in seconds since the epoch, so the milliseconds are divided by 1000; 7 * 24 * 60
        // * 60 = 604800 seconds puts it seven days ahead.
        long exp = System.currentTimeMillis() / 1000 + expiresIn;
        // The claims must end with a comma, because exp is appended after them.
        String payload = "{" + claims + "\"exp\":" + exp + "}";
        // Header and payload are base64url-encoded without padding and joined by dots, followed by
        // a literal signature part.
        return encoder.encodeToString("{\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".signature";
    }

    @Before
    public void setUp() {
        new SettingsInitializer().create(RuntimeEnvironment.getApplication());
        mUserService = new LibraryContext("http://localhost", "key", userLog -> { }).getUserService();
    }

    @Test
    public void readsTheUserFromTheToken() {
        assertFalse(mUserService.isAuthorized());
        assertNull(mUserService.getId());

        mUserService.getTokenProvider().setToken(token(
                "\"uid\":42,\"sub\":\"masha@example.com\",\"authProvider\":\"LOCAL\",\"roles\":[\"ROLE_USER\",\"ROLE_ADMIN\"],",
                7 * 24 * 60 * 60));

        assertTrue(mUserService.isAuthorized());
        // uid 42 becomes the id and sub becomes the username, and ROLE_ADMIN among the roles makes
        // isAdmin true.
        assertEquals(Long.valueOf(42), mUserService.getId());
        assertEquals("masha@example.com", mUserService.getUsername());
        assertEquals(UserService.LOCAL, mUserService.getAuthProvider());
        assertTrue(mUserService.isAdmin());
    }

    @Test
    public void userWithoutAdminRoleIsNoAdmin() {
        mUserService.getTokenProvider().setToken(token("\"uid\":7,\"sub\":\"petya\",\"roles\":[\"ROLE_USER\"],", 7 * 24 * 60 * 60));

        assertFalse(mUserService.isAdmin());
    }

    @Test
    public void tokenExpiringWithinADayIsDropped() {
        UserService.TokenProvider tokenProvider = mUserService.getTokenProvider();
        // One hour is within a day, so the token is dropped and getToken gives null, while the
        // seven-day tokens above are kept.
        tokenProvider.setToken(token("\"uid\":42,\"sub\":\"masha@example.com\",", 60 * 60));

        assertNull(tokenProvider.getToken());
        assertFalse(mUserService.isAuthorized());
        assertNull(mUserService.getId());
    }
}
