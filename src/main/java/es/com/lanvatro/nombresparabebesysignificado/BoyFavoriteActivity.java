/*
 * Lists the favourite names that are stored as a JSON array in shared preferences and lets the
 * user narrow them with a search box. onResume decodes the array into words_datasFavourite, which
 * is the full set, and copies it into words_datasFinal, which is what the adapter shows. The
 * adapter's filter rebuilds words_datasFinal from the full set by a case-insensitive substring
 * match, and publishResults replaces the shown list. Tapping a row sends that entry to
 * BoyDescriptionActivity as JSON. The bottom-bar tabs switch screens by finishing this one.
 */
package es.com.lanvatro.nombresparabebesysignificado;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import es.com.lanvatro.nombresparabebesysignificado.data.ConstantData;
import es.com.lanvatro.nombresparabebesysignificado.data.Words_data;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BoyFavoriteActivity extends Activity implements View.OnClickListener {
	 private ListView lstWordsList;
	private IslamicDictionaryListAdapter adapter;
	/**
	 * words_datasFavourite holds every decoded favourite, and words_datasFinal holds the subset
	 * currently shown. Filtering always reads the first list and replaces the second.
	 */
	private ArrayList<Words_data> words_datasFavourite, words_datasFinal;
	private Words_data words_data;
	private SharedPreferences preferences;
	private ImageView imgFav, imgFavSel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_names);

		preferences = getSharedPreferences(ConstantData.SharedPrefName,
				Context.MODE_PRIVATE);

		LinearLayout bottomStoryLayout = (LinearLayout) this
				.findViewById(R.id.linearlayout_bottom_Story);
		bottomStoryLayout.setOnClickListener(BoyFavoriteActivity.this);

		LinearLayout bottomFavoritesLayout = (LinearLayout) this
				.findViewById(R.id.linearlayout_bottom_Favorites);
		bottomFavoritesLayout.setBackgroundResource(R.color.tabSelectedColor);
		bottomFavoritesLayout.invalidate();
		bottomFavoritesLayout.setOnClickListener(BoyFavoriteActivity.this);

		LinearLayout bottomInfoLayout = (LinearLayout) this
				.findViewById(R.id.linearlayout_bottom_Info);
		bottomInfoLayout.setOnClickListener(BoyFavoriteActivity.this);

		imgFav = (ImageView) findViewById(R.id.imgFav);
		imgFavSel = (ImageView) findViewById(R.id.imgFavSel);
		imgFav.setVisibility(View.GONE);
		imgFavSel.setVisibility(View.VISIBLE);

		// Both lists start empty so getCount has a list to measure before onResume loads the
		// stored favourites.
		words_datasFavourite = new ArrayList<Words_data>();
		words_datasFinal = new ArrayList<Words_data>();

		adapter = new IslamicDictionaryListAdapter();
		lstWordsList = (ListView) findViewById(R.id.lstWordsList);
		lstWordsList.setAdapter(adapter);

		lstWordsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				// pos indexes words_datasFinal, the filtered list, so the entry opened is the row
				// the user sees.
				words_data = words_datasFinal.get(pos);
				Intent intent = new Intent(BoyFavoriteActivity.this,BoyDescriptionActivity.class);
				Gson gson = new Gson();
				// The whole entry is passed as a JSON string under WORD_DATA, so the receiver must
				// decode the same Words_data type.
				String json = gson.toJson(words_data);
				intent.putExtra(ConstantData.WORD_DATA, json);
				startActivity(intent);
			}
		});

		EditText edtStorySearch = (EditText) findViewById(R.id.edtStorySearch);

		edtStorySearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each edit refilters through the adapter's single Filter. Android runs
				// performFiltering off the UI thread and publishResults on it.
				adapter.getFilter().filter(s);

			}
		});
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(BoyFavoriteActivity.this, HomeActivity.class);
		startActivity(intent);
		finish();
	}



	@Override
	protected void onResume() {
		// If decoding throws, the exception is swallowed and the list from the previous resume
		// stays in place.
		try {
			Gson gson = new Gson();
			Type favouritesType = new TypeToken<ArrayList<Words_data>>() {
			}.getType();
			// The preference file and the WORD_FAV key must match whatever writes the favourites
			// JSON array.
			String out = preferences.getString(ConstantData.WORD_FAV, null);

			if (out != null && out.length() > 0) {
				words_datasFavourite = gson.fromJson(out, favouritesType);
			}

		} catch (Exception e) {
		}

		// Gson returns null when the stored text is the JSON literal null, so this keeps the list
		// non-null for the loop below.
		if (words_datasFavourite == null) {
			words_datasFavourite = new ArrayList<Words_data>();
		}

		// A fresh list is built so that the shown list is never the same object as the full set
		// that filtering reads.
		words_datasFinal = new ArrayList<Words_data>();
		for (int i = 0; i < words_datasFavourite.size(); i++) {
			words_datasFinal.add(words_datasFavourite.get(i));
		}
		// A query still in the search box narrows the reloaded list again.
		EditText edtStorySearch = (EditText) findViewById(R.id.edtStorySearch);
		if (edtStorySearch.length() > 0) {
			// This call runs the match synchronously, so the narrowed list is in place before
			// notifyDataSetChanged.
			words_datasFinal = adapter.getFilteredResults(edtStorySearch.getText());
		}
		adapter.notifyDataSetChanged();

		super.onResume();
	}

	public class IslamicDictionaryListAdapter extends BaseAdapter implements
	Filterable {
		private LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// One filter for every edit, so a newer query cancels the older ones still waiting.
		private Filter filter;

		@Override
		public int getCount() {
			return words_datasFinal.size();
		}

		@Override
		public long getItemId(int position) {
			// getItemId returns 0 and getItem returns null. The click listener reads
			// words_datasFinal directly instead of using them.
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		public class ViewHolder {
			TextView txtTitle;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// A row view is inflated only when there is none to reuse. Its TextView is cached in a
			// ViewHolder tag so recycled rows skip findViewById.
			if (convertView == null) {
				holder = new ViewHolder();

				// The layout is picked by ConstantData.width: 480 gives row_words and 800 gives
				// row_words_big. Recycled rows keep the layout they were first inflated with.
				if (ConstantData.width < 600) {
					convertView = layoutInflater.inflate(
							R.layout.row_words, null);
				} else {
					convertView = layoutInflater.inflate(
							R.layout.row_words_big, null);
				}

				holder.txtTitle = (TextView) convertView
						.findViewById(R.id.txtTitle);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.txtTitle.setText(words_datasFinal.get(position).wordName);

			return convertView;
		}

		@Override
		public Filter getFilter() {

			// The filter is created on the first call and reused on every later call.
			if (filter == null) filter = new Filter() {

				@Override
				protected void publishResults(CharSequence constraint,
						FilterResults results) {

					Log.d("PUBLISHING RESULTS for: ", constraint + "");

					// results.values is the list built in performFiltering, and it becomes the
					// list that getCount and getView read.
					words_datasFinal = (ArrayList<Words_data>) results.values;
					adapter.notifyDataSetChanged();

				}

				@Override
				protected FilterResults performFiltering(CharSequence constraint) {

					Log.d("**** PERFORM FILTERING for: ", constraint + "");

					ArrayList<Words_data> filteredResults = getFilteredResults(constraint);

					FilterResults results = new FilterResults();
					results.values = filteredResults;

					return results;
				}

			};

			return filter;
		}

		/**
		 * Scans the full favourites and keeps entries whose non-empty name contains the query,
		 * ignoring case. For example, "ana" keeps "Mariana" and "Ana". An empty query keeps every
		 * non-empty name because contains("") is true. Entries with a null or empty name are
		 * always dropped. If an exception occurs mid-scan, it is logged and the matches found so
		 * far are returned.
		 */
		protected ArrayList<Words_data> getFilteredResults(CharSequence constraint) {
			ArrayList<Words_data> tempStoryList = new ArrayList<Words_data>();

			String name = null;
			try {

				for (int i = 0; i < words_datasFavourite.size(); i++) {
					Words_data words_data = words_datasFavourite.get(i);
					name = words_data.wordName;

					if (name != null
							&& !name.equals("")
							&& name.toLowerCase().contains(
									constraint.toString().toLowerCase()))
						tempStoryList.add(words_data);
				}
			} catch (Exception e) {
				Log.e("Story Name", name + "");
				Log.e("get Filter Result()", e.toString());
			}

			return tempStoryList;
		}

	}

	@Override
	public void onClick(View v) {
		// There is no case for the favourites tab, so tapping it while on this screen does
		// nothing.
		switch (v.getId()) {

		case R.id.linearlayout_bottom_Story:
			Intent StoryIntent = new Intent(BoyFavoriteActivity.this,
					BoyActivity.class);
			startActivity(StoryIntent);
			// The tab switch has no animation, and finishing this activity keeps only the newly
			// opened tab's activity on top.
			overridePendingTransition(0, 0);
			finish();
			break;



		case R.id.linearlayout_bottom_Info:
			Intent InfoIntent = new Intent(BoyFavoriteActivity.this,
					BoyExtraActivity.class);
			startActivity(InfoIntent);
			overridePendingTransition(0, 0);
			finish();
			break;


		}

	}
}
