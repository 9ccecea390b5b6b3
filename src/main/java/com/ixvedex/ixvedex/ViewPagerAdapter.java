/*
 * Supplies the pages for the quote pager. For each position it inflates custom_row_view, fills in
 * the message at that index, and labels it "n/size" along with the previous and next numbers. The
 * page view itself is returned as the page key, so isViewFromObject compares by identity and
 * destroyItem removes that same view. The layout and TextView fields are overwritten on every
 * instantiateItem call, so they only ever refer to the most recently built page.
 */
package com.ixvedex.ixvedex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Makes one page per string in messages, showing the text and its page number along with the
 * previous and next numbers.
 */
public class ViewPagerAdapter extends PagerAdapter {

	Activity act;
	String messages[];
	int size;
	View layout;
	TextView messagedata, pagenumber, nextpagenumber, prevpagenumber;
	Button click;
	private Typeface tf;

	public ViewPagerAdapter(LoveQuotesActivity activity, int size, String[] messages) {
		this.size = size;
		this.act = activity;
		this.messages = messages;
		
	}
	
		

	/**
	 * Same as the other constructor but also sets a typeface. With the shorter constructor tf
	 * stays null, and setTypeface(null) keeps the default font.
	 */
	public ViewPagerAdapter(LoveQuotesActivity activity,
			int count, String[] messages, Typeface hindiTypeFace) {
		
		this.size = count;
		this.act = activity;
		this.messages = messages;
		this.tf = hindiTypeFace;
		
	}

	@Override
	public int getCount() {
		
		return size;
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		
		LayoutInflater inflater = (LayoutInflater) act
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(R.layout.custom_row_view, null);
		messagedata = (TextView) layout.findViewById(R.id.tv_body_standalone);
		messagedata.setTypeface(tf);
		pagenumber = (TextView) layout.findViewById(R.id.pagenumber);
		prevpagenumber = (TextView) layout.findViewById(R.id.pagenumberprev);
		nextpagenumber = (TextView) layout.findViewById(R.id.pagenumbernext);
		

		// Worked example with size 5: position 0 shows "1/5", no previous label and "2/5" as next.
		// Position 4 shows "5/5", "4/5" as previous and no next label.
		int pagenumberTxt = (position + 1);
		int nextpa = pagenumberTxt + 1;
		messagedata.setText(messages[position]);
		LoveQuotes lovequotes = new LoveQuotes();
		lovequotes.setBody(messages[position]);
		pagenumber.setText(pagenumberTxt + "/" + size);
		int prevpa = pagenumberTxt - 1;
		if (prevpa > 0) {
			prevpagenumber.setText(prevpa + "/" + size);
		}
		if (pagenumberTxt < size) {
			nextpagenumber.setText(nextpa + "/" + size);
		}
		((ViewPager) collection).addView(layout, -1);
		return layout;
	}

	@Override
	public void destroyItem(View collection, int position, Object page) {
		((ViewPager) collection).removeView((View) page);

	}

	@Override
	public boolean isViewFromObject(View view, Object page) {

		return view == page;
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the adapter keeps no state of its own across restores.
		return null;
	}

}
