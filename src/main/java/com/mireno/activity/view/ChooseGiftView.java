/*
 * Renders one selectable gift: a status icon, a rounded image, a brand and goods title, the chosen
 * colour and size, and a price beside a struck-through market price. Checking the gift opens
 * ChooseGiftColorSizeDialog with this view as its callback. The chosen codes are written back into
 * the shared GiftBean and resolved to display names through the bean's colour and size lists.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ViewChooseGiftBinding;
import com.mireno.activity.dialog.ChooseGiftColorSizeDialog;
import com.mireno.activity.ui.entity.GiftBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.NumberUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ChooseGiftView extends BaseView<ViewChooseGiftBinding> implements ChooseGiftColorSizeDialog.ChooseStyleSizeCallback {

    private final GiftBean bean;

    public ChooseGiftView(Context context, boolean enable, GiftBean bean, View.OnClickListener onClickListener) {
        super(context);
        this.bean = bean;
        binding.setListener(onClickListener);
        // When enable is false the disabled icon is shown whatever isCheck says; otherwise the
        // icon follows isCheck.
        binding.status.setBackgroundResource(enable ?
                bean.isCheck() ? R.mipmap.select_checked : R.mipmap.select_unchecked
                : R.mipmap.select_unable);
        GlideUtil.loadImage(binding.image, bean.getImageUrl(), GlideUtil.HolderType.SQUARE_IMAGE,
                RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(4));
        binding.title.setText(String.format("%s | %s", bean.getBrandName(), bean.getGoodsName()));
        // A checked gift shows the colour name and size name joined by a colon; an unchecked one
        // shows the select-style prompt instead.
        if (bean.isCheck()) {
            binding.content.setText(String.format("%s:%s", getColor(bean.getColorCode(), bean.getColorList()),
                    getSize(bean.getSizeCode(), bean.getSizeList())));
        } else {
            binding.content.setText(R.string.select_style_size);
        }
        // Shows the current price at 14dp in the accent colour, then an 8dp gap, then the market
        // price at 12dp in grey with a strikethrough; the true flag makes the sizes dp.
        SpanUtils.with(binding.price)
                .append(String.format("¥%s", NumberUtil.formatMoney(bean.getPrice())))
                .setForegroundColor(ColorUtils.getColor(R.color.ff4554))
                .setFontSize(14, true)
                .appendSpace(SizeUtils.dp2px(8))
                .append(String.format("¥%s", NumberUtil.formatMoney(bean.getMarketPrice())))
                .setForegroundColor(ColorUtils.getColor(R.color.acacac))
                .setFontSize(12, true)
                .setStrikethrough()
                .create();
    }

    /**
     * Linear scan that returns the first colour whose code equals code ignoring case, so "red"
     * matches "RED"; an empty list or no match yields an empty string.
     */
    private String getColor(String code, List<GiftBean.ColorListBean> colorList) {
        for (GiftBean.ColorListBean colorBean : colorList) {
            if (colorBean.getSaleAttr1ValueCode().equalsIgnoreCase(code))
                return colorBean.getSaleAttr1Value();
        }
        return "";
    }

    private String getSize(String code, List<GiftBean.SizeListBean> sizeList) {
        for (GiftBean.SizeListBean sizeBean : sizeList) {
            if (sizeBean.getSaleAttr2ValueCode().equalsIgnoreCase(code))
                return sizeBean.getSaleAttr2Value();
        }
        return "";
    }

    /**
     * Only updates the bean and the icon and ignores the enable flag given to the constructor;
     * every check opens a new dialog.
     */
    public void setChecked(boolean checked) {
        bean.setCheck(checked);
        if (checked) {
            binding.status.setBackgroundResource(R.mipmap.select_checked);
            ChooseGiftColorSizeDialog dialog = new ChooseGiftColorSizeDialog(getContext(), bean, this);
            dialog.show();
        } else {
            binding.status.setBackgroundResource(R.mipmap.select_unchecked);
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.view_choose_gift;
    }

    @Override
    public void onStyleSizeChosen(String colorCode, String sizeCode) {
        bean.setSizeCode(sizeCode);
        bean.setColorCode(colorCode);
        binding.content.setText(String.format("%s:%s", getColor(bean.getColorCode(), bean.getColorList()),
                getSize(bean.getSizeCode(), bean.getSizeList())));
    }

}
