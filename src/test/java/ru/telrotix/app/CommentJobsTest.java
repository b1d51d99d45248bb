/*
 * Tests the comment section at the bottom of a recipe's detail screen. It logs in from it, posts
 * and replies, loads comments seeded on the server, and reports, hides and blocks through each
 * comment's more sheet. openRecipe scans feed rows until the detail list appears, then scrolls to
 * the comments. commentRow scrolls the detail list one position at a time until the wanted comment
 * is bound. comments() binds every row, so it sees the whole thread. Any crash in a callback fails
 * the test, because the base class asserts that no uncaught exceptions were recorded.
 */
package ru.telrotix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

// The comments on a recipe: log in from them, load, post, reply, report, hide, block
public class CommentJobsTest extends AppTestSupport {
    private static final String RECIPE = "Тыквенное пюре";

    @Test
    public void logInFromTheCommentsThenPostAndReply() throws Exception {
        mServer.addUser("anna@mail.ru", "secret12");
        launch();
        openRecipe(RECIPE);

        // The wrong password must put the server's error on the password field; success is seen
        // when the login button is gone.
        click(R.id.receipt_detail_login_button);
        type(R.id.login_username, "anna@mail.ru");
        type(R.id.login_password, "secret13");
        click(R.id.login_button);
        waitFor(() -> mApplication.getString(R.string.validation_password_is_wrong).equals(text(R.id.login_password)));
        type(R.id.login_password, "secret12");
        click(R.id.login_button);
        waitFor(() -> text(R.id.login_button) == null);

        // Left before the server refuses the short comment: the answer finds no screen
        scrollToComments();
        // The one-letter comment is sent, then the screen is left before the answer arrives; the
        // late answer must not crash.
        type(R.id.receipt_detail_comment_text_input_layout, "Я");
        send();
        mController.get().onBackPressed();
        openRecipe(RECIPE);
        // Reopening builds a new detail screen, where the real comment is posted.
        type(R.id.receipt_detail_comment_text_input_layout, "Очень вкусно");
        send();
        waitFor(() -> comments().equals(List.of("Очень вкусно")));

        // The reply button puts the author's chip first; the reply names its parent
        commentRow("Очень вкусно").findViewById(R.id.comment_cell_reply_button).performClick();
        commentField().getText().append(" Спасибо");
        send();
        waitFor(() -> comments().equals(List.of("Очень вкусно", "@anna, Спасибо")));
    }

    @Test
    public void loadReportHideAndBlockThenRestart() throws Exception {
        mServer.addUser("anna@mail.ru", "secret12");
        mServer.addUser("boris@mail.ru", "secret12");
        mServer.addUser("vera@mail.ru", "secret12");
        mServer.addComment("anna@mail.ru", "5", "Моё", null);
        // addComment returns the new comment's handle, which is passed as the parent of a reply.
        mServer.addComment("anna@mail.ru", "5", "Согласна", mServer.addComment("boris@mail.ru", "5", "Вкусно", null));
        mServer.addComment("anna@mail.ru", "5", "Да", mServer.addComment("vera@mail.ru", "5", "Сладко", null));
        launch();
        // The token link signs the user in before the recipe is opened.
        mController.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("telrotix://oauth2?token=" + mServer.token("anna@mail.ru"))));

        // The feed counts 5 comments where none are stored: they are loaded
        openRecipe(RECIPE);
        // Each reply follows its parent, and its text starts with the parent author's chip.
        waitFor(() -> comments().equals(List.of("Моё", "Вкусно", "@boris, Согласна", "Сладко", "@vera, Да")));

        // The first report is left before its answer arrives; the second, on a reopened screen,
        // waits for the success toast.
        more("Вкусно", R.id.comment_more_bottom_sheet_report_button);
        mController.get().onBackPressed();
        openRecipe(RECIPE);
        waitFor(() -> comments().size() == 5);
        more("Вкусно", R.id.comment_more_bottom_sheet_report_button);
        waitFor(() -> mApplication.getString(R.string.comment_more_bottom_sheet_report_success).equals(ShadowToast.getTextOfLatestToast()));

        // Hiding a comment also removes the reply under it.
        more("Сладко", R.id.comment_more_bottom_sheet_hide_button);
        assertEquals(List.of("Моё", "Вкусно", "@boris, Согласна"), comments());
        // Blocking the author removes that author's comment and the reply to it, leaving one
        // comment.
        more("Вкусно", R.id.comment_more_bottom_sheet_block_button);
        assertEquals(List.of("Моё"), comments());

        restart();
        openRecipe(RECIPE);
        // Hidden and blocked comments stay gone after a restart.
        waitFor(() -> comments().equals(List.of("Моё")));
    }

    // Opens the recipe from the feed, scrolled to its comments
    private void openRecipe(String name) throws Exception {
        // There is no upper bound: if the name is never found, row() eventually finds no holder
        // and throws.
        for (int i = 0; screen().findViewById(R.id.receipt_detail_recycler_view) == null; i++) {
            TextView cellName = row(i).findViewById(R.id.receipt_cell_name);
            if (cellName != null && name.contentEquals(cellName.getText())) {
                row(i).performClick();
            }
        }
        scrollToComments();
    }

    private void scrollToComments() throws Exception {
        RecyclerView detail = screen().findViewById(R.id.receipt_detail_recycler_view);
        waitFor(() -> detail.getChildCount() > 0);
        // The large scroll brings the comments at the end of the detail list into view.
        detail.scrollBy(0, -1);
        detail.scrollBy(0, 10_000);
    }

    private EditText commentField() {
        return ((TextInputLayout) screen().findViewById(R.id.receipt_detail_comment_text_input_layout)).getEditText();
    }

    private void send() throws Exception {
        click(com.google.android.material.R.id.text_input_end_icon);
    }

    private List<String> comments() {
        return texts(screen().findViewById(R.id.receipt_detail_recycler_view), R.id.comment_cell_text);
    }

    private View commentRow(String text) {
        RecyclerView detail = screen().findViewById(R.id.receipt_detail_recycler_view);
        // The search starts at position 1 and has no end; a missing comment ends in an exception.
        for (int i = 1; ; i++) {
            detail.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View row = detail.findViewHolderForAdapterPosition(i).itemView;
            TextView rowText = row.findViewById(R.id.comment_cell_text);
            if (rowText != null && text.contentEquals(rowText.getText())) {
                return row;
            }
        }
    }

    // The comment's "more" sheet, and one of its actions
    private void more(String comment, int action) {
        commentRow(comment).findViewById(R.id.comment_cell_more_button).performClick();
        // The latest dialog is the sheet just opened by the more button.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(action).performClick();
    }
}
