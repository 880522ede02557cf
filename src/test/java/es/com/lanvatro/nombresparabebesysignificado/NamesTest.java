/*
 * Robolectric tests of the two name-list screens. The splash opens before each test, so
 * ConstantData holds the ten boy and ten girl names the lists show. listSearchAndTap checks the
 * full list, one search and the reset by an empty query. It then checks that a tap on a filtered
 * row sends that row's entry, not the entry at the same index of the full list.
 */
package es.com.lanvatro.nombresparabebesysignificado;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;

import es.com.lanvatro.nombresparabebesysignificado.data.ConstantData;
import es.com.lanvatro.nombresparabebesysignificado.data.Girls_data;
import es.com.lanvatro.nombresparabebesysignificado.data.Words_data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NamesTest {

	@Before
	public void startApp() {
		Screens.open(SplashActivity.class);
	}

	/** Lists all names, searches for "EL", and taps the second match. */
	private static Intent listSearchAndTap(Class<? extends Activity> screen, List<String> all, List<String> found,
			Class<?> description) throws InterruptedException {
		Activity names = Screens.open(screen);
		ListView list = names.findViewById(R.id.lstWordsList);
		assertEquals(all, Screens.shown(list));
		// Matched without regard to case: Daniel and Gabriel for the boys, Daniela and Isabel for
		// the girls.
		assertEquals(found, Screens.search(names, "EL"));
		assertEquals(all, Screens.search(names, ""));
		// Searches again so that row 1 is the second match; in the full list, row 1 is Bruno or
		// Carmen.
		Screens.search(names, "EL");
		list.performItemClick(null, 1, 0);
		Intent intent = Screens.next(names);
		assertEquals(description.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void boysNamesListSearchAndOpen() throws InterruptedException {
		Intent intent = listSearchAndTap(BoyActivity.class, Arrays.asList("Alejandro", "Bruno", "Daniel", "Gabriel",
				"Hugo", "Javier", "Lucas", "Martín", "Mateo", "Pablo"), Arrays.asList("Daniel", "Gabriel"),
				BoyDescriptionActivity.class);
		Words_data gabriel = new Gson().fromJson(intent.getStringExtra(ConstantData.WORD_DATA), Words_data.class);
		assertEquals("Gabriel", gabriel.wordName);
		// The id travels in the JSON too, so the description screen can match favourites by it.
		assertEquals(4, gabriel.id);
	}

	@Test
	public void girlsNamesListSearchAndOpen() throws InterruptedException {
		Intent intent = listSearchAndTap(GirlActivity.class, Arrays.asList("Ana", "Carmen", "Daniela", "Emma",
				"Isabel", "Lucía", "Martina", "Paula", "Sofía", "Valeria"), Arrays.asList("Daniela", "Isabel"),
				GirlDescriptionActivity.class);
		Girls_data isabel = new Gson().fromJson(intent.getStringExtra(ConstantData.GIRL_DATA), Girls_data.class);
		assertEquals("Isabel", isabel.girlName);
		assertEquals(5, isabel.id);
	}

	@Test
	public void searchIsCaseInsensitiveSubstringOverAllNamedEntries() throws InterruptedException {
		// unnamed keeps a null wordName and empty an empty one. Both are added to the shared list
		// that the filter reads.
		Words_data unnamed = new Words_data(), empty = new Words_data();
		empty.wordName = "";
		ConstantData.words_datas.add(unnamed);
		ConstantData.words_datas.add(empty);
		Activity names = Screens.open(BoyActivity.class);
		// "mA" lower-cases to "ma", which only "Martín" and "Mateo" contain.
		assertEquals(Arrays.asList("Martín", "Mateo"), Screens.search(names, "mA"));
		assertEquals(Arrays.asList(), Screens.search(names, "xyz"));
		// The empty query keeps only named entries: 10 of the 12, leaving out the two added above.
		assertEquals(10, Screens.search(names, "").size());
	}

	@Test
	public void tabsOpenTheGendersScreens() {
		Screens.assertTabs(BoyActivity.class, R.id.linearlayout_bottom_Story,
				R.id.linearlayout_bottom_Favorites, BoyFavoriteActivity.class,
				R.id.linearlayout_bottom_Info, BoyExtraActivity.class);
		Screens.assertTabs(GirlActivity.class, R.id.linearlayout_girl_Story,
				R.id.linearlayout_girl_Favorites, GirlFavoriteActivity.class,
				R.id.linearlayout_girl_Info, GirlExtraActivity.class);
	}
}
