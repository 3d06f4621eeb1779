/*
 * Draws the values of a source filter as pills in a list-style adapter and records the chosen
 * content type in a SourceQueryBuilder. initSelected seeds codeList from the query. getAbView
 * reuses rows through a tagged holder and styles each one as selected or not. A tap edits codeList
 * and calls update, which writes the code back and reports the tapped position to OnItemSelect.
 * Only the filter code "contentType" reads or writes the query.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import com.mireno.activity.R;
import com.mireno.base.adapter.AbBaseAdapter;
import com.mireno.activity.ui.entity.SourceQueryBuilder;
import com.mireno.activity.ui.entity.SubFilter;
import com.mireno.activity.ui.entity.SubFilterValue;

import java.util.ArrayList;

public class SearchFilterSourceAdapter extends AbBaseAdapter<SubFilterValue> {
    private SubFilter subFilter;
    private ArrayList<String> codeList = new ArrayList<>();
    private SourceQueryBuilder query;
    private OnItemSelect onItemSelect;
    private boolean isSingle = true;


    /**
     * subFilter must be non-null, as its values are passed to the base adapter before the fields
     * are set.
     */
    public SearchFilterSourceAdapter(Context context, SubFilter subFilter, OnItemSelect onItemSelect, SourceQueryBuilder query,boolean isSingle) {
        super(context, subFilter.getValues());
        this.subFilter=subFilter;
        this.onItemSelect=onItemSelect;
        this.query=query;
        this.isSingle=isSingle;
        initSelected();
    }



    /**
     * codeList starts empty and is only filled here when the query already has a non-blank content
     * type. For other filter codes nothing is preselected.
     */
    private void initSelected() {
        switch (subFilter.getCode()) {
            case "contentType":
                String code = query.getContentType();
                if (StringUtils.isNotBlank(code)) {
                    codeList.add(code);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public View getAbView(Context context, int position, View convertView, ViewGroup parent) {
        ViewHodler hodler = null;
        View view=null;
        // New rows are inflated and get a holder stored as their tag. Recycled rows reuse that
        // holder, so findViewById runs once per row.
        if (convertView == null) {
            hodler = new ViewHodler();
            view= LayoutInflater.from(context).inflate(R.layout.item_commisionpop, null);
            hodler.tv_item = (TextView) view.findViewById(R.id.tv_item);
            view.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
            view=convertView;
        }
        SubFilterValue subFilterValue=mList.get(position);
        hodler.tv_item.setText(subFilterValue.getName());
        if(codeList.size()>0&&codeList.contains(subFilterValue.getCode())) {
            hodler.tv_item.setTextColor(context.getResources().getColor(R.color.white));
            hodler.tv_item.setBackground(context.getResources().getDrawable(R.drawable.bg_item_commissionpop_selected));
        }else if(codeList.size()<=0&&position==0){
            if("全部".equals(subFilterValue.getName())){
                hodler.tv_item.setTextColor(context.getResources().getColor(R.color.white));
                hodler.tv_item.setBackground(context.getResources().getDrawable(R.drawable.bg_item_commissionpop_selected));
            }else{
                hodler.tv_item.setBackground(context.getResources().getDrawable(R.drawable.bg_item_commissionpop_unselect));
                hodler.tv_item.setTextColor(context.getResources().getColor(R.color.e666666));
            }
        }else{
            hodler.tv_item.setBackground(context.getResources().getDrawable(R.drawable.bg_item_commissionpop_unselect));
            hodler.tv_item.setTextColor(context.getResources().getColor(R.color.e666666));
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Single mode: tapping the "全部" entry clears the selection, and any other entry
                // replaces it. In multi mode codeList is left as is.
                if (isSingle) {
                    if (subFilterValue.getName().equals("全部")) {
                        codeList.clear();
                    } else {
                        codeList.clear();
                        codeList.add(subFilterValue.getCode());

                    }
                }
                update(position);
            }
        });
        return view;
    }

    /**
     * In multi mode code stays "", so a content-type filter is written as empty. OnItemSelect
     * receives the tapped position, not the code.
     */
    public void update(int pos) {
        String code = "";
        if (isSingle) {
            if (codeList.size() > 0) {
                code = codeList.get(0);
            } else {
                code = "";
            }
        }
        switch (subFilter.getCode()) {
            case "contentType":
                query.setContentType(code);
                break;

            default:
                break;
        }
        if (onItemSelect != null) {
            onItemSelect.select(pos);
        }
    }


    class ViewHodler {
        TextView tv_item;
    }

    public interface OnItemSelect {
        public void select(int pos);
    }
}
