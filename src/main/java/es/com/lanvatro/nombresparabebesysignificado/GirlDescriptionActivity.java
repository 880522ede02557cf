/*
 * Only the constructor differs: it passes the girls' intent key, favourites key and name and
 * description fields into the shared flow.
 */
package es.com.lanvatro.nombresparabebesysignificado;

import es.com.lanvatro.nombresparabebesysignificado.data.ConstantData;

/**
 * Shows a girl name and its meaning: BoyDescriptionActivity with the girls' keys and fields.
 */
public class GirlDescriptionActivity extends BoyDescriptionActivity {

	public GirlDescriptionActivity() {
		super(ConstantData.GIRL_DATA, ConstantData.GIRL_FAV, "girlName", "girlDescription");
	}
}
