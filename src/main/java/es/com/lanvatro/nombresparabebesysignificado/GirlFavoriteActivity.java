/*
 * Lists the favourite girl names saved as a Gson JSON list in shared preferences, narrows them
 * through a search box and opens the description screen for a tapped name. onResume reloads the
 * saved list into girls_datasFavourite and copies it into girls_datasFinal, which is the list the
 * adapter shows. Filtering always reads girls_datasFavourite and swaps in a new girls_datasFinal.
 * The tab bar switches to the other girl screens and finishes this one, and back goes to the home
 * screen.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import es.com.lanvatro.nombresparabebesysignificado.data.ConstantData;
import es.com.lanvatro.nombresparabebesysignificado.data.Girls_data;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GirlFavoriteActivity extends Activity implements View.OnClickListener {

	/**
	 * girls_datasFavourite holds every saved favourite and is only replaced in onResume;
	 * girls_datasFinal holds the rows on screen, and the adapter, the click handler and the filter
	 * all share it.
	 */
	private ArrayList<Girls_data> girls_datasFavourite, 
	girls_datasFinal;
	private Girls_data girls_data;

	private ListView lstGirlsList;
	private IslamicDictionaryListAdapter adapter;
	private SharedPreferences preferences;
	private ImageView imgFav, imgFavSel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.girl_names);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)       // Emulator
				.addTestDevice("B50AFFD72B90F58A279540388C3EB4B0")
				.build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		// Opened here because onResume, which runs after onCreate, reads the favourites from it.
		preferences = getSharedPreferences(ConstantData.SharedPrefName, Context.MODE_PRIVATE);
		
		LinearLayout linearStory = (LinearLayout) findViewById(R.id.linearlayout_girl_Story);
		linearStory.setOnClickListener(this);
		
		LinearLayout linearFavorites = (LinearLayout) findViewById(R.id.linearlayout_girl_Favorites);
		// The Favorites tab is highlighted, and the selected favourite icon replaces the plain
		// one, to mark this screen as the active tab.
		linearFavorites.setBackgroundResource(R.color.tabSelectedColor);
		linearFavorites.invalidate();
		linearFavorites.setOnClickListener(this);
		
		LinearLayout linearInfo = (LinearLayout) findViewById(R.id.linearlayout_girl_Info);
		linearInfo.setOnClickListener(this);
		
		imgFav = (ImageView)findViewById(R.id.imgFav);
		imgFavSel = (ImageView)findViewById(R.id.imgFavSel);
		
		imgFav.setVisibility(View.GONE);
		imgFavSel.setVisibility(View.VISIBLE);
		
		girls_datasFavourite = new ArrayList<Girls_data>();
		girls_datasFinal  = new ArrayList<Girls_data>();

		adapter = new IslamicDictionaryListAdapter();

		lstGirlsList = (ListView)findViewById(R.id.lstWordsList);
		lstGirlsList.setAdapter(adapter);
		lstGirlsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				
				// position indexes girls_datasFinal, the same list getView draws from, so a tap on
				// a filtered row opens that row's name. The entry travels to the next screen as a
				// JSON string under GIRL_DATA.
				girls_data = girls_datasFinal.get(position);
				Intent intent = new Intent(GirlFavoriteActivity.this,GirlDescriptionActivity.class);
				Gson gson = new Gson();
				String json = gson.toJson(girls_data);
				intent.putExtra(ConstantData.GIRL_DATA, json);
				startActivity(intent);
				
			}
		});

		EditText edtStorySearch = (EditText)findViewById(R.id.edtStorySearch);

		edtStorySearch.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			} 

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			} 

			public void afterTextChanged(Editable s) {

				// Each edit starts a new filtering pass; the rows change later, when
				// publishResults runs.
				adapter.getFilter().filter(s);
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back starts a fresh home screen and finishes this one instead of returning to whatever
		// screen came before.
		Intent i = new Intent(GirlFavoriteActivity.this, HomeActivity.class);
		startActivity(i);
		finish();
	}
	
	@Override
	protected void onResume() {
		
		try {
			Gson gson = new Gson();
			Type favouritesType = new TypeToken<ArrayList<Girls_data>>() {
			}.getType();
			// A missing or empty GIRL_FAV value, or one Gson cannot parse, leaves the current
			// list unchanged.
			String out=preferences.getString(ConstantData.GIRL_FAV, null);
			if (out!=null && out.length()>0)
			{
				girls_datasFavourite = gson.fromJson(out, favouritesType);
			}
		}catch (Exception e) {
			
		}
		
		// Gson returns null for a stored JSON null, and the loop below and getFilteredResults need
		// a list to iterate.
		if(girls_datasFavourite == null)
		{
			girls_datasFavourite = new ArrayList<Girls_data>();
		}
			
		// A separate copy, so that replacing or filtering the shown rows never touches the full
		// favourites list.
		girls_datasFinal  = new ArrayList<Girls_data>();
		for(int i=0; i<girls_datasFavourite.size(); i++)
		{
			girls_datasFinal.add(girls_datasFavourite.get(i));
		}
		// A query still in the search box narrows the reloaded list again.
		EditText edtStorySearch = (EditText)findViewById(R.id.edtStorySearch);
		if(edtStorySearch.length() > 0)
		{
			// getFilteredResults runs synchronously here, so the narrowed list is in place before
			// the adapter is notified.
			girls_datasFinal = adapter.getFilteredResults(edtStorySearch.getText());
		}
		
		adapter.notifyDataSetChanged();
		
		super.onResume();
	}

	public class IslamicDictionaryListAdapter extends BaseAdapter implements Filterable {

		private LayoutInflater layoutInflater;
		// One filter for every edit, so a newer query cancels the older ones still waiting.
		private Filter filter;
		public IslamicDictionaryListAdapter() {
			layoutInflater = (LayoutInflater)getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// The row count must come from the same list getView and the click handler index, or a
			// position could fall outside it.
			return girls_datasFinal.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();

				// ConstantData.width is the display width that SplashActivity records; for
				// example, 480 picks row_words and 800 picks row_words_big.
				if(ConstantData.width < 600)
					convertView = layoutInflater.inflate(R.layout.row_words, null);
				else
					convertView = layoutInflater.inflate(R.layout.row_words_big, null);

				holder.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
				// The holder is kept as the tag, so a recycled row reuses its title view without
				// another lookup.
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.txtTitle.setText(girls_datasFinal.get(position).girlName);

			return convertView;
		}

		@Override
		public Filter getFilter() {
			if (filter == null) filter = new Filter() {
				@SuppressWarnings("unchecked")
				@Override
				protected void publishResults(CharSequence constraint,
						FilterResults results) {
					Log.d("PUBLISHING RESULTS for: ", constraint+"");
					// Android runs publishResults on the UI thread, so the shown list is replaced
					// and redrawn there; the cast matches the ArrayList that performFiltering
					// stores.
					girls_datasFinal = (ArrayList<Girls_data>) results.values;
					adapter.notifyDataSetChanged();
				}

				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					Log.d("**** PERFORM FILTERING for: ", constraint+"");
					// performFiltering runs on a worker thread, away from the UI.
					ArrayList<Girls_data> filteredResults = getFilteredResults(constraint);

					FilterResults results = new FilterResults();
					results.values = filteredResults;

					return results;
				}
			};
			return filter;
		}

		/**
		 * Case-insensitive substring match over the full favourites, keeping their order and
		 * skipping null or empty names; for example, "ana" keeps "Ana" and "Mariana". An empty
		 * query matches every non-empty name. If anything throws, the error is logged and the
		 * matches found so far are returned.
		 */
		protected ArrayList<Girls_data> getFilteredResults(CharSequence constraint) {

			ArrayList<Girls_data> tempStoryList = new ArrayList<Girls_data>();
			String name = null;
			try {
				for(int i=0; i<girls_datasFavourite.size(); i++)
				{
					Girls_data girls_data = girls_datasFavourite.get(i);
					name = girls_data.girlName;

					if(name != null && !name.equals(""))
					{
						if(name.toLowerCase().contains(constraint.toString().toLowerCase()))
							tempStoryList.add(girls_data);
					}
				}
			} catch (Exception e) {
				Log.e("Story Name", name+"");
				Log.e("get Filter Result()", e.toString());
			}
			return tempStoryList;
		}

		public class ViewHolder {
			TextView txtTitle;
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.linearlayout_girl_Story:
			Intent intent = new Intent(GirlFavoriteActivity.this,GirlActivity.class);
			startActivity(intent);
			overridePendingTransition(0, 0);
			finish();
			break;
		case R.id.linearlayout_girl_Info:
			Intent intent2 = new Intent(GirlFavoriteActivity.this,GirlExtraActivity.class);
			startActivity(intent2);
			overridePendingTransition(0, 0);
			finish();
			break;
		}
	}
}
