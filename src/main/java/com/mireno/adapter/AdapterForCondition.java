/*
 * Shows search filter conditions as an expandable list. The constructor flattens a SubsInfo into
 * groups, and every count, child lookup and view tells a group's kind by the class of its first
 * element. The category group is the exception: it holds one SubsCateInfo, and its children come
 * from that object's sub-category list. Selected codes live in five sets keyed by kind. Callers
 * change them through the set methods, and rows show a check mark or a summary name from those
 * sets.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.model.BrandsInfo;
import com.mireno.model.ColorSeriesInfo;
import com.mireno.model.PriceInfo;
import com.mireno.model.SortInfo;
import com.mireno.model.SubsCateInfo;
import com.mireno.model.SubsInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdapterForCondition extends BaseExpandableListAdapter {

	private SubsInfo subsInfo;
	/**
	 * One inner list per group, in display order. It is null when the adapter was built from a
	 * null SubsInfo, and then getGroupCount reports 0.
	 */
	private List<List> subsInfoList;
	private Context ctx;
	private LayoutInflater inflater;
	/**
	 * Scratch reference reassigned at the start of each lookup; it carries nothing from one call
	 * to the next.
	 */
	private List groupList;
	private Object childList;
	private List<BrandsInfo> brandsInfoList;
	private List<ColorSeriesInfo> colorSeriesInfoList;
	private List<PriceInfo> priceInfoList;
	private List<SortInfo> sortInfoList;
	private List<SubsCateInfo> subCateInfoList;
	/**
	 * The brand, color series and price sets hold getCode values. The category set holds catId
	 * values, and the sort set holds "so,order" strings.
	 */
	private Map<String, Set<String>> conditionCodeSetMap;
	/**
	 * The caller supplies these summary texts. A group row shows its text only while that kind's
	 * code set is non-empty.
	 */
	private String catName="";//分类
	private String brandsName="";//品牌
	private String colorName="";//颜色
	private String priceName="";//价格
	private String sortName="";//排序
	
	public AdapterForCondition(SubsInfo subsInfo, Context ctx) {
		this.subsInfo = subsInfo;
		// All five sets must exist before any set method runs, because those methods call get(key)
		// and dereference the result directly; any other key throws NullPointerException.
		this.conditionCodeSetMap=new HashMap<String, Set<String>>();
		conditionCodeSetMap.put("brandsSet",new HashSet<String>());
		conditionCodeSetMap.put("priceSet",new HashSet<String>());
		conditionCodeSetMap.put("colorSeriesSet",new HashSet<String>());
		conditionCodeSetMap.put("subCateSet",new HashSet<String>());
		conditionCodeSetMap.put("sortSet",new HashSet<String>());
		this.ctx = ctx;
		this.inflater = LayoutInflater.from(ctx);
		subsInfoList = paserSubsInfoToList(subsInfo);
	}

	/**
	 * Returns the child at childPosition of the group's own list. For the category group it
	 * returns the child from the first element's getSubCatsList() instead. An empty group or an
	 * unrecognized kind returns null.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		if (subsInfoList != null && subsInfoList.size() > 0) {
			groupList = subsInfoList.get(groupPosition);
			if(groupList!=null&&groupList.size()>0){
				if(groupList.get(0) instanceof BrandsInfo){
					brandsInfoList = groupList;
					return brandsInfoList.get(childPosition);
				}else if(groupList.get(0) instanceof ColorSeriesInfo){
					colorSeriesInfoList = groupList;
					return colorSeriesInfoList.get(childPosition);
				}else if(groupList.get(0) instanceof PriceInfo){
					priceInfoList = groupList;
					return priceInfoList.get(childPosition);
				}else if(groupList.get(0) instanceof SortInfo){
					sortInfoList = groupList;
					return sortInfoList.get(childPosition);
				}else if(groupList.get(0) instanceof SubsCateInfo){
					SubsCateInfo cate=(SubsCateInfo)groupList.get(0);
					List<SubsCateInfo> list=cate.getSubCatsList();
					list.get(childPosition);
					subCateInfoList=groupList;
					return ((SubsCateInfo) groupList.get(0)).getSubCatsList().get(childPosition);
				}
			}
			
		}
		return null;
	}

	/**
	 * Ids are child positions, so they are unique only within one group.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {

		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// A new row is inflated only when there is no view to recycle. A recycled row keeps its
		// old check mark, which is why the branches below set the visibility both ways.
		convertView = (convertView == null ? inflater.inflate(
				R.layout.item_child_view_search, null) : convertView);
		TextView isCheckedTextView = (TextView) convertView
				.findViewById(R.id.isChecked);
		TextView searchCondition = (TextView) convertView
				.findViewById(R.id.searchCondition);

		if (subsInfoList != null && subsInfoList.size() > 0) {
			groupList = subsInfoList.get(groupPosition);
			if(groupList!=null&&groupList.size()>0){
				if (groupList.get(0) instanceof BrandsInfo) {
					brandsInfoList = groupList;
					searchCondition.setText(brandsInfoList.get(childPosition)
							.getName());
					String code=brandsInfoList.get(childPosition).getCode();
					if(conditionCodeSetMap.get("brandsSet").contains(code)){
						isCheckedTextView.setVisibility(View.VISIBLE);
					}else{
						isCheckedTextView.setVisibility(View.GONE);
					}
					
				} else if (groupList.get(0) instanceof ColorSeriesInfo) {

					colorSeriesInfoList = groupList;
					searchCondition.setText(colorSeriesInfoList.get(childPosition)
							.getName());
					String code=colorSeriesInfoList.get(childPosition).getCode();
					if(conditionCodeSetMap.get("colorSeriesSet").contains(code)){
						isCheckedTextView.setVisibility(View.VISIBLE);
					}else{
						isCheckedTextView.setVisibility(View.GONE);
					}
				} else if (groupList.get(0) instanceof PriceInfo) {

					priceInfoList = groupList;
					searchCondition.setText(priceInfoList.get(childPosition)
							.getName());
					String code=priceInfoList.get(childPosition).getCode();
					if(conditionCodeSetMap.get("priceSet").contains(code)){
						isCheckedTextView.setVisibility(View.VISIBLE);
					}else{
						isCheckedTextView.setVisibility(View.GONE);
					}
				} else if (groupList.get(0) instanceof SortInfo) {
					sortInfoList = groupList;
					searchCondition.setText(sortInfoList.get(childPosition)
							.getName());
					// The sort code is built as so + "," + order; for example, so "price" with
					// order "asc" gives "price,asc". Codes added to "sortSet" must use this same
					// form for the mark to show.
					String code=sortInfoList.get(childPosition).getSo()+","+sortInfoList.get(childPosition).getOrder();
					if(conditionCodeSetMap.get("sortSet").contains(code)){
						isCheckedTextView.setVisibility(View.VISIBLE);
					}else{
						isCheckedTextView.setVisibility(View.GONE);
					}
				}else if(groupList.get(0) instanceof SubsCateInfo) {
					// Category children are read from the sub-category list, and their catId is
					// checked against "subCateSet". An empty sub-category list leaves the row's
					// text and mark as they were.
					subCateInfoList=((SubsCateInfo) groupList.get(0)).getSubCatsList();
					if(subCateInfoList!=null&&subCateInfoList.size()>0){
						String cid=subCateInfoList.get(childPosition).getCatId();
						searchCondition.setText(((SubsCateInfo) groupList.get(0)).getSubCatsList().get(childPosition).getName());
						if(conditionCodeSetMap.get("subCateSet").contains(cid)){
							isCheckedTextView.setVisibility(View.VISIBLE);
						}else{
							isCheckedTextView.setVisibility(View.GONE);
						}
					}
				}	
			}
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		if (subsInfoList != null && subsInfoList.size() > 0) {
			groupList = subsInfoList.get(groupPosition);
			if(groupList!=null&&groupList.size()>0){
				if(groupList.get(0) instanceof BrandsInfo){
					brandsInfoList = groupList;
					return brandsInfoList.size();
				}else if(groupList.get(0) instanceof ColorSeriesInfo){
					colorSeriesInfoList = groupList;
					return colorSeriesInfoList.size();
				}else if(groupList.get(0) instanceof PriceInfo){
					priceInfoList = groupList;
					return priceInfoList.size();
				}else if(groupList.get(0) instanceof SortInfo){
					sortInfoList = groupList;
					return sortInfoList.size();
				}else if(groupList.get(0) instanceof SubsCateInfo){
					// The category group counts its sub-categories, not its single-element group
					// list. A null list counts as 0.
					List<SubsCateInfo> subCats=((SubsCateInfo) groupList.get(0)).getSubCatsList();
					return subCats==null?0:subCats.size();
				}
			}
		}

		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// There is no null guard here; with a null subsInfoList, getGroupCount reports 0, so the
		// list asks for no group.
		return subsInfoList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return subsInfoList == null ? 0 : subsInfoList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		convertView = (convertView == null ? inflater.inflate(
				R.layout.item_group_view_search, null) : convertView);
		TextView subNumber = (TextView) convertView
				.findViewById(R.id.subNumber);
		TextView searchCondition = (TextView) convertView
				.findViewById(R.id.searchCondition);

		if (subsInfoList != null && subsInfoList.size() > 0) {
			groupList = subsInfoList.get(groupPosition);

			if(groupList!=null&&groupList.size()>0){
				if (groupList.get(0) instanceof BrandsInfo) {
					
					searchCondition.setText("品牌");
					// The summary follows the set's size and not the name string, so clearing a
					// set hides a stale name that was never reset.
					if(conditionCodeSetMap.get("brandsSet").size()>0){
						subNumber.setVisibility(View.VISIBLE);
						subNumber.setText(brandsName);
					}else{
						subNumber.setVisibility(View.GONE);
					}
				} else if (groupList.get(0) instanceof ColorSeriesInfo) {
					searchCondition.setText("颜色");
					if(conditionCodeSetMap.get("colorSeriesSet").size()>0){
						subNumber.setVisibility(View.VISIBLE);
						subNumber.setText(colorName);
					}else{
						subNumber.setVisibility(View.GONE);
					}
				}else if(groupList.get(0) instanceof PriceInfo){
					
					searchCondition.setText("价格");
					if(conditionCodeSetMap.get("priceSet").size()>0){
						subNumber.setVisibility(View.VISIBLE);
						subNumber.setText(priceName);
					}else{
						subNumber.setVisibility(View.GONE);
					}
				}else if(groupList.get(0) instanceof SortInfo){
					searchCondition.setText("排序");
					if(conditionCodeSetMap.get("sortSet").size()>0){
						subNumber.setVisibility(View.VISIBLE);
						subNumber.setText(sortName);
					}else{
						subNumber.setVisibility(View.GONE);
					}
				}else if(groupList.get(0) instanceof SubsCateInfo){
					// The category's own name is used unless it is null, empty or the literal text
					// "null"; in those cases the generic label is shown.
					if(((SubsCateInfo) groupList.get(0)).getName()!=null&&!"".equals(((SubsCateInfo) groupList.get(0)).getName())&&!"null".equals(((SubsCateInfo) groupList.get(0)).getName())){
						searchCondition.setText(((SubsCateInfo) groupList.get(0)).getName()+"");
					}else{
						searchCondition.setText("分类");
					}
					if(conditionCodeSetMap.get("subCateSet").size()>0){
						subNumber.setVisibility(View.VISIBLE);
						subNumber.setText(catName);
					}else{
						subNumber.setVisibility(View.GONE);
					}
				}
			}
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	public void addCodeToSet(String key,String code){
		// Sets ignore duplicates. The method does not refresh the list, so the caller has to
		// notify the adapter after changing a set.
		conditionCodeSetMap.get(key).add(code);
	}
	
	public void removeCodeFromSet(String key,String code){
		conditionCodeSetMap.get(key).remove(code);
	}
	
	public void clearCodeFromSet(String key){
		conditionCodeSetMap.get(key).clear();
	}
	
	public Map<String, Set<String>> getCodeSetMap(){
		// Returns the live map, so changes made through it affect what the rows show.
		return this.conditionCodeSetMap;
	}
	
	/**
	 * Returns null for a null subsInfo. Otherwise the groups come in the order category, brands,
	 * color series, price, sort, and empty or null lists are skipped. Positions therefore shift:
	 * with a category and no brands, color series becomes group 1. Every group has at least one
	 * element, which the first-element type checks rely on.
	 */
	public  List<List> paserSubsInfoToList(SubsInfo subsInfo){
		List<List> subsInfoListTemp=null;

		if(subsInfo!=null){
			subsInfoListTemp = new ArrayList<List>();
			if(subsInfo.getSubsCate()!=null){
				List<SubsCateInfo> subsCateList = new ArrayList<SubsCateInfo>();
				subsCateList.add(subsInfo.getSubsCate());
				subsInfoListTemp.add(subsCateList);
			}
			
			if(subsInfo.getBrandsList()!=null&&subsInfo.getBrandsList().size()>0){
				subsInfoListTemp.add(subsInfo.getBrandsList());
			}
			
			if(subsInfo.getColorSeriesList()!=null&&subsInfo.getColorSeriesList().size()>0){
				subsInfoListTemp.add(subsInfo.getColorSeriesList());
			}
			if(subsInfo.getPriceList()!=null&&subsInfo.getPriceList().size()>0){
				subsInfoListTemp.add(subsInfo.getPriceList());
			}
			if(subsInfo.getSortList()!=null&&subsInfo.getSortList().size()>0){
				subsInfoListTemp.add(subsInfo.getSortList());
			}
		}
		
		return subsInfoListTemp;
	}
	
	
	
	

	public String getCatName() {
		return catName;
	}

	/**
	 * Shown on the category row only while subCateSet holds a code; the new text appears after the
	 * list is refreshed.
	 */
	public void setCatName(String catName) {
		this.catName = catName;
	}

	public String getBrandsName() {
		return brandsName;
	}

	public void setBrandsName(String brandsName) {
		this.brandsName = brandsName;
	}

	public String getColorName() {
		return colorName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public String getPriceName() {
		return priceName;
	}

	public void setPriceName(String priceName) {
		this.priceName = priceName;
	}

	public String getSortName() {
		return sortName;
	}

	/**
	 * Shown on the sort row only while sortSet is non-empty.
	 */
	public void setSortName(String sortName) {
		this.sortName = sortName;
	}
	
}
