/*
 * Drives the launched app through many recipe openings and restarts, and counts which ones bring
 * an interstitial ad or a prompt. An interstitial is detected when Appodeal's shown count for
 * interstitials rises after a row click. A prompt is detected when clickShownDialog finds a
 * showing AlertDialog and presses one of its buttons. The review test destroys the previous
 * controller before each launch, so every iteration is a fresh start.
 */
package ru.telrotix.app;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.appodeal.ads.Appodeal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

// The interstitials and the prompts: ads on recipe openings, the purchase proposal, the review prompt
public class AdsAndPromptsJobsTest extends AppTestSupport {

    @Test
    public void interstitialsOnEveryThirdOpeningFromTheSecondElseTheProposalOnEveryFifteenthAskUntilDisabled() throws Exception {
        MainActivity activity = launch();
        // A premium recipe unlocked by its video: asks for the proposal (1st ask), counts for no interstitial
        row(1).performClick();
        // The next wait blocks until the recipe's title shows, so the unlock has finished before
        // back is pressed.
        click(R.id.fragment_billing_dialog_continue);
        waitFor(() -> "Творожная запеканка".equals(activity.getTitle()));
        activity.onBackPressed();

        // Baseline count: a rise of one after a click is credited to that opening, and the
        // baseline moves up with it.
        int shown = Appodeal.getShownCountForTest(Appodeal.INTERSTITIAL);
        List<Integer> interstitials = new ArrayList<>();
        List<Integer> proposals = new ArrayList<>();
        // Forty-four openings cover fifteen interstitials and reach both the 15th and the 30th
        // ask. The unlock is the 1st ask. Openings without an interstitial then ask in turn: 1, 3,
        // 4, 6, 7, 9, 10, 12, 13, 15, 16, 18, 19 and 21, so opening 21 is the 15th ask.
        for (int opening = 1; opening <= 44; opening++) {
            row(0).performClick();
            if (Appodeal.getShownCountForTest(Appodeal.INTERSTITIAL) > shown) {
                shown++;
                interstitials.add(opening);
            }
            // Any alert still showing after the click counts as a proposal and is declined with
            // its negative button. That decline is the choice the final assertion expects to end
            // further asks.
            if (clickShownDialog(DialogInterface.BUTTON_NEGATIVE)) {
                proposals.add(opening);
            }
            activity.onBackPressed();
        }
        // Every third opening starting at the 2nd: 2 + 3k for k = 0..14.
        assertEquals(asList(2, 5, 8, 11, 14, 17, 20, 23, 26, 29, 32, 35, 38, 41, 44), interstitials);
        // The 15th ask; disabled there, so none at the 30th (opening 43)
        assertEquals(asList(21), proposals);
    }

    @Test
    public void noInterstitialForAnAdmin() throws Exception {
        MainActivity activity = launch();
        // The sign-in link hands the app an admin's token
        String payload = "{\"uid\":1,\"sub\":\"admin@mail.ru\",\"authProvider\":\"LOCAL\",\"roles\":[\"ROLE_ADMIN\"],\"exp\":"
                + Instant.now().plus(30, ChronoUnit.DAYS).getEpochSecond() + "}";
        // Three dot-separated parts: the middle one is the JSON payload as URL-safe Base64 without
        // padding. Its expiry is thirty days ahead, so the token is still valid when the app reads
        // it.
        String token = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".c2ln";
        // newIntent delivers the link to the activity that is already running.
        mController.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("telrotix://oauth2?token=" + token)));

        int shown = Appodeal.getShownCountForTest(Appodeal.INTERSTITIAL);
        // Two openings reach the second one, where the first test sees an interstitial for a
        // non-admin.
        for (int opening = 0; opening < 2; opening++) {
            row(0).performClick();
            activity.onBackPressed();
        }
        assertEquals(shown, Appodeal.getShownCountForTest(Appodeal.INTERSTITIAL));
    }

    @Test
    public void reviewPromptOnTheThirtiethStartUntilRated() throws Exception {
        List<Integer> prompts = new ArrayList<>();
        // Start 1 has no earlier controller; every later start first destroys the previous
        // activity.
        for (int start = 1; start <= 60; start++) {
            if (start > 1) {
                mController.pause().stop().destroy();
            }
            MainActivity activity = launch();
            // Accepting the prompt must open the review URL from resources as the next started
            // activity.
            if (clickShownDialog(DialogInterface.BUTTON_POSITIVE)) {
                prompts.add(start);
                assertEquals(mApplication.getString(R.string.url_review), shadowOf(activity).getNextStartedActivity().getDataString());
            }
        }
        // Only start 30 prompts; after it was accepted, starts 31 to 60 show nothing.
        assertEquals(asList(30), prompts);
    }

    // Clicks a button of the alert shown, if any
    private static boolean clickShownDialog(int button) {
        // The latest dialog may already be dismissed or may not be an alert, so both are checked
        // before pressing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return false;
        }
        ((AlertDialog) dialog).getButton(button).performClick();
        // Runs the click's posted work on the main looper before the caller checks what followed.
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }
}
