/*
 * Drives a drill-down category filter list in which tapping a category sets the query's category
 * id and, when that category has children, replaces the shown list with them. A stack of levels
 * (subLists), a depth index (currentCount) and the path of parent categories entered
 * (selectSubLists) advance together on each drill-down and retreat together in clickBack. cateId
 * marks the highlighted row and is shared between row rendering and both navigation paths. After
 * every selection or step back, the listener receives the current parent path.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.base.adapter.AbBaseAdapter;
import com.mireno.activity.ui.entity.SourceQueryBuilder;
import com.mireno.activity.ui.entity.Subs;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterSourceCateAdapter extends AbBaseAdapter<Subs> {
   /**
    * Depth of the level being shown; it always equals subLists.size() - 1, so it indexes the
    * current level in subLists.
    */
   private int currentCount = 0;
   /**
    * Stack of category levels; the constructor pushes the root list, so index 0 is always the top
    * level.
    */
   private ArrayList<List<Subs>> subLists = new ArrayList<>();
   /**
    * Parents entered so far, one per drill-down, in order from the root.
    */
   private ArrayList<Subs> selectSubLists = new ArrayList<>();
   private OnSelectedCateFilter onSelectedCateFilter;
   private SourceQueryBuilder query;
   /**
    * Id of the highlighted category; a negative value means nothing specific is chosen, so the
    * first row is highlighted instead.
    */
   private int cateId = -1;

   public SearchFilterSourceCateAdapter(Context context, List<Subs> list, OnSelectedCateFilter onSelectedCateFilter, SourceQueryBuilder query) {
      super(context, list);
      subLists.add(list);
      this.onSelectedCateFilter = onSelectedCateFilter;
      this.query = query;
   }


   public void clickBack() {
      //返回上一级分类
      if (currentCount > 0) {
         currentCount--;
         // Pops the current level and its parent entry. The popped parent's id becomes cateId, so
         // the parent row is highlighted in the level returned to. Example: root [All(-1), A(3)
         // with child A1(7)]; tapping A shows [A1] with path [A]; back shows root again with A
         // highlighted and path [].
         subLists.remove(subLists.size() - 1);
         if (selectSubLists.size() > 0) {
            Subs subs = selectSubLists.get(selectSubLists.size() - 1);
            cateId = subs.getCateId();
            selectSubLists.remove(subs);
            onSelectedCateFilter.select(selectSubLists);
         }
         mList = subLists.get(currentCount);
         notifyDataSetChanged();
      }
   }

   @Override
   public View getAbView(Context context, int position, View convertView, ViewGroup parent) {
      ViewHodler viewHodler;
      View view;
      if (null == convertView) {
         viewHodler = new ViewHodler();
         view = LayoutInflater.from(context).inflate(R.layout.item_commisionpop, null);
         viewHodler.tv_item = view.findViewById(R.id.tv_item);
         view.setTag(viewHodler);
      } else {
         viewHodler = (ViewHodler) convertView.getTag();
         view = convertView;
      }
      // sub is captured by the click listener below, so a recycled row always acts on the category
      // it was last bound to.
      Subs sub = mList.get(position);
      viewHodler.tv_item.setText(sub.getCateName());

      // 选中的状态
      if (cateId >= 0 && sub.getCateId() == cateId) {
         viewHodler.tv_item.setTextColor(context.getResources().getColor(R.color.white));
         viewHodler.tv_item.setBackground(context.getResources().getDrawable(R.drawable.bg_item_commissionpop_selected));
      } else if (cateId < 0 && position == 0) { // 全部
         viewHodler.tv_item.setTextColor(context.getResources().getColor(R.color.white));
         viewHodler.tv_item.setBackground(context.getResources().getDrawable(R.drawable.bg_item_commissionpop_selected));
      } else {
         viewHodler.tv_item.setBackground(context.getResources().getDrawable(R.drawable.bg_item_commissionpop_unselect));
         viewHodler.tv_item.setTextColor(context.getResources().getColor(R.color.e666666));
      }
      view.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            cateId = sub.getCateId();
            // A negative category id is sent to the query as an empty string, so the query applies
            // no category filter.
            if (cateId < 0) {
               query.setCategoryId("");
            } else {
               query.setCategoryId(cateId + "");
            }
            // Drills down only when the tapped category has children. A leaf just becomes the
            // highlighted row, and the path list is unchanged.
            if (sub.getSubs() != null && sub.getSubs().size() > 0) {
               currentCount++;
               mList = sub.getSubs();
               subLists.add(mList);
               selectSubLists.add(sub);
            }
            // Passes the adapter's own path list, not a copy, so the listener sees later changes
            // to it.
            onSelectedCateFilter.select(selectSubLists);
            notifyDataSetChanged();
         }
      });
      return view;
   }

   /**
    * Caches the row's text view in the view tag so recycled rows skip findViewById.
    */
   class ViewHodler {
      TextView tv_item;
   }


   public interface OnSelectedCateFilter {
      void select(ArrayList<Subs> subs);
   }
}
