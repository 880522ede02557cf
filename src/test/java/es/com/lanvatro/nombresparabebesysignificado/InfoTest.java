/*
 * Robolectric tests of the Info tab rows, run once for the boys' screen and once for the girls'.
 * Each test finds a row of the UITableView by its visible title, taps it, and checks the dialog,
 * toast or intent that follows. STORE is the part that both the share text and the rating link
 * must end with, and it carries this package's id.
 */
package es.com.lanvatro.nombresparabebesysignificado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.dina.ui.widget.UITableView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Each test runs on the boys' and the girls' Info tab. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

	private static final String STORE = "details?id=es.com.lanvatro.nombresparabebesysignificado";

	/**
	 * Each test loops over both, which checks that GirlExtraActivity keeps every row it inherits.
	 */
	private static final Class<?>[] INFO = {BoyExtraActivity.class, GirlExtraActivity.class};

	/** Opens the Info tab and taps the row with that title, wherever createList put it. */
	private static Activity tapRow(Class<?> screen, String title) {
		// asSubclass throws at once if a class in INFO is not an Activity.
		Activity info = Screens.open(screen.asSubclass(Activity.class));
		UITableView table = info.findViewById(R.id.tableView);
		for (int i = 0; i < table.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) table.getChildAt(i);
			// Expects each row's second child to be a group whose first child is the title text; a
			// change to that row structure breaks this lookup before any assertion runs.
			TextView rowTitle = (TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(0);
			if (rowTitle.getText().toString().equals(title)) {
				row.performClick();
				return info;
			}
		}
		// fail throws, so the null return after it is never reached.
		fail("no row " + title);
		return null;
	}

	@Test
	public void aboutShowsIconNameAndLinkedText() {
		for (Class<?> screen : INFO) {
			Activity info = tapRow(screen, "Sobre la App");
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			// The dialog title is the app name string from resources.
			assertEquals(info.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
			assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
			TextView message = dialog.findViewById(R.id.information);
			// The message must be Spanned and carry a URLSpan, and the link movement method makes
			// that span respond to taps.
			URLSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class);
			assertEquals("https://play.google.com/store/apps/" + STORE, links[0].getURL());
			assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
		}
	}

	@Test
	public void moreAppsOpensMarketSearch() {
		for (Class<?> screen : INFO) {
			Intent intent = Screens.next(tapRow(screen, "Más Apps"));
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			// Only the scheme and query prefix are fixed; the search term itself is not checked.
			assertTrue(intent.getDataString().startsWith("market://search?q="));
		}
	}

	@Test
	public void shareOffersStoreLinkInChooser() {
		for (Class<?> screen : INFO) {
			Intent chooser = Screens.next(tapRow(screen, "Comparte la App"));
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			// The chooser carries the actual share intent under EXTRA_INTENT.
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("text/plain", send.getType());
			assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
		}
	}

	@Test
	public void rateOpensMarketDetailsAndThanks() {
		for (Class<?> screen : INFO) {
			Intent intent = Screens.next(tapRow(screen, "Puntúa esta App"));
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("market://" + STORE, intent.getDataString());
			// Rating also shows a thank-you toast besides starting the intent.
			assertEquals("Gracias por tu Puntuación", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void tabsOpenTheGendersScreens() {
		// Both genders' Info screens use the bottom tab ids, so GirlExtraActivity must map the
		// same ids to the girls' screens.
		Screens.assertTabs(BoyExtraActivity.class, R.id.linearlayout_bottom_Info,
				R.id.linearlayout_bottom_Story, BoyActivity.class,
				R.id.linearlayout_bottom_Favorites, BoyFavoriteActivity.class);
		Screens.assertTabs(GirlExtraActivity.class, R.id.linearlayout_bottom_Info,
				R.id.linearlayout_bottom_Story, GirlActivity.class,
				R.id.linearlayout_bottom_Favorites, GirlFavoriteActivity.class);
	}
}
