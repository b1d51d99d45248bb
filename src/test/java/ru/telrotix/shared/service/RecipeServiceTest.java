/*
 * Tests liking a recipe through RecipeService, which answers with the recipe's new like count.
 */
package ru.telrotix.shared.service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Likes against the backend stand-in (recipe 1 of its feed has 12 likes)
public class RecipeServiceTest extends BackendTestSupport {

    @Test
    public void likeThenUnlikeARecipe() throws InterruptedException {
        registerAndLogIn(USERNAME);
        RecipeService recipeService = mLibrary.getRecipeService();

        Answer<Integer> liked = await(callback -> recipeService.like(1, false, callback));
        assertSuccess(liked);
        // With false as the second argument the recipe was not yet liked, so 12 likes plus this
        // one gives 13; passing true takes the like back.
        assertEquals(Integer.valueOf(13), liked.data);

        Answer<Integer> unliked = await(callback -> recipeService.like(1, true, callback));
        assertEquals(Integer.valueOf(12), unliked.data);
    }

    @Test
    public void likeNeedsALoggedInUser() throws InterruptedException {
        Answer<Integer> liked = await(callback -> mLibrary.getRecipeService().like(1, false, callback));

        // Without a login the call ends in ERROR, not in USER_ERROR.
        assertEquals(OperationCallback.Status.ERROR, liked.status);
    }
}
