/*
 * Starts the launcher intent that the package manager reports for this package. It advances the
 * main looper by 3 seconds so a delayed start from the first screen can fire, then opens whatever
 * activity was started. Last, it walks the shown window's view tree and prints every visible,
 * non-empty text.
 */
package es.com.lanvatro.nombresparabebesysignificado;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's start, not a test (the test command leaves it out): `mvn -B test -Dtest=StartApp`
 * launches the manifest's launcher activity under Robolectric as a phone does, lets the splash's
 * 3 seconds run out and prints the screen then showing. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity screen = launch(intent);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Intent next = shadowOf(screen).getNextStartedActivity();
		// If nothing was started in that time, the first screen itself is printed.
		if (next != null) {
			screen = launch(next);
		}
		System.out.println("Showing " + screen.getClass().getSimpleName() + ":");
		print(screen.getWindow().getDecorView());
	}

	private static Activity launch(Intent intent) throws ClassNotFoundException {
		// The class is loaded from the intent's component name, so the intent must name an
		// explicit component.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void print(View view) {
		// A hidden group also hides its children, so the walk stops here.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
