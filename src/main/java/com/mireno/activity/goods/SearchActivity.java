/*
 * Runs the goods search screen, with live suggestions, hot-word tags and a search history. Each
 * edit of the search box requests suggestions, and refreshUIVisibility swaps the suggestion list
 * against the default layout depending on whether mInputString is empty. Hot words are fetched
 * once on create and rendered twice, once into each tag container. Every way of searching (button,
 * keyboard action, history row, suggestion row, hot tag) does the same thing: move the word to the
 * front of mSearchHistory, cap it at size entries, save it under "historylist", pop any
 * SearchGoodsListActivity from the activity stack, then start a new one with "word" and "cname"
 * extras.
 */
package com.mireno.activity.goods;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.SearchService;
import com.dalbelix.service.bean.goods.search.AutoCompleteKeyRespsone;
import com.mireno.activity.R;
import com.mireno.adapter.SearchAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.dialog.GrayAndBlackButtonDialog;
import com.mireno.listener.DialogOnClickListener;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.UIDataUtil;
import com.mireno.view.TagsLayout;
import com.mireno.zxing.activity.CaptureActivity;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.NewDefaultSearchKeyResponse;
import com.talnetra.bg.bean.search.DefaultSearchBean;
import com.talnetra.bg.bean.search.WordBean;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 商品搜索界面
 */
@SuppressLint("HandlerLeak")
public class SearchActivity extends AbBaseFragmentActivity
{

	/**
	 * Scan icon; clicking it opens CaptureActivity through mOnClickListener.
	 */
	private ImageView search_scan;
	/**
	 * 搜索栏输入框
	 */
	private EditText mSearchEditText;

	/**
	 * 清除输入按钮
	 */
	private ImageButton mClearImageButton;

	/**
	 * 搜索按钮
	 */
	private Button mSearchButton;

	// 自动完成的列表
	private ListView lv_auto_compl;
	/**
	 * Default layout (hot tags and history); hidden while suggestions are shown and restored by
	 * refreshUIVisibility only when the input is empty.
	 */
	private ViewGroup rl_search_layout;
	/**
	 * Shown instead of tl_tags_layout when history is non-empty; refreshUIVisibility always shows
	 * exactly one of the two.
	 */
	private HorizontalScrollView hsc_tags_layout;
	/**
	 * Receives the second copy of each hot-word tag built in mHotwordHandler.
	 */
	private LinearLayout ll_tags_layout;
	private ViewGroup ll_search_history;
	private ListView lv_search_history;
	/**
	 * Receives the first copy of each hot-word tag; shown only while the history is empty.
	 */
	private TagsLayout tl_tags_layout;
	private Button mClearnHistory;
	/**
	 * Default keyword, from the intent or the server; its text becomes the hint, and toSearch
	 * searches its search word when the box is blank.
	 */
	private DefaultSearchBean mDefaultSearchBean;

	private SearchService mSearchService;

	/**
	 * Mirrors the box text; empty means "show default layout", and suggestion responses are
	 * dropped while it is empty.
	 */
	private String mInputString = "";// 当前的自动补全的串

	/**
	 * Newest first, compared by value; after trimming it may be a subList view of the earlier
	 * list.
	 */
	private List<WordBean> mSearchHistory = new ArrayList<WordBean>();
	private SearchAdapter mSearchHistoryAdapter;

	private SearchAdapter mAutoCompleteAdapter;

	private String mAutoFirstWord = "";

	/**
	 * Caps the history length and is also sent as the requested count for suggestions and hot
	 * words.
	 */
	private int size = 10;

	private GrayAndBlackButtonDialog dialog;

