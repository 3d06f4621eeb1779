/*
 * Implements IMBGoupDataManager as a lazily created singleton over the GoupDataManager singleton.
 * Each method forwards its arguments to the GoupDataManager method of the same name, with the
 * cached weblogId and terNo put first, and returns the result unchanged.
 */
package com.talnolin.dalbelix.net;

import android.content.Context;

import com.talnolin.dalbelix.net.result.GetBitMapResult;
import com.talnolin.dalbelix.net.result.GetTeamGoodsTimeResult;
import com.talnolin.dalbelix.net.result.ModelChooseGoodsResult;
import com.talnolin.dalbelix.net.result.ModelGoupGoodsDetailResult;
import com.talnolin.dalbelix.util.StopException;
import com.mireno.util.CacheData;

public class MBGoupDataManager implements IMBGoupDataManager
{
	private String terNo, weblogId;
	private GoupDataManager manager;

	/**
	 * Created on the first getInstance call and then reused; later calls ignore the Context they
	 * pass.
	 */
	private static MBGoupDataManager sInstance;
	public static MBGoupDataManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new MBGoupDataManager(context);
		}
		return sInstance;
	}

	private MBGoupDataManager()
	{
		weblogId = CacheData.getWeblogId();
	}

	/**
	 * terNo needs the context while weblogId is read without one. Both are read only here, so they
	 * keep the values from construction.
	 */
	private MBGoupDataManager(Context context)
	{
		terNo = CacheData.getTerNo(context);
		weblogId = CacheData.getWeblogId();
		manager = GoupDataManager.getInstance(context);
	}

	@Override
	public ModelGoupGoodsDetailResult GetGoupProductDetail(String id,
			String goodsSn, String channel, int picwidth, int picheight, int colorPicWidth, int colorPicHeight) throws StopException
	{
		// The two identifiers go in the order weblogId, then terNo, the reverse of MBDataManager.
		// Every call in this class keeps that order.
		return manager.GetGoupProductDetail(weblogId, terNo, id, goodsSn, channel, picwidth, picheight, colorPicWidth, colorPicHeight);
	}

	@Override
	public GetTeamGoodsTimeResult GetTeamGoodsTime(String id) throws StopException
	{
		return manager.GetTeamGoodsTime(weblogId, terNo, id);
	}

	@Override
	public ModelChooseGoodsResult GoupModelChooseGoods(String id,
			String goodsSn, String channel, String colorCode, String sizeCode, String cpix)
			throws StopException
	{
		return manager.GoupModelChooseGoods(weblogId, terNo, id, goodsSn, channel, colorCode, sizeCode, cpix);
	}

	@Override
	public GetBitMapResult getBigImage(String goodsSn, int w, int h, String channel)
			throws StopException {
		// The width and height stay ints and are forwarded unchanged, with channel last.
		return manager.getBigImage(weblogId, terNo, goodsSn, w, h, channel);
	}
}
