/*
 * Uploads image files to a server on a fixed thread pool and records the URL the server returns
 * for each one. Callers get an instance from create, may set the server URL, picture type and
 * progress Handler, then pass UploadPacket objects to upload. Each packet becomes a
 * SingleUploadRunnable that compresses the file, posts it with request parameters, forwards
 * progress to the Handler and stores the first returned URL under the packet's uuid. A running
 * count guarded by mRunningLock goes up for each submitted packet and down on each success or
 * failure callback. When it reaches zero the pool is shut down, and the next upload call builds a
 * new one.
 */
package com.mireno.upload;

import android.os.Handler;
import android.os.Message;

import com.dalbelix.core.volley.GsonUtils;
import com.dalbelix.service.UrlConstants;
import com.dalbelix.service.api.UserService;
import com.mireno.base.BGApplication;
import com.mireno.upload.util.PictureUtil;
import com.mireno.upload.util.UploadUtil;
import com.elrelio.core.application.BaseApplication;
import com.talnetra.bg.service.util.BGUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadExecutor {

	private Handler mProgressHandler;

	private static int mDefaultThreadsNum = 3;

	private ExecutorService mExecutorService;

	private String serverUrl = UrlConstants.HOST_URL + "uploadFile.do";
	private PictureType mType = PictureType.RETURN;

	/**
	 * Number of submitted packets whose success or failure callback has not yet run.
	 */
	private Integer mCurRunning = 0;

	// 保护 mCurRunning 计数的锁（mCurRunning 本身会被重新赋值，不能作为锁）
	private final Object mRunningLock = new Object();

	/**
	 * Maps each packet's uuid to its returned URL; it is synchronized because the upload callbacks
	 * write to it while callers read it through the getters.
	 */
	private Map<String, String> mImageHttpUrlsMap = Collections.synchronizedMap(new HashMap<String, String>());

	/*******************************************************************************
	 * 使用默认线程数创建上传实例
	 ****/
	public static UploadExecutor create() {
		return new UploadExecutor(mDefaultThreadsNum);
	}

	/*******************************************************************************
	 * 使用指定线程数创建上传实例
	 ****/
	public static UploadExecutor create(int threadsNum) {
		return new UploadExecutor(threadsNum);
	}

	private UploadExecutor(int threadsNum) {
		mExecutorService = Executors.newFixedThreadPool(threadsNum);
	}

	public void setServerUrl(String url) {
		this.serverUrl = url;
	}

	public void setType(PictureType type) {
		this.mType = type;
	}

	public void setProgressHandler(Handler handler) {
		this.mProgressHandler = handler;
	}

	public void remove(String uuid) {
		if (mImageHttpUrlsMap != null) {
			mImageHttpUrlsMap.remove(uuid);
		}
	}

	public String getHttpUrl(String uuid) {
		return mImageHttpUrlsMap != null ? mImageHttpUrlsMap.get(uuid) : null;
	}

	/**
	 * Returns the map's live values view, so its contents change as later uploads finish or
	 * entries are removed.
	 */
	public Collection<String> getHttpUrls() {
		return mImageHttpUrlsMap == null ? null : mImageHttpUrlsMap.values();
	}

	/**
	 * Copies the URLs into a list first, then joins them with commas in the map's iteration order:
	 * two URLs a and b give "a,b", and an empty map gives "".
	 */
	public String getHttpUrlsString() {
		StringBuilder stringBuilder = new StringBuilder();
		if (mImageHttpUrlsMap != null && mImageHttpUrlsMap.size() > 0) {
			ArrayList<String> arr = new ArrayList<String>();
			arr.addAll(getHttpUrls());
			for (int i = 0; i < arr.size(); i++) {
				stringBuilder.append(arr.get(i));
				if (i != arr.size() - 1)
					stringBuilder.append(",");
			}
		}
		return stringBuilder.toString();
	}

	public void destory() {
		if (mExecutorService != null && !mExecutorService.isShutdown()) {
			System.out.println("shutdown...........");
			mExecutorService.shutdown();
		}
	}

	/**
	 * Wraps the progress in a one-entry map keyed by the first argument; sendMessage passes the
	 * packet uuid here rather than a path, so receivers see {uuid: progress}.
	 */
	private Message createMessage(String filePath, int progress) {
		Map<String, Integer> obj = new HashMap<String, Integer>();
		obj.put(filePath, progress);
		Message msg = new Message();
		msg.obj = obj;
		return msg;
	}
	
	private void sendMessage(final String filePath, final int progress) {
		Message msg = createMessage(filePath, progress);
		if (this.mProgressHandler != null) {
			mProgressHandler.sendMessage(msg);
		}
	}

	public void upload(UploadPacket... packets) {
		for (UploadPacket packet : packets) {
			synchronized (mRunningLock) {
				// After destory has shut the pool, this rebuilds it so the instance can run
				// another batch; the new pool always uses the default thread count, not the count
				// given to create.
				if (mExecutorService == null || mExecutorService.isShutdown())
					mExecutorService = Executors.newFixedThreadPool(mDefaultThreadsNum);
				// The increment happens under the same lock as the callbacks' decrement and before
				// submit, so a task can never lower the count before its own increment has been
				// made.
				mCurRunning++;
				mExecutorService.submit(new SingleUploadRunnable(packet));
			}
		}
	}

	public enum PictureType {
		RETURN, AVATOR, COMMENT
	}

	private class SingleUploadRunnable implements Runnable {
		UploadPacket packet;

		public SingleUploadRunnable(UploadPacket packet) {
			this.packet = packet;
		}

		@Override
		public void run() {
			File smallFile = PictureUtil.compressSave(packet.filePath);
			Map<String, String> paras = new HashMap<String, String>();
			// The server receives the type as the enum ordinal (RETURN 0, AVATOR 1, COMMENT 2), so
			// reordering the enum changes what is sent.
			paras.put("type", String.valueOf(mType.ordinal()));
			paras.put("ua", "ANDROID");
			paras.put("weblogId", BGUtil.getWeblogId());
			paras.put("terNo", BaseApplication.IMEI);
			paras.put(
					"userId",
					UserService.getCurrentUser(BGApplication.getContext())
							.getUserId());
			UploadUtil.uploadFile(serverUrl, paras, smallFile,
					new UploadUtil.OnProgressListener() {

						@Override
						public void onProgress(int progress) {
							sendMessage(packet.uuid, progress);
						}

						@Override
						public void onSuccess(String response) {
							ResponseBean res = GsonUtils.getObjByJsonStr(
									response, ResponseBean.class);
							// A URL is stored only when isOk is "0" and result is non-empty; any
							// other reply leaves the uuid without a URL, but the count still drops
							// below.
							if (res != null && "0".equals(res.isOk)
									&& res.result != null
									&& res.result.size() > 0) {
								mImageHttpUrlsMap.put(packet.uuid, res.result.get(0));
							}
							System.out.println("上传成功----->");
							System.out.println(getHttpUrls());

							// Whichever callback brings the count to zero shuts the pool, and it
							// does so while holding the lock, so upload cannot submit into the
							// pool at the same moment.
							synchronized (mRunningLock) {
								mCurRunning--;
								if(mCurRunning <= 0)
									destory();
							}
						}

						@Override
						public void onFail() {
							synchronized (mRunningLock) {
								mCurRunning--;
								if(mCurRunning <= 0)
									destory();
							}
						}
					});
		}
	}

	/**
	 * Shape of the JSON reply that GsonUtils fills from the response string.
	 */
	static final class ResponseBean {
		public String isOk;
		public String msg;
		public List<String> result;// 返回的图片url地址
	}
}
