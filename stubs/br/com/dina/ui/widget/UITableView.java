/*
 * Stand-in for the UITableView widget of the br.com.dina.ui library, which no registry here serves:
 * a vertical table with one row per added BasicItem, showing its drawable, title and subtitle.
 * Tapping row i calls ClickListener.onClick(i).
 */
package br.com.dina.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.dina.ui.model.BasicItem;

import java.util.ArrayList;

public class UITableView extends LinearLayout {

	public interface ClickListener {
		void onClick(int index);
	}

	private final ArrayList<BasicItem> items = new ArrayList<BasicItem>();
	private ClickListener clickListener;

	public UITableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setClickListener(ClickListener listener) {
		clickListener = listener;
	}

	public void addBasicItem(BasicItem item) {
		items.add(item);
	}

	public int getCount() {
		return items.size();
	}

	/** Builds the rows from the items added so far. */
	public void commit() {
		removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			final int index = i;
			BasicItem item = items.get(i);
			LinearLayout row = new LinearLayout(getContext());
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(24, 24, 24, 24);
			ImageView image = new ImageView(getContext());
			image.setImageResource(item.getDrawable());
			row.addView(image);
			LinearLayout texts = new LinearLayout(getContext());
			texts.setOrientation(VERTICAL);
			texts.setPadding(24, 0, 0, 0);
			addText(texts, item.getTitle(), 18);
			if (item.getSubtitle() != null) {
				addText(texts, item.getSubtitle(), 14);
			}
			row.addView(texts);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (clickListener != null) {
						clickListener.onClick(index);
					}
				}
			});
			addView(row);
		}
	}

	private void addText(LinearLayout parent, String text, int size) {
		TextView view = new TextView(getContext());
		view.setText(text);
		view.setTextSize(size);
		view.setTextColor(Color.BLACK);
		parent.addView(view);
	}
}
