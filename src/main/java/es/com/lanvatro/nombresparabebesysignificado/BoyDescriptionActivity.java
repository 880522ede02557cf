/*
 * Parses the intent's JSON entry once in onCreate and keeps it in data, while the favourites live
 * only in SharedPreferences. Each read parses the saved string afresh, and each tap writes the
 * whole array back. onCreate and onClick both use readFavourites and indexIn, so the box always
 * shows whether an entry with the same id is saved. The keys and field names come in through the
 * constructor, so a subclass reuses the whole flow.
 */
package es.com.lanvatro.nombresparabebesysignificado;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import es.com.lanvatro.nombresparabebesysignificado.data.ConstantData;

/**
 * Shows the name passed as JSON under ConstantData.WORD_DATA with its meaning. Its Favorito box
 * adds the name to the JSON array under ConstantData.WORD_FAV, which BoyFavoriteActivity reads,
 * and a second tap removes it; names are matched by id. GirlDescriptionActivity does the same
 * with the girls' keys and fields.
 */
public class BoyDescriptionActivity extends Activity implements View.OnClickListener {

	private final String dataKey, favKey, nameField, descriptionField;
	private SharedPreferences preferences;
	private JsonObject data;
	private CheckBox chkFavourite;

	/**
	 * The no-argument constructor the platform calls to create the activity; it fixes the boys'
	 * intent key, preferences key and JSON field names.
	 */
	public BoyDescriptionActivity() {
		this(ConstantData.WORD_DATA, ConstantData.WORD_FAV, "wordName", "wordDescription");
	}

	/**
	 * The fields are final and set here, before onCreate reads any of them.
	 */
	BoyDescriptionActivity(String dataKey, String favKey, String nameField, String descriptionField) {
		this.dataKey = dataKey;
		this.favKey = favKey;
		this.nameField = nameField;
		this.descriptionField = descriptionField;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.description);

		preferences = getSharedPreferences(ConstantData.SharedPrefName, Context.MODE_PRIVATE);
		// The extra must hold a JSON object carrying the name and description fields and an id,
		// all read below.
		data = JsonParser.parseString(getIntent().getStringExtra(dataKey)).getAsJsonObject();

		((TextView) findViewById(R.id.txtName)).setText(data.get(nameField).getAsString());
		((TextView) findViewById(R.id.txtDescription)).setText(data.get(descriptionField).getAsString());

		chkFavourite = (CheckBox) findViewById(R.id.chkFavourite);
		chkFavourite.setChecked(indexIn(readFavourites()) >= 0);
		chkFavourite.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Read again on every tap instead of cached, so the list saved by another description
		// screen since onCreate is kept.
		JsonArray favourites = readFavourites();
		int index = indexIn(favourites);
		if (index >= 0) {
			favourites.remove(index);
		} else {
			// The whole entry is stored, description included, as this screen received it.
			favourites.add(data);
		}
		// commit writes before it returns, so a favourites screen opened next reads the new list.
		preferences.edit().putString(favKey, favourites.toString()).commit();
		// A negative index means the entry was just added, so the box becomes checked; a removal
		// unchecks it.
		chkFavourite.setChecked(index < 0);
	}

	/** The saved favourites, or none where no value, empty text or JSON null is saved. */
	private JsonArray readFavourites() {
		String out = preferences.getString(favKey, null);
		JsonElement saved = out == null || out.length() == 0 ? null : JsonParser.parseString(out);
		return saved != null && saved.isJsonArray() ? saved.getAsJsonArray() : new JsonArray();
	}

	/**
	 * Returns the position of the first saved entry whose id equals this entry's id, or -1. Only
	 * the id JSON elements are compared, so an entry saved with another description still matches.
	 */
	private int indexIn(JsonArray favourites) {
		for (int i = 0; i < favourites.size(); i++) {
			if (favourites.get(i).getAsJsonObject().get("id").equals(data.get("id"))) {
				return i;
			}
		}
		return -1;
	}
}
