/*
 * Drives the account screens of MainActivity against the test server mServer. Each test seeds
 * users there, then checks both what the screens show and what the server holds afterwards. Each
 * test opens the profile tab with switchToTab(4), types into fields and clicks buttons by view id,
 * and uses waitFor wherever the server has to answer. Several tests leave a screen or dialog
 * before its answer arrives, then repeat the step on a fresh screen, which must still work. The
 * private helpers at the end bundle the repeated form inputs, the photo dialog and the profile's
 * action list.
 */
package ru.telrotix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

// Account: log in, register, restore and change password, profile, edit profile, log out
public class AccountJobsTest extends AppTestSupport {
    /**
     * The account most tests seed. An address with an at sign passes the email check, unlike the
     * bare local part tried in the login test.
     */
    private static final String USERNAME = "anna@mail.ru";
    private static final String PASSWORD = "secret12";
    /**
     * An activity registered later as answering image capture, so the take-photo option has an
     * activity to start.
     */
    private static final ComponentName CAMERA = new ComponentName("com.example.camera", "com.example.camera.Capture");

    @Test
    public void logInFromTheProfileTab() throws Exception {
        // Tab 4 is the profile tab, which shows the login form while nobody is logged in.
        mServer.addUser(USERNAME, PASSWORD);
        launch().switchToTab(4);

        // Refused before any request: the button stays enabled
        logIn("", PASSWORD);
        assertEquals(string(R.string.validation_required_field), text(R.id.login_username));
        logIn("anna", PASSWORD);
        assertEquals(string(R.string.validation_email_is_invalid), text(R.id.login_username));
        assertTrue(screen().findViewById(R.id.login_button).isEnabled());

        // A wrong password reaches the server, and its refusal shows under the password field.
        logIn(USERNAME, "secret13");
        waitFor(() -> string(R.string.validation_password_is_wrong).equals(text(R.id.login_password)));

        logIn(USERNAME, PASSWORD);
        // The shown name is the local part of the address. Once the profile replaces the form, the
        // login button is gone.
        waitFor(() -> "anna".equals(text(R.id.profile_name)));
        assertEquals(USERNAME, text(R.id.profile_username));
        assertNull(text(R.id.login_button));
    }

    @Test
    public void registerRefusesOtherPasswordsAndAnExistingUser() throws Exception {
        mServer.addUser(USERNAME, PASSWORD);
        launch().switchToTab(4);
        // The register form is a dialog opened from the login form.
        click(R.id.login_register_button);

        register(USERNAME, PASSWORD, "secret13");
        // Differing passwords are caught in the form itself.
        assertEquals(string(R.string.validation_different_passwords), text(R.id.register_confirm_password));
        // Closed before the server answers: the answer finds no dialog
        register(USERNAME, PASSWORD, PASSWORD);
        ShadowDialog.getLatestDialog().onBackPressed();
        // Reopening the dialog and sending the same address gets the server's existing-user error.
        click(R.id.login_register_button);
        register(USERNAME, PASSWORD, PASSWORD);
        waitFor(() -> string(R.string.validation_user_exists).equals(text(R.id.register_username)));

        // A new address succeeds, and the server stores the address's local part as the user's
        // name.
        register("boris@mail.ru", PASSWORD, PASSWORD);
        waitFor(() -> dialogText(android.R.id.message).equals(string(R.string.register_success)));
        assertEquals("boris", mServer.user("boris@mail.ru").name);
    }

    @Test
    public void restorePasswordThenSetANewOneFromTheMailedLink() throws Exception {
        mServer.addUser(USERNAME, PASSWORD);
        launch().switchToTab(4);
        // Opens the password restore screen from the login form.
        click(R.id.login_restore_password);

        type(R.id.fragment_restore_password_username, "boris@mail.ru");
        click(R.id.fragment_restore_password_button);
        // Left before the server answers: the answer finds no screen
        mController.get().onBackPressed();
        click(R.id.login_restore_password);
        type(R.id.fragment_restore_password_username, "boris@mail.ru");
        click(R.id.fragment_restore_password_button);
        // An unknown address is refused under the username field.
        waitFor(() -> string(R.string.validation_user_not_found).equals(text(R.id.fragment_restore_password_username)));
        type(R.id.fragment_restore_password_username, USERNAME);
        click(R.id.fragment_restore_password_button);
        waitFor(() -> dialogText(android.R.id.message).equals(string(R.string.restore_password_success)));
        // button1 is the dialog's positive button; pressing it leads back to the login form.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> text(R.id.login_button) != null);

        // The mail's link opens the password change without the old password
        mController.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://kitchen-app.example/applinks?restore-token=" + mServer.restoreToken(USERNAME))));
        // The link carries the server's current restore token for the seeded address and reaches
        // the running activity as a new intent. The change form opening shows that it was handled.
        waitFor(() -> screen().findViewById(R.id.fragment_change_save_button) != null);
        assertEquals(View.GONE, screen().findViewById(R.id.fragment_change_old_password).getVisibility());
        // null skips the old password field, which the form hides for a restore.
        changePassword(null, "restored12");
        waitFor(() -> string(R.string.fragment_change_password_success).equals(ShadowToast.getTextOfLatestToast()));

        // Logging in with the new password shows that the restore changed it on the server.
        logIn(USERNAME, "restored12");
        waitFor(() -> "anna".equals(text(R.id.profile_name)));
    }

