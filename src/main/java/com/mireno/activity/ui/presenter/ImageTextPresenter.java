/*
 * Loads an image-text material's detail and toggles its like state. The request maps match
 * GoodsDetailVedioPresenter's; only the view interface and the detail-result method differ.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.MaterialSourceDetailBean;
import com.mireno.activity.ui.entity.SourceLikeBean;
import com.mireno.activity.ui.iView.IImageTextView;

import java.util.HashMap;

/**
 * 图文详情的Presenter
 */
public class ImageTextPresenter extends BasePresenter<IImageTextView> {

    public ImageTextPresenter(IImageTextView view) {
        super(view);
    }

    public void getMallMaterialSourceDetail(String sourceId, String channelCode, int source) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("channelCode", channelCode);
        // The source int is sent as a string, for example 2 as "2".
        map.put("source", source + "");
        HttpManager.getMallMaterialSourceDetail(map, new ResultCallback<MaterialSourceDetailBean>() {
            @Override
            protected void onResult(MaterialSourceDetailBean result) {
                view.getMallMaterialSourceDetail(result);
            }
        });
    }

    //点赞取消点赞
    public void mallMaterialSourceLike(String sourceId, int liketag) {
        HashMap<String, Object> map = new HashMap<>();
        // A fixed channel code is used here, while the detail request takes one from the caller.
        map.put("channelCode", "HQ01S116");
        map.put("sourceId", sourceId);
        // Put as a boxed Integer, unlike source, which is stringified.
        map.put("isLike", liketag);
        HttpManager.mallMaterialSourceLike(map, new ResultCallback<SourceLikeBean>() {
            @Override
            protected void onResult(SourceLikeBean result) {
                view.getSourceLikeBean(result);
            }
        });
    }

}
