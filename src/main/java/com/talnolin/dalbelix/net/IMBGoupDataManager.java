package com.talnolin.dalbelix.net;

import com.talnolin.dalbelix.net.result.GetBitMapResult;
import com.talnolin.dalbelix.net.result.GetTeamGoodsTimeResult;
import com.talnolin.dalbelix.net.result.ModelChooseGoodsResult;
import com.talnolin.dalbelix.net.result.ModelGoupGoodsDetailResult;
import com.talnolin.dalbelix.util.StopException;

/**
 * Declares the same method names as IGoupDataManager with shorter parameter lists. It is a
 * separate interface, not a set of overloads. getBigImage takes an image URL here rather than
 * product, activity and share ids. sss and img_l are int in this interface, not String.
 */
public interface IMBGoupDataManager {

	/**
	 * 团购商品详细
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
	ModelGoupGoodsDetailResult GetGoupProductDetail(String id,String goodsSn,
			String channel, int picwidth, int picheight, int colorPicWidth, int colorPicHeight) throws StopException;
	
	
	/**
	 * 挑选商品
	 * @param id
	 * @param goodsSn
	 * @param channel
	 * @param colorCode
	 * @param sizeCode
	 * @param cpix
	 * @return ModelChooseGoodsResult
	 * @throws StopException
	 */
	ModelChooseGoodsResult GoupModelChooseGoods(String id,String goodsSn,
			String channel, String colorCode, String sizeCode,
			String cpix) throws StopException;
	

	
	
	/**
	 * 获取活动成功团队时间和商品id 
	 * @param id
	 * @return GetTeamGoodsTimeResult
	 * @throws StopException
	 */
	GetTeamGoodsTimeResult GetTeamGoodsTime(String id) throws StopException ;
	
	
	/**
	 * 下载大图
	 * @param goodsSn String
	 * @param w int
	 * @param h int
	 * @param channel String
	 * @return GetBitMapResult
	 * @throws StopException
	 */
	GetBitMapResult getBigImage(String goodsSn, int w, int h, String channel) throws StopException;
	
	
}
