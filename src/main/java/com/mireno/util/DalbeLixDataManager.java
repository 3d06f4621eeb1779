/*
 * Converts system payment options into PayMethod entries for display, through a singleton created
 * under a class lock.
 */
package com.mireno.util;

import com.mireno.bean.PayMethod;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.order.SystemPayment;

import java.util.ArrayList;
import java.util.List;

public class DalbeLixDataManager {
	private static DalbeLixDataManager mDataManager;

	public static DalbeLixDataManager getInstance() {
		synchronized (DalbeLixDataManager.class) {
			if (null == mDataManager) {
				mDataManager = new DalbeLixDataManager();
			}
		}

		return mDataManager;
	}

	private DalbeLixDataManager() {

	} 

	/**
	 * 将系统支付方式组织成页面模式结构
	 * 
	 * @param payList
	 * @param payId
	 * @return
	 */
	public List<PayMethod> translatePayMethod(List<SystemPayment> payList, String payId) {

		List<PayMethod> payMethodList = new ArrayList<PayMethod>();

		for (SystemPayment pay : payList) {
			// 无效支付条件
			if (!pay.getEnabled()) {
				continue;
			}

			PayMethod payMethod = new PayMethod();
			payMethod.setSystemPayment(pay);
			// The payment id is turned into a string before comparing, so payId "3" marks the
			// payment whose id is 3 as checked; disabled payments are skipped before this point.
			if (StringUtils.equals(payId, "" + pay.getPayId())) {
				payMethod.setCheckd(true);
			} else {
				payMethod.setCheckd(false);
			}
			payMethodList.add(payMethod);
		}

		return payMethodList;
	}

}
