/*
 * Implements the group-buy calls by posting form parameters to fixed actions under one API base
 * and mapping the JSON reply onto a result class. Each method builds a Request, adds its
 * parameters, executes it, reads the whole body into a string through DataManagerUtil and passes
 * that string to JsonToObjectParser.readValue with the target class. The singleton keeps the
 * Context from its first getInstance call, and the picture-size methods use it for the Wi-Fi
 * check; later calls with another Context still use the first one. StopException from a request is
 * not caught here and reaches the caller.
 */
package com.talnolin.dalbelix.net;

import android.content.Context;

import com.talnolin.dalbelix.net.parser.JsonToObjectParser;
import com.talnolin.dalbelix.net.result.GetBitMapResult;
import com.talnolin.dalbelix.net.result.GetTeamGoodsTimeResult;
import com.talnolin.dalbelix.net.result.ModelChooseGoodsResult;
import com.talnolin.dalbelix.net.result.ModelGoupGoodsDetailResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;

/**
 * 团购IDataManger实现
 * 
 * 
 */
public class GoupDataManager implements IGoupDataManager {

	private static final String TAG = "GoupDataManager";
	private Context mContext;
	private GoupDataManager() {

	}

	private static GoupDataManager sInstance;

	/**
	 * The context argument is used only when the instance is first created; on later calls it is
	 * ignored.
	 */
	public static GoupDataManager getInstance(Context context) {
		if (null == sInstance) {
			sInstance = new GoupDataManager(context);
		}
		return sInstance;
	}

	private GoupDataManager(Context context) {
		this.mContext = context;

	}

	/**
	 * Fetches group-buy goods detail from getTeamGoodsInfo.do. gpix and cpix encode the goods and
	 * colour picture sizes as width*height, then |W on Wi-Fi or |G otherwise. For example, 480 by
	 * 640 on Wi-Fi gives "480*640|W".
	 */
	@Override
	public ModelGoupGoodsDetailResult GetGoupProductDetail(String weblogId,
			String terNo, String id, String goodsSn, String channel , int picwidth ,  int picheight, int colorPicWidth, int colorPicHeight)
			throws StopException {
		Request request = new Request("http://mobile.shop.example/MobileSrv/api/",
				"POST", "getTeamGoodsInfo.do");
		request.addParameters("terNo", terNo);
		request.addParameters("weblogId", weblogId);
		request.addParameters("id", id);
		request.addParameters("goodsSn", goodsSn);
		request.addParameters("channel", channel);
		if (Utility.isWifi(mContext)) {
		    request.addParameters("gpix", new StringBuilder().append(picwidth)
	                .append("*").append(picheight).append("|").append("W").toString());
		    request.addParameters("cpix", new StringBuilder().append(colorPicWidth)
	                .append("*").append(colorPicHeight).append("|").append("W").toString());
        } else {
            request.addParameters("gpix", new StringBuilder().append(picwidth)
                    .append("*").append(picheight).append("|").append("G").toString());
            request.addParameters("cpix", new StringBuilder().append(colorPicWidth)
	                .append("*").append(colorPicHeight).append("|").append("G").toString());
        }
		
		// The body is read in full before parsing; if reading fails, dumpInputStreamToString
		// returns null and that null is what readValue receives.
		String jsonStr = DataManagerUtil.getInstance().dumpInputStreamToString(
				request.execute(), TAG);
		ModelGoupGoodsDetailResult result = JsonToObjectParser.readValue(
				jsonStr, ModelGoupGoodsDetailResult.class);				
		return result;
	}
	
	
	/**
	 * Checks checkTeamGoodsTime.do for the goods with this id, sending only the terminal number,
	 * weblog id and id.
	 */
	@Override
	public GetTeamGoodsTimeResult GetTeamGoodsTime(String weblogId, String terNo,
			String id) throws StopException {
			Request request = new Request("http://mobile.shop.example/MobileSrv/api/",
					"POST", "checkTeamGoodsTime.do");
			request.addParameters("terNo", terNo);
			request.addParameters("weblogId", weblogId);
			request.addParameters("id", id);
			
			String jsonStr = DataManagerUtil.getInstance().dumpInputStreamToString(
					request.execute(), TAG);
			GetTeamGoodsTimeResult  result = JsonToObjectParser.readValue(
					jsonStr, GetTeamGoodsTimeResult.class);
							
			return result;
	}

	//团购购买
	@Override
	public ModelChooseGoodsResult GoupModelChooseGoods(String weblogId,
			String terNo, String id, String goodsSn, String channel,
			String colorCode, String sizeCode, String cpix) throws StopException {
		Request request = new Request("http://mobile.shop.example/MobileSrv/api/",
				"POST", "chooseTeamGoods.do");
		request.addParameters("terNo", terNo);
		request.addParameters("weblogId", weblogId);
		request.addParameters("id", id);
		request.addParameters("goodsSn", goodsSn);
		request.addParameters("channel", channel);		
		request.addParameters("colorCode", colorCode);		
		request.addParameters("sizeCode", sizeCode);
		// A null cpix is sent as an empty string, so the cpix parameter is present in every
		// request.
		if (cpix != null) {
            request.addParameters("cpix", cpix);
        } else {
            request.addParameters("cpix", "");
        }
		
		String jsonStr = DataManagerUtil.getInstance().dumpInputStreamToString(
				request.execute(), TAG);
		ModelChooseGoodsResult result = JsonToObjectParser.readValue(
				jsonStr, ModelChooseGoodsResult.class);				
		return result;
	}

    /**
     * Calls the same getTeamGoodsInfo.do action as GetGoupProductDetail, but keys it by goodsSn
     * with no id and sends one size for both gpix and cpix. For example, 800 by 600 off Wi-Fi
     * gives "800*600|G" for each.
     */
    @Override
    public GetBitMapResult getBigImage(String weblogId, String terNo, String sn, int width, int height, String channel) throws StopException {
        Request request = new Request("http://mobile.shop.example/MobileSrv/api/",
                "POST", "getTeamGoodsInfo.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("goodsSn", sn);
        if (Utility.isWifi(mContext)) {
            request.addParameters("gpix", new StringBuilder().append(width)
                    .append("*").append(height).append("|").append("W").toString());
            request.addParameters("cpix", new StringBuilder().append(width)
                    .append("*").append(height).append("|").append("W").toString());
        } else {
            request.addParameters("gpix", new StringBuilder().append(width)
                    .append("*").append(height).append("|").append("G").toString());
            request.addParameters("cpix", new StringBuilder().append(width)
                    .append("*").append(height).append("|").append("G").toString());
        } 
   
        // channel is added after the size parameters here, not before them as in the other
        // methods.
        request.addParameters("channel", channel);
        
        String jsonStr = DataManagerUtil.getInstance().dumpInputStreamToString(
                request.execute(), TAG);
        GetBitMapResult result = JsonToObjectParser.readValue(
                jsonStr, GetBitMapResult.class);                
        return result;
    }
    

	
}
