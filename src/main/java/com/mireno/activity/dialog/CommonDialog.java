/*
 * Builds and immediately shows a configurable dialog. A Builder collects title, description, text
 * or custom content view, two buttons, colours, sizes and window settings, and show() hands them
 * to a private constructor. The constructor creates the Dialog, inflates the shared layout,
 * applies view settings in initView, then window size, animation and gravity in initWindow, and
 * finally shows it. Zero or empty builder values mean keep the layout default or hide that view.
 * The dialog keeps the builder and reads its click listeners at click time.
 */
package com.mireno.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.databinding.DialogCommonBinding;

public class CommonDialog implements View.OnClickListener {

    /**
     * Created once per instance in the constructor; cancel() and onClick both act on it.
     */
    private final Dialog dialog;

    /**
     * Held by reference, so listeners read in onClick come from the builder as it is at click
     * time.
     */
    private final Builder builder;

    private DialogCommonBinding binding;

    /**
     * Inflation must precede initView, which writes to the bound views, and show() comes last so
     * the dialog first appears fully configured. A theme id of 0 falls back to DialogStyle.
     */
    private CommonDialog(Context context, Builder builder) {
        this.builder = builder;
        dialog = new Dialog(context, builder.themeResId == 0 ? R.style.DialogStyle : builder.themeResId);
        dialog.setCancelable(builder.cancelable);
        // One builder flag drives both back-key cancelling and touch-outside cancelling; the
        // builder cannot set them apart.
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        if (builder.dismissListener != null) {
            dialog.setOnDismissListener(builder.dismissListener);
        }
        // Inflated without a parent; the Dialog becomes its container through setContentView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_common, null, false);
        dialog.setContentView(binding.getRoot());

        initView();
        initWindow();

        dialog.show();
    }

    private void initView() {
        // Hands this instance to the layout binding as its listener; onClick handles the negative,
        // close and positive ids.
        binding.setListener(this);

        // An empty or null title hides the title view; a non-zero drawable id is drawn above the
        // title text.
        if (TextUtils.isEmpty(builder.title)) {
            binding.title.setVisibility(View.GONE);
        } else {
            binding.title.setText(builder.title);
            if (builder.titleDrawable != 0) {
                binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, builder.titleDrawable, 0, 0);
            }
        }

        binding.close.setVisibility(builder.showClose ? View.VISIBLE : View.GONE);

        // A custom view takes the place of the description and of the container's previous
        // children, and the text-content branch below is skipped entirely.
        if (builder.contentView != null) {
            binding.desc.setVisibility(View.GONE);
            binding.contentLayout.removeAllViews();
            // Example: with a 2000 px app screen height and 0.5, the container height becomes 1000
            // px; any fraction of a pixel is truncated by intValue.
            if (builder.contentViewHeightPercent != 0) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();
                layoutParams.height = Double.valueOf(ScreenUtils.getAppScreenHeight() * builder.contentViewHeightPercent).intValue();
            }
            binding.contentLayout.addView(builder.contentView, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            if (TextUtils.isEmpty(builder.desc)) {
                binding.desc.setVisibility(View.GONE);
            } else {
                binding.desc.setText(builder.desc);
                if (builder.descBackground != 0) {
                    binding.desc.setBackgroundResource(builder.descBackground);
                }
                if (builder.descTextColor != 0) {
                    binding.desc.setTextColor(ColorUtils.getColor(builder.descTextColor));
                }
            }

            if (!TextUtils.isEmpty(builder.content)) {
                binding.content.setText(builder.content);
                // contentGravity is applied as given, even when it is 0; TextView then falls back
                // to start and top for missing gravity bits.
                binding.content.setGravity(builder.contentGravity);
                // Scrollable content gets a fixed height of 40% of the app screen height, for
                // example 800 px on a 2000 px screen, and scrolls inside the text view.
                if (builder.contentScrollable) {
                    binding.content.setMovementMethod(ScrollingMovementMethod.getInstance());
                    binding.content.setHeight(Double.valueOf(ScreenUtils.getAppScreenHeight() * 0.4).intValue());
                }
                if (builder.contentColor != 0) {
                    binding.content.setTextColor(ColorUtils.getColor(builder.contentColor));
                }
            } else {
                binding.content.setVisibility(View.GONE);
            }
        }

