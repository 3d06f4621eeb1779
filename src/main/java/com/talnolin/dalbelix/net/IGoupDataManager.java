package com.talnolin.dalbelix.net;

import com.talnolin.dalbelix.net.result.GetBitMapResult;
import com.talnolin.dalbelix.net.result.GetTeamGoodsTimeResult;
import com.talnolin.dalbelix.net.result.ModelChooseGoodsResult;
import com.talnolin.dalbelix.net.result.ModelGoupGoodsDetailResult;
import com.talnolin.dalbelix.util.StopException;

/**
 * Declares the same four method names and result types as IMBGoupDataManager, but with different
 * parameter lists. The two interfaces are unrelated, so a class implementing one does not satisfy
 * the other. Most arguments here are Strings, including flags like isInit, so passing them in the
 * wrong order still compiles.
 */
public interface IGoupDataManager {

	/**
	 * 团购商品详细
	 * @param weblogId
	 * @param terNo
	 * @param id
	 * @param goodsSn
	 * @param channel
	 * @param picwidth int
	 * @param picheight int
	 * @param colorPicWidth int
	 * @param colorPicHeight int
	 * @return ModelGoupGoodsDetailResult
	 * @throws StopException
	 */
	ModelGoupGoodsDetailResult GetGoupProductDetail(String weblogId,
			String terNo, String id, String goodsSn,
			String channel, int picwidth, int picheight, int colorPicWidth, int colorPicHeight) throws StopException;
	
	
	/**
	 * 挑选商品
	 * @param weblogId
	 * @param terNo
	 * @param id
	 * @param goodsSn
	 * @param channel
	 * @param colorCode
	 * @param sizeCode
	 * @param cpix
	 * @return ModelChooseGoodsResult
	 * @throws StopException
	 */
	ModelChooseGoodsResult GoupModelChooseGoods(String weblogId,
			String terNo, String id, String goodsSn,
			String channel, String colorCode, String sizeCode, String cpix) throws StopException;
	
	
	/**
	 * 获取活动成功团队时间和商品id 
	 * @param weblogId
	 * @param terNo
	 * @param id
	 * @return GetTeamGoodsTimeResult
	 * @throws StopException
	 */
	GetTeamGoodsTimeResult GetTeamGoodsTime(String weblogId,String terNo, String id) throws StopException ;
	
	
	/**
	 * 下载大图
	 * @param weblogId String
	 * @param terNo String
	 * @param sn String
	 * @param width int
	 * @param height int
	 * @param channel String
	 * @return GetBitMapResult
	 * @throws StopException
	 */
	GetBitMapResult getBigImage(String weblogId, String terNo, String sn, int width, int height, String channel) throws StopException;
	
	
}
