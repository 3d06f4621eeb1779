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
	 * @param BG_User_Id
	 * @param BG_IReferrerParentId
	 * @param BG_IAct_Id
	 * @param type
	 * @param GOODSIMG
	 * @param GOODSIMGULTMATE int
	 * @param LINEIMG int
	 * @param IMGCNT int
	 * @param ver int
	 * @return ModelGoupGoodsDetailResult
	 * @throws StopException
	 */
	ModelGoupGoodsDetailResult GetGoupProductDetail(String BG_User_Id,
			String BG_IReferrerParentId, String BG_IAct_Id, String type,
			String GOODSIMG, int GOODSIMGULTMATE, int LINEIMG, int IMGCNT, int ver) throws StopException;
	
	
	/**
	 * 挑选商品
	 * @param BG_Token
	 * @param BG_IUserID
	 * @param BG_IActID
	 * @param BG_SActName
	 * @param isInit
	 * @param BG_SSKu
	 * @param BG_IReferrerParentId
	 * @param BG_IShare_Id
	 * @return ModelChooseGoodsResult
	 * @throws StopException
	 */
	ModelChooseGoodsResult GoupModelChooseGoods(String BG_Token,
			String BG_IUserID, String BG_IActID, String BG_SActName,
			String isInit, String BG_SSKu, String BG_IReferrerParentId, String BG_IShare_Id) throws StopException;
	
	
	/**
	 * 获取活动成功团队时间和商品id 
	 * @param IActId
	 * @param SGoodsIds
	 * @param UserId
	 * @return GetTeamGoodsTimeResult
	 * @throws StopException
	 */
	GetTeamGoodsTimeResult GetTeamGoodsTime(String IActId,String SGoodsIds, String UserId) throws StopException ;
	
	
	/**
	 * 下载大图
	 * @param productId String
	 * @param actId String
	 * @param shareId String
	 * @param width int
	 * @param height int
	 * @param fileName String
	 * @return GetBitMapResult
	 * @throws StopException
	 */
	GetBitMapResult getBigImage(String productId, String actId, String shareId, int width, int height, String fileName) throws StopException;
	
	
}
