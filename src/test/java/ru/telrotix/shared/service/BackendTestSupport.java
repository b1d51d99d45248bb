/*
 * Base class for the shared library's service tests. Before each test it initialises settings
 * storage, starts BackendServer, and builds LibraryContext against the server's URL, collecting
 * user log events in mUserLogs; after each test it stops the server. Operations answer through
 * OperationCallback. await captures the status and data in an Answer while it runs the main
 * looper, so callbacks posted there are delivered. The assert helpers, logIn and registerAndLogIn
 * build on await, and every account uses PASSWORD.
 */
package ru.telrotix.shared.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.russhwolf.settings.SettingsInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import ru.telrotix.shared.di.LibraryContext;
import ru.telrotix.stubs.server.BackendServer;

// Starts the backend stand-in, builds the library as the app does, and waits for the operations' callbacks
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class BackendTestSupport {
    protected static final String USERNAME = "anna@mail.ru";
    protected static final String PASSWORD = "secret12";

    protected BackendServer mServer;
    protected LibraryContext mLibrary;
    protected UserService mUserService;
    protected final List<UserService.UserLog> mUserLogs = new ArrayList<>();

    @Before
    public void startBackend() throws IOException {
        // The settings library is initialised with the test application before any service is
        // built.
        new SettingsInitializer().create(RuntimeEnvironment.getApplication());
        // Port 0 asks for any free port, so the address is read back through url() rather than
        // fixed.
        mServer = BackendServer.start(0);
        // Each user log event is appended to mUserLogs, so a test can check which logins and
        // logouts happened.
        mLibrary = new LibraryContext(mServer.url(), "key", mUserLogs::add);
        mUserService = mLibrary.getUserService();
    }

    @After
    public void stopBackend() {
        mServer.stop();
    }

    /**
     * Holds one callback's answer; status stays null until the callback has run.
     */
    protected static final class Answer<T> {
        OperationCallback.Status status;
        T data;
    }

    // Runs the main looper until the job's callback has answered
    protected static <T> Answer<T> await(Consumer<OperationCallback<T>> job) throws InterruptedException {
        Answer<T> answer = new Answer<>();
        job.accept((status, data) -> {
            answer.status = status;
            answer.data = data;
        });
        // Waits up to 10 seconds, idling the main looper every 5 ms, because the callback may be
        // posted to that looper and Robolectric runs it only when idled.
        long deadline = System.currentTimeMillis() + 10_000;
        while (answer.status == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A status still null at the deadline fails the test with this message instead of
        // returning an empty answer.
        assertNotNull("The job never answered", answer.status);
        return answer;
    }

    protected static void assertSuccess(Answer<?> answer) {
        assertEquals(OperationCallback.Status.SUCCESS, answer.status);
    }

    protected static void assertSuccess(Consumer<OperationCallback<String>> job) throws InterruptedException {
        assertSuccess(await(job));
    }

    /**
     * A user error carries its code as data, for example comment-too-short.
     */
    protected static void assertUserError(String code, Answer<?> answer) {
        assertEquals(OperationCallback.Status.USER_ERROR, answer.status);
        assertEquals(code, answer.data);
    }

    protected static void assertUserError(String code, Consumer<OperationCallback<String>> job) throws InterruptedException {
        assertUserError(code, await(job));
    }

    protected void logIn(String username) throws InterruptedException {
        assertSuccess(callback -> mUserService.login(username, PASSWORD, callback));
    }

    protected void registerAndLogIn(String username) throws InterruptedException {
        assertSuccess(callback -> mUserService.register(username, PASSWORD, callback));
        logIn(username);
    }
}
