/*
 * Collects a product review for one order line and submits it to the server. onCreate loads the
 * rating, fit and tag resource arrays, starts the GetTags background fetch of selectable tags, and
 * wires the views to two shared listeners. The rating listener fills in text descriptions. The
 * click listener opens the tag and fit pickers and calls onSubmit. onSubmit validates the input
 * and hands a snapshot of it to SubmitEvaluationTask. The fields advantage, checkedItems_goodsAdv
 * and tidList stay null until GetTags succeeds, and the tag picker, getAdvantageStr and submit all
 * read them. Back and the title-bar back button both go through the exit confirmation dialog.
 */
package com.mireno.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.GetCommentsTypeListResult;
import com.talnolin.dalbelix.net.result.GoodsCommentResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.XLog;
import com.talnolin.dalbelix.view.BottomBar;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.view.DialogFactory;

import java.util.List;

/**
 * 评论提交页面
 *
 */
public class ActivityEvaluationSubmit extends MyActivity {
    /**
     * Extra keys are shared by actionEvaluationSubmit, which writes them, and initView, which
     * reads them back, so both sides must use the same constants.
     */
    private static final String EXTRA_ORDERSN = "orderSn";
    private static final String EXTRA_GOODSSN = "goodsSn";
    private static final String EXTRA_SKUSN = "skuSn";

    /**
     * 退出确认对话框
     */
    private static final int DIALOG_EXIT_CONFIRM = 0;

    /**
     * Holds the most recently started submit task so onDestroy can cancel it; it stays null until
     * a submit passes validation.
     */
    private SubmitEvaluationTask mSubmitEvaluationTask;

    private static final String TAG = "ActivityEvaluationSubmit";

    private EditText mContentView;

    private TextView mSatisfactionRankDescView;

    private TextView mComfortRankDescView;

    private TextView mLayoutRankDescView;

    private RatingBar mSatisfactionRankView;

    private RatingBar mComfortRankView;

    private RatingBar mLayoutRankView;

    private EditText mHeightView;

    private EditText mWeightView;
    private TextView mOptionSelect;
    private RelativeLayout mOptionSelectRL;

    private Button mSelect1;

    /**
     * 用户ID
     */
    private String mUserId;

    /**
     * 订单号
     */
    private String mOrderSn;

    /**
     * 商品SN
     */
    private String mGoodsSn;

    /**
     * skuSn
     */
    private String mSkuSn;
    /**
     * Started once in onCreate; its onPostExecute fills advantage, checkedItems_goodsAdv and
     * tidList on the main thread.
     */
    private GetTags mGetTags = null;

    /**
     * 标签
     */
    private String[] labels;

    /**
     * 商品优点
     */
    private String[] advantage;

    /**
     * 合身程度
     */
    private String[] suit_name;
    /**
     * Parallel to suit_name by index: the fit option picked at position i sends suit_value[i] as
     * the suit parameter.
     */
    private int[] suit_value;
    /**
     * Indexed by star count minus one in setScoreResult, so 3 stars shows rank_name[2].
     */
    private String[] rank_name;

    /**
     * 优点
     */
    private boolean[] checkedItems_goodsAdv;

    private String[] use;
    /**
     * Defaults to the first suit_value so a submit that never opens the fit picker still sends a
     * value.
     */
    private int mCurrentSuitValue;
    /**
     * Tag ids, matched by position to the names in advantage; null until GetTags returns a result.
     */
    private List<String> tidList;
    /**
     * Comma-joined ids of the checked tags, rebuilt from the checkbox state on every submit.
     */
    private String tids;


    /**
     * Static launcher that packs the order, goods and sku serial numbers into extras for initView
     * to read.
     */
    static public void actionEvaluationSubmit(Context context, String orderSn, String goodsSn, String skuSn) {
        Intent intent = new Intent(context, ActivityEvaluationSubmit.class);

        intent.putExtra(EXTRA_ORDERSN, orderSn);
        intent.putExtra(EXTRA_GOODSSN, goodsSn);
        intent.putExtra(EXTRA_SKUSN, skuSn);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_evaluation_submit);
        // User id is read from the cache once at creation and reused for every submit.
        mUserId = CacheData.getUserId(this);
        use = getResources().getStringArray(R.array.use);

        labels = getResources().getStringArray(R.array.labels);