        // Each button is shown only when it has text. Its background, width fraction and listener
        // are applied only when set, so zero or null keeps the layout values.
        if (TextUtils.isEmpty(builder.negativeText)) {
            binding.negative.setVisibility(View.GONE);
        } else {
            binding.negative.setText(builder.negativeText);
            if (builder.negativeBgRes != 0) {
                binding.negative.setBackgroundResource(builder.negativeBgRes);
            }
            // The fraction goes into matchConstraintPercentWidth, which ConstraintLayout uses when
            // the button's width is a match-constraint percent.
            if (builder.negativeWidthPercent != 0) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.negative.getLayoutParams();
                layoutParams.matchConstraintPercentWidth = builder.negativeWidthPercent;
            }
            if (builder.negativeClickListener != null) {
                binding.negative.setOnClickListener(builder.negativeClickListener);
            }
        }

        if (TextUtils.isEmpty(builder.positiveText)) {
            binding.positive.setVisibility(View.GONE);
        } else {
            binding.positive.setText(builder.positiveText);
            if (builder.positiveBgRes != 0) {
                binding.positive.setBackgroundResource(builder.positiveBgRes);
            }
            // A colour string wins over positiveBgRes because it is applied afterwards, as a fill
            // with 18 dp rounded corners. Color.parseColor throws IllegalArgumentException for a
            // string it cannot parse.
            if (!TextUtils.isEmpty(builder.positiveBgColor)) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(SizeUtils.dp2px(18));
                drawable.setColor(Color.parseColor(builder.positiveBgColor));
                binding.positive.setBackground(drawable);
            }
            if (builder.positiveWidthPercent != 0) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.positive.getLayoutParams();
                layoutParams.matchConstraintPercentWidth = builder.positiveWidthPercent;
            }
            if (builder.positiveClickListener != null) {
                binding.positive.setOnClickListener(builder.positiveClickListener);
            }
        }

        if (builder.layoutBgRes != 0) {
            binding.layout.setBackgroundResource(builder.layoutBgRes);
        }
    }

    /**
     * Window width is the app screen width times widthPercent, defaulting to 0.6; on a 1080 px
     * wide screen that gives 648 px.
     */
    private void initWindow() {
        Window window = dialog.getWindow();
        if (window != null) {
            double widthPercent = builder.widthPercent == 0 ? 0.6 : builder.widthPercent;
            int width = Double.valueOf(ScreenUtils.getAppScreenWidth() * widthPercent).intValue();
            // heightPercent is used only when no content-view height is set. Otherwise, or when
            // heightPercent is 0, the window wraps its content. Example: 0.5 on a 2000 px screen
            // gives 1000 px.
            int height = builder.heightPercent != 0 && builder.contentViewHeightPercent == 0 ?
                    Double.valueOf(ScreenUtils.getAppScreenHeight() * builder.heightPercent).intValue() : WindowManager.LayoutParams.WRAP_CONTENT;

            window.setLayout(width,
                    height);

            WindowManager.LayoutParams params = window.getAttributes();
            // A zero animation style or gravity falls back to dialogWindowAnim and CENTER, so
            // Gravity.NO_GRAVITY (0) cannot be chosen.
            params.windowAnimations = builder.animStyle == 0 ? R.style.dialogWindowAnim : builder.animStyle;
            params.gravity = builder.gravity == 0 ? Gravity.CENTER : builder.gravity;
        }
    }

    /**
     * Close behaves exactly like the negative button. Whatever id was clicked, the dialog is
     * cancelled after the listener runs, and cancelling also dismisses it, which fires any dismiss
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.negative:
            case R.id.close:
                if (builder.negativeClickListener != null) {
                    builder.negativeClickListener.onClick(v);
                }
                break;
            case R.id.positive:
                if (builder.positiveClickListener != null) {
                    builder.positiveClickListener.onClick(v);
                }
                break;
        }
        dialog.cancel();
    }

    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Fluent setters only store values, and nothing is applied until show(). The resource-id
     * overloads resolve their strings at once through the builder's context.
     */
    public static class Builder {

        private final Context context;

        /**
         * Defaults to true; false blocks both back-key and outside-touch cancelling.
         */
        private boolean cancelable = true;

        private boolean showClose;

        private int animStyle;

        private int themeResId;

        private int gravity;

        /**
         * Fraction of app screen width; 0 means 0.6.
         */
        private double widthPercent;

        /**
         * Fraction of app screen height; ignored when contentViewHeightPercent is non-zero.
         */
        private double heightPercent;

        private int contentGravity;

        /**
         * A colour resource id, not a colour value; 0 keeps the layout colour.
         */
        private int contentColor;

        private String title;

        private int titleDrawable;

        private String desc;

        private int descBackground;

        private int descTextColor;

        /**
         * Held as a CharSequence so that spanned text keeps its styling.
         */
        private CharSequence content;

        /**
         * When non-null, replaces the description and text content entirely.
         */
        private View contentView;

        private double contentViewHeightPercent;

        private String negativeText;

        private View.OnClickListener negativeClickListener;

        private int negativeBgRes;

        /**
         * Fraction of the parent's width for the button; 0 leaves the layout value.
         */
        private float negativeWidthPercent;

        private int positiveBgRes;

        /**
         * A colour string such as #RRGGBB, handed to Color.parseColor.
         */
        private String positiveBgColor;

        private String positiveText;

        private View.OnClickListener positiveClickListener;

        private float positiveWidthPercent;

        private boolean contentScrollable;

        private int layoutBgRes;

        private DialogInterface.OnDismissListener dismissListener;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder with(Context context) {
            return new Builder(context);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public Builder setPositiveBgColor(String positiveBgColor) {
            this.positiveBgColor = positiveBgColor;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setDesc(int desc) {
            this.desc = context.getString(desc);
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setContent(int content) {
            this.content = context.getString(content);
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setNegativeText(int negativeText) {
            this.negativeText = context.getString(negativeText);
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setPositiveText(int positiveText) {
            this.positiveText = context.getString(positiveText);
            return this;
        }

        public Builder setNegativeClickListener(View.OnClickListener negativeClickListener) {
            this.negativeClickListener = negativeClickListener;
            return this;
        }

        public Builder setDescTextColor(int descTextColor) {
            this.descTextColor = descTextColor;
            return this;
        }

        public Builder setDescBackground(int descBackground) {
            this.descBackground = descBackground;
            return this;
        }

        public Builder setPositiveClickListener(View.OnClickListener positiveClickListener) {
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        public Builder showClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public Builder setNegativeBgRes(int negativeBgRes) {
            this.negativeBgRes = negativeBgRes;
            return this;
        }

        public Builder setPositiveBgRes(int positiveBgRes) {
            this.positiveBgRes = positiveBgRes;
            return this;
        }

        public Builder setTitleDrawable(int titleDrawable) {
            this.titleDrawable = titleDrawable;
            return this;
        }

        public Builder setLayoutBgRes(int layoutBgRes) {
            this.layoutBgRes = layoutBgRes;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public Builder setWidthPercent(double widthPercent) {
            this.widthPercent = widthPercent;
            return this;
        }

        public Builder setHeightPercent(double heightPercent) {
            this.heightPercent = heightPercent;
            return this;
        }

        public Builder setNegativeWidthPercent(float negativeWidthPercent) {
            this.negativeWidthPercent = negativeWidthPercent;
            return this;
        }

        public Builder setPositiveWidthPercent(float positiveWidthPercent) {
            this.positiveWidthPercent = positiveWidthPercent;
            return this;
        }

        public Builder setContentViewHeightPercent(double contentViewHeightPercent) {
            this.contentViewHeightPercent = contentViewHeightPercent;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setContentScrollable(boolean contentScrollable) {
            this.contentScrollable = contentScrollable;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * Each call builds and shows a new dialog that shares this builder, so setting a listener
         * afterwards changes what an already shown dialog calls on click.
         */
        public CommonDialog show() {
            return new CommonDialog(context, this);
        }


    }


}
