/*
 * Shows the home screen, where the girl image opens GirlActivity and the boy image opens
 * BoyActivity. Each button finishes this screen after starting the next one, so home leaves the
 * back stack, and back simply finishes it.
 */
package es.com.lanvatro.nombresparabebesysignificado;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("NewApi")
public class HomeActivity extends Activity {

	ImageView girlButton,boyButton;
	AlertDialog.Builder builder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_home);

		girlButton = (ImageView)findViewById(R.id.girlButton);
		boyButton = (ImageView)findViewById(R.id.boyButton);
		
		girlButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HomeActivity.this,GirlActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		boyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HomeActivity.this,BoyActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
}
