/*
 * Lists help categories, each row showing the category name above one clickable line per help
 * article in it. Every list item is a map from a HelpCat to its HelpAct list, and only the first
 * entry its iterator yields is shown. Rows are inflated anew on every getView call, and tapping an
 * article line opens ActivityHelpDetail for that article.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnolin.dalbelix.bean.HelpAct;
import com.talnolin.dalbelix.bean.HelpCat;
import com.mireno.activity.ActivityHelpDetail;
import com.mireno.activity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdapterforHelp extends BaseAdapter {

	private ArrayList<HashMap<HelpCat, List<HelpAct>>> list;
	private LayoutInflater mInflater;
	private Context context;

	public AdapterforHelp(Context context, ArrayList<HashMap<HelpCat, List<HelpAct>>> list) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.list = list;
	}

	public int getCount() {

		return list == null ? 0 : list.size();
	}

	public Object getItem(int position) {

		return list.get(position);
	}

	public long getItemId(int position) {

		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View view = mInflater.inflate(R.layout.listview_help_item, null);

		TextView textViewHead = (TextView) view.findViewById(R.id.textViewHead);

		HashMap<HelpCat, List<HelpAct>> helpCatMap = (HashMap<HelpCat, List<HelpAct>>) this.getItem(position);
		Set<Map.Entry<HelpCat, List<HelpAct>>> set = helpCatMap.entrySet();
		Iterator<Map.Entry<HelpCat, List<HelpAct>>> ite = set.iterator();
		// The map must hold at least one entry, since next() on an empty iterator throws
		// NoSuchElementException; with more than one entry, the HashMap's iteration order decides
		// which one is used.
		Map.Entry<HelpCat, List<HelpAct>> entry = ite.next();
		HelpCat helpCat = entry.getKey();
		List<HelpAct> listHelpAct = entry.getValue();

		textViewHead.setText(helpCat.catName);
		initSubView(view, listHelpAct);
		return view;
	}

	private void initSubView(View convertView, List<HelpAct> listHelpAct) {

		LinearLayout linearLayoutSecond = (LinearLayout) convertView.findViewById(R.id.LinearLayoutSecond);
		linearLayoutSecond.removeAllViews();

		// A null or empty article list hides the container and adds no lines.
		if (null != listHelpAct && listHelpAct.size() != 0) {
			linearLayoutSecond.setVisibility(View.VISIBLE);
		} else {
			linearLayoutSecond.setVisibility(View.GONE);
			return;
		}

		for (int i = 0; i < listHelpAct.size(); i++) {

			RelativeLayout rl = (RelativeLayout) mInflater.inflate(R.layout.help_item, null);
			// Kept final so that each click listener opens the article of its own line.
			final HelpAct helpAct = listHelpAct.get(i);

			TextView textView = (TextView) rl.findViewById(R.id.title);
			textView.setText(helpAct.title);

			rl.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					ActivityHelpDetail.actionHelpDetail(context, helpAct);

				}
			});

			linearLayoutSecond.addView(rl);

		}

	}

}
