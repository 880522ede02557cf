/*
 * Shows the girl names from ConstantData.girls_datas in a list whose rows the inner adapter draws
 * from girls_datasFinal, the list shown right now. Each edit in the search box runs the adapter's
 * Filter. The Filter builds a new list from the full shared list on a worker thread, then swaps it
 * into girls_datasFinal and redraws on the main thread. A tap sends the tapped entry as JSON to
 * GirlDescriptionActivity, and the tabs and back replace this screen with another and finish it.
 */
package es.com.lanvatro.nombresparabebesysignificado;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import es.com.lanvatro.nombresparabebesysignificado.data.ConstantData;
import es.com.lanvatro.nombresparabebesysignificado.data.Girls_data;

import java.util.ArrayList;

/**
 * The girls' Story tab: lists every girl name built by the splash, lets the search box narrow them,
 * and opens the description screen for a tapped name.
 */
public class GirlActivity extends Activity implements View.OnClickListener {

	private IslamicDictionaryListAdapter adapter;
	/**
	 * Starts as the shared ConstantData.girls_datas itself, and each published filter result
	 * replaces it with a new list. getCount, getView and the tap handler all read it, so they
	 * always agree on what row N is.
	 */
	private ArrayList<Girls_data> girls_datasFinal;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.girl_names);

		// This screen is the Story tab. onClick has no case for it.
		findViewById(R.id.linearlayout_girl_Story).setBackgroundResource(R.color.tabSelectedColor);
		findViewById(R.id.linearlayout_girl_Favorites).setOnClickListener(this);
		findViewById(R.id.linearlayout_girl_Info).setOnClickListener(this);

		// Unfiltered at first: every entry is shown, even one with no name, until the first search
		// runs.
		girls_datasFinal = ConstantData.girls_datas;
		adapter = new IslamicDictionaryListAdapter();
		ListView lstWordsList = (ListView) findViewById(R.id.lstWordsList);
		lstWordsList.setAdapter(adapter);
		lstWordsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				// pos indexes the shown, possibly filtered list.
				Intent intent = new Intent(GirlActivity.this, GirlDescriptionActivity.class);
				// The whole entry goes as a JSON string. GirlDescriptionActivity parses it back
				// and reads its girlName, girlDescription and id fields.
				intent.putExtra(ConstantData.GIRL_DATA, new Gson().toJson(girls_datasFinal.get(pos)));
				startActivity(intent);
			}
		});

		EditText edtStorySearch = (EditText) findViewById(R.id.edtStorySearch);
		edtStorySearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every edit reruns the filter, clearing the box included. An empty query matches
				// every named entry, because every string contains the empty string.
				adapter.getFilter().filter(s);
			}
		});
	}

	/**
	 * Back does not return down the task stack; it opens HomeActivity and closes this screen.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(GirlActivity.this, HomeActivity.class));
		finish();
	}

	/**
	 * Holds no list of its own and reads the enclosing activity's girls_datasFinal, so swapping
	 * that field and calling notifyDataSetChanged is all a filter result needs.
	 */
	public class IslamicDictionaryListAdapter extends BaseAdapter implements Filterable {
		// One filter for every edit, so a newer query cancels the older ones still waiting.
		private Filter filter;

		@Override
		public int getCount() {
			return girls_datasFinal.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row when the list offers one and inflates only when it offers
			// none. With ConstantData.width below 600 it inflates row_words, otherwise
			// row_words_big.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						ConstantData.width < 600 ? R.layout.row_words : R.layout.row_words_big, null);
			}
			((TextView) convertView.findViewById(R.id.txtTitle)).setText(girls_datasFinal.get(position).girlName);
			return convertView;
		}

		/**
		 * The favourites screens' rule over all girl names: a case-insensitive substring match,
		 * entries with no name left out.
		 */
		@Override
		public Filter getFilter() {
			if (filter == null) filter = new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					// Always starts from the full ConstantData.girls_datas, not from the last
					// result, so shortening the query widens the list again.
					ArrayList<Girls_data> filteredResults = new ArrayList<Girls_data>();
					for (Girls_data girls_data : ConstantData.girls_datas) {
						String name = girls_data.girlName;
						// Both sides are lower-cased, so the query "EL" becomes "el" and matches
						// "Daniela" and "Isabel".
						if (name != null && !name.equals("")
								&& name.toLowerCase().contains(constraint.toString().toLowerCase()))
							filteredResults.add(girls_data);
					}
					FilterResults results = new FilterResults();
					results.values = filteredResults;
					return results;
				}

				@SuppressWarnings("unchecked")
				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					// Runs on the main thread after performFiltering. The shown list is replaced,
					// not edited, and notifyDataSetChanged makes the ListView redraw from it.
					girls_datasFinal = (ArrayList<Girls_data>) results.values;
					notifyDataSetChanged();
				}
			};
			return filter;
		}
	}

	@Override
	public void onClick(View v) {
		// The target screens are started with no extras, so each builds its own state afresh.
		switch (v.getId()) {
		case R.id.linearlayout_girl_Favorites:
			startActivity(new Intent(GirlActivity.this, GirlFavoriteActivity.class));
			break;
		case R.id.linearlayout_girl_Info:
			startActivity(new Intent(GirlActivity.this, GirlExtraActivity.class));
			break;
		// Any other view returns here, so it leaves this screen open and skips the transition
		// override below.
		default:
			return;
		}
		// Tabs swap in place: no transition, and this screen closes.
		overridePendingTransition(0, 0);
		finish();
	}
}
