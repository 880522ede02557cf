/*
 * Shows the info tab of a three-tab bottom bar. onCreate marks the info tab as selected, fills a
 * UITableView with four rows through createList and then commits the table. The inner
 * CustomClickListener maps each row's index to an action: a dialog with linkified text, a store
 * search, a share chooser or the store page of this package. Tapping the story or favourites tab
 * opens that screen and finishes this one, and back goes to HomeActivity instead of the previous
 * screen.
 */
package es.com.lanvatro.nombresparabebesysignificado;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.dina.ui.model.BasicItem;
import br.com.dina.ui.widget.UITableView;

public class BoyExtraActivity extends Activity implements View.OnClickListener {

	AlertDialog.Builder alert;

	private ImageView imgInfo, imgInfoSel;

	UITableView tableView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popp);

		LinearLayout bottomStoryLayout = (LinearLayout) findViewById(R.id.linearlayout_bottom_Story);
		bottomStoryLayout.setOnClickListener(BoyExtraActivity.this);

		LinearLayout bottomFavoritesLayout = (LinearLayout) findViewById(R.id.linearlayout_bottom_Favorites);
		bottomFavoritesLayout.setOnClickListener(BoyExtraActivity.this);

		LinearLayout bottomInfoLayout = (LinearLayout) findViewById(R.id.linearlayout_bottom_Info);
		// Paints the info tab with the selected colour so the bar shows which screen is open.
		bottomInfoLayout.setBackgroundResource(R.color.tabSelectedColor);
		bottomInfoLayout.invalidate();
		bottomInfoLayout.setOnClickListener(BoyExtraActivity.this);

		imgInfo = (ImageView) findViewById(R.id.imgInfo);
		imgInfoSel = (ImageView) findViewById(R.id.imgInfoSel);
		// Swaps the plain info icon for its selected version, matching the highlighted background.
		imgInfo.setVisibility(View.GONE);
		imgInfoSel.setVisibility(View.VISIBLE);


		tableView = (UITableView) findViewById(R.id.tableView);
		// createList adds every row before commit is called, so all four rows are in the table
		// when it is committed.
		createList();
		Log.d("MainActivity" , "total items: "+tableView.getCount());
		tableView.commit();




	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(BoyExtraActivity.this, HomeActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * The order of the addBasicItem calls gives the indexes that CustomClickListener switches on:
	 * 0 about, 1 more apps, 2 share, 3 rate. Reordering or inserting rows means changing those
	 * cases too.
	 */
	private void createList() {
		CustomClickListener listener = new CustomClickListener();
		tableView.setClickListener(listener);

		BasicItem misc1 = new BasicItem("Sobre la App");
		misc1.setDrawable(R.drawable.info);
		tableView.addBasicItem(misc1);

		BasicItem misc2 = new BasicItem("Más Apps");
		misc2.setDrawable(R.drawable.googleplay);
		misc2.setSubtitle("Explora nuestras apps");
		tableView.addBasicItem(misc2);

		BasicItem misc3 = new BasicItem("Comparte la App");
		misc3.setDrawable(R.drawable.share);
		tableView.addBasicItem(misc3);

		BasicItem misc4 = new BasicItem("Puntúa esta App");
		misc4.setDrawable(R.drawable.rate);
		misc4.setSubtitle("Gracias por tu opinión!");
		tableView.addBasicItem(misc4);
	}



	private class CustomClickListener implements UITableView.ClickListener {

		public void onClick(int index) {
			switch (index) {

			case 0:

				SpannableString s = new SpannableString(getText(R.string.information_text));

				// Only web addresses in the text become link spans, and the LinkMovementMethod set
				// below is what lets taps on them open.
				Linkify.addLinks(s, Linkify.WEB_URLS);

				LinearLayout information = (LinearLayout) getLayoutInflater().inflate(
						R.layout.information, null);

				TextView message = (TextView) information.findViewById(R.id.information);
				message.setText(s);
				message.setMovementMethod(LinkMovementMethod.getInstance());
				// The OK button has a null listener, so it only dismisses the dialog.
				new AlertDialog.Builder(BoyExtraActivity.this)
						.setIcon(R.drawable.icon)
						.setTitle(R.string.app_name)
						.setView(information)
						.setPositiveButton(android.R.string.ok, null).create()
						.show();
				break;



			case 1:
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri
						.parse("market://search?q=pub:ExamplePublisher"));
				startActivity(i);
				break;

			case 2:
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// The share text is the store link for this package, for example
				// id=es.com.lanvatro.nombresparabebesysignificado when getPackageName returns that
				// name.
				String shareBody = "https://play.google.com/store/apps/details?id="
						+ getPackageName();
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Quiero compartir la App de nombres para bebes y significado.");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						shareBody);
				startActivity(Intent.createChooser(sharingIntent,
						"Compartir via"));
				break;

			case 3:
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + getPackageName()));
				startActivity(goToMarket);
				// The toast appears as soon as the store is launched, whether or not a rating is
				// given.
				Toast.makeText(BoyExtraActivity.this, "Gracias por tu Puntuación", Toast.LENGTH_SHORT).show();
				break;


			}
		}
	}


	@Override
	public void onClick(View v) {
		// There is no case for the info tab, so tapping it while on this screen does nothing.
		switch (v.getId()) {

		case R.id.linearlayout_bottom_Story:
			Intent StoryIntent = new Intent(BoyExtraActivity.this,BoyActivity.class);
			startActivity(StoryIntent);
			// Passing zero for both animations makes the tab switch instant, and finish leaves
			// only the new tab's activity on top.
			overridePendingTransition(0, 0);
			finish();
			break;

		case R.id.linearlayout_bottom_Favorites:
			Intent FavoritesIntent = new Intent(BoyExtraActivity.this,BoyFavoriteActivity.class);
			startActivity(FavoritesIntent);
			overridePendingTransition(0, 0);
			finish();
			break;


		}

	}

}
