/*
 * Sends app links to MainActivity, either at launch through launch(Intent) or to the running
 * activity through mController.newIntent. link() builds each one as an ACTION_VIEW intent. The
 * links cover a sign-in token with a profile redirect, recipe ids (known and unknown), an account
 * confirmation and an error code. Each outcome is awaited with waitFor as a screen text, a toast
 * or a dialog message.
 */
package ru.telrotix.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

// The app links through the manifest's intent filters to MainActivity: token, receipt, confirmed, error, redirect
public class AppLinkJobsTest extends AppTestSupport {

    @Test
    public void signInLinkLogsInAndRedirectsToTheProfile() throws Exception {
        // The user must exist on the server so that token() can issue its token.
        mServer.addUser("anna@mail.ru", "secret12");
        // From the Profile tab's login form, as a user signs in with a social account
        launch().findViewById(R.id.navigation_profile).performClick();
        // The link arrives while the Profile tab shows its login form.
        waitFor(() -> text(R.id.login_button) != null);
        mController.newIntent(link("telrotix://oauth2?redirect=profile&token=" + mServer.token("anna@mail.ru")));

        // The profile name shown is the part of the email before the @.
        waitFor(() -> "anna".equals(text(R.id.profile_name)));
        RecyclerView actions = screen().findViewById(R.id.profile_recycler_view);
        // A Google account changes no password: its third action logs out
        assertEquals(List.of(string(R.string.premium_access), string(R.string.edit_profile), string(R.string.logout)),
                texts(actions, android.R.id.text1));
        // After the logout click, the wait below proves the profile went back to its login form.
        actions.getChildAt(3).performClick();
        waitFor(() -> text(R.id.login_button) != null);
    }

    @Test
    public void recipeLinkOpensTheRecipeOnceTheCacheIsLoaded() throws Exception {
        // launch waits for the first synchronization, so the recipe with id 5 is already in the
        // cache when the link is handled.
        launch(link(string(R.string.url_applinks) + "5"));
        waitFor(() -> "Тыквенное пюре".equals(text(R.id.receipt_cell_name)) && screen().findViewById(R.id.receipt_detail_recycler_view) != null);

        // Id 99 matches no recipe, so the app answers with a toast instead of a detail screen.
        mController.newIntent(link(string(R.string.url_applinks) + "99"));
        waitFor(() -> string(R.string.applinks_receipt_not_found).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmationOffersTheLoginAndAnErrorExplains() throws Exception {
        launch();
        // confirmed=true must show the success message in a dialog.
        mController.newIntent(link("telrotix://confirm?confirmed=true"));
        waitFor(() -> string(R.string.confirmation_dialog_success).equals(dialogText(android.R.id.message)));
        // button1 is the dialog's positive button; it should open the login screen with its close
        // button visible.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> screen().findViewById(R.id.login_close_image_button) != null
                && screen().findViewById(R.id.login_close_image_button).getVisibility() == View.VISIBLE);

        // The error code from the link maps to a resource string shown as the dialog's message.
        mController.newIntent(link("telrotix://oauth2?error=user-is-local"));
        waitFor(() -> string(R.string.validation_user_is_local).equals(dialogText(android.R.id.message)));
    }

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }
}