    @Test
    public void profileOfAPremiumAccountChangesPasswordAndLogsOut() throws Exception {
        // Premium ends 30 days from now. The profile must print that day as dd.MM.yyyy in the
        // device's time zone.
        Instant until = Instant.now().plus(30, ChronoUnit.DAYS);
        mServer.addUser(USERNAME, PASSWORD);
        mServer.setPremiumUntil(USERNAME, until);
        launch().switchToTab(4);
        logIn(USERNAME, PASSWORD);

        waitFor(() -> "anna".equals(text(R.id.profile_name)));
        assertEquals(USERNAME, text(R.id.profile_username));
        assertEquals(View.VISIBLE, screen().findViewById(R.id.profile_premium_badge).getVisibility());
        assertEquals(string(R.string.premium_until, DateTimeFormatter.ofPattern("dd.MM.yyyy").withZone(ZoneId.systemDefault()).format(until)),
                text(R.id.profile_premium_text));
        // The four actions in this exact order, read from the text1 view of each list row.
        assertEquals(List.of(string(R.string.premium_access), string(R.string.edit_profile), string(R.string.change_password),
                string(R.string.logout)), texts(screen().findViewById(R.id.profile_recycler_view), android.R.id.text1));

        profileAction(R.string.change_password);
        // A wrong old password is sent, but Back leaves before the answer, and the profile must
        // show again.
        changePassword("secret13", "changed12");
        mController.get().onBackPressed();
        waitFor(() -> "anna".equals(text(R.id.profile_name)));
        profileAction(R.string.change_password);
        changePassword("secret13", "changed12");
        // The same wrong password now gets its answer, on the old password field.
        waitFor(() -> string(R.string.validation_password_is_wrong).equals(text(R.id.fragment_change_old_password)));
        changePassword(PASSWORD, "changed12");
        waitFor(() -> string(R.string.fragment_change_password_success).equals(ShadowToast.getTextOfLatestToast()));

        // After logout the login form returns, and only the changed password is used to log in
        // again.
        profileAction(R.string.logout);
        waitFor(() -> text(R.id.login_button) != null);
        logIn(USERNAME, "changed12");
        waitFor(() -> "anna".equals(text(R.id.profile_name)));
    }

