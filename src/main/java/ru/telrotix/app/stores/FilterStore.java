/*
 * Holds the age and category lists used for filtering and looks items up by id, logging through
 * the injected LoggingManager. A null list passed to a setter is logged, and the previous list is
 * kept. Getters return the stored list itself, not a copy.
 */
package ru.telrotix.app.stores;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.models.Age;
import ru.telrotix.app.models.Category;

public class FilterStore {

	@Inject
	LoggingManager mLoggingManager;

	private List<Age> mAges = new ArrayList<>();
	private List<Category> mCategories = new ArrayList<>();

	public FilterStore(Application context) {
		((DaggerApplication) context).getApplicationComponent().inject(this);
	}

	/*
	|---------------------------
	| Set filters
	|---------------------------
	*/

	public synchronized void setAges(List<Age> ages) {
		if (ages != null) {
			mAges = ages;
		} else {
			mLoggingManager.debug("(* FilterStore *) Setting null ages");
		}
	}

	public synchronized List<Age> getAges() {
		return mAges;
	}

	public synchronized void setCategories(List<Category> categories) {
		if (categories != null) {
			mCategories = categories;
		} else {
			mLoggingManager.debug("(* FilterStore *) Setting null categories");
		}
	}

	public synchronized List<Category> getCategories() {
		return mCategories;
	}

	public synchronized Category getCategoryById(int id) {
		// indexOf compares with equals, so a match needs Category.equals to treat this id-only
		// probe as equal to a stored item. A miss yields a Category with id -1 rather than null.
		int categoryIndex = mCategories.indexOf(new Category(id));
		if (categoryIndex < 0) {
			mLoggingManager.debug("(* FilterStore *) Can't find category by id");

			return new Category(-1);
		}
		return mCategories.get(categoryIndex);
	}

	public synchronized Age getAgeById(int id) {
		int ageIndex = mAges.indexOf(new Age(id));
		if (ageIndex < 0) {
			mLoggingManager.debug("(* FilterStore *) Can't find age by id");

			return new Age(-1);
		}
		return mAges.get(ageIndex);
	}
}
