/*
 * Tests UserService's account operations: registering and logging in, a locked account, the user
 * cache that lasts until logout, and uploading a photo.
 */
package ru.telrotix.shared.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;

import ru.telrotix.shared.model.Image;
import ru.telrotix.shared.model.User;

// Account operations against the backend stand-in
public class UserServiceJobsTest extends BackendTestSupport {

    @Test
    public void registerThenLogIn() throws InterruptedException {
        assertSuccess(callback -> mUserService.register(USERNAME, PASSWORD, callback));
        // Registering alone does not authorise; only the login does.
        assertFalse(mUserService.isAuthorized());

        logIn(USERNAME);

        assertTrue(mUserService.isAuthorized());
        assertEquals(USERNAME, mUserService.getUsername());
        assertEquals(UserService.LOCAL, mUserService.getAuthProvider());
        // A single IN event is logged, for the login alone.
        assertEquals(List.of(UserService.UserLog.IN), mUserLogs);

        // A locked account is logged out by its next request
        mServer.lock(USERNAME);
        // The locked account's getUser fails with ERROR and clears the authorisation.
        assertEquals(OperationCallback.Status.ERROR, await(mUserService::getUser).status);
        assertFalse(mUserService.isAuthorized());
    }

    @Test
    public void getUserIsServedFromItsCacheUntilLogOut() throws InterruptedException {
        registerAndLogIn(USERNAME);

        Answer<User> user = await(mUserService::getUser);
        assertSuccess(user);
        assertEquals("anna", user.data.getName());
        assertEquals(USERNAME, user.data.getUsername());
        assertEquals("avatar.png", user.data.getUserImage());
        assertFalse(user.data.isPremium());

        mServer.setPremiumUntil(USERNAME, Instant.now().plus(30, ChronoUnit.DAYS));
        // Premium set on the server after the first getUser is not seen, because the answer comes
        // from the cache.
        Answer<User> cached = await(mUserService::getUser);
        assertFalse(cached.data.isPremium());

        // Logging out and in again drops the cache, so the next getUser reads the new premium
        // date.
        mUserService.logout();
        logIn(USERNAME);
        Answer<User> reloaded = await(mUserService::getUser);
        assertTrue(reloaded.data.isPremium());
    }

    @Test
    public void uploadedImageBecomesTheUsersPhoto() throws Exception {
        registerAndLogIn(USERNAME);
        File file = File.createTempFile("photo", ".png");
        // Writes a short file under a .png name for the upload.
        Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0, 1, 2});

        Answer<Image> image = await(callback -> mUserService.uploadImage(file.getPath(), callback));
        assertSuccess(image);
        assertEquals("png", image.data.getExtension());

        assertSuccess(callback -> mUserService.update("anna", image.data.getId(), callback));
        Answer<User> user = await(mUserService::getUser);
        assertEquals(image.data.getId(), user.data.getUserImageId());
        // The user's image name is the uploaded file's name with the extension appended.
        assertEquals(image.data.getFilename() + ".png", user.data.getUserImage());
    }
}
