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
	 * @param isMobile
	 * @param BG_User_Id
	 * @param BG_IAct_Id
	 * @param go int
	 * @param sss int
	 * @param img_l int
	 * @param ver int
	 * @return ModelGoupGoodsDetailResult
	 * @throws StopException
	 */
	ModelGoupGoodsDetailResult GetGoupProductDetail(String isMobile,String BG_User_Id,
			String BG_IAct_Id, int go, int sss, int img_l, int ver) throws StopException;
	
	
	/**
	 * 挑选商品
	 * @param isMobile
	 * @param BG_Token
	 * @param BG_IUserID
	 * @param BG_IActID
	 * @param BG_SActName
	 * @param anyway
	 * @return ModelChooseGoodsResult
	 * @throws StopException
	 */
	ModelChooseGoodsResult GoupModelChooseGoods(String isMobile,String BG_Token,
			String BG_IUserID, String BG_IActID, String BG_SActName,
			String anyway) throws StopException;
	

	
	
	/**
	 * 获取活动成功团队时间和商品id 
	 * @param actId
	 * @return GetTeamGoodsTimeResult
	 * @throws StopException
	 */
	GetTeamGoodsTimeResult GetTeamGoodsTime(String actId) throws StopException ;
	
	
	/**
	 * 下载大图
	 * @param ImageUrl String
	 * @param width int
	 * @param height int
	 * @param fileName String
	 * @return GetBitMapResult
	 * @throws StopException
	 */
	GetBitMapResult getBigImage(String ImageUrl, int width, int height, String fileName) throws StopException;
	
	
}
