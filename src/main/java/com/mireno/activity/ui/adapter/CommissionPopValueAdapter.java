/*
 * Shows a list of strings in a popup, one TextView row per string. New rows inflate
 * item_commisionpop and keep their holder in the view's tag, and reused rows read the holder back,
 * so findViewById runs once per row view.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.base.adapter.AbBaseAdapter;

import java.util.List;

public class CommissionPopValueAdapter extends AbBaseAdapter<String> {

	public CommissionPopValueAdapter(Context context, List<String> mList) {
		super(context, mList);
	}

	@Override
	public View getAbView(Context context, int position, View convertView, ViewGroup parent) {
		CommissionPopValueAdapter.ViewHodler hodler = null;
		if (convertView == null) {
			hodler = new CommissionPopValueAdapter.ViewHodler();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_commisionpop, null);// 通过LayoutInflater的from方法获取该对象实例
			hodler.tv_item = (TextView) convertView.findViewById(R.id.tv_item);// 通过实例参照映射文件获取控件实例
			convertView.setTag(hodler);// 给view设置一个tag，方便快速查找
		} else {
			hodler = (CommissionPopValueAdapter.ViewHodler) convertView.getTag();// 当要显示之前加载过的数据项时会把view的tag取出来
		}
		// The text is set on every call so a reused row shows the string for its new position.
		hodler.tv_item.setText(mList.get(position));

		return convertView;
	}

	class ViewHodler {
		TextView tv_item;
	}

}
