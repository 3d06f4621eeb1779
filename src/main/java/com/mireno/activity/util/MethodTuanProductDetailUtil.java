/*
 * Keeps the color and size choices of a product in step with each other. Two methods,
 * reChooseColor and reChooseSize, refresh the opposite adapter. Another two, setCurrentColorList
 * and setCurrentSizeList, prune unreadable options in place. ColorAndSizeBind does both refresh
 * paths under one flag. getGoodImageAndColorMap pairs color picture URLs with product pictures by
 * file name through getColorUrlList and getPictureName. showNotification stores a start-time
 * reminder and reports by toast whether one already existed.
 */
package com.mireno.activity.util;

import android.content.Context;
import android.widget.Toast;

import com.talnolin.dalbelix.net.result.GoupColors;
import com.talnolin.dalbelix.net.result.GoupSizes;
import com.mireno.adapter.AsyncImageAdapterForColorTuan;
import com.mireno.adapter.AsyncImageAdapterForSizeTuan;
import com.mireno.goupnotification.data.GoupNotificationDataDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MethodTuanProductDetailUtil {
	/**
	 * Scratch fields written only by ColorAndSizeBind's search loops and never read inside this
	 * class.
	 */
	private GoupColors colorTemp = null;
	private GoupSizes sizesTemp = null;

	/**
	 * With flagcolor true it refreshes the size adapter from allSizeList plus the current subset.
	 * Otherwise it refreshes the color adapter and rebuilds the caller's goodImageAndColorMap in
	 * place. The search loops leave sizesTemp or colorTemp on the entry matching cSize or cColor,
	 * or on the last entry checked. Assigning colorCode changes only the local parameter, never
	 * the caller's string.
	 */
	public void ColorAndSizeBind(boolean flagcolor,
			List<GoupSizes> currentSizeList,
			List<GoupColors> currentColorList,
			AsyncImageAdapterForColorTuan asyncForC,
			AsyncImageAdapterForSizeTuan asyncForSize,
			List<GoupSizes> allSizeList, List<GoupColors> allColorList,
			String cColor, String colorCode,String sizeCode,Map<Integer, Integer> goodImageAndColorMap,String cSize,String[] imgary) {
		if (flagcolor) {

			if (currentSizeList != null && currentSizeList.size() > 0) {
				asyncForSize.setList(allSizeList, 0);
				asyncForSize.setCurrentSizeList(currentSizeList);
				asyncForSize.notifyDataSetChanged();

				if (currentSizeList != null && currentSizeList.size() > 0
						&& currentSizeList != null
						&& currentSizeList.size() != 0
						&& currentSizeList.get(0).sizeCode != "") {
					if (cSize != null || cSize != "") {
						for (int i = 0; i < currentSizeList.size(); i++) {
							sizesTemp = currentSizeList.get(i);
							if (sizesTemp.sizeCode.equals(cSize)) {
								return;
							}
						}
					}
				}
			}
		} else {
			if (currentColorList != null && currentColorList.size() > 0) {
				asyncForC.setList(allColorList, 0);
				asyncForC.setCurrentColorList(currentColorList);
				asyncForC.notifyDataSetChanged();
				if (currentColorList != null && currentColorList.size() > 0) {
					if (goodImageAndColorMap != null) {
						// Clears and refills rather than replacing, so the Map object the caller
						// holds ends up with the new pairing.
						goodImageAndColorMap.clear();
						goodImageAndColorMap.putAll(getGoodImageAndColorMap(imgary, allColorList));
					}
					if (currentColorList != null
							&& currentColorList.size() != 0
							&& currentColorList.get(0).colorCode != null) {
						colorCode = currentColorList.get(0).colorCode;
						if (cColor != "") {
							for (int i = 0; i < currentColorList.size(); i++) {
								colorTemp = currentColorList.get(i);
								if (colorTemp.colorCode.equals(cColor)) {
									return;
								}
							}
						}
					}
				}
			}
		}
	}

	// 重新点击颜色刷板尺码
	public void reChooseColor(List<GoupSizes> currentSizeList,
			AsyncImageAdapterForSizeTuan asyncForSize,
			List<GoupSizes> allSizeList) {
		// A null or empty subset leaves the adapter showing whatever it showed before.
		if (currentSizeList != null && currentSizeList.size() > 0) {
			asyncForSize.setList(allSizeList, 0);
			asyncForSize.setCurrentSizeList(currentSizeList);
			asyncForSize.notifyDataSetChanged();
		}
	}

	// 重新点击尺码刷板颜色
	public void reChooseSize(List<GoupColors> currentColorList,
			AsyncImageAdapterForColorTuan asyncForC,
			List<GoupColors> allColorList) {
		if (currentColorList != null && currentColorList.size() > 0) {
			asyncForC.setList(allColorList, 0);
			asyncForC.setCurrentColorList(currentColorList);
			asyncForC.notifyDataSetChanged();
		}
	}

	// 检查当前点击的颜色数据
	public GoupColors checkColor(List<GoupColors> currentColosList, String cColor) {
		// The first entry with a matching code wins. When none matches, a new empty GoupColors is
		// returned, so the result is never null.
		GoupColors temp = new GoupColors();
		for (int i = 0; i < currentColosList.size(); i++) {
			if (currentColosList.get(i).colorCode.equals(cColor)) {
				temp = currentColosList.get(i);
				break;
			}
		}
		return temp;
	}

	// 检查当前点击的尺码数据
	public GoupSizes checkSize(List<GoupSizes> currentSizeList, String sizeCode) {
		// Same rule as checkColor: first match, or a new empty GoupSizes when nothing matches.
		GoupSizes temp = new GoupSizes();
		for (int i = 0; i < currentSizeList.size(); i++) {
			if (currentSizeList.get(i).sizeCode.equals(sizeCode)) {
				temp = currentSizeList.get(i);
				break;
			}
		}
		return temp;
	}

	//获取颜色的picture列表Url
	public List<String> getColorUrlList(List<GoupColors> listcolordialog){
		// Nulls and URLs without "http" are skipped, so index i here can differ from index i in
		// listcolordialog once entries are dropped.
		List<String> tempList=new ArrayList<String>();
		for(int i=0;i<listcolordialog.size();i++){
			GoupColors color=listcolordialog.get(i);
			if(color!=null&&color.imgUrl!=null&&color.imgUrl.contains("http")){
				tempList.add(color.imgUrl);
			}
		}
		return tempList;
	}
	//构建商品图片集合和颜色集合的对应关系
	public  Map<Integer, Integer> getGoodImageAndColorMap(String[] imgary,List<GoupColors> listcolordialog){
		Map<Integer, Integer> tempMap=new HashMap<Integer, Integer>();
		List<String> colorimary=new ArrayList<String>();
		if(imgary!=null&&listcolordialog!=null&&listcolordialog.size()>0){
			List<String>  colorUrlList=getColorUrlList(listcolordialog);
			if(colorUrlList!=null){
				String[] colorimary1=new String[colorUrlList.size()];
				String[] colorimary2 = colorUrlList.toArray(colorimary1);
				for(int i=0;i<colorimary2.length;i++){
					String colorName=getPictureName(colorimary2[i]);
					for(int j=0;j<imgary.length;j++){
						String goodPicName=getPictureName(imgary[j]);
						if(colorName.equals(goodPicName)){
							tempMap.put(i, j);
							break;
						}
					}
				}
			}
		}
		return tempMap;
	}
	public String getPictureName(String picturePath){
		if(picturePath!=null&&!"".equals(picturePath)){
		picturePath = picturePath.split("--")[0];
		picturePath = picturePath.split("/")[picturePath.split("/").length - 1];
		}
		return picturePath;
	}

	/**
	 * Removes in place every color whose readabled is false. Removal goes through the iterator, so
	 * the list can change while it is walked. Returns cColor, or "" when that color was removed.
	 */
	public String setCurrentColorList(List<GoupColors> allList, String cColor) {
		Iterator<GoupColors> it = allList.iterator();
		while (it.hasNext()) {
			GoupColors info = it.next();
			if (!info.readabled) {
				if (info.colorCode.equals(cColor)) {
					cColor = "";
				}
				it.remove();
			}
		}
		return cColor;
	}

	/**
	 * The size counterpart of setCurrentColorList: it drops unreadable sizes in place and returns
	 * "" when the selected size was among them.
	 */
	public String setCurrentSizeList(List<GoupSizes> allList, String cSize) {
		Iterator<GoupSizes> it = allList.iterator();
		while (it.hasNext()) {
			GoupSizes info = it.next();
			if (!info.readabled) {
				if (info.sizeCode.equals(cSize)) {
					cSize = "";
				}
				it.remove();
			}
		}
		return cSize;
	}
	
	/**
	 * 决定显示哪种通知对象
	 * 
	 * @param beginTime
	 *            开抢时间
	 * @param goupNotificationDataDao
	 *            存储数据库中
	 */
	public void showNotification(long beginTime,
			GoupNotificationDataDao goupNotificationDataDao, Context mContext,String id,String teamName,String goodsSn,String channel) {
		// Date.getHours and getMinutes read the default time zone. Minutes are zero-padded but
		// hours are not, so 9:05 appears as "9:05".
		Date date = new Date(beginTime);
		String xtr = date.getHours()
				+ ":"
				+ (date.getMinutes() < 10 ? ("0" + date.getMinutes()) : date
						.getMinutes());
		// The created instance is discarded; the calls below go through the class.
		new GoupNotificationDataDao(mContext);
		String txt = "提醒设置成功！";
		// The existence check comes before addDate so the toast can say whether a reminder for
		// this id was already set. addDate runs in both cases, and the time is appended to
		// teamName.
		if (GoupNotificationDataDao.isExists(id)) {
			txt = "已设置提醒。";
		}
		GoupNotificationDataDao.addDate(id, teamName+xtr, goodsSn,channel, beginTime);
		Toast.makeText(mContext, txt, Toast.LENGTH_SHORT).show();
	}
	
}
