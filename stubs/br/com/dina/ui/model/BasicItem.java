/*
 * Stand-in for the BasicItem model of the br.com.dina.ui library, which no registry here serves:
 * one row of a UITableView, with a title, an optional subtitle and a drawable.
 */
package br.com.dina.ui.model;

public class BasicItem {

	private final String title;
	private String subtitle;
	private int drawable;

	public BasicItem(String title) {
		this.title = title;
	}

	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public int getDrawable() {
		return drawable;
	}
}
