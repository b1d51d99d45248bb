package ru.telrotix.shared.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;

import ru.telrotix.shared.model.Image;
import ru.telrotix.shared.model.User;

// The account jobs against the backend stand-in
public class UserServiceJobsTest extends BackendTestSupport {

    @Test
    public void registerThenLogIn() throws InterruptedException {
        assertSuccess(callback -> mUserService.register(USERNAME, PASSWORD, callback));
        assertFalse(mUserService.isAuthorized());

        logIn(USERNAME);

        assertTrue(mUserService.isAuthorized());
        assertEquals(USERNAME, mUserService.getUsername());
        assertEquals(UserService.LOCAL, mUserService.getAuthProvider());
        assertEquals(List.of(UserService.UserLog.IN), mUserLogs);
    }

    @Test
    public void registerAnswersTheFormErrors() throws InterruptedException {
        assertSuccess(callback -> mUserService.register(USERNAME, PASSWORD, callback));

        assertUserError("user-exists", callback -> mUserService.register(USERNAME, PASSWORD, callback));
        assertUserError("username-is-invalid", callback -> mUserService.register("boris", PASSWORD, callback));
        assertUserError("password-too-short", callback -> mUserService.register("boris@mail.ru", "abc1", callback));
        assertUserError("password-misses-digit", callback -> mUserService.register("boris@mail.ru", "password", callback));
        assertUserError("password-has-whitespace", callback -> mUserService.register("boris@mail.ru", "pass word1", callback));
    }

    @Test
    public void logInAnswersTheFormErrors() throws InterruptedException {
        assertUserError("user-not-found", callback -> mUserService.login(USERNAME, PASSWORD, callback));
        assertSuccess(callback -> mUserService.register(USERNAME, PASSWORD, callback));

        assertUserError("password-is-wrong", callback -> mUserService.login(USERNAME, "secret13", callback));
        assertFalse(mUserService.isAuthorized());
    }

    @Test
    public void restorePasswordThenSetANewOneWithTheMailedToken() throws InterruptedException {
        assertUserError("user-not-found", callback -> mUserService.restore(USERNAME, callback));
        assertSuccess(callback -> mUserService.register(USERNAME, PASSWORD, callback));

        assertSuccess(callback -> mUserService.restore(USERNAME, callback));
        String token = mServer.restoreToken(USERNAME);
        assertSuccess(callback -> mUserService.changePassword("restored12", "", token, callback));

        assertUserError("password-is-wrong", callback -> mUserService.login(USERNAME, PASSWORD, callback));
        assertSuccess(callback -> mUserService.login(USERNAME, "restored12", callback));
    }

    @Test
    public void changePasswordChecksTheOldOne() throws InterruptedException {
        registerAndLogIn(USERNAME);

        assertUserError("password-is-wrong", callback -> mUserService.changePassword("changed12", "secret13", null, callback));
        assertUserError("password-too-short", callback -> mUserService.changePassword("short1", PASSWORD, null, callback));
        assertSuccess(callback -> mUserService.changePassword("changed12", PASSWORD, null, callback));

        assertSuccess(callback -> mUserService.login(USERNAME, "changed12", callback));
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
        Answer<User> cached = await(mUserService::getUser);
        assertFalse(cached.data.isPremium());

        mUserService.logout();
        logIn(USERNAME);
        Answer<User> reloaded = await(mUserService::getUser);
        assertTrue(reloaded.data.isPremium());
    }

    @Test
    public void updateProfileRenamesTheUser() throws InterruptedException {
        registerAndLogIn(USERNAME);
        Answer<User> user = await(mUserService::getUser);

        assertSuccess(callback -> mUserService.update("Анна", user.data.getUserImageId(), callback));

        Answer<User> updated = await(mUserService::getUser);
        assertEquals("Анна", updated.data.getName());
    }

    @Test
    public void updateProfileAnswersTheFormErrors() throws InterruptedException {
        registerAndLogIn(USERNAME);
        Answer<User> anna = await(mUserService::getUser);
        assertSuccess(callback -> mUserService.update("Анна", anna.data.getUserImageId(), callback));
        mUserService.logout();
        registerAndLogIn("boris@mail.ru");
        long imageId = anna.data.getUserImageId();

        assertUserError("name-too-short", callback -> mUserService.update(" Б ", imageId, callback));
        assertUserError("name-too-long", callback -> mUserService.update("Б".repeat(31), imageId, callback));
        assertUserError("name-exists", callback -> mUserService.update("анна", imageId, callback));
    }

    @Test
    public void uploadedImageBecomesTheUsersPhoto() throws Exception {
        registerAndLogIn(USERNAME);
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0, 1, 2});

        Answer<Image> image = await(callback -> mUserService.uploadImage(file.getPath(), callback));
        assertSuccess(image);
        assertEquals("png", image.data.getExtension());

        assertSuccess(callback -> mUserService.update("anna", image.data.getId(), callback));
        Answer<User> user = await(mUserService::getUser);
        assertEquals(image.data.getId(), user.data.getUserImageId());
        assertEquals(image.data.getFilename() + ".png", user.data.getUserImage());
    }

    @Test
    public void deleteAccountLogsOutForGood() throws InterruptedException {
        registerAndLogIn(USERNAME);

        assertSuccess(mUserService::delete);

        assertFalse(mUserService.isAuthorized());
        assertEquals(List.of(UserService.UserLog.IN, UserService.UserLog.OUT), mUserLogs);
        assertUserError("user-not-found", callback -> mUserService.login(USERNAME, PASSWORD, callback));
    }

    @Test
    public void logOutClearsTheToken() throws InterruptedException {
        registerAndLogIn(USERNAME);

        mUserService.logout();

        assertFalse(mUserService.isAuthorized());
        assertNull(mUserService.getTokenProvider().getToken());
        assertEquals(UserService.UserLog.OUT, mUserLogs.get(mUserLogs.size() - 1));
    }
}
