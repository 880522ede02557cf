/*
 * Replaces only the tab handling. The Story and Favorites ids open the girls' screens with no
 * transition and finish this one, and any other id, the own Info tab included, does nothing.
 */
package es.com.lanvatro.nombresparabebesysignificado;

import android.content.Intent;
import android.view.View;

/**
 * The girls' Info tab: the boys' Info screen, whose Story and Favorites tabs open the girls'
 * screens.
 */
public class GirlExtraActivity extends BoyExtraActivity {

	@Override
	public void onClick(View v) {
		Class<?> target = v.getId() == R.id.linearlayout_bottom_Story ? GirlActivity.class
				: v.getId() == R.id.linearlayout_bottom_Favorites ? GirlFavoriteActivity.class : null;
		if (target != null) {
			startActivity(new Intent(GirlExtraActivity.this, target));
			overridePendingTransition(0, 0);
			finish();
		}
	}
}
