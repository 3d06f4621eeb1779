/*
 * Loads the customer-show feed in pages and runs brand-code queries. initShow and loadmore build
 * the same query map and call the same endpoint. They differ only in the page number, which is
 * always 1 for initShow, and in which view method gets the response. Both route server errors to
 * view.onServerError.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.QueryFilter;
import com.mireno.activity.ui.entity.ShowMaterialResponse;
import com.mireno.activity.ui.entity.SourceQueryBuilder;
import com.mireno.activity.ui.iView.ICustomerShowView;

import java.util.HashMap;

public class CustomerShowPresenter extends BasePresenter<ICustomerShowView> {
    public CustomerShowPresenter(ICustomerShowView view) {
        super(view);
    }

    public void initShow(final int pageSize, String longitude, String latitude, String tagId) {
        // Every value is a string. Numbers become text through "" + n, so a pageSize of 20 is sent
        // as "20". longitude, latitude and tagId go in as given, null included, since HashMap
        // allows null values.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", "" + 1);
        map.put("pageSize", "" + pageSize);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // createUserType and channelCode are fixed literals, also used by loadmore.
        map.put("createUserType", "1|2");
        map.put("channelCode", "HQ01S116");
        map.put("tag", tagId);
        HttpManager.initShow(map, new ResultCallback<ShowMaterialResponse>() {
            @Override
            protected void onResult(ShowMaterialResponse result) {
                view.initShow(result);
            }

            // super.onServerError is not called, so only the view's handler runs on a server
            // error.
            @Override
            protected void onServerError(String message) {
                view.onServerError();
            }
        });
    }

    public void loadmore(final int pageNo, final int pageSize, String longitude, String latitude, String tagId) {
        HashMap<String, String> map = new HashMap<>();
        // Here pageNo comes from the caller; for example, 2 fetches the second page with the same
        // pageSize.
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("createUserType", "1|2");
        map.put("tag", tagId);
        map.put("channelCode", "HQ01S116");

        HttpManager.initShow(map, new ResultCallback<ShowMaterialResponse>() {
            @Override
            protected void onResult(ShowMaterialResponse result) {
                view.loadmore(result);
            }

            @Override
            protected void onServerError(String message) {
                view.onServerError();
            }
        });
    }

    /**
     * Runs the same brand-code query as CommissionPopupPresenter and forwards the QueryFilter.
     */
    public void getBrandCode(SourceQueryBuilder builder) {
        HttpManager.getBrandCode(builder, new ResultCallback<QueryFilter>() {
            @Override
            protected void onResult(QueryFilter result) {
                view.getBrandCode(result);
            }
        });
    }
}
