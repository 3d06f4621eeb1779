/*
 * Shows one store image, taken from the first entry of a plate content bean. When that entry
 * exists, the whole root view becomes a click target that opens the entry's website link through
 * PlateUtil.skip. The bean constructor stores the bean and context before calling initData,
 * because the image load and the click binding read both fields.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.FragmentStoreItem5Binding;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.util.PlateUtil;

public class StoreSingleViewView extends BaseView<FragmentStoreItem5Binding> {

    private ResultByThemeCode.MallPlateContentBeanListBean beanListBean;
    private Context context;

    public StoreSingleViewView(Context context, ResultByThemeCode.MallPlateContentBeanListBean beanListBean) {
        super(context);
        this.beanListBean = beanListBean;
        this.context = context;
        initData();
    }

    /**
     * Leaves the bean null, so initData binds nothing and the view stays empty; the same holds for
     * the attribute constructor.
     */
    public StoreSingleViewView(Context context) {
        super(context);
        initData();
    }

    public StoreSingleViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    private void initData() {
        // Nothing is bound unless the bean and its content list are present and non-empty. Only
        // element 0 is used, so any further entries are ignored.
        if (beanListBean != null && beanListBean.getMallPlateContentList() != null && beanListBean.getMallPlateContentList().size() > 0) {
            String imageUrl = beanListBean.getMallPlateContentList().get(0).getImageUrl();
            Glide.with(context)
                    .load(imageUrl)
                    .fitCenter()
                    .into(binding.imgSingle);
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list is read again when the click happens rather than captured earlier,
                    // so the link comes from the bean's list as it is at click time.
                    PlateUtil.skip(beanListBean.getMallPlateContentList().get(0).getUrlWebsite());
                }
            });
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_store_item5;
    }
}
