/*
 * Looks up a product by a scanned barcode and gives the IntlCodeBean reply to the IIntlCodeView.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.IntlCodeBean;
import com.mireno.activity.ui.iView.IIntlCodeView;

public class IntlCodePresenter extends BasePresenter<IIntlCodeView> {
    public IntlCodePresenter(IIntlCodeView view) {
        super(view);
    }

    public void getProductCodeByIntlCode(String barcode) {
        // The barcode string is passed through unchanged; any validation happens beyond this call.
        HttpManager.getProductCodeByIntlCode(barcode, new ResultCallback<IntlCodeBean>() {
            @Override
            protected void onResult(IntlCodeBean productCodeBean) {
                view.getProductCodeByIntlCode(productCodeBean);
            }
        });
    }
}
