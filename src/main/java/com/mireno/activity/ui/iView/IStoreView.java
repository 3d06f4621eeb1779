/*
 * Declares four view callbacks. Two take a ConfigKeyResponse, for goods and for tabs. Two take a
 * ResultByThemeCode, for initial store data and for updates.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.ConfigKeyResponse;
import com.mireno.activity.ui.entity.ResultByThemeCode;

public interface IStoreView extends IBaseView {
    void getConfigByKeyGoods( ConfigKeyResponse response);
    void getConfigByKeyTab( ConfigKeyResponse response);
    void update(ResultByThemeCode responses);
    void initStoreData(ResultByThemeCode response);
}
