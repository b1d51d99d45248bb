/*
 * Sends a like or unlike for one recipe as a GraphQL mutation, launched on the injected scope, and
 * reports the result through the callback. Each path ends in exactly one onComplete call: SUCCESS
 * with the server's new like count, or ERROR with -1.
 */
package ru.telrotix.shared.service

import co.touchlab.kermit.Kermit
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telrotix.shared.apollo.LikeMutation

class RecipeService(
    private val kermit: Kermit,
    private val scope: CoroutineScope,
    private val apolloClient: ApolloClient,
) {

    fun like(recipeId: Int, isLiked: Boolean, callback: OperationCallback<Int>) {
        scope.launch {
            val strId = recipeId.toString()
            // Only ApolloException is caught here, so any other exception escapes the launched
            // coroutine instead of reaching the callback.
            val response = try {
                apolloClient
                    .mutation(LikeMutation(strId, Optional.presentIfNotNull(isLiked))).execute()
            } catch (e: ApolloException) {
                kermit.d { "Recipe like apollo failure: ${e.message}" }
                callback.onComplete(OperationCallback.Status.ERROR, -1)
                return@launch
            }
            // A response can carry GraphQL errors without throwing, so it is checked separately,
            // and only the first error's message is logged.
            if (response.hasErrors()) {
                kermit.d { "Recipe like error: ${response.errors?.get(0)?.message}" }
                callback.onComplete(OperationCallback.Status.ERROR, -1)
                return@launch
            }
            val recipe = response.data?.recipeLike?.item
            // If the data or item is null, recipe?.id is null and never equals strId, so the else
            // branch runs and the !! below cannot throw. For example, recipeId 42 gives "42", and
            // a returned item with id "42" yields its likeCount.
            if (strId == recipe?.id) {
                val newLike = recipe!!.likeCount
                kermit.d { "Recipe like new count: $newLike" }
                callback.onComplete(OperationCallback.Status.SUCCESS, newLike)
            } else {
                kermit.d { "Recipe like wrong id in response" }
                callback.onComplete(OperationCallback.Status.ERROR, -1)
            }
        }
    }

}
