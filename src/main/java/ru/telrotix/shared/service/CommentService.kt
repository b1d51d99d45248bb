/*
 * Runs comment-related GraphQL operations through Apollo and reports each outcome through
 * OperationCallback. Each public method launches a coroutine on the injected scope and calls the
 * callback from inside it, so the method returns before any result exists. Responses are checked
 * in order: GraphQL errors, then the payload's userErrors for mutations, then the data itself. The
 * first failing check decides the status. Creation and listing map server nodes into Comment the
 * same way, including a depth derived from path length.
 */
package ru.telrotix.shared.service

import co.touchlab.kermit.Kermit
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telrotix.shared.apollo.CommentCreateMutation
import ru.telrotix.shared.apollo.CommentReportMutation
import ru.telrotix.shared.apollo.CommentsQuery
import ru.telrotix.shared.model.Comment

class CommentService(
    private val kermit: Kermit,
    private val scope: CoroutineScope,
    private val apolloClient: ApolloClient
) {
    /**
     * Delivers SUCCESS with the new Comment, USER_ERROR with the first user error message, or
     * ERROR with null. The callback is typed Any? because the payload type depends on the status.
     */
    fun comment(text: String, recipeId: Long, parentId: Long?, callback: OperationCallback<Any?>) {
        scope.launch {
            try {
                // Optional.presentIfNotNull leaves parentId absent when it is null, which gives a
                // top-level comment.
                val mutation = CommentCreateMutation(
                    text = text,
                    recipeId = recipeId.toString(),
                    parentId = Optional.presentIfNotNull(parentId?.toString())
                )

                val response = apolloClient.mutation(mutation).execute()
                val comment: Comment?
                if (response.hasErrors()) {
                    // Only the first GraphQL error is logged; the rest are ignored.
                    val errorMessage = response.errors?.get(0)?.message
                    kermit.d { """Create comment error: $errorMessage""" }
                    comment = null
                    callback.onComplete(OperationCallback.Status.ERROR, comment)
                    return@launch
                }

                // A missing data or userErrors list counts as zero, so only a non-empty list is a
                // user error.
                val countErrors = response.data?.commentCreate?.userErrors?.size ?: 0
                if (countErrors > 0) {
                    val usrMsg = response.data?.commentCreate?.userErrors?.get(0)?.message
                    kermit.d { """Create comment user error: $usrMsg""" }
                    callback.onComplete(OperationCallback.Status.USER_ERROR, usrMsg)
                    return@launch
                }

                comment = response.data!!.let {
                    // Depth is path length divided by 15 in integer division: a 45-character path
                    // gives 3, a 44-character one gives 2. The avatar joins filename and extension
                    // with a dot, so "a" and "png" give "a.png". parent holds the parent author's
                    // name, not its id.
                    Comment(
                        id = it.commentCreate.item!!.id.toLong(),
                        recipeId = it.commentCreate.item.recipe.id.toLong(),
                        text = it.commentCreate.item.text,
                        createdById = it.commentCreate.item.createdBy.id.toLong(),
                        createdByName = it.commentCreate.item.createdBy.name,
                        createdByAvatar = it.commentCreate.item.createdBy.image.filename + "." + it.commentCreate.item.createdBy.image.extension,
                        parent = it.commentCreate.item.parent?.createdBy?.name,
                        createdAt = it.commentCreate.item.createdAt,
                        treeLevel = it.commentCreate.item.path.length / 15,
                        path = it.commentCreate.item.path
                    )
                }

                callback.onComplete(OperationCallback.Status.SUCCESS, comment)
            } catch (e: ApolloException) {
                // Exceptions thrown by Apollo end as ERROR with null, the same as a GraphQL error.
                kermit.d { "Comment apollo failure: ${e.message}" }
                callback.onComplete(OperationCallback.Status.ERROR, null)
            }
        }
    }

    /**
     * Returns a flat list in server order; nesting shows only through each Comment's treeLevel and
     * path.
     */
    fun getComments(recipeId: Long, callback: OperationCallback<List<Comment>>) {
        scope.launch {
            try {
                val query = CommentsQuery(
                    recipeId = recipeId.toString()
                )
                val response = apolloClient.query(query).execute()
                // Success needs no GraphQL errors and a non-null recipe. A missing recipe without
                // errors falls to the ERROR branch, which then logs a null message.
                if (!response.hasErrors() && response.data?.recipe != null) {
                    // A null comments or items list becomes an empty list. An empty SUCCESS
                    // therefore means no comments, while ERROR carries null.
                    val data = response.data?.recipe?.comments?.items?.map {
                        val treeLevel = it.path.length / 15
                        Comment(
                            id = it.id.toLong(),
                            recipeId = it.recipe.id.toLong(),
                            text = it.text,
                            createdById = it.createdBy.id.toLong(),
                            createdByName = it.createdBy.name,
                            createdByAvatar = it.createdBy.image.filename + "." + it.createdBy.image.extension,
                            parent = it.parent?.createdBy?.name,
                            createdAt = it.createdAt,
                            treeLevel = treeLevel,
                            path = it.path
                        )
                    } ?: emptyList()
                    callback.onComplete(OperationCallback.Status.SUCCESS, data)
                    return@launch
                }

                val errorMessage = response.errors?.get(0)?.message
                kermit.d { """Get comments error: $errorMessage""" }
                callback.onComplete(OperationCallback.Status.ERROR, null)
            } catch (e: ApolloException) {
                kermit.d { "Get comments apollo failure: ${e.message}" }
                callback.onComplete(OperationCallback.Status.ERROR, null)
            }
        }
    }

    /**
     * Unlike comment(), ERROR here carries the first GraphQL error message or the exception
     * message, and SUCCESS carries null.
     */
    fun report(commentId: Long, callback: OperationCallback<String?>) {
        scope.launch {
            try {
                val mutation = CommentReportMutation(
                    commentId = commentId.toString()
                )
                val response = apolloClient.mutation(mutation).execute()
                if (response.hasErrors()) {
                    val errorMessage = response.errors?.get(0)?.message
                    kermit.d { """Report comment error: $errorMessage""" }
                    callback.onComplete(OperationCallback.Status.ERROR, errorMessage)
                    return@launch
                }

                // Uses the same userErrors rule as comment(): an absent list counts as zero.
                val countErrors = response.data?.commentReport?.userErrors?.size ?: 0
                if (countErrors > 0) {
                    val usrMsg = response.data?.commentReport?.userErrors?.get(0)?.message
                    kermit.d { """Report comment user error: $usrMsg""" }
                    callback.onComplete(OperationCallback.Status.USER_ERROR, usrMsg)
                    return@launch
                }

                callback.onComplete(OperationCallback.Status.SUCCESS, null)
            } catch (e: ApolloException) {
                kermit.d { "Report comment apollo failure: ${e.message}" }
                callback.onComplete(OperationCallback.Status.ERROR, e.message)
            }
        }
    }
}
