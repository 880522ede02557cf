/*
 * Shared helpers for the tests. open creates and resumes an activity through Robolectric's setup.
 * next and the assert helpers read the intents an activity started. search types a query, then
 * pumps the main looper until the adapter reports new data. shown reads the titles by asking the
 * adapter for new rows, so it sees what the list would draw without any layout pass.
 */
package es.com.lanvatro.nombresparabebesysignificado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** What the tests share: opening screens as the app does, and reading and using them. */
final class Screens {

	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent next(Activity from) {
		// Takes the next started intent off Robolectric's queue, so each call sees a later start;
		// null when none is left.
		return shadowOf(from).getNextStartedActivity();
	}

	static void assertStarted(Activity from, Class<?> target) {
		assertEquals(target.getName(), next(from).getComponent().getClassName());
	}

	/** Taps the view, which must open target and close from. */
	static void assertTapOpens(Activity from, int id, Class<?> target) {
		from.findViewById(id).performClick();
		assertStarted(from, target);
		assertTrue(from.isFinishing());
	}

	/** The screen's own tab does nothing, each other tab opens its target, and back opens Home. */
	static void assertTabs(Class<? extends Activity> screen, int ownTab, Object... tabsAndTargets) {
		Activity own = open(screen);
		own.findViewById(ownTab).performClick();
		assertNull(next(own));
		assertFalse(own.isFinishing());
		for (int i = 0; i < tabsAndTargets.length; i += 2) {
			// A fresh screen for each tab, since every tab that works finishes its screen.
			assertTapOpens(open(screen), (Integer) tabsAndTargets[i], (Class<?>) tabsAndTargets[i + 1]);
		}
		Activity back = open(screen);
		back.onBackPressed();
		assertStarted(back, HomeActivity.class);
		assertTrue(back.isFinishing());
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static List<String> shown(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes getView inflate a new row each time.
			TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.txtTitle);
			titles.add(row.getText().toString());
		}
		return titles;
	}

	/** Types into the search box and waits for the filter, which runs on its own thread. */
	static List<String> search(Activity screen, String text) throws InterruptedException {
		ListView list = screen.findViewById(R.id.lstWordsList);
		ListAdapter adapter = list.getAdapter();
		// An array, so the anonymous observer can set the flag.
		final boolean[] published = {false};
		DataSetObserver observer = new DataSetObserver() {
			@Override
			public void onChanged() {
				published[0] = true;
			}
		};
		// Registered before the text changes, so the publish cannot slip by unseen.
		adapter.registerDataSetObserver(observer);
		((EditText) screen.findViewById(R.id.edtStorySearch)).setText(text);
		// Up to 1000 rounds of 5 ms, about five seconds in all. The sleep lets the filter's worker
		// thread finish, and idling the main looper runs publishResults.
		for (int i = 0; i < 1000 && !published[0]; i++) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		adapter.unregisterDataSetObserver(observer);
		// Fails instead of returning a stale list when no result was published.
		assertTrue(published[0]);
		return shown(list);
	}
}
