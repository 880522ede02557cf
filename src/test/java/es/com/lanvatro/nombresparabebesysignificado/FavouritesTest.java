/*
 * Robolectric tests of the description screens' favourite box and of the favourites lists, which
 * share one SharedPreferences file. startApp opens the splash first so ConstantData's name lists
 * exist, and keeps the preferences so tests can seed or read the raw JSON under "Word_fav" and
 * "Girl_fav". describe starts a description screen from a Gson-serialized entry, as the list
 * screens do. listSearchOpenAndRemove runs one save, search, open and remove flow for either
 * gender.
 */
package es.com.lanvatro.nombresparabebesysignificado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.Gson;

import es.com.lanvatro.nombresparabebesysignificado.data.ConstantData;
import es.com.lanvatro.nombresparabebesysignificado.data.Girls_data;
import es.com.lanvatro.nombresparabebesysignificado.data.Words_data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The description screens, which keep the favourites, and the favourites screens. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	private SharedPreferences preferences;

	@Before
	public void startApp() {
		Screens.open(SplashActivity.class);
		// Mode 0 is private mode, the same file the description screens open.
		preferences = RuntimeEnvironment.getApplication().getSharedPreferences(ConstantData.SharedPrefName, 0);
	}

	private static Activity describe(Class<? extends Activity> screen, String key, Object name) {
		// Serializes the entry with Gson, as the list screens do, so the description screen parses
		// the same JSON shape.
		return Screens.open(screen, new Intent().putExtra(key, new Gson().toJson(name)));
	}

	private static CheckBox favourite(Activity description) {
		return description.findViewById(R.id.chkFavourite);
	}

	@Test
	public void meaningShowsNameAndDescription() {
		// Indices into the splash-built lists, so these assertions depend on the order in which
		// the splash builds the names.
		Activity boy = describe(BoyDescriptionActivity.class, ConstantData.WORD_DATA, ConstantData.words_datas.get(4));
		assertEquals("Hugo", Screens.text(boy, R.id.txtName));
		assertEquals("De origen germánico: el de mente clara e inteligente.",
				Screens.text(boy, R.id.txtDescription));
		Activity girl = describe(GirlDescriptionActivity.class, ConstantData.GIRL_DATA, ConstantData.girls_datas.get(1));
		assertEquals("Carmen", Screens.text(girl, R.id.txtName));
		assertEquals("De origen hebreo: jardín de Dios.",
				Screens.text(girl, R.id.txtDescription));
	}

	@Test
	public void favouriteIsAddedThenRemovedById() {
		Words_data hugo = ConstantData.words_datas.get(4);
		CheckBox box = favourite(describe(BoyDescriptionActivity.class, ConstantData.WORD_DATA, hugo));
		assertFalse(box.isChecked());
		box.performClick();
		assertTrue(box.isChecked());
		// Reads the raw stored string, which checks the saved JSON shape and not just the box
		// state.
		Words_data[] saved = new Gson().fromJson(preferences.getString("Word_fav", null), Words_data[].class);
		assertEquals(1, saved.length);
		assertEquals(hugo.id, saved[0].id);
		assertEquals("Hugo", saved[0].wordName);

		// A copy with another meaning is still the same name, matched by id.
		hugo.wordDescription = "otra";
		// A fresh screen with the changed copy, so the box state comes only from what is saved.
		box = favourite(describe(BoyDescriptionActivity.class, ConstantData.WORD_DATA, hugo));
		assertTrue(box.isChecked());
		box.performClick();
		assertFalse(box.isChecked());
		// Removing the only entry leaves an empty JSON array stored, not a missing value.
		assertEquals("[]", preferences.getString("Word_fav", null));
	}

	/** Saves two names from the description screen, then searches, opens and removes one. */
	private static void listSearchOpenAndRemove(Class<? extends Activity> description, String key,
			Object first, Object second, Class<? extends Activity> favourites, String firstName,
			String secondName) throws InterruptedException {
		favourite(describe(description, key, first)).performClick();
		favourite(describe(description, key, second)).performClick();
		// Built through a controller instead of Screens.open, so the test can pause and resume
		// this same screen later.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(favourites).setup();
		Activity screen = controller.get();
		ListView list = screen.findViewById(R.id.lstWordsList);
		assertEquals(Arrays.asList(firstName, secondName), Screens.shown(list));
		// substring(1, 4) takes the middle of the second name, "avi" of "Javier" or "arm" of
		// "Carmen", so only that name matches and it becomes row 0.
		assertEquals(Arrays.asList(secondName), Screens.search(screen, secondName.substring(1, 4)));
		list.performItemClick(null, 0, 0);
		Intent intent = Screens.next(screen);
		assertEquals(description.getName(), intent.getComponent().getClassName());

		// Opens the description screen with the exact intent the favourites list sent.
		Activity opened = Screens.open(description, intent);
		assertEquals(secondName, Screens.text(opened, R.id.txtName));
		// The entry is saved, so this tap removes it from preferences.
		favourite(opened).performClick();
		opened.finish();
		// Brings the favourites screen back to the foreground, as happens when the description
		// screen closes.
		controller.pause().resume();
		// The query is still in the box, so the reloaded list stays narrowed to it.
		assertEquals(Arrays.asList(), Screens.shown(list));
		// Clearing the query shows the one name still saved.
		assertEquals(Arrays.asList(firstName), Screens.search(screen, ""));
	}

	@Test
	public void boysFavouritesListSearchOpenAndDrop() throws InterruptedException {
		listSearchOpenAndRemove(BoyDescriptionActivity.class, ConstantData.WORD_DATA, ConstantData.words_datas.get(0),
				ConstantData.words_datas.get(5), BoyFavoriteActivity.class, "Alejandro", "Javier");
	}

	@Test
	public void girlsFavouritesListSearchOpenAndDrop() throws InterruptedException {
		// Also checks that the girls' favourites layout holds the R.id.adView view.
		assertNotNull(Screens.open(GirlFavoriteActivity.class).findViewById(R.id.adView));
		listSearchOpenAndRemove(GirlDescriptionActivity.class, ConstantData.GIRL_DATA, ConstantData.girls_datas.get(9),
				ConstantData.girls_datas.get(1), GirlFavoriteActivity.class, "Valeria", "Carmen");
	}

	@Test
	public void noValueEmptyTextOrJsonNullListsNoFavourites() {
		// Three ways the favourites keys can hold no list; both screens must show zero rows for
		// each.
		for (String saved : new String[] {null, "", "null"}) {
			preferences.edit().putString("Word_fav", saved).putString("Girl_fav", saved).commit();
			assertEquals(0, ((ListView) Screens.open(BoyFavoriteActivity.class).findViewById(R.id.lstWordsList)).getCount());
			assertEquals(0, ((ListView) Screens.open(GirlFavoriteActivity.class).findViewById(R.id.lstWordsList)).getCount());
		}
	}

	@Test
	public void tabsOpenTheGendersScreens() {
		// After the own-tab id, the arguments come in pairs: a tab id, then the screen it must
		// open.
		Screens.assertTabs(BoyFavoriteActivity.class, R.id.linearlayout_bottom_Favorites,
				R.id.linearlayout_bottom_Story, BoyActivity.class,
				R.id.linearlayout_bottom_Info, BoyExtraActivity.class);
		Screens.assertTabs(GirlFavoriteActivity.class, R.id.linearlayout_girl_Favorites,
				R.id.linearlayout_girl_Story, GirlActivity.class,
				R.id.linearlayout_girl_Info, GirlExtraActivity.class);
	}
}
