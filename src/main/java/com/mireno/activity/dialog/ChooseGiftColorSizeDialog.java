/*
 * Shows a bottom sheet, 70% high and full width, where the user picks a style (colour) and a size
 * for a gift. It shows the gift image with 8dp rounded corners and a "brand | goods" title, and
 * builds two adapters from the gift's colour list, size list and SKU info. Each adapter reports
 * its choice back here, and the dialog passes that code on to the other adapter so that each one
 * sees the other's current choice. The confirm button requires both codes before handing them to
 * the callback, and close cancels.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.DialogChooseGiftColorSizeBinding;
import com.mireno.activity.ui.adapter.ChooseGiftSizeAdapter;
import com.mireno.activity.ui.adapter.ChooseGiftStyleAdapter;
import com.mireno.activity.ui.entity.GiftBean;
import com.mireno.activity.util.GlideUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ChooseGiftColorSizeDialog extends BaseDialog<DialogChooseGiftColorSizeBinding> implements View.OnClickListener, ChooseGiftSizeAdapter.ChooseSizeCallback, ChooseGiftStyleAdapter.ChooseStyleCallback {

    private final ChooseStyleSizeCallback callback;
    private final ChooseGiftStyleAdapter styleAdapter;
    private final ChooseGiftSizeAdapter sizeAdapter;

    public ChooseGiftColorSizeDialog(@NonNull Context context, GiftBean gift, ChooseStyleSizeCallback callback) {
        super(context);
        this.callback = callback;
        GlideUtil.loadImage(binding.image, gift.getImageUrl(), GlideUtil.HolderType.SQUARE_IMAGE, RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(8));
        // E.g. brand "A" and goods "B" give the title "A | B".
        binding.title.setText(String.format("%s | %s", gift.getBrandName(), gift.getGoodsName()));
        styleAdapter = new ChooseGiftStyleAdapter(gift.getColorList(), gift.getSkuInfo(), this);
        binding.styleRecyclerView.setAdapter(styleAdapter);
        sizeAdapter = new ChooseGiftSizeAdapter(gift.getSizeList(), gift.getSkuInfo(), this);
        binding.sizeRecyclerView.setAdapter(sizeAdapter);
        // One decoration instance serves both lists; the class has no fields, so both lists get
        // identical offsets.
        SpaceItemDecoration decoration = new SpaceItemDecoration();
        binding.styleRecyclerView.addItemDecoration(decoration);
        binding.sizeRecyclerView.addItemDecoration(decoration);
    }

    @CallSuper
    @Override
    protected void initView() {
        super.initView();
        // Wires the layout's click listener after the base setup; @CallSuper obliges overriding
        // subclasses to keep this call.
        binding.setListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // With a null callback the confirm button does nothing and the dialog stays open.
                if (callback != null && styleAdapter != null && sizeAdapter != null) {
                    String styleCode = styleAdapter.getStyleCode();
                    String sizeCode = sizeAdapter.getSizeCode();
                    // If either code is empty, a toast asks for a selection and the dialog stays
                    // open, so the callback only ever receives two non-empty codes.
                    if (isEmpty(styleCode) || isEmpty(sizeCode)) {
                        showToast(R.string.select_style_size);
                        return;
                    }
                    callback.onStyleSizeChosen(styleCode, sizeCode);
                    cancel();
                }
                break;
            case R.id.close:
                cancel();
                break;
        }
    }

    @Override
    protected double setupHeightPercent() {
        return 0.7;
    }

    @Override
    protected double setupWidthPercent() {
        return 1.0;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.dialog_choose_gift_color_size;
    }

    @Override
    protected int setupGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Called by sizeAdapter; the chosen size is passed to styleAdapter so the style list knows the
     * current size.
     */
    @Override
    public void onSizeChoose(String sizeCode) {
        if (styleAdapter != null) {
            styleAdapter.setSizeCode(sizeCode);
        }
    }

    /**
     * Called by styleAdapter; mirrors onSizeChoose in the other direction.
     */
    @Override
    public void onStyleChoose(String styleCode) {
        if (sizeAdapter != null) {
            sizeAdapter.setStyleCode(styleCode);
        }
    }

    protected static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Every item gets 6dp above it. position + 1 != 0 is false only for -1, the value
            // RecyclerView returns when there is no adapter position, so every placed item also
            // gets 6dp on the right.
            outRect.top = SizeUtils.dp2px(6);
            if (position + 1 != 0) {
                outRect.right = SizeUtils.dp2px(6);
            }
        }
    }

    public interface ChooseStyleSizeCallback {

        void onStyleSizeChosen(String styleCode, String sizeCode);
    }
}
