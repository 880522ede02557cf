/*
 * Robolectric tests for the app's first screens. The splash test opens SplashActivity and checks
 * that ConstantData's boy and girl lists hold the name resource arrays in sorted order, with ids
 * numbered from 1 and each meaning kept beside its name. It then advances the main looper to time
 * the switch to HomeActivity. The home test taps each button on a fresh HomeActivity and checks
 * which list screen it starts.
 */
package es.com.lanvatro.nombresparabebesysignificado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import es.com.lanvatro.nombresparabebesysignificado.data.ConstantData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashBuildsSortedNumberedListsAndOpensHomeAfterThreeSeconds() {
		SplashActivity splash = Screens.open(SplashActivity.class);

		String[] boys = splash.getResources().getStringArray(R.array.boyName);
		String[] girls = splash.getResources().getStringArray(R.array.girlName);
		// Sorting copies of the resource arrays gives the order ConstantData must hold, so the
		// loops below compare index by index, and index 0 must carry id 1.
		Arrays.sort(boys);
		Arrays.sort(girls);
		assertEquals(boys.length, ConstantData.words_datas.size());
		assertEquals(girls.length, ConstantData.girls_datas.size());
		for (int i = 0; i < boys.length; i++) {
			assertEquals(boys[i], ConstantData.words_datas.get(i).wordName);
			assertEquals(i + 1, ConstantData.words_datas.get(i).id);
		}
		for (int i = 0; i < girls.length; i++) {
			assertEquals(girls[i], ConstantData.girls_datas.get(i).girlName);
			assertEquals(i + 1, ConstantData.girls_datas.get(i).id);
		}
		// Meanings stay with their names through the sort.
		assertEquals("De origen griego: el protector de los hombres.", ConstantData.words_datas.get(0).wordDescription);
		assertEquals("De origen hebreo: gracia, compasión.", ConstantData.girls_datas.get(0).girlDescription);

		// Two idle seconds must start nothing and one more must start HomeActivity, so the delay
		// must be more than 2 seconds and no more than 3.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertNull(Screens.next(splash));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Screens.assertStarted(splash, HomeActivity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void homeButtonsOpenTheirListsAndCloseHome() {
		Screens.assertTapOpens(Screens.open(HomeActivity.class), R.id.girlButton, GirlActivity.class);
		Screens.assertTapOpens(Screens.open(HomeActivity.class), R.id.boyButton, BoyActivity.class);
	}
}
