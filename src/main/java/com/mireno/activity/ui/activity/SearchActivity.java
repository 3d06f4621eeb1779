/*
 * Runs the product search screen: it loads saved history into tags, asks the presenter for a hint
 * and hot words, and while the user types requests suggestions that replace the history and
 * hot-word panel. Picking a word from a tag, suggestion, hot word, the IME action or the search
 * button goes through skip, which moves the word to the front of history, persists at most size
 * entries under "searchHistoryList", and opens SearchGoodsActivity. That screen gets either the
 * word or brand data cached under the lowercased word. The isSkip flag blocks suggestion requests
 * from a pick until onResume.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivitySearchNewBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.ui.adapter.SearchAdapterNew;
import com.mireno.activity.ui.adapter.SearchAutoAdapterNew;
import com.mireno.activity.ui.entity.ConfigKeyResponse;
import com.mireno.activity.ui.entity.ProductKeyWordBean;
import com.mireno.activity.ui.entity.SearchBrandData;
import com.mireno.activity.ui.entity.SearchHotKey;
import com.mireno.activity.ui.entity.SearchWordBean;
import com.mireno.activity.ui.iView.iSearchView;
import com.mireno.activity.ui.listener.OnSearchSelectListener;
import com.mireno.activity.ui.presenter.SearchPresenter;
import com.mireno.activity.util.SPUtil;
import com.mireno.activity.util.ToastUtil;
import com.mireno.activity.view.CleanEditText;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;
import com.qiyukf.unicorn.widget.flowlayout.TagAdapter;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchNewBinding, SearchPresenter>
        implements iSearchView, View.OnClickListener {
    /**
     * Config key sent to the presenter; the value it returns becomes the field hint in
     * getConfigByKeyGoods.
     */
    public static final String SEARCH_FIND_KEY_GOODS = "searchProductKey";
    /**
     * Mirrors the field only while it holds non-blank text and is reset to "" otherwise;
     * getProductKeyWord and refreshUIVisibility read it to decide whether suggestions may show.
     */
    private String mInputString = "";
    /**
     * Newest word first, with no duplicates, and never more than size entries after updateSearch;
     * persisted by savaHistory.
     */
    private List<SearchWordBean> mSearchHistory = new ArrayList<>();
    private CleanEditText mSearchEditText;

    private SearchAdapterNew mSearchHistoryAdapter;

    private RecyclerView lv_auto_compl;
    private ViewGroup rl_search_layout;
    private SearchAutoAdapterNew mAutoCompleteAdapter;
    private boolean isHistory;
    /**
     * History cap: an eleventh entry pushes out the oldest.
     */
    private int size = 10;
    /**
     * Set by historyCheckBrand just before skipBrand reads it.
     */
    private SearchBrandData brandData;
    private HistoryTagAdapter historyTagAdapter;

    private boolean isAnimate;

    @Override
    protected SearchPresenter setupPresenter() {
        return new SearchPresenter(this);
    }

    /**
     * Finishes any open instance first so only one search screen exists; without animation both
     * transition resources are 0, and finish() likewise drops the exit animation.
     */
    public static void start(boolean isHistory, boolean isAnimate) {
        ActivityUtils.finishActivity(SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHistory", isHistory);
        bundle.putBoolean("isAnimate", isAnimate);
        if (!isAnimate) {
            ActivityUtils.startActivity(bundle, SearchActivity.class, 0, 0);
        } else {
            ActivityUtils.startActivity(bundle, SearchActivity.class);
        }
    }

    @Override
    protected void initView() {
        // The views are bound before initData because initData and the listeners it triggers use
        // lv_auto_compl and mSearchEditText.
        binding.setListener(this);
        lv_auto_compl = binding.ltAutoCompl;
        rl_search_layout = binding.rlSearchLayout;
        mSearchEditText = binding.editSearchView;
        initData();
        setActionListener();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isHistory = bundle.getBoolean("isHistory", false);
            // Defaults to true only when extras exist; with no extras isAnimate keeps its field
            // default of false.
            isAnimate = bundle.getBoolean("isAnimate", true);
        }
        presenter.getConfigByKeyGoods(SEARCH_FIND_KEY_GOODS);
        // word auto complete
        mAutoCompleteAdapter = new SearchAutoAdapterNew(new ArrayList<>(), onSearchSelectListener);
        lv_auto_compl.setAdapter(mAutoCompleteAdapter);

        // init history data
        mSearchHistoryAdapter = new SearchAdapterNew(null, onSearchSelectListener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.lvSearchHistory.setLayoutManager(gridLayoutManager);
        binding.lvSearchHistory.setAdapter(mSearchHistoryAdapter);
        initHistory();
        hotword();
    }

    private void hotword() {
        presenter.getNewHotCMSKeyWords();
    }

    private void initHistory() {
        //历史搜索
        List<SearchWordBean> list = SPUtil.getList("searchHistoryList", SearchWordBean.class);
        if (list != null) {
            mSearchHistory.clear();
            mSearchHistory.addAll(list);
            if (isHistory) {//有历史记录，并且需要预填充搜索关键字
                // Prefills the newest word; this fires the text watcher and, with isSkip still
                // false, requests suggestions.
                mSearchEditText.setText(list.get(0).getWord());
            }
        }
        // An empty or null list is swapped for a new ArrayList so the tag adapter always owns a
        // list that resetList can clear and refill.
        initTag(CollectionUtils.isEmpty(list) ? new ArrayList<SearchWordBean>() : list);
    }

    private void initTag(List<SearchWordBean> list) {
        historyTagAdapter = new HistoryTagAdapter(list);
        binding.taglayout.setAdapter(historyTagAdapter);
        binding.taglayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes the adapter's own list, which resetList keeps in step with
                // mSearchHistory.
                skip(historyTagAdapter.getList().get(position));
                return false;
            }
        });
        binding.taglayout.setMaxSelectCount(1);
        ViewGroup.LayoutParams layoutParams = binding.taglayout.getLayoutParams();
        // Fixes the tag area at 80dp, for example 240 px at a density of 3.
        layoutParams.height = SizeUtils.dp2px(80);
    }

    /**
     * 根据输入框关键字实时显示下拉列表信息
     */
    private void setActionListener() {
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty: it hides the clear button (INVISIBLE
                // keeps its space), blanks mInputString and, via refreshUIVisibility(true), hides
                // the suggestions.
                mInputString = s.toString();
                if (!StringUtils.isEmpty(mInputString) && !StringUtils.isEmpty(mInputString.trim())) {
                    binding.btnClearnHistory.setVisibility(View.VISIBLE);
                    autoComplete(mInputString);
                    // Keeps the cursor at the end, including after setText from a pick or the
                    // prefill.
                    mSearchEditText.setSelection(mInputString.length());
                } else {
                    binding.btnClearnHistory.setVisibility(View.INVISIBLE);
                    mInputString = "";
                    refreshUIVisibility(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        try {
            mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Consumes Enter events other than ACTION_DOWN, so a hardware Enter searches
                    // once on the down event rather than again on the up event.
                    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                            && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    if ((actionId == EditorInfo.IME_ACTION_SEND) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                            || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                        toSearch();
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isSkip;

    /**
     * Gate for every suggestion request; it is true from a pick until onResume, so the setText
     * inside updateSearch does not fetch suggestions.
     */
    private void autoComplete(String word) {
        if (!isSkip) {
            presenter.getProductKeyWord(word);
        }
    }

    /**
     * Shared by the suggestion list and the hot-word grid, so both routes end in the same skip
     * path as history tags.
     */
    private OnSearchSelectListener onSearchSelectListener = new OnSearchSelectListener() {
        @Override
        public void click(SearchWordBean searchWord) {
            skip(searchWord);
        }

        @Override
        public void clickHot(SearchHotKey searchWord) {
            skip(searchWord);
        }
    };

    private void skip(SearchHotKey searchHotKey) {
        // Must be set before updateSearch, whose setText triggers the text watcher and so
        // autoComplete.
        isSkip = true;
        updateSearch(searchHotKey.getSearchWord());
        skipSearch(searchHotKey.getSearchWord());
    }

    private void skip(SearchWordBean searchWordBean) {
        isSkip = true;
        updateSearch(searchWordBean.getWord());
        skipSearch(searchWordBean.getWord());
    }

    private void updateSearch(String search) {
        // Removing first keeps the word unique. For example, picking a word already in a full list
        // of 10 leaves 10 entries with that word moved to the front.
        removeInHistory(search);
        mSearchEditText.setText(search);
        mSearchHistory.add(0, new SearchWordBean(search));
        if (mSearchHistory.size() > size) {
            // Keeps the first 10, dropping the oldest when an eleventh was just added.
            mSearchHistory = mSearchHistory.subList(0, size);
        }
        savaHistory();
        // Copies the new order into the tag adapter's own list and redraws the tags.
        historyTagAdapter.resetList(mSearchHistory);
    }

    private void skipSearch(String search) {
        // Cached brand data takes priority: skipBrand opens the goods screen by brand name and
        // code instead of by word.
        if (!historyCheckBrand(search)) {
            Bundle bundle = new Bundle();
            bundle.putString("word", search);
            bundle.putBoolean("isFromeSearch", true);
            KeyboardUtils.hideSoftInput(mSearchEditText);
            SearchGoodsActivity.start(bundle, isAnimate);
        }
        // Runs on both branches, so after any pick the suggestions are hidden and the panel is
        // shown.
        refreshUIVisibility(false);
    }

    /**
     * The parameter shadows the field: false always hides the suggestions, while true hides them
     * only when the input is empty.
     */
    private void refreshUIVisibility(boolean isSkip) {
        if (!isSkip || TextUtils.isEmpty(mInputString)) {
            lv_auto_compl.setVisibility(View.GONE);
            rl_search_layout.setVisibility(View.VISIBLE);
        }
    }

    private void removeInHistory(String search) {
        Iterator<SearchWordBean> iterator = mSearchHistory.iterator();
        while (iterator.hasNext()) {
            SearchWordBean value = iterator.next();
            // An exact, case-sensitive match; every matching entry is removed.
            if (value.getWord().equals(search)) {
                iterator.remove();
            }
        }
    }

    private boolean historyCheckBrand(String key) {
        // The lowercased key matches how getProductKeyWord stores brand data, so "Shoes" typed
        // here finds data cached under "shoes".
        SearchBrandData data = SPUtil.getObject(key.toLowerCase(), SearchBrandData.class);
        if (data != null) {
            brandData = data;
            skipBrand();
            return true;
        }
        return false;
    }

    /* ---------------- 搜索 start ---------------- */
    private void toSearch() {
        // Fails only when both the text and the hint are empty; otherwise typed text wins and the
        // hint is the fallback.
        if ((mSearchEditText.getText() == null || StringUtils.isEmpty(mSearchEditText.getText().toString()))
                && (mSearchEditText.getHint() == null || StringUtils.isEmpty(mSearchEditText.getHint().toString()))) {
            ToastUtil.show(R.string.search_empty_tip);
            return;
        }
        SearchWordBean searchWordBean = new SearchWordBean();
        String search;
        if (mSearchEditText.getText() != null && !StringUtils.isEmpty(mSearchEditText.getText().toString()))
            search = mSearchEditText.getText().toString();
        else {
            search = mSearchEditText.getHint().toString();
            // Puts the hint into the field so the searched word is visible; the watcher fires here
            // with isSkip still false.
            mSearchEditText.setText(mSearchEditText.getHint().toString());
        }
        searchWordBean.setWord(search);
        if (!StringUtils.isEmpty(search)) {
            skip(searchWordBean);
        }
    }

    private void skipBrand() {
        if (brandData != null) {
            Bundle bundle = new Bundle();
            bundle.putString("cname", brandData.getBrandName());
            bundle.putString("bc", brandData.getBrandCode());
            bundle.putBoolean("isFromeSearch", true);
            KeyboardUtils.hideSoftInput(mSearchEditText);
            SearchGoodsActivity.start(bundle, isAnimate);
        }
    }

    private void savaHistory() {
        // Overwrites the whole saved list under the key initHistory reads.
        SPUtil.putList("searchHistoryList", mSearchHistory);
    }
    /* ---------------- 搜索 end ---------------- */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10 clears the field and returns to the history panel.
        if (resultCode == 10) {
            mSearchEditText.setText("");
            refreshUIVisibility(false);
        }
    }

    /*-------------- iView start ----------------*/
    @Override
    public void getConfigByKeyGoods(ConfigKeyResponse configKeyResponse) {
        // An empty config value leaves the current hint. The value is still passed to
        // autoComplete, which does nothing while isSkip is set; its suggestions are shown only
        // while the field holds text.
        String configValue = configKeyResponse.getConfigValue();
        if (!StringUtils.isEmpty(configValue)) {
            mSearchEditText.setHint(configValue);
        }
        autoComplete(configValue);
    }

    @Override
    public void getProductKeyWord(ProductKeyWordBean productKeyWordBean) {
        ArrayList<SearchWordBean> list = new ArrayList<>();
        // A null response or null key list leaves the list empty, which is handled below.
        if (productKeyWordBean != null && productKeyWordBean.getKey() != null) {
            list.addAll(productKeyWordBean.getKey());
            if (productKeyWordBean.getBrandData() != null) {
                // Caches the brand under its lowercased search key so historyCheckBrand can
                // redirect later searches of that word.
                SPUtil.putObject(productKeyWordBean.getBrandData().getSearchKey().toLowerCase()
                        , productKeyWordBean.getBrandData());
            }
        }
        // An empty or missing result, or an empty field, hides the suggestions and shows the
        // history and hot words panel again.
        if (list.size() > 0 && !StringUtils.isEmpty(mInputString)) {
            mAutoCompleteAdapter.resetList(list);
            lv_auto_compl.setVisibility(View.VISIBLE);
            rl_search_layout.setVisibility(View.GONE);
        } else {
            mAutoCompleteAdapter.resetList(new ArrayList<>());
            lv_auto_compl.setVisibility(View.GONE);
            rl_search_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getNewHotCMSKeyWords(ArrayList<SearchHotKey> searchHotKeyList) {
        // Fills the grid that initData created empty.
        mSearchHistoryAdapter.resetList(searchHotKeyList);
    }

    @Override
    public void showLoading() {
    }
    /*-------------- iView end ----------------*/

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_search_new;
    }

    @Override
    protected boolean isTopMarginStatusBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnClearnHistory:
                // The positive button empties history in memory, in the tags and in storage, then
                // with empty input hides any suggestions.
                CommonDialog.Builder.with(this)
                        .setTitle(R.string.clear_history_dialog_title)
                        .setContent(R.string.clear_history_dialog_content)
                        .setNegativeText(R.string.dialog_cancel_clear)
                        .setPositiveText(R.string.dialog_confirm_clear)
                        .setPositiveClickListener(view -> {
                            mSearchHistory.clear();
                            historyTagAdapter.resetList(mSearchHistory);
                            savaHistory();
                            refreshUIVisibility(true);
                        })
                        .show();
                break;
            case R.id.searchImagebutton:// clear editText
                // Does nothing when the field is already empty; setText("") also fires the
                // watcher, which hides the clear button too.
                if (!StringUtils.isEmpty(mSearchEditText.getText().toString())) {
                    mSearchEditText.setText("");
                    mSearchEditText.clearFocus();
                    binding.btnClearnHistory.setVisibility(View.INVISIBLE);
                    refreshUIVisibility(false);
                }
                break;
            case R.id.searchButton:
                toSearch();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables suggestions on every return to this screen, for example after coming back
        // from the goods screen.
        isSkip = false;
        KeyboardUtils.showSoftInput(mSearchEditText);
    }

    @Override
    public void finish() {
        super.finish();
        // Pairs with start(false, ...), so a screen opened without animation also closes without
        // one.
        if (!isAnimate) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSearchHistory != null) {
            mSearchHistory = null;
        }
        if (mSearchHistoryAdapter != null) {
            mSearchHistoryAdapter = null;
        }
    }

    /**
     * Renders history words as tags from the list it holds; resetList rewrites that list in place
     * and then notifies the layout.
     */
    public class HistoryTagAdapter extends TagAdapter<SearchWordBean> {

        List<SearchWordBean> list;

        public HistoryTagAdapter(List<SearchWordBean> dataList) {
            super(dataList);
            list = dataList;
        }

        public void resetList(List<SearchWordBean> datas) {
            // Callers pass mSearchHistory, a different list object from this one, so clearing
            // first does not lose the incoming data.
            list.clear();
            if (CollectionUtils.isNotEmpty(datas))
                list.addAll(datas);
            notifyDataChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public SearchWordBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public View getView(FlowLayout parent, int position, SearchWordBean s) {
            // A fresh view per tag, inflated without a parent.
            View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_history, null);
            TextView tvTag = view.findViewById(R.id.text);
            tvTag.setText(s.getWord());
            return view;
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
        }

        @Override
        public boolean unSelected(int position, int index, View view) {
            return super.unSelected(position, index, view);
        }

        public List<SearchWordBean> getList() {
            return list;
        }
    }
}