    /**
     * Native graphics mode gives photo() and the cropper real bitmaps to work on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editProfileRenamesChangesThePhotoAndDeletesTheAccount() throws Exception {
        mServer.addUser(USERNAME, PASSWORD);
        // A second account, whose presence lets the later rename be refused as a taken name.
        mServer.addUser("boris@mail.ru", PASSWORD);
        MainActivity activity = launch();
        activity.switchToTab(4);
        logIn(USERNAME, PASSWORD);
        profileAction(R.string.edit_profile);
        // Nothing to save or delete before the user is loaded
        assertFalse(screen().findViewById(R.id.fragment_edit_profile_save_button).isEnabled());
        assertFalse(screen().findViewById(R.id.fragment_edit_profile_delete_account_button).isEnabled());
        // Waits until the loaded name fills the field.
        waitFor(() -> "anna".contentEquals(field(R.id.fragment_edit_profile_name).getEditText().getText()));

        // Left before the server answers: the answer finds no screen
        type(R.id.fragment_edit_profile_name, "A");
        click(R.id.fragment_edit_profile_save_button);
        // MainActivity's Back pops the edit screen off the profile tab's stack.
        activity.onBackPressed();
        waitFor(() -> "anna".equals(text(R.id.profile_name)));
        profileAction(R.string.edit_profile);
        waitFor(() -> "anna".contentEquals(field(R.id.fragment_edit_profile_name).getEditText().getText()));

        // A photo taken but cancelled, then one picked whose crop is cancelled: only the name is sent
        IntentFilter camera = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // An implicit startActivity intent only matches filters with the DEFAULT category. With
        // CAMERA registered under this filter, the capture intent resolves.
        camera.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(mApplication.getPackageManager()).addActivityIfNotPresent(CAMERA);
        shadowOf(mApplication.getPackageManager()).addIntentFilterForActivity(CAMERA, camera);
        ShadowActivity shadowActivity = shadowOf(activity);
        // Option 0 starts the capture, and a cancelled result must leave the form as it was.
        changePhoto(0);
        shadowActivity.receiveResult(shadowActivity.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Picking a gallery item succeeds, then the next started activity, the crop, is cancelled.
        changePhoto(1);
        shadowActivity.receiveResult(shadowActivity.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        shadowActivity.receiveResult(shadowActivity.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        type(R.id.fragment_edit_profile_name, "A");
        click(R.id.fragment_edit_profile_save_button);
        waitFor(() -> string(R.string.validation_name_too_short).equals(text(R.id.fragment_edit_profile_name)));

        // A picked photo, cropped by UCrop, then uploaded with the new name; still sent after the name is refused
        changePhoto(1);
        // photo() supplies a real PNG file, so the crop has an image to load.
        shadowActivity.receiveResult(shadowActivity.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo()));
        Intent crop = shadowActivity.getNextStartedActivityForResult().intent;
        // The real crop activity runs from the app's own intent. setup() drives it through its
        // lifecycle, and its result code and intent are fed back to the activity.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowActivity.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        type(R.id.fragment_edit_profile_name, "Boris");
        click(R.id.fragment_edit_profile_save_button);
        waitFor(() -> string(R.string.validation_name_exists).equals(text(R.id.fragment_edit_profile_name)));
        type(R.id.fragment_edit_profile_name, "Анна");
        click(R.id.fragment_edit_profile_save_button);
        waitFor(() -> "Анна".equals(text(R.id.profile_name)));
        // The server's image file name differs from "avatar" once the upload has reached it.
        assertNotEquals("avatar", mServer.user(USERNAME).image.filename);

        profileAction(R.string.edit_profile);
        waitFor(() -> "Анна".contentEquals(field(R.id.fragment_edit_profile_name).getEditText().getText()));
        // Deleting asks first. button1 confirms, after which the user is logged out and gone from
        // the server.
        click(R.id.fragment_edit_profile_delete_account_button);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> text(R.id.login_button) != null);
        assertEquals(string(R.string.account_deleting_success), ShadowToast.getTextOfLatestToast());
        assertNull(mServer.user(USERNAME));
    }

    /**
     * Fills the username, then the password, then submits.
     */
    private void logIn(String username, String password) throws InterruptedException {
        type(R.id.login_username, username);
        type(R.id.login_password, password);
        click(R.id.login_button);
    }

    private void register(String username, String password, String confirmation) throws InterruptedException {
        type(R.id.register_username, username);
        type(R.id.register_password, password);
        type(R.id.register_confirm_password, confirmation);
        click(R.id.register_button);
    }

    private void changePassword(String oldPassword, String newPassword) throws InterruptedException {
        if (oldPassword != null) {
            type(R.id.fragment_change_old_password, oldPassword);
        }
        // The new password goes into both the new and the confirmation fields.
        type(R.id.fragment_change_new_password, newPassword);
        type(R.id.fragment_change_confirm_new_password, newPassword);
        click(R.id.fragment_change_save_button);
    }

    // The change photo dialog's option: 0 takes a photo, 1 picks one
    private void changePhoto(int option) throws InterruptedException {
        // The option is clicked as both list position and id; null stands in for the row view.
        click(R.id.fragment_edit_profile_change_photo_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
    }

    // Clicks the profile's action with this title
    private void profileAction(int title) throws InterruptedException {
        // Only rows laid out in the RecyclerView are searched. A title with no matching row clicks
        // nothing, and every matching row is clicked.
        waitFor(() -> screen().findViewById(R.id.profile_recycler_view) != null);
        RecyclerView actions = screen().findViewById(R.id.profile_recycler_view);
        for (int i = 0; i < actions.getChildCount(); i++) {
            TextView action = actions.getChildAt(i).findViewById(android.R.id.text1);
            if (action != null && string(title).contentEquals(action.getText())) {
                actions.getChildAt(i).performClick();
            }
        }
    }

    // A 300x200 picture in the gallery
    private Uri photo() throws Exception {
        // Written to the cache dir on each call, replacing any earlier gallery.png. PNG encoding
        // is lossless, so the quality of 100 has no effect.
        File file = new File(mApplication.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private TextInputLayout field(int id) {
        // Typed as TextInputLayout so callers can reach getEditText(); the id must name such a
        // layout.
        return screen().findViewById(id);
    }
}
