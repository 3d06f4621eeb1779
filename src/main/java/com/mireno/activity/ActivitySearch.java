/*
 * Search screen with a text box, a search button and one list that shows either suggested keywords
 * or autocomplete results. The keyword list first comes from a cached file and falls back to a
 * string array resource. Meanwhile a background task downloads fresh keywords into that cache, and
 * they appear the next time a keyword adapter is built. Each text change cancels the running
 * autocomplete task and starts a new one for non-blank text, or brings back the keyword list for
 * blank text. Tapping an item or the button opens the product list screen with the chosen key, and
 * onDestroy cancels both tasks.
 */
package com.mireno.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talnolin.dalbelix.net.MBDataManager;
import com.talnolin.dalbelix.net.result.AutocompleteResult;
import com.talnolin.dalbelix.net.result.GetSearchKeyWords;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ActivitySearch extends MyActivity implements AdapterView.OnItemClickListener, TextWatcher {

	private EditText mEditText;
	private ListView mListView;
	private TextView mEmptyView;
	private View mSearchButton;
	private SearchAdapter mSearchAdapter;
	private KeywordAdapter mKeywordAdapter;
	private SearchTask mSearchTask;
	private GetSearchKeyWordsTask mGetSearchKeyWordsTask;

	/**
	 * Starts this screen with a plain intent that carries no extras.
	 */
	public static void actionSearchActivity(Context context, Object lock) {
		Intent search = new Intent(context, ActivitySearch.class);
		context.startActivity(search);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
        MobclickAgent.onEvent(this, "SearchActivityPV");  

		mEditText = (EditText) findViewById(R.id.et_search);
		mListView = (ListView) findViewById(R.id.list);
		mEmptyView = (TextView) findViewById(R.id.empty);
		mSearchButton = findViewById(R.id.btn_search);
		initBottomBar(R.id.bottom_bar, true, 2);

		mEditText.addTextChangedListener(this);
		mSearchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hideSoftInput();
				// Only text with some non-whitespace character opens the product list, and the
				// untrimmed text is passed on as the key.
				if (isKeyValid(mEditText.getEditableText().toString())) {
					String k = mEditText.getEditableText().toString();
					actionProductList(ActivitySearch.this, k, null, null, null);
				}
			}
		});
		mListView.setOnItemClickListener(this);
		mEmptyView.setVisibility(View.INVISIBLE);
		// Once it is registered, the list shows or hides this view by itself, based on whether its
		// adapter has any rows.
		mListView.setEmptyView(mEmptyView);

		mKeywordAdapter = new KeywordAdapter(this);
		mListView.setAdapter(mKeywordAdapter);

		// The adapter above has already read the cache, so keywords saved by this task show up
		// only when afterTextChanged builds a new KeywordAdapter.
		mGetSearchKeyWordsTask = new GetSearchKeyWordsTask();
		mGetSearchKeyWordsTask.execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops both background tasks before teardown so that their results are not applied to
		// this activity's views after it is gone.
		Utility.cancelTaskInterrupt(mSearchTask);
		Utility.cancelTaskInterrupt(mGetSearchKeyWordsTask);
		super.onDestroy();
	}

	private void hideSoftInput() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS hides the keyboard unless it was explicitly forced open.
		inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Expects a non-null key; for example "  " trims to "" and gives false, while " ab " gives
	 * true.
	 */
	private boolean isKeyValid(String key) {
		if (TextUtils.isEmpty(key.trim())) {
			return false;
		}
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		hideSoftInput();
		// The item's type depends on which adapter is showing: SearchAdapter rows give
		// AutocompleteResult.Item and KeywordAdapter rows give String.
		Object obj = parent.getItemAtPosition(position);
		if (obj instanceof AutocompleteResult.Item) {
			AutocompleteResult.Item item = (AutocompleteResult.Item) obj;
			// An autocomplete pick forwards its k, show, c and cateId fields, while a keyword pick
			// below forwards only the key.
			ActivitySearch.actionProductList(this, item.k, item.show, item.c, item.cateId);
		}
		else if (obj instanceof String) {
			String k = (String) obj;
			ActivitySearch.actionProductList(this, k, null, null, null);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The autocomplete task in flight is cancelled first so that an older, slower reply cannot
		// replace the list for newer text, since onPostExecute checks isCancelled.
		Utility.cancelTaskInterrupt(mSearchTask);
		if (!TextUtils.isEmpty(s.toString().trim())) {
			mSearchTask = new SearchTask(mEditText.getEditableText().toString());
			mSearchTask.execute();
		}
		else {
			// A fresh KeywordAdapter rereads the cache file, which picks up keywords that
			// GetSearchKeyWordsTask has saved since the last read.
			mKeywordAdapter = new KeywordAdapter(this);
			mListView.setAdapter(mKeywordAdapter);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * The "from" extra is the string "3". The Integer c goes through putExtra's Serializable
	 * overload, so a null c from a keyword pick is stored as null instead of being unboxed.
	 */
	private static void actionProductList(Context context, String k, String show, Integer c, String cateId) {
		Intent productList = new Intent(context, ActivityProductList.class);
		productList.putExtra("from", String.valueOf(3));
		productList.putExtra("k", k);
		productList.putExtra("show", show);
		productList.putExtra("c", c);
		productList.putExtra("cateId", cateId);
		context.startActivity(productList);
	}

	/**
	 * doInBackground returns either the AutocompleteResult or the caught StopException, and
	 * onPostExecute tells the two apart by type.
	 */
	private class SearchTask extends AsyncTask<Void, Void, Object> {

		private String key;

		public SearchTask(String key) {
			this.key = key;
		}

		@Override
		protected Object doInBackground(Void... params) {
			try {
				return MBDataManager.getInstance(ActivitySearch.this).Autocomplete(key);
			}
			catch (StopException e) {
				e.printStackTrace();
				return e;
			}
		}

		@Override
		protected void onPostExecute(Object result) {
			if (!isCancelled()) {
				if (result instanceof AutocompleteResult) {
					AutocompleteResult ar = (AutocompleteResult) result;
					// Only rsc "1001" replaces the adapter; any other code, or an exception,
					// leaves the rows already shown in place.
					if ("1001".equals(ar.rsc)) {
						mSearchAdapter = new SearchAdapter(getApplicationContext(), ar.list);
						mListView.setAdapter(mSearchAdapter);
					}
				}
				// For example, a "1001" reply with a null list yields zero rows, and the empty
				// view is then made visible.
				if (mListView.getCount() == 0) {
					mEmptyView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Each row is the search_show string formatted with the item's show and c fields; a null list
	 * counts as zero rows.
	 */
	private class SearchAdapter extends BaseAdapter {
		private Context context;
		private List<AutocompleteResult.Item> list;

		public SearchAdapter(Context context, List<AutocompleteResult.Item> list) {
			this.context = context;
			this.list = list;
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
			// All ids are 0, so clicks look rows up by position rather than by id.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			// Rows are recycled: a new row is inflated only when none is offered, and its
			// ViewHolder tag saves the findViewById lookup on reuse.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.list_item_search, null);
				vh = new ViewHolder();
				convertView.setTag(vh);
				vh.mTextView = (TextView) convertView.findViewById(R.id.text);
			}
			else {
				vh = (ViewHolder) convertView.getTag();
			}
			AutocompleteResult.Item item = (AutocompleteResult.Item) getItem(position);
			vh.mTextView.setText(context.getString(R.string.search_show, item.show, item.c));
			return convertView;
		}

		private class ViewHolder {
			public TextView mTextView;
		}
	}

	private class KeywordAdapter extends BaseAdapter {
		private Context context;
		private String[] keywords;

		/**
		 * Keywords are read once here, so this adapter never sees later cache updates.
		 */
		public KeywordAdapter(Context context) {
			this.context = context;
			keywords = initKeywords();
		}

		private String[] initKeywords() {
			// Reads the file written by GetSearchKeyWordsTask; if it is missing or empty, the
			// string array resource is used instead.
			String[] array = (String[]) Utility.readObject(getCacheDir().getAbsolutePath(), "getSearchKeyWords.do");
			if (array == null || array.length <= 0) {
				array = context.getResources().getStringArray(R.array.search_keyword);
			}
			return array;
		}

		@Override
		public int getCount() {
			return keywords == null ? 0 : keywords.length;
		}

		@Override
		public Object getItem(int position) {
			return keywords[position];
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.list_item_search, null);
				vh = new ViewHolder();
				convertView.setTag(vh);
				vh.mTextView = (TextView) convertView.findViewById(R.id.text);
			}
			else {
				vh = (ViewHolder) convertView.getTag();
			}
			String item = (String) getItem(position);
			vh.mTextView.setText(item);
			return convertView;
		}

		private class ViewHolder {
			public TextView mTextView;
		}
	}

	/**
	 * Fetches keywords with the arguments "4" and "3" and only persists them to the cache. It
	 * defines no onPostExecute, so nothing updates the visible list directly.
	 */
	private class GetSearchKeyWordsTask extends AsyncTask<Void, Void, Object> {
		@Override
		protected Object doInBackground(Void... params) {
			try {
				GetSearchKeyWords result = MBDataManager.getInstance(ActivitySearch.this).getSearchKeyWords("4", "3");

				// The cancel check after the network call stops a cancelled task from writing the
				// cache, and only a "1001" reply with a non-empty list is written.
				if (!isCancelled()) {
					if ("1001".equals(result.rsc)) {
						String[] array = result.list;
						if (array != null && array.length > 0) {
							Utility.writeObject(getCacheDir().getAbsolutePath(), "getSearchKeyWords.do", result.list);
						}
					}
				}

				return result;
			}
			catch (StopException e) {
				e.printStackTrace();
				return e;
			}
		}
	}
}
