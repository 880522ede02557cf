/*
 * Splash screen that records the display size in ConstantData and scales its texts to the width.
 * It builds the boy list (Words_data) and the girl list (Girls_data) from string-array resources,
 * sorts each by name and numbers them from 1. Three seconds later it opens HomeActivity.
 * finishFlag is shared by the timer and onDestroy, so home is started at most once and the timer
 * is cancelled if the screen goes first.
 */
package es.com.lanvatro.nombresparabebesysignificado;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import es.com.lanvatro.nombresparabebesysignificado.data.ConstantData;
import es.com.lanvatro.nombresparabebesysignificado.data.Girls_data;
import es.com.lanvatro.nombresparabebesysignificado.data.Words_data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SplashActivity extends Activity {

		private int fontSize;
		private String[] storyNames, storyDescription,girlNames, girlDescription;
		private boolean finishFlag = false;
		private CountDownTimer counter1;
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.splash);
			
			try
			{
				Display display = getWindowManager().getDefaultDisplay();
				int height = display.getHeight();  // deprecated
				int width = display.getWidth();  // deprecated
				// Stored statically for the other screens; GirlFavoriteActivity's adapter picks
				// its row layout from this width.
				ConstantData.width = width;
				ConstantData.height = height;
				
				Log.e("Width:- ", width+"");
				Log.e("height:- ", height+"");
				
				TextView txtAppName = (TextView)findViewById(R.id.txtAppName);
				TextView txtBy = (TextView)findViewById(R.id.txtBy);
				TextView txtCompanyName = (TextView)findViewById(R.id.txtCompanyName);
				ImageView imgIcon = (ImageView)findViewById(R.id.imgIcon);
				
				fontSize = 20;
				
				// For example, 320x480 keeps 20sp, a width of 720 gets 50sp and the larger icon,
				// and 480x800 gets 30sp.
				if(ConstantData.width == 320 && ConstantData.height == 480)
				{
					fontSize = 20;
				}
				else if(ConstantData.width > 480)
				{
					fontSize = 50;
					imgIcon.setImageResource(R.drawable.rate);
				}
				else
					fontSize = 30;
				
				txtAppName.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
				txtBy.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
				txtCompanyName.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
				
				storyNames = getResources().getStringArray(R.array.boyName);
				storyDescription = getResources().getStringArray(R.array.boyDescription);
				girlNames = getResources().getStringArray(R.array.girlName);
				girlDescription = getResources().getStringArray(R.array.girlDescription);
				
				ConstantData.words_datas = new ArrayList<Words_data>();
				ConstantData.girls_datas = new ArrayList<Girls_data>();
				
				Words_data words_data;
				Girls_data girls_data;
				// Each description is read at its name's index, so the description arrays need at
				// least as many entries as the name arrays; a shorter one throws, and the catch
				// below stops the rest of the setup.
				for(int i=0; i<storyNames.length; i++)
				{
					words_data = new Words_data();
					words_data.wordName = storyNames[i];
					words_data.wordDescription = storyDescription[i];
					ConstantData.words_datas.add(words_data);
				}
				
				for(int i=0; i<girlNames.length; i++)
				{
					girls_data = new Girls_data();
					girls_data.girlName = girlNames[i];
					girls_data.girlDescription = girlDescription[i];
					ConstantData.girls_datas.add(girls_data);
				}
				
				// String.compareTo is case-sensitive, so uppercase initials sort before lowercase
				// ones, and a null name throws.
				Collections.sort(ConstantData.words_datas, new WordNameComparator());
				Collections.sort(ConstantData.girls_datas, new GirlNameComparator());
				
				// The static counters restart at 0, so ids run from 1 to the list size in sorted
				// order and end equal to that size.
				Words_data.index = 0;
				Girls_data.index = 0;
				
				for(int i=0; i<ConstantData.words_datas.size(); i++)
				{
					Words_data.index++;
					ConstantData.words_datas.get(i).id = Words_data.index;
				}
				
				for(int i=0; i<ConstantData.girls_datas.size(); i++)
				{
					Girls_data.index++;
					ConstantData.girls_datas.get(i).id = Girls_data.index;
				}
			}
			catch (Exception e) {
				Log.e("Getting Device ID:- Error", e.toString());
			}
			
			// 3000 ms in total; the ticks every 1000 ms do nothing.
			counter1 = new CountDownTimer(3000,1000)
			{
				public void onTick(long millisUntilFinished)
				{
					
				}
				public void onFinish()
				{
					if(!finishFlag)
					{
						Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
						intent.putExtra(ConstantData.SPLASH_FLAG, true);
						startActivity(intent);
						finish();
					}
					finishFlag = true;
				}
			}.start();
	}
		
		 public class WordNameComparator implements Comparator<Words_data> {
			  @Override
			  public int compare(Words_data o1, Words_data o2) {
			   return o1.wordName.compareTo(o2.wordName);
			  }
			 }
		 
		 public class GirlNameComparator implements Comparator<Girls_data> {
			 @Override
			 public int compare(Girls_data lhs, Girls_data rhs) {
				 return lhs.girlName.compareTo(rhs.girlName);
			 }
		 }
		
		protected void onDestroy() {
			// Cancelling stops onFinish from opening the home screen after the splash is gone; the
			// flag stops a second cancel or launch.
			if(!finishFlag)
				counter1.cancel();
			finishFlag = true;
			super.onDestroy();
		}
}
