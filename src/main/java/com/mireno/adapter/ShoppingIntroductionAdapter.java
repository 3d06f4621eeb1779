/*
 * Lists question entries as title and content rows, rendering each through Html.fromHtml after
 * undoing a few HTML escapes. Entries arrive in batches through addCurrentCollectionList, which
 * appends and redraws, while cleanAll empties the list. setList swaps the backing list by
 * reference without redrawing. A row shows text only when both its title and content are
 * non-blank, and the divider under it is hidden on the last row.
 */
package com.mireno.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mireno.activity.R;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.cart.Points;
import com.talnetra.bg.bean.member.ResultArticleBean;

import java.util.ArrayList;
import java.util.List;

public class ShoppingIntroductionAdapter extends BaseAdapter {
	private List<ResultArticleBean>	list;
	private Context					context;

	public ShoppingIntroductionAdapter(Context context) {
		this.context = context;
		list = new ArrayList<ResultArticleBean>();
	}

	/**
	 * Appends the batch after the existing entries, recreating the list first if setList left it
	 * null.
	 */
	public void addCurrentCollectionList(List<ResultArticleBean> currentPointList) {
		if (list == null) {
			list = new ArrayList<ResultArticleBean>();
		}
		list.addAll(currentPointList);
		notifyDataSetChanged();
	}

	public void cleanCurrentOrderList(List<Points> currentPointList) {
		list.removeAll(currentPointList);
		notifyDataSetChanged();
	}

	public void cleanAll() {
		list.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.shopping_question_item, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_question_title = (TextView) convertView.findViewById(R.id.tv_question_title);
			viewHolder.tv_question_content = (TextView) convertView.findViewById(R.id.tv_question_content);
			viewHolder.view_divide = convertView.findViewById(R.id.view_divide);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The divider is reset to visible before the last-row check because a recycled view may
		// come from the row that hid it.
		viewHolder.view_divide.setVisibility(View.VISIBLE);
		if (position == list.size() - 1) {
			viewHolder.view_divide.setVisibility(View.GONE);
		}
		ResultArticleBean articleBean = null;
		if (position < list.size()) {
			articleBean = list.get(position);
		}
		// Both texts are cleared first, so a row whose title or content is blank shows empty text
		// rather than a recycled row's text.
		viewHolder.tv_question_title.setText("");
		viewHolder.tv_question_content.setText("");
		if (articleBean != null && StringUtils.isNotBlank(articleBean.getTitle()) && StringUtils.isNotBlank(articleBean.getContent())) {
			String title = articleBean.getTitle();
			// Only the title's escaped line break is converted. Other entities in the title reach
			// Html.fromHtml as they are and display as literal characters.
			if(title.contains("&lt;br /&gt;")) {
				title = title.replaceAll("&lt;br /&gt;", "<br/>");
			}
			// Strips just one trailing break: "Q<br/><br/>" becomes "Q<br/>".
			if(title.endsWith("<br/>")) {
				title = title.substring(0, title.lastIndexOf("<br/>"));
			}
			String content = articleBean.getContent();
			// This runs before the general &lt;/&gt; unescape, so an escaped break becomes exactly
			// "<br/>", the form the trailing-break check below looks for.
			if(content.contains("&lt;br /&gt;")) {
				content = content.replaceAll("&lt;br /&gt;", "<br/>");
			}
			if(content.contains("&lt;")) {
				content = content.replaceAll("&lt;", "<");
			}
			if(content.contains("&gt;")) {
				content = content.replaceAll("&gt;", ">");
			}
			if(content.contains("&quot;")) {
				content = content.replaceAll("&quot;", "\"");
			}
			// Worked example: "a&lt;b&gt;x&lt;/b&gt;&lt;br /&gt;" becomes "a<b>x</b><br/>" after
			// the replacements above, and "a<b>x</b>" here. Html.fromHtml then shows this as "a"
			// followed by a bold "x".
			if(content.endsWith("<br/>")) {
				content = content.substring(0, content.lastIndexOf("<br/>"));
			}
			viewHolder.tv_question_title.setText(Html.fromHtml(title));
			viewHolder.tv_question_content.setText(Html.fromHtml(content));
		}
		return convertView;
	}

	class ViewHolder {
		TextView	tv_question_title;
		TextView	tv_question_content;
		View		view_divide;
	}

	public List<ResultArticleBean> getList() {
		return list;
	}

	/**
	 * Replaces the backing list without calling notifyDataSetChanged. A null list shows zero rows.
	 */
	public void setList(List<ResultArticleBean> list) {
		this.list = list;
	}
}
