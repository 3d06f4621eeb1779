/*
 * Holds, as one shared instance, the filter list for a goods filter screen and the value chosen
 * for each filter code. fillTemplateData stores the filters, build turns them into adapter rows (a
 * header row, then one row per filter), and getItemViewType reads those rows back by position.
 * Chosen values live in a code-to-value map that getSelectedByCode, resetCode and addCode read and
 * edit, and getAttr flattens into one string. clear empties the rows and the chosen values but
 * keeps the filter list.
 */
package com.mireno.activity.ui.data;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.ui.entity.SubFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoodsFilterRebuilderFactory {

    private static GoodsFilterRebuilderFactory instance = null;

    private static Object lock = new Object();

    /**
     * The lock is taken only while no instance exists; the inner check stops two threads that both
     * saw null from creating two instances.
     */
    public static GoodsFilterRebuilderFactory getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new GoodsFilterRebuilderFactory();
                }
            }
        }
        return instance;
    }

    /** 筛选条件参数*/
    private Map<String, String> params = new HashMap<>();

    /** 顶层数据源*/
    private List<SubFilter> results = new ArrayList<>();

    /** 数据源*/
    private List<RebuilderBean> mRebuildBeans = new ArrayList<>();

    /** 不插入adapter的key*/
    private ArrayList<String> keyArr = new ArrayList<String>() {
        {
            // Filters with these codes get no row in buildAdapterData.
            add("price");
            add("brand");
        }
    };

    /**
     * buildAdapterData produces only TOP and ITEM rows; NONE is what getItemViewType returns for a
     * position outside the rows.
     */
    public static final class ItemViewType {

        public static final int NONE = -1;

        public static final int ITEM_TYPE_TOP = 0;

        public static final int ITEM_TYPE_ITEM = 1;

        public static final int ITEM_TYPE_BOTTOM = 2;
    }

    private GoodsFilterRebuilderFactory() {
        init_();
    }

    public void clear(){
        if(mRebuildBeans != null){
            mRebuildBeans.clear();
        }
        // A fresh map is assigned, so a map taken earlier from getParams keeps its entries.
        params = new HashMap<>();
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * Locks the instance just as getItemViewType does, so a position lookup waits while the rows
     * are rebuilt.
     */
    public synchronized void build(){
        buildAdapterData();
    }

    /** 追加筛选条件数据源*/
    public GoodsFilterRebuilderFactory fillTemplateData(List<SubFilter> list) {
        results.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            results.addAll(list);
        }
        return instance;
    }

    public GoodsFilterRebuilderFactory fillTopTimer(boolean isShow) {

        return instance;
    }

    public List<RebuilderBean> getRebuildBeans() {
        if (mRebuildBeans == null) {
            mRebuildBeans = new ArrayList<>();
        }
        return mRebuildBeans;
    }

    public GoodsFilterRebuilderFactory fillTopTips(boolean tps) {

        return instance;
    }

    private void buildAdapterData() {

        // Rows are a header with no payload at group 0, then each filter not in keyArr at its
        // index plus one, so skipped filters leave gaps; the filters [price, size, color] give TOP
        // 0, size 2, color 3.
        mRebuildBeans.clear();
        mRebuildBeans.add(new RebuilderBean(null, ItemViewType.ITEM_TYPE_TOP, 0));

        if (results != null && results.size() > 0) {
            for (int i = 0; i < results.size(); i++) {
                SubFilter  subFilter = results.get(i);
                if(!keyArr.contains(subFilter.getCode())){
                    mRebuildBeans.add(new RebuilderBean(results.get(i), ItemViewType.ITEM_TYPE_ITEM, i+1));
                }
            }
        }
    }

    /** 获取某个筛选条件的已选值*/
    public String getSelectedByCode(String code){
        if(!StringUtils.isEmpty(code) && params.get(code) != null){
            return params.get(code);
        }
        return null;
    }

    /** 重置某个筛选条件*/
    public void resetCode(String code,String value){
        // Removing first lets a null or empty value clear the filter instead of storing an empty
        // one.
        params.remove(code);
        if(!StringUtils.isEmpty(value)){
            params.put(code, value);
        }
    }

    /** 在线方式添加某个筛选条件*/
    public void addCode(String code,String value){
        // With a non-empty value already stored, the new value is split on '|' and rejoined, which
        // drops trailing empty parts ("a|b|" becomes "a|b"), and the result replaces the old
        // value.
        if(!StringUtils.isEmpty(params.get(code))){ // 值存在
            String[] vArr = value.split("\\|");
            ArrayList<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(vArr));
            StringBuilder content = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if(i == 0){
                    content.append(list.get(i));
                }else {
                   content.append("|").append(list.get(i));
                }
            }

            params.put(code, content.toString());
        }else{
            params.put(code, value);
        }
    }

    public String getAttr(){

        // Joins each non-empty value as "key:value;", so {color=red, size=""} gives "color:red;";
        // the order of pairs follows the HashMap.
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        StringBuilder sb = new StringBuilder();
        while(iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();

            if(!StringUtils.isEmpty(value)){
                sb.append(key + ":").append(value + ";");
            }
        }

        return sb.toString();
    }

    public synchronized int getItemViewType(int position) {
        if (mRebuildBeans == null || position >= mRebuildBeans.size() || position < 0)
            return ItemViewType.NONE;
        else
            return mRebuildBeans.get(position).itemViewType;
    }

    private void init_() {

    }
}