        suit_name = getResources().getStringArray(R.array.suit_name);
        suit_value = getResources().getIntArray(R.array.suit_value);
        rank_name = getResources().getStringArray(R.array.rank_name);
        // Requires the suit_value resource array to be non-empty, otherwise this throws at
        // startup.
        mCurrentSuitValue = suit_value[0];
        // The tag fetch runs in the background while the views are set up; until it finishes, the
        // advantage button does nothing.
        mGetTags = new GetTags();
        mGetTags.execute();
        initView();
    }

    private void initView() {
        BottomBar bottomBar = (BottomBar) findViewById(R.id.bottom_bar);
        // Asks the bottom bar to confirm before leaving, matching the back-button behaviour here.
        bottomBar.setIsExitNeedConfirm(true);
        initBottomBar(bottomBar, true, -1);
        TextView mTitile = (TextView) findViewById(R.id.textView1);
        TextView mTextView = (TextView) findViewById(R.id.textView2);
        TextView mTextViewBack = (TextView) findViewById(R.id.textViewBack);
        mTitile.setText(R.string.evaluation);
        mTextView.setText(R.string.submit);
        mTextView.setOnClickListener(mOnClickListener);
        mTextViewBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the same managed confirm dialog as onBackPressed.
                showDialog(DIALOG_EXIT_CONFIRM);
            }
        });
        mSelect1 = (Button) findViewById(R.id.select1);

        mSatisfactionRankView = (RatingBar) findViewById(R.id.satisfactionRank);
        mComfortRankView = (RatingBar) findViewById(R.id.comfortRank);

        mLayoutRankView = (RatingBar) findViewById(R.id.layoutRank);

        mSatisfactionRankDescView = (TextView) findViewById(R.id.satisfactionRankDesc);
        mComfortRankDescView = (TextView) findViewById(R.id.comfortRankDesc);
        mLayoutRankDescView = (TextView) findViewById(R.id.layoutRankDesc);
        mHeightView = (EditText) findViewById(R.id.Height);
        mWeightView = (EditText) findViewById(R.id.Weight);
        mContentView = (EditText) findViewById(R.id.content);
        mOptionSelectRL = (RelativeLayout) findViewById(R.id.optionSelectRL);
        mOptionSelect = (TextView) findViewById(R.id.optionSelect);

        mSelect1.setOnClickListener(mOnClickListener);

        mSatisfactionRankView.setOnRatingBarChangeListener(mOnRatingBarChangeListener);
        mComfortRankView.setOnRatingBarChangeListener(mOnRatingBarChangeListener);
        mLayoutRankView.setOnRatingBarChangeListener(mOnRatingBarChangeListener);
        mOptionSelectRL.setOnClickListener(mOnClickListener);
        Intent intent = getIntent();
        // Missing extras leave these fields null, and they are passed to the submit task
        // unchanged.
        mOrderSn = intent.getStringExtra(EXTRA_ORDERSN);
        mGoodsSn = intent.getStringExtra(EXTRA_GOODSSN);
        mSkuSn = intent.getStringExtra(EXTRA_SKUSN);
        //隐藏多余的评分项
        RelativeLayout scoreGroup2 = (RelativeLayout) findViewById(R.id.scoreGroup2);
        RelativeLayout scoreGroup3 = (RelativeLayout) findViewById(R.id.scoreGroup3);
        // Only the groups are hidden; onSubmit still reads the comfort and layout bars' ratings
        // and sends them.
        scoreGroup2.setVisibility(View.GONE);
        scoreGroup3.setVisibility(View.GONE);

    }

    @Override
    public void onDestroy() {
        ActivityUtil.cancelTask(mSubmitEvaluationTask);
        super.onDestroy();
    }


    /**
     * 评分控件监听器
     */
    private RatingBar.OnRatingBarChangeListener mOnRatingBarChangeListener = new RatingBar.OnRatingBarChangeListener() {

        // Clamping a change to 0 back to 1 keeps every rating at least one star. setRating may
        // re-enter this listener with 1, and the switch below then sets the description for 1.
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // the rating must be at least 1.
            if (rating == 0) {
                rating = 1;
                ratingBar.setRating(rating);
            }

            //根据星级设置文字描述
            switch (ratingBar.getId()) {
                case R.id.satisfactionRank:
                    setScoreResult(rating, mSatisfactionRankDescView);
                    break;

                case R.id.comfortRank:
                    setScoreResult(rating, mComfortRankDescView);
                    break;

                case R.id.layoutRank:
                    setScoreResult(rating, mLayoutRankDescView);
                    break;
            }
        }

        /**
         * 设置评分结果
         * @param rating 评分
         * @param resultView 显示结果的文本框
         */
        private void setScoreResult(float rating, TextView resultView) {
            // The float rating is truncated, so 4.5 stars gives grade 3 and rank_name[3]. The
            // clamp keeps grade at 0 or above, and the null branch covers any lower value.
            int grade = (int) rating - 1;
            String gradeDesc = (grade >= 0) ? rank_name[grade] : null;
            resultView.setText(gradeDesc);
        }
    };

    /**
     * 事件处理
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // advantage and checkedItems_goodsAdv are only created together by GetTags, so
                // until a successful load this click is ignored.
                case R.id.select1:
                    // 标签尚未加载完成时不弹框
                    if (advantage != null && checkedItems_goodsAdv != null) {
                        // Passes the long-lived checkedItems_goodsAdv array, so choices persist
                        // between openings and getAdvantageStr reads them at submit time.
                        AlertDialog dialog1 = createMultiChoiceDialog("商品优点",
                                advantage, checkedItems_goodsAdv, mSelect1);
                        dialog1.show();
                    }
                    break;

                case R.id.optionSelectRL:
                    //添加合身程度弹框
                    new AlertDialog.Builder(ActivityEvaluationSubmit.this)
                            .setTitle("合身程度")
                            .setItems(suit_name, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // which indexes suit_name, so suit_value must be at least as
                                    // long as suit_name.
                                    mCurrentSuitValue = suit_value[which];
                                    mOptionSelect.setText(suit_name[which]);
                                    // The label turns black once a real choice replaces the
                                    // placeholder.
                                    mOptionSelect.setTextColor(Color.BLACK);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;

                case R.id.textView2:
                    //提交
                    onSubmit();
                    break;
            }
        }
    };

    /***
     * 用于弹出框
     *
     * @param title        标题
     * @param items        内容项
     * @param checkedItems 选中情况
     */
    private AlertDialog createMultiChoiceDialog(String title, CharSequence[] items, final boolean[] checkedItems, final Button parentButton) {
        // Builds a multi-choice dialog over a caller-owned checked array. The dialog does not copy
        // the selections: on OK or dismissal it reads that same array to switch the parent
        // button's background between checked and unchecked.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        // A no-op listener; the selection state is read from checkedItems rather than tracked
        // here.
        builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton, boolean isChecked) {
            }
        });
        // OK marks the button as on if at least one item is checked, and off when none are.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                boolean isAnyItemSelected = false;
                for (boolean checkedItem : checkedItems) {
                    if (checkedItem) {
                        isAnyItemSelected = true;
                        break;
                    }
                }

                if (isAnyItemSelected) {
                    parentButton.setBackgroundResource(R.drawable.btn_check_on);
                } else {
                    parentButton.setBackgroundResource(R.drawable.btn_check_off);
                }

                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        // Dismissal also happens through back or a touch outside the dialog, so the same check
        // runs here to keep the button in sync. After OK it simply runs a second time with the
        // same result.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                boolean isAnyItemSelected = false;
                for (boolean checkedItem : checkedItems) {
                    if (checkedItem) {
                        isAnyItemSelected = true;
                        break;
                    }
                }

                if (isAnyItemSelected) {
                    parentButton.setBackgroundResource(R.drawable.btn_check_on);
                } else {
                    parentButton.setBackgroundResource(R.drawable.btn_check_off);
                }
            }
        });

        return dialog;
    }

    /**
     * Returns null instead of throwing for text that is not a number, so "170" gives 170.0 while
     * "" or "abc" give null. A null value means the optional field is skipped in
     * checkOptionalFields.
     */
    private Float stringToFloat(String str) {
        Float fvalue = null;
        try {
            fvalue = Float.valueOf(str);
        } catch (NumberFormatException e) {
        }

        return fvalue;
    }

    private void onSubmit() {
        String orderSn = mOrderSn;
        String userId = mUserId;
        String goodsSn = mGoodsSn;
        String content = mContentView.getText().toString();
        //设置评分参数
        Integer satisfactionRank = (int) mSatisfactionRankView.getRating();
        Integer comfortRank = (int) mComfortRankView.getRating();
        Integer layoutRank = (int) mLayoutRankView.getRating();

        Float height = stringToFloat(mHeightView.getText().toString());
        Float weight = stringToFloat(mWeightView.getText().toString());
        // These three are always sent empty; the selected tags travel as ids in tids instead.
        String advantage = "";
        String use = "";
        String labels = "";

        // null when the tags never loaded or none exist, and "" when tags exist but none is
        // checked.
        tids = getAdvantageStr();

        //提交数据
        if (checkRequiredFields(satisfactionRank, comfortRank, layoutRank, content)
                && checkOptionalFields(height, weight)) {
            // Replaces the reference to any earlier task, so onDestroy cancels only the latest
            // one.
            mSubmitEvaluationTask = new SubmitEvaluationTask(orderSn, userId, goodsSn,
                    satisfactionRank, comfortRank, layoutRank,
                    content, advantage, use, labels, height, weight, mCurrentSuitValue, tids, mSkuSn);
            mSubmitEvaluationTask.execute();
        }
    }

    /**
     * 检验必填字段是否合法
     *
     * @return 合法返回true
     */
    private boolean checkRequiredFields(Integer satisfactionRank,
                                        Integer comfortRank,
                                        Integer layoutRank,
                                        String content) {
        boolean isPass = false;
        //校验满意度评分
        if (satisfactionRank == 0) {
            showToast("请对商品满意度打分");
        }
        //校验评价内容长度
        else {
            // The range is inclusive and counts Java chars, so 4 characters fails, 5 passes and
            // 301 fails.
            int length = content.length();
            if (length < 5 || length > 300) {
                showToast("评价内容必须是5-300个字符");
            } else {
                isPass = true;
            }
        }
        return isPass;
    }

    /**
     * 检验可选字段是否合法
     *
     * @return 合法返回true
     */
    private boolean checkOptionalFields(Float height, Float weight) {
        XLog.d(TAG, "checkOptionalFields()");
        XLog.d(TAG, "height:" + height);
        XLog.d(TAG, "weight:" + weight);
        boolean isPass = false;
        //校验身高
        if (height != null && (height < 100 || height > 200)) {
            showToast("身高应为100-200CM");
        }
        //校验体重
        else if (weight != null && (weight < 30 || weight > 100)) {
            showToast("体重应为30-100KG");
        } else {
            isPass = true;
        }

        return isPass;
    }

    /**
     * 显示提示
     */
    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps the checked tag positions to ids; returns null unless the tags have loaded and the id
     * list is non-empty.
     */
    private String getAdvantageStr() {
        String terNo = null;

        if (tidList != null && tidList.size() > 0 && checkedItems_goodsAdv != null) {
            // Ids are matched to checkbox positions by index, so the id list must be at least as
            // long as the checked array.
            String[] tList = tidList.toArray(new String[tidList.size()]);
            terNo = getStrFormCheckbox(tList, checkedItems_goodsAdv);
        }
        return terNo;
    }

    /**
     * 根据选择状态，提取合并字符串，以“,”隔开
     *
     * @param strings      字符串集合
     * @param checkedItems 选中状态
     */
    private String getStrFormCheckbox(String[] strings, final boolean[] checkedItems) {
        // Joins the strings whose position is checked: ids {"7","8","9"} with {true,false,true}
        // give "7,9", and no checks give "".
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < checkedItems.length; i++) {
            if (checkedItems[i]) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(strings[i]);
            }
        }
        // Also stores the result in tids; onSubmit then assigns the same returned value to tids
        // again.
        tids = builder.toString();
        return builder.toString();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; finish happens only from the confirm dialog's button.
        showDialog(DIALOG_EXIT_CONFIRM);
    }

    /**
     * 提交评价任务
     */
    private class SubmitEvaluationTask extends AsyncTask<Void, Void, Object> {
        /**
         * Shown in onPreExecute and dismissed in onPostExecute, so it covers the whole network
         * call.
         */
        private ProgressDialog dialog;

        private String orderSn;
        private String userId;
        private String goodsSn;
        private Integer satisfactionRank;
        private Integer comfortRank;
        private Integer layoutRank;
        private String content;
        private String advantage;

        private String use;

        private String labels;

        private Float height;

        private Float weight;

        private Integer suit;

        private String tids;

        private String skuSn;

        /**
         * 构造函数
         *
         * @param orderSn        订单号
         * @param userId         用户Id
         * @param goodsSn        商品sn
         * @param satisfactionRank 满意度评分
         * @param comfortRank    舒适度评分
         * @param layoutRank     款式满意度评分
         * @param content        评论内容
         * @param height         身高
         * @param weight         体重
         * @param tids           分类id，逗号间隔
         */
        public SubmitEvaluationTask(String orderSn, String userId, String goodsSn,
                                    Integer satisfactionRank, Integer comfortRank, Integer layoutRank,
                                    String content, String advantage, String use,
                                    String labels, Float height, Float weight, Integer suit, String tids, String skuSn) {
            // Copies the values as they were at submit time, so later edits on screen do not
            // change what this task sends.
            this.orderSn = orderSn;
            this.userId = userId;
            this.goodsSn = goodsSn;
            this.satisfactionRank = satisfactionRank;
            this.comfortRank = comfortRank;
            this.layoutRank = layoutRank;
            this.content = content;
            this.advantage = advantage;
            this.use = use;
            this.labels = labels;
            this.height = height;
            this.weight = weight;
            this.suit = suit;
            this.tids = tids;
            this.skuSn = skuSn;
        }

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(ActivityEvaluationSubmit.this, null, "正在提交信息。。。");
        }

        @Override
        protected Object doInBackground(Void... params) {
            // Returns either the server result or the caught StopException, and onPostExecute
            // tells them apart with instanceof. Any other exception is not caught here.
            Object result = null;
            try {
                String terminal = CacheData.getTerNo(ActivityEvaluationSubmit.this);
                String weblogId = CacheData.getWeblogId();
                DataManager dataManager = DataManager.getInstance(ActivityEvaluationSubmit.this);
                // tids may be null or empty here, depending on the tag load and the selections.
                result = dataManager.goodsComment(terminal, weblogId, orderSn, userId, goodsSn,
                        satisfactionRank, comfortRank, layoutRank, content, advantage, use, labels, height, weight, suit, tids, skuSn);
            } catch (StopException e) {
                result = e;
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(Object result) {
            ActivityUtil.dismissDialog(dialog);
            // Any other result type, including null, only dismisses the progress dialog and shows
            // nothing else.
            if (result instanceof GoodsCommentResult) {
                GoodsCommentResult gcr = (GoodsCommentResult) result;
                // Code "1001" counts as success: the server message is shown and dismissing it
                // finishes the activity.
                if ("1001".equals(gcr.rsc)) {
                    //弹出成功提示框并关闭页面
                    DialogFactory dialogFactory = new DialogFactory(ActivityEvaluationSubmit.this);
                    Dialog dialog = dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, gcr.msg);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                } else {
                    // Any other code shows the server's message and keeps the screen open, so the
                    // user can retry.
                    getDialog(gcr.msg);
                }
            } else if (result instanceof StopException) {
                StopException se = (StopException) result;
                // The StopException code is converted before it is passed to the error dialog
                // helper.
                getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(se.getErrorCode()));
            }
        }
    }

    /**
     * Loads the selectable comment tags with their ids in the background. On the main thread it
     * then builds the name array and the matching all-false checked array used by the advantage
     * picker.
     */
    public class GetTags extends AsyncTask<Void, Void, Object> {
        public GetTags() {
        }


        @Override
        protected Object doInBackground(Void... params) {
            // Same pattern as the submit task: either the result or the caught StopException is
            // returned.
            Object result = null;
            try {
                String terminal = CacheData.getTerNo(ActivityEvaluationSubmit.this);
                String weblogId = CacheData.getWeblogId();
                DataManager dataManager = DataManager.getInstance(ActivityEvaluationSubmit.this);
                result = dataManager.getCommentsTypeListResult(terminal, weblogId);
            } catch (StopException e) {
                result = e;
                e.printStackTrace();
            }
            return result;
        }


        @Override
        protected void onPostExecute(Object result) {
            if (result instanceof GetCommentsTypeListResult) {
                GetCommentsTypeListResult gtlr = (GetCommentsTypeListResult) result;
                List<String> nameList = gtlr.getTagList();
                // tidList is assigned even when the name list is empty; advantage then stays null,
                // so the picker stays disabled.
                tidList = gtlr.getTidlist();
                if (nameList != null && nameList.size() > 0) {
                    // A new checked array starts all false, so earlier selections are not carried
                    // over.
                    checkedItems_goodsAdv = new boolean[nameList.size()];
                    advantage = new String[nameList.size()];
                    for (int i = 0; i < nameList.size(); i++) {
                        checkedItems_goodsAdv[i] = false;
                    }
                    // Replaces the preallocated array with a copy of the names that has the same
                    // length.
                    advantage = nameList.toArray(new String[(nameList.size())
                            ]);
                }
            }

        }
    }

    /**
     * Managed dialog creation: showDialog calls this once per id and reuses the dialog afterwards.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        DialogFactory dialogFactory = null;
        switch (id) {
            case DIALOG_EXIT_CONFIRM:
                dialogFactory = new DialogFactory(this);
                dialog = dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, getString(R.string.dialog_confirm_exit_edit));
                // The confirm button finishes the activity, which also triggers onDestroy and
                // cancels any running submit task.
                dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

                    @Override
                    public void btnOnClickListener(View data) {
                        finish();
                    }
                });
                break;
            default:
                // Unknown ids fall through to the superclass.
                dialog = super.onCreateDialog(id);
                break;
        }

        return dialog;
    }
}
