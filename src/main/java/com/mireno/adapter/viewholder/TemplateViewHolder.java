/*
 * Holds a recommendation row whose only bound view is a LinearLayout container for template
 * entries.
 */
package com.mireno.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import com.mireno.activity.R;
import com.mireno.util.ViewInject;

// 模版推荐条目
public class TemplateViewHolder extends BaseViewHolder {

    // 容器布局
    @ViewInject(R.id.ll_templates_container)
    public LinearLayout ll_templates_container;

    /**
     * Passes the row view to the base holder.
     */
    public TemplateViewHolder(View itemView) {
        super(itemView);
    }
}