	/**
	 * 完成自动补全handler
	 */
	Handler mAutoCompleteHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			// Only ResponseCode.SUCCESS is handled; other codes leave the UI unchanged.
			case ResponseCode.SUCCESS:
				if (msg.obj instanceof AutoCompleteKeyRespsone)
				{
					AutoCompleteKeyRespsone response = (AutoCompleteKeyRespsone) msg.obj;
					List<WordBean> autoCompList = new ArrayList<WordBean>();
					// The empty-input check drops a response that arrives after the user cleared
					// the box, so suggestions don't cover the default layout again.
					if (response.getResult() != null && response.getResult().size() > 0 && !TextUtils.isEmpty(mInputString))
					{
						mAutoFirstWord = response.getResult().get(0).getWord();
						// Each result becomes a WordBean with the word in both K and value, so the
						// suggestion click handler can read it like a history entry.
						for (int i = 0; i < response.getResult().size(); i++)
						{
							WordBean word = new WordBean();
							word.setK(response.getResult().get(i).getWord());
							word.setC(response.getResult().get(i).getCount());
							word.setValue(response.getResult().get(i).getWord());
							autoCompList.add(word);
						}
						// 更新自动完成列表
						if (autoCompList.size() > 0)
						{
							// Adapter is created lazily on the first non-empty result and reused
							// after that.
							if (mAutoCompleteAdapter == null)
							{
								mAutoCompleteAdapter = new SearchAdapter(mContext);
								lv_auto_compl.setAdapter(mAutoCompleteAdapter);
							}
							mAutoCompleteAdapter.setList(autoCompList);
							lv_auto_compl.setVisibility(View.VISIBLE);
							rl_search_layout.setVisibility(View.GONE);
						}
					}
				}
				break;
			}
		}
	};

	private Handler mGetDefaultSearchKeyHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			// No msg.what check here; any message carrying a NewDefaultSearchKeyResponse is
			// processed.
			if(msg!=null&&msg.obj!=null&&msg.obj instanceof NewDefaultSearchKeyResponse)
			{
				NewDefaultSearchKeyResponse response = (NewDefaultSearchKeyResponse) msg.obj;
				if(response!=null)
				{
					// isOk "0" means success; only the first result is used, and its text becomes
					// the hint.
					if(response.getIsOk().equals("0")&&response.getResult()!=null&&response.getResult().size()>0)
					{
						mDefaultSearchBean=response.getResult().get(0);
						if(mDefaultSearchBean!=null)
						{
							mSearchEditText.setHint(mDefaultSearchBean.getTextContent());
						}
					}else
					{
						if(response.getMsg()!=null)
						{
							showToast(SearchActivity.this,response.getMsg().toString(),Toast.LENGTH_SHORT);
						}
					}
				}else
				{
					showToast(SearchActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
				}
			}
		}
	};

	/**
	 * 热点词相关handler
	 */
	Handler mHotwordHandler = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			// Only SUCCESS messages are handled; anything else leaves the tag containers empty.
			case ResponseCode.SUCCESS:
				if (msg.obj instanceof NewDefaultSearchKeyResponse)
				{
					NewDefaultSearchKeyResponse response = (NewDefaultSearchKeyResponse) msg.obj;
					if (response != null && "0".equals(response.getIsOk()))
					{
						final List<DefaultSearchBean> hots = response.getResult();
						if (hots != null)
						{
							// Each hot word yields two tags, one per container, so whichever one
							// refreshUIVisibility shows holds the full set.
							for (int i = 0; i < hots.size(); i++)
							{
								final DefaultSearchBean hot = hots.get(i);
								TextView tag = new TextView(mContext);
								LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								tag.setText(hot.getTextContent());
								// Padding and margins are raw pixel values, not dp.
								tag.setPadding(30, 8, 30, 8);
								tag.setBackgroundResource(R.drawable.tag_bg);
								params.rightMargin = 18;
								params.topMargin = 8;
								params.bottomMargin = 8;
								tl_tags_layout.addView(tag, params);
								tag.setOnClickListener(new View.OnClickListener()
								{
									@Override
									public void onClick(View v)
									{
										// 保存搜索历史
										WordBean w = new WordBean();
										// The hot word's search word is the key and its display
										// text the value; the value is what de-duplication
										// compares.
										w.setK(hot.getSearchWord());
										w.setValue(hot.getTextContent());
										// Removing an earlier match before inserting keeps at most
										// one entry per value, case-insensitive.
										if (isInHistory(w))
										{
											removeInHistory(w);
										}
										mSearchHistory.add(0, w);
										if (mSearchHistory.size() > size)
										{
											// Trims to the newest size entries; e.g. 10 stored
											// plus one new gives 11, and the oldest is dropped.
											mSearchHistory = mSearchHistory.subList(0, size);
										}
										SharedPreferencesHelper.cacheList(mContext, "historylist", mSearchHistory);
										mSearchHistoryAdapter.setList(mSearchHistory);

										// Walks the stack from the top down, so if popActivity(i)
										// removes entry i, the lower indices still to be visited
										// don't shift.
										for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--)
										{
											Activity activity = ActivityStackManager.getService()
													.getActivityStack().get(i);
											if (activity instanceof SearchGoodsListActivity)
											{
												ActivityStackManager.getService().popActivity(i);
											}
										}

										// 跳转商品搜索列表
										Intent intent = new Intent(SearchActivity.this, SearchGoodsListActivity.class);
										Bundle b = new Bundle();
										b.putString("word", hot.getSearchWord());
										b.putString("cname", hot.getTextContent());
										intent.putExtras(b);
										startActivity(intent);
										// Re-evaluates which tag container and history block to
										// show now that history is non-empty.
										refreshUIVisibility();

									}
								});

								// Second copy of the same tag for ll_tags_layout, with a click
								// handler that performs the same search.
								TextView tag2 = new TextView(mContext);
								LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								tag2.setText(hots.get(i).getTextContent());
								tag2.setPadding(30, 8, 30, 8);
								tag2.setBackgroundResource(R.drawable.tag_bg);
								params2.rightMargin = 18;
								params2.topMargin = 8;
								params2.bottomMargin = 8;
								ll_tags_layout.addView(tag2, params2);
								tag2.setOnClickListener(new View.OnClickListener()
								{
									@Override
									public void onClick(View v)
									{
										// 保存搜索历史
										WordBean w = new WordBean();
										w.setK(hot.getSearchWord());
										w.setValue(hot.getTextContent());
										if (isInHistory(w))
										{
											removeInHistory(w);
										}
										mSearchHistory.add(0, w);
										if (mSearchHistory.size() > size)
										{
											mSearchHistory = mSearchHistory.subList(0, size);
										}
										SharedPreferencesHelper.cacheList(mContext, "historylist", mSearchHistory);
										mSearchHistoryAdapter.setList(mSearchHistory);

										for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--)
										{
											Activity activity = ActivityStackManager.getService()
													.getActivityStack().get(i);
											if (activity instanceof SearchGoodsListActivity)
											{
												ActivityStackManager.getService().popActivity(i);
											}
										}

										// 跳转商品搜索列表
										Intent intent = new Intent(SearchActivity.this, SearchGoodsListActivity.class);
										Bundle b = new Bundle();
										b.putString("word", hot.getSearchWord());
										b.putString("cname", hot.getTextContent());
										intent.putExtras(b);
										startActivity(intent);

									}
								});
							}
						}else
						{
							if(response.getMsg()!=null)
							{
								showToast(SearchActivity.this,response.getMsg().toString(),Toast.LENGTH_SHORT);
							}
						}
					}else
					{
						// Reached when isOk is not "0"; shows the response's string form.
						showToast(SearchActivity.this, msg!=null&&msg.obj!=null?msg.obj.toString():"服务器返回错误", Toast.LENGTH_SHORT);
					}
					// Runs once after all tags are added, so the right container is visible.
					refreshUIVisibility();
				}
				break;

			}
		}

	};

	/**
	 * Set from the intent extra and reset when the box becomes blank.
	 */
	boolean showAutoCompleteList = false;

	@Override
	protected int getLayoutResID()
	{
		return R.layout.activity_search;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected String getMobclickAgentPagerTag()
	{
		return "搜索";
	}

	@Override
	protected void registerBroadcast()
	{

	}

	@Override
	protected void unregisterBroadcast()
	{

	}

	@Override
	protected void onAbCreate(Bundle savedInstanceState)
	{
		// The service is built from the base class's Gson service and must exist before the
		// requests below.
		mSearchService = new SearchService(mBaseGsonService);
		initView();
		Intent intent = getIntent();
		if(intent!=null)
		{
			mDefaultSearchBean=(DefaultSearchBean)getIntent().getSerializableExtra("searchBean");
			showAutoCompleteList = getIntent().getBooleanExtra("showAutoCompleteList",false);
			//自动接口默认是false,如果mDefaultSearchBean没有默认值，则需要到服务器重新拉取
			if(mDefaultSearchBean==null)
			{
				mSearchService.getDefaultSearchKeyNew(mGetDefaultSearchKeyHandler);
			}
			else if(showAutoCompleteList){
				// mInputString is set before autoComplete so the handler's non-empty check accepts
				// the response.
				mInputString = mDefaultSearchBean.getTextContent();
				autoComplete(mInputString);
				// The TextWatcher is registered only below, so this setText fires no second
				// request; that is why autoComplete is called explicitly above.
				mSearchEditText.setText(mDefaultSearchBean.getTextContent());
				// Puts the cursor after the prefilled text.
				mSearchEditText.setSelection(mInputString.length());
			}else
			{
				mSearchEditText.setHint(mDefaultSearchBean.getTextContent());
			}
		}else  //如果没有带有默认词，那么需要到服务端重新拉取
		{
			mSearchService.getDefaultSearchKeyNew(mGetDefaultSearchKeyHandler);
		}
		TCAgent.onEvent(this, "搜索");
		mSearchEditText.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Every edit sends a new suggestion request; there is no debounce.
				mInputString = s.toString();
				if (!StringUtils.isBlank(mInputString))
				{
					mClearImageButton.setVisibility(View.VISIBLE);
					// 调用自动补全web service
					autoComplete(mInputString);
				} else
				{
					// Blank input hides the clear button, resets state and restores the default
					// layout.
					mClearImageButton.setVisibility(View.INVISIBLE);
					showAutoCompleteList=false;
					mInputString = "";
					refreshUIVisibility();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});
		mClearImageButton.setOnClickListener(mOnClickListener);
		mSearchButton.setOnClickListener(mOnClickListener);
		mClearnHistory.setOnClickListener(mOnClickListener);
		search_scan.setOnClickListener(mOnClickListener);

		lv_search_history.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The tapped row is copied into a fresh WordBean before being moved to the front
				// of the history.
				if (parent.getItemAtPosition(position) instanceof WordBean)
				{
					// 保存搜索历史
					WordBean w = new WordBean();
					w.setK(((WordBean) parent.getItemAtPosition(position)).getK());
					w.setValue(((WordBean) parent.getItemAtPosition(position)).getValue());
					if (isInHistory(w))
					{
						removeInHistory(w);
					}
					mSearchHistory.add(0, w);
					if (mSearchHistory.size() > size)
					{
						mSearchHistory = mSearchHistory.subList(0, size);
					}
					SharedPreferencesHelper.cacheList(mContext, "historylist", mSearchHistory);
					mSearchHistoryAdapter.setList(mSearchHistory);

					for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--)
					{
						Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
						if (activity instanceof SearchGoodsListActivity)
						{

							ActivityStackManager.getService().popActivity(i);
						}
					}

					// 跳转商品搜索列表
					Intent intent = new Intent(SearchActivity.this, SearchGoodsListActivity.class);
					Bundle b = new Bundle();
					b.putString("word", w.getK());
					b.putString("cname", w.getValue());
					intent.putExtras(b);
					startActivity(intent);

				}
			}
		});

		lv_auto_compl.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Suggestion rows carry the word in both K and value, so the search and the
				// history entry both use that word.
				if (parent.getItemAtPosition(position) instanceof WordBean)
				{
					// 保存搜索历史
					WordBean w = new WordBean();
					w.setK(((WordBean) parent.getItemAtPosition(position)).getK());
					w.setValue(((WordBean) parent.getItemAtPosition(position)).getValue());
					if (isInHistory(w))
					{
						removeInHistory(w);
					}
					mSearchHistory.add(0, w);
					if (mSearchHistory.size() > size)
					{
						mSearchHistory = mSearchHistory.subList(0, size);
					}
					SharedPreferencesHelper.cacheList(mContext, "historylist", mSearchHistory);
					mSearchHistoryAdapter.setList(mSearchHistory);

					for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--)
					{
						Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
						if (activity instanceof SearchGoodsListActivity)
						{
							ActivityStackManager.getService().popActivity(i);
						}
					}

					// 跳转商品搜索列表
					Intent intent = new Intent(SearchActivity.this, SearchGoodsListActivity.class);
					Bundle b = new Bundle();
					b.putString("word", w.getK());
					b.putString("cname", w.getValue());
					intent.putExtras(b);
					startActivity(intent);

				}

			}
		});

		// 获取历史纪录
		List<WordBean> historyList = SharedPreferencesHelper.getCacheLists(mContext, "historylist", WordBean.class);

		// The history adapter is attached before the cached list is loaded; the layout is
		// refreshed only when a cache exists.
		mSearchHistoryAdapter = new SearchAdapter(this);
		lv_search_history.setAdapter(mSearchHistoryAdapter);
		if (historyList != null)
		{
			mSearchHistory.addAll(historyList);
			mSearchHistoryAdapter.setList(mSearchHistory);
			refreshUIVisibility();
		}

		// Hot words are requested last; their handler refreshes the layout again.
		hotword();
	}

	private void initView()
	{
		search_scan = (ImageView) findViewById(R.id.search_scan);
		mSearchEditText = (EditText) findViewById(R.id.edit_search_view);
		mClearImageButton = (ImageButton) findViewById(R.id.search_imagebutton);
		// Starts GONE; the TextWatcher later toggles it between VISIBLE and INVISIBLE.
		mClearImageButton.setVisibility(View.GONE);
		mSearchButton = (Button) findViewById(R.id.search_button);
		lv_auto_compl = (ListView) findViewById(R.id.lv_auto_compl);
		rl_search_layout = (ViewGroup) findViewById(R.id.rl_search_layout);
		hsc_tags_layout = (HorizontalScrollView) findViewById(R.id.hsc_tags_layout);
		ll_tags_layout = (LinearLayout) findViewById(R.id.ll_tags_layout);
		tl_tags_layout = (TagsLayout) findViewById(R.id.tl_tags_layout);
		ll_search_history = (ViewGroup) findViewById(R.id.ll_search_history);
		lv_search_history = (ListView) findViewById(R.id.lv_search_history);
		mClearnHistory = (Button) findViewById(R.id.btn_clearn_history);

		// Must run after mSearchEditText is looked up above.
		setActionListener();
	}

	/**
	 * 设置 EditText 输入法动作的监听
	 * 
	 */
	private void setActionListener()
	{
		try
		{
			mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
			{

				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
				{
					boolean handled = false;
					// For the hardware Enter key only ACTION_DOWN searches; the matching up event
					// is consumed here, so one press gives one search.
					if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
							&& event.getAction() != KeyEvent.ACTION_DOWN)
					{
						return true;
					}
					// The keyboard's Send and Search actions and Enter's down event all search.
					if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
							|| actionId == EditorInfo.IME_ACTION_SEARCH)
					{
						toSearch();
						handled = true;
						return handled;
					}

					return handled;
				}
			});
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	private void toSearch()
	{
		// Refuses only when both the text and the hint are blank; a non-blank hint allows
		// searching the default keyword.
		if (StringUtils.isBlank(mSearchEditText.getText().toString())&&StringUtils.isBlank(mSearchEditText.getHint().toString()))
		{
			Toast toast = Toast.makeText(this, "您还未输入搜索内容",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, -150);
			toast.show();
		} else
		{
			// 保存搜索历史
			WordBean w = new WordBean();
			// Typed text serves as both key and display value.
			String key = mSearchEditText.getText().toString().toString();
			w.setK(key);
			w.setValue(key);
			// Blank box with a default keyword: e.g. hint "X" searches with the bean's search word
			// as key and its text content "X" as value.
			if(StringUtils.isBlank(key)&&mDefaultSearchBean!=null)
			{
				key = mDefaultSearchBean.getSearchWord();
				w.setK(key);
				w.setValue(mDefaultSearchBean.getTextContent());
			}
			// Both branches leave w at the front; the else branch first drops the earlier entry
			// with the same value.
			if (!isInHistory(w))
			{
				mSearchHistory.add(0, w);
				if (mSearchHistory.size() > size)
				{
					mSearchHistory = mSearchHistory.subList(0, size);
				}
				SharedPreferencesHelper.cacheList(mContext, "historylist", mSearchHistory);
			} else
			{
				removeInHistory(w);
				mSearchHistory.add(0, w);
				if (mSearchHistory.size() > size)
				{
					mSearchHistory = mSearchHistory.subList(0, size);
				}
				SharedPreferencesHelper.cacheList(mContext, "historylist", mSearchHistory);
			}

			// Earlier result screens are popped so only the new one remains on the stack.
			for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--)
			{
				Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
				if (activity instanceof SearchGoodsListActivity)
				{
					ActivityStackManager.getService().popActivity(i);
				}
			}

			// 跳转商品搜索列表
			Intent intent = new Intent(SearchActivity.this, SearchGoodsListActivity.class);
			Bundle b = new Bundle();
			b.putString("word", w.getK());
			b.putString("cname", w.getValue());
			intent.putExtras(b);
			startActivity(intent);
			// The adapter is refreshed with the possibly replaced list reference.
			mSearchHistoryAdapter.setList(mSearchHistory);
			refreshUIVisibility();
		}
	}

	private void refreshUIVisibility()
	{
		// Does nothing while input is non-empty, so the suggestion list stays in place.
		if (TextUtils.isEmpty(mInputString))
		{
			lv_auto_compl.setVisibility(View.GONE);
			rl_search_layout.setVisibility(View.VISIBLE);
			
			// Without history, hot tags go into tl_tags_layout and the history block is hidden;
			// otherwise hsc_tags_layout and the history block are shown.
			if (mSearchHistory == null || mSearchHistory.size() == 0)
			{
				hsc_tags_layout.setVisibility(View.GONE);
				tl_tags_layout.setVisibility(View.VISIBLE);
				ll_search_history.setVisibility(View.GONE);
			} else
			{
				hsc_tags_layout.setVisibility(View.VISIBLE);
				tl_tags_layout.setVisibility(View.GONE);
				ll_search_history.setVisibility(View.VISIBLE);
			}
			
		}
	}

	/**
	 * 点击事件监听
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			switch (view.getId())
			{
			case R.id.search_button:
				toSearch();
				break;
			case R.id.search_scan: // 二维码。
				Intent intent = new Intent(SearchActivity.this, CaptureActivity.class);
				startActivity(intent);
				break;
			case R.id.search_imagebutton: // 清空
				// Clearing only when non-empty; setText("") also triggers the TextWatcher's blank
				// branch.
				if (!StringUtils.isEmpty(mSearchEditText.getText().toString()))
				{
					mSearchEditText.setText("");
					mSearchEditText.clearFocus();
					mClearImageButton.setVisibility(View.INVISIBLE);
					refreshUIVisibility();
				}
				break;
			case R.id.btn_clearn_history:
				// Asks for confirmation; dialogOnClickListener does the actual clearing.
				dialog = new GrayAndBlackButtonDialog(mContext, "清空搜索历史", "确定清空历史搜索吗？", "取消", "确定", dialogOnClickListener);
				dialog.show();
				break;
			default:
				break;
			}
		}
	};

	// 自动补全
	private void autoComplete(String key)
	{
		// The count is sent as a string; results arrive in mAutoCompleteHandler.
		mSearchService.autoComplete(mAutoCompleteHandler, key, "" + size);
	}

	// 热点词
	private void hotword()
	{
		// Results arrive in mHotwordHandler, which builds the tags.
		mSearchService.hotkeyNew(mHotwordHandler, "" + size);
	}

	/**
	 * Matches on value, ignoring case and the key; e.g. "Shoes" and "shoes" count as the same
	 * entry.
	 */
	private boolean isInHistory(WordBean w)
	{
		boolean ret = false;
		if (mSearchHistory != null)
			for (int i = 0; i < mSearchHistory.size(); i++)
			{
				if ((mSearchHistory.get(i)).getValue().equalsIgnoreCase(w.getValue()))
				{
					ret = true;
					return ret;
				}
			}
		return ret;
	}

	/**
	 * Removes only the first match; the de-duplication on every insert keeps at most one.
	 */
	private void removeInHistory(WordBean w)
	{
		if (mSearchHistory != null)
			for (int i = 0; i < mSearchHistory.size(); i++)
			{
				if ((mSearchHistory.get(i)).getValue().equalsIgnoreCase(w.getValue()))
				{
					mSearchHistory.remove(i);
					return;
				}
			}
	}

	@Override
	protected void networkConnectted()
	{

	}

	@Override
	protected void networkDisconnectted()
	{

	}
	
	@Override
	protected void onDestroy() 
	{
		// Pending messages are removed below so the handlers don't touch views after the screen is
		// gone.
		super.onDestroy();
		if(hsc_tags_layout!=null){
			hsc_tags_layout.removeAllViews();
		}
		if(mAutoCompleteHandler!=null){
			mAutoCompleteHandler.removeCallbacksAndMessages(null);
		}
		if(mGetDefaultSearchKeyHandler!=null){
			mGetDefaultSearchKeyHandler.removeCallbacksAndMessages(null);
		}
		if(mHotwordHandler!=null){
			mHotwordHandler.removeCallbacksAndMessages(null);
		}
		if(mSearchHistory!=null){
			// History references are dropped; the saved copy stays in SharedPreferences.
			mSearchHistory=null;
		}
		if(mSearchHistoryAdapter!=null){
			mSearchHistoryAdapter=null;
		}
	}

	DialogOnClickListener dialogOnClickListener = new DialogOnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			switch (view.getId())
			{
			case R.id.common_dialog_left_btn:
				UIDataUtil.dismissDialog(dialog);
				break;
			case R.id.common_dialog_right_btn:
				UIDataUtil.dismissDialog(dialog);
				// Stores null under "historylist" and then empties the in-memory list, so the
				// history block is hidden on refresh.
				SharedPreferencesHelper.cacheList(mContext, "historylist", null);
				mSearchHistory.clear();
				mSearchHistoryAdapter.setList(mSearchHistory);
				refreshUIVisibility();
				break;
			default:
				break;
			}

		}

		@Override
		public void onBack()
		{

		}
	};
}
