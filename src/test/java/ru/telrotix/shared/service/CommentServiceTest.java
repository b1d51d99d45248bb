/*
 * Tests CommentService with a registered, logged-in user: posting a comment and a reply, loading
 * them back, reporting one, and the codes returned for bad input.
 */
package ru.telrotix.shared.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import ru.telrotix.shared.model.Comment;

// Comments against the backend stand-in
public class CommentServiceTest extends BackendTestSupport {
    private CommentService mCommentService;

    @Before
    public void setUp() throws InterruptedException {
        registerAndLogIn(USERNAME);
        mCommentService = mLibrary.getCommentService();
    }

    @Test
    public void postAReplyThenLoadAndReport() throws InterruptedException {
        // A null parent makes a top-level comment at tree level 1.
        Answer<Object> posted = await(callback -> mCommentService.comment("Очень вкусно", 1, null, callback));
        assertSuccess(posted);
        Comment comment = (Comment) posted.data;
        assertEquals(1, comment.getTreeLevel());
        assertNull(comment.getParent());

        // Replying to that comment's id gives tree level 2, and the parent field holds the name of
        // the author replied to, not an id.
        Answer<Object> replied = await(callback -> mCommentService.comment("Спасибо!", 1, comment.getId(), callback));
        Comment reply = (Comment) replied.data;
        assertEquals(2, reply.getTreeLevel());
        assertEquals("anna", reply.getParent());

        Answer<List<Comment>> comments = await(callback -> mCommentService.getComments(1, callback));
        assertSuccess(comments);
        // The loaded comments come back in posting order, the comment before its reply.
        assertEquals(List.of(comment.getId(), reply.getId()), List.of(comments.data.get(0).getId(), comments.data.get(1).getId()));
        assertEquals("Спасибо!", comments.data.get(1).getText());

        assertSuccess(callback -> mCommentService.report(reply.getId(), callback));
    }

    @Test
    public void commentAnswersTheFormErrors() throws InterruptedException {
        // A single letter padded with spaces is still rejected as too short.
        assertUserError("comment-too-short", await(callback -> mCommentService.comment(" a ", 1, null, callback)));
        // 999 names no existing comment, so reporting it gives a user error.
        assertUserError("comment-not-found", callback -> mCommentService.report(999, callback));
    }
}
