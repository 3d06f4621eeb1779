/*
 * Shows one level of a category tree as a list. onCreate shows a wait dialog, reads the intent
 * extras and starts GetCatetoriesTask. The task fetches categories for brandCode and catId through
 * ManageDataParse.getModelGetCategories. On reply "1001" each category becomes a map shown by a
 * SimpleAdapter. Tapping a row opens this same activity with typeLevel "2" and the row's catId, so
 * each tap goes one level deeper, while the path label finishes the screen and goes back one
 * level. onDestroy cancels the task and closes the dialog.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.CategoryInfo;
import com.mireno.model.ModelGetCategories;
import com.mireno.util.ActivityUtil;
import com.mireno.util.MException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityTypeLevel extends MyActivity {
    private TextView textViewSeacher;
    private TextView textViewPath;
    private TextView textViewTypeName;
    private ListView lv;

    private ModelGetCategories modelGetCategories;
    private List<HashMap<String, Object>> list = null;
    private SimpleAdapter simpleAdapter = null;
    private ProgressDialog pd;
    /**
     * Both default to "" and keep that value when the matching extra is absent. catId stays null
     * unless a typeLevel extra exists.
     */
    private String typeFlag = "";
    private String brandCode = "";
    private static final String TAG = "ActivityTypeLevel";

    String catId = null;

    public void initUi() {

        textViewSeacher = (TextView) this.findViewById(R.id.textViewSeacher);
        textViewSeacher.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ActivityTypeLevel.this, ActivitySeacher.class);
                startActivity(intent);
            }
        });

        textViewPath = (TextView) this.findViewById(R.id.textViewPath);
        textViewTypeName = (TextView) findViewById(R.id.textViewTypeName);

        textViewPath.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityTypeLevel.this.finish();

            }
        });



        lv = (ListView) findViewById(R.id.listViewType);
    }


    private GetCatetoriesTask mGetCatetoriesTask = null;

    public void onCreate(Bundle savedInstanceState) {
        XLog.d(TAG, "ActivityTypeLevel"+"onCreate开始");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitytypelevel);
        // The dialog is opened before the task starts, and onPostExecute dismisses it.
        pd = ProgressDialog.show(this, "", ActivityUtil.getStr(this, R.string.wait));

        initUi();

        gettypeFlag();

        mGetCatetoriesTask = new GetCatetoriesTask();
        mGetCatetoriesTask.execute(0);// 启动异步任务

        XLog.d(TAG, "ActivityTypeLevel"+"onCreate结束");

    }

    /**
     * Extras are read only when "typeLevel" is present. For "2", both labels show catName. For any
     * other value, the path shows "品牌" and the title shows brandName. String.valueOf turns a
     * missing key into the text "null", so a missing catId is passed on as "null".
     */
    private void gettypeFlag() {
        if (null != getIntent() && null != getIntent().getExtras()
                && null != getIntent().getExtras().get("typeLevel")) {
            typeFlag = String.valueOf(getIntent().getExtras().get("typeLevel"));
            if (null != getIntent().getExtras().get("brandCode")) {
                brandCode = String.valueOf(getIntent().getExtras().get("brandCode"));
            }
            if ("2".equals(typeFlag)) {
                String catName = String.valueOf(getIntent().getExtras().get(
                        "catName"));
                textViewTypeName.setText(catName);
                textViewPath.setText(catName);
            } else {

                textViewPath.setText("品牌");
                textViewTypeName.setText(String.valueOf(getIntent()
                        .getExtras().get("brandName")));
            }
            catId = String.valueOf(getIntent().getExtras().get(
                    "catId"));
        }

    }

    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            try {
                // The row's map comes from the list built in onPostExecute, and the position
                // matches the adapter's order.
                HashMap<String, Object> hash = list.get(position);
                String api = String.valueOf(hash.get("api"));
                // Drill-down happens unless api equals "search" ignoring case. Rows built in
                // onPostExecute carry only catName and catId, so for them api is "null" and the
                // row always drills down.
                if (TextUtils.isEmpty(api) || "null".equals(api.toLowerCase())
                        || !"search".equals(api.toLowerCase())) {
                    Intent intent = new Intent(ActivityTypeLevel.this,
                            ActivityTypeLevel.class);
                    // brandCode is forwarded, so every deeper level is fetched for the same brand.
                    intent.putExtra("brandCode", brandCode);// 品牌ID
                    intent.putExtra("catId",
                            String.valueOf(hash.get("catId")));
                    intent.putExtra("catName", String.valueOf(hash.get("catName")));
                    intent.putExtra("typeLevel", "2");
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    class GetCatetoriesTask extends
            AsyncTask<Object, String, Object[]> {

        @Override
        protected Object[] doInBackground(Object... params) {
            // Slot 0 holds the model and slot 1 the caught MException. onPostExecute checks slot 1
            // first, so an exception takes precedence over any model.
            Object[] objs = new Object[2];
            try {
                modelGetCategories = ManageDataParse.getModelGetCategories(
                        getBaseContext(), brandCode, catId, null, null, null);
                objs[0] = modelGetCategories;
            } catch (MException e) {
                e.printStackTrace();
                objs[1] = e;
            }

            return objs;
        }

        protected void onPostExecute(Object[] result) {

            // The wait dialog closes before the result is examined, so it goes away on every
            // outcome.
            pd.dismiss();// 收起进度条
            if (result != null) {
                MException e = (MException) result[1];
                if (e != null) {
                    getExceptionDialog(e.getExceptionCode());
                } else {
                    ModelGetCategories mgc = (ModelGetCategories) result[0];
                    if (mgc != null) {
                        if ("1001".equals(mgc.getRsc())) {
                            List<CategoryInfo> listCategoryInfo = mgc.getListCategoryInfo();
                            // The list is rebuilt from scratch, and only catName is shown, through
                            // the adapter's mapping to textViewType. catId is kept for the next
                            // level's request.
                            list = new ArrayList<HashMap<String, Object>>();
                            for (int j = 0; j < listCategoryInfo.size(); j++) {
                                HashMap<String, Object> hash = new HashMap<String, Object>();
                                hash.put("catName", listCategoryInfo.get(j).getCatName());
                                hash.put("catId", listCategoryInfo.get(j).getCatId());
                                list.add(hash);
                            }

                            simpleAdapter = new SimpleAdapter(ActivityTypeLevel.this, list,
                                    R.layout.listviewtypelevel, new String[]{"catName"},
                                    new int[]{R.id.textViewType});

                            lv.setAdapter(simpleAdapter);
                            // The click listener is attached only after a successful load, so rows
                            // cannot be tapped before the list field exists.
                            lv.setOnItemClickListener(listener);

                        } else {
                            getDialog(mgc.getMsg());
                        }

                    } else {
                        // A null model without an exception is reported as a network error.
                        getDialog("网络异常");
                    }
                }
            }
        }
    }

    public void setBar() {

    }

    @Override
    public void onDestroy() {
        // The task is cancelled and the wait dialog closed through ActivityUtil before teardown,
        // covering the case where onPostExecute never ran.
        ActivityUtil.cancelTask(mGetCatetoriesTask);
        ActivityUtil.dismissDialog(pd);
        super.onDestroy();
    }
}
