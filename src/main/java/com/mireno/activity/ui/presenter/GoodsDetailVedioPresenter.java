/*
 * Loads a material source's detail and toggles its like state. Each method builds a HashMap of
 * request fields for HttpManager, and the typed reply goes to the IGoodsDetailVedioView.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.MaterialSourceDetailBean;
import com.mireno.activity.ui.entity.SourceLikeBean;
import com.mireno.activity.ui.iView.IGoodsDetailVedioView;

import java.util.HashMap;

/**
 * 商品视频detail的Presenter
 */
public class GoodsDetailVedioPresenter extends BasePresenter<IGoodsDetailVedioView> {

    public GoodsDetailVedioPresenter(IGoodsDetailVedioView view) {
        super(view);
    }

    public void getMallMaterialSourceDetail(String sourceId, String channelCode, int source) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("channelCode", channelCode);
        // The int is sent as its decimal string, so 3 becomes "3".
        map.put("source", source + "");
        HttpManager.getMallMaterialSourceDetail(map, new ResultCallback<MaterialSourceDetailBean>() {
            @Override
            protected void onResult(MaterialSourceDetailBean result) {
                view.sendMaterialSourceDetailBean(result);
            }
        });
    }

    //点赞取消点赞
    public void mallMaterialSourceLike(String sourceId, int liketag) {
        HashMap<String, Object> map = new HashMap<>();
        // The channel code here is a fixed literal, unlike in getMallMaterialSourceDetail, where
        // the caller supplies it.
        map.put("channelCode", "HQ01S116");
        map.put("sourceId", sourceId);
        // Unlike source above, liketag is put as a boxed Integer, not converted to a string.
        map.put("isLike", liketag);
        HttpManager.mallMaterialSourceLike(map, new ResultCallback<SourceLikeBean>() {
            @Override
            protected void onResult(SourceLikeBean result) {
                view.getSourceLikeBean(result);
            }
        });
    }
}
