/*
 * Loads properties from app resources, deletes cached folders, and downloads pictures or an
 * installer package to external storage. The download methods share one pattern: make sure the
 * folder exists, create or reuse a placeholder file, and fetch the URL with HttpGet. When the
 * status is 200 they stream the body in 8 KB chunks, and they delete the file on errors.
 * getSinglUriPerPath differs by keeping its target path in the static filePath field, which
 * isCreateFile sets and later steps read, so that call must come first. The delete helpers all end
 * in the recursive deleteDir.
 */
package com.mireno.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.talnolin.dalbelix.util.XLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class FileUtil {
	private final static String LOGTAG = FileUtil.class.getSimpleName();
	/**
	 * Shared between calls. isCreateFile and getSinglUriPerPath write it, and an empty value means
	 * there is no usable file.
	 */
	private static String filePath = "";

	/**
	 * Returns null when context is null or any step fails. defType falls back to raw and
	 * defPackage to the app's own package. An unknown name yields identifier 0, openRawResource
	 * then throws, and the catch turns that into null.
	 */
	public static Properties getProperties(Context context, String name, String defType,
			final String defPackage) {
		if (context == null) {
			return null;
		}

		if ((defType == null) || defType.trim().equals("")) {
			defType = "raw";
		}

		Properties properties = new Properties();

		try {
			String propPackage = defPackage;

			if ((defPackage == null) || defPackage.trim().equals("")) {
				propPackage = context.getPackageName();
			}

			int id = context.getResources().getIdentifier(name, defType, propPackage);

			InputStream in = context.getResources().openRawResource(id);
			// The inner finally closes the stream even when load throws, and the outer catch still
			// receives that exception.
			try {
				properties.load(in);
			} finally {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		} catch (Exception ex) {
			XLog.e(LOGTAG, "Could not find the properties file.", ex);
			properties = null;
		}
		return properties;
	}

	/**
	 * Returns true only when the file was already present, telling the caller to reuse it instead
	 * of downloading; otherwise it creates an empty file. Either way filePath receives the
	 * absolute path, but it stays empty if an exception occurs before that last step.
	 */
	private static boolean isCreateFile(String sdcardPath, String filename) {
		boolean downflag = false;
		filePath = "";
		try {
			File directory = new File(sdcardPath);
			if (!directory.exists()) {
				directory.mkdirs();
			}
			
			File tempFile= new File(sdcardPath+"/"+filename);
			if (!tempFile.exists()) {
				tempFile.createNewFile();
			} else {
				downflag = true;
			}
			filePath = tempFile.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return downflag;
	}

	/**
	 * Clears the app's internal cache directory through deleteDir. The directory itself is deleted
	 * too, because deleteDir removes its argument last.
	 */
	public static void deleteCacheFiles(Context mContext){  
        File dir = mContext.getCacheDir();  
        if (dir.isDirectory()) {  
            deleteDir(dir);  
        }  
    } 
	public static void deleteAllFiles() {
		
		String sdcardPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + Constant.DIRECTORY;
		try {
			File directory = new File(sdcardPath);
			if (directory.exists()) {
				deleteDir(directory);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void deletePic(String path) {
		
		try {
			File directory = new File(path);
			if (directory.exists()) {
				deleteDir(directory);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void deletePath(String dirPath) {
		
		String sdcardPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + dirPath;
		try {
			File directory = new File(sdcardPath);
			if (directory.exists()) {
				deleteDir(directory);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Depth-first: children are removed before their parent, because File.delete fails on a
	 * non-empty directory. It stops at the first entry that cannot be deleted and returns false,
	 * leaving the rest in place.
	 */
	private static boolean deleteDir(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	
	/**
	 * Returns a Uri for a cached copy of urlPic under dirPath, downloading it only when no file of
	 * that name exists yet. It returns null for a null or literal "null" URL, a failed storage
	 * check, a non-200 reply or any error. The Uri comes from Uri.parse on a bare path, not from
	 * Uri.fromFile.
	 */
	public static Uri getSinglUriPerPath(String dirPath, String urlPic) throws MException {
		try {
			if (!ActivityUtil.validSdCard()) {
				throw new MException(8197);
			} else if (!ActivityUtil.isSpaceEnough()) {
				throw new MException(8198);
			}

			filePath = "";
			String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ dirPath;
			String filename = "";
			if ((urlPic != null) && !"null".equals(urlPic)) {
				// The name is the last URL segment cut at its first dot. For example,
				// x/y/photo.v2.jpg gives photo, stored as photo.imgs. Different URLs with the same
				// base name therefore share one file.
				String[] tempFilename = urlPic.split("/");
				filename = tempFilename[tempFilename.length - 1];
				String[] filename1 = filename.split("\\.");
				filename = filename1[0] + Constant.PIC_EXT;
				boolean result = isCreateFile(sdcardPath, filename);
				// A false result means an empty placeholder was just created and must be filled.
				if (!result) {
					Log.d(LOGTAG, "下载图片启动");
					int timeoutConnection = 10000;
					int timeoutSocket = 10000;

					HttpParams httpParameters = new BasicHttpParams();
					HttpConnectionParams.setConnectionTimeout(httpParameters,
							timeoutConnection);
					HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

					HttpGet httpGet = new HttpGet(urlPic);
					  

					InputStream inputStream = null;
					HttpResponse httpResponse = null;
					
					FileOutputStream fos = null ;
					// if the first request fails, retry it once
					try {
						httpResponse = new DefaultHttpClient(httpParameters).execute(httpGet);
					} catch (Exception e) {
						// The placeholder is removed before the second attempt, and
						// FileOutputStream recreates it later. A second failure reaches the outer
						// catch, which returns null.
						e.printStackTrace();
						deletePic(filePath);
						httpResponse = new DefaultHttpClient(httpParameters).execute(httpGet);
					} 
					
						if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
							try {
							inputStream = httpResponse.getEntity().getContent();
							// filePath is empty only if isCreateFile failed. In that case nothing
							// is written and the method returns null.
							if (!"".equals(filePath)) {
								 fos = new FileOutputStream(filePath);
								byte buffer[] = new byte[8*1024];
								while (true) {
									int size = inputStream.read(buffer);
									if (size == -1)
										break;
									fos.write(buffer, 0, size);
								}
							}
							Log.d(LOGTAG, "下载图片完成");
							} catch (Exception e) {
								Log.d(LOGTAG, "下载图片异常");
								e.printStackTrace();
								deletePic(filePath);
								filePath = "";
							}finally {
								if (fos != null) {
									fos.close();
								}
								if (inputStream != null) {
									inputStream.close();
								}
							}
						} else {
							// A non-200 reply removes the empty placeholder, so the next call
							// tries the download again instead of reusing an empty file.
							deletePic(filePath);
							filePath = "";
						}
					}

				return !"".equals(filePath) ? Uri.parse(filePath) : null;

			} else {
				return null;
			}

		} catch (MException e) {
			deletePic(filePath);
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(LOGTAG, "下载图片异常");
			deletePic(filePath);
		}
		return null;
	}
	/**
	 * Downloads the start picture to the fixed name start.pic, overwriting any earlier one. On a
	 * non-200 reply the file is deleted only when empty, so an existing picture stays, but any
	 * exception deletes the file outright.
	 */
	public static void createStartPic(String picUrl) {
		String fileName = "start.pic";
		FileOutputStream outputStream = null;
		InputStream inputStream = null;
		File file = null;
		String filePath = "";
		try {
			String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ Constant.DIRECTORY_START_PIC;

			File directory = new File(sdcardPath);
			if (!directory.exists()) {
				directory.mkdirs();
			}

			
			file = new File(sdcardPath+"/"+fileName);

			if (!file.exists()) {
				file.createNewFile();
			}
			filePath = file.getAbsolutePath();
		
			if (!TextUtils.isEmpty(filePath)) {
				HttpGet httpGet = new HttpGet(picUrl);
				HttpResponse httpResponse = new DefaultHttpClient().execute(httpGet);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

					inputStream = httpResponse.getEntity().getContent();
					outputStream = new FileOutputStream(filePath);

					byte buffer[] = new byte[8 * 1024];
					int size = 0;
					while ((size = inputStream.read(buffer)) != -1) {
						outputStream.write(buffer, 0, size);
					}

					outputStream.close();
					inputStream.close();
				} else if (file.length() == 0) {
					file.delete();
				}
			}

		} catch (Exception e) {

			if (file != null && file.exists()) {
				file.delete();
			}
			try {
				if (outputStream != null) {
					outputStream.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}

			} catch (Exception e2) {
				e2.printStackTrace();
			}

			e.printStackTrace();
		}
	}
	
	/**
	 * Reads back the file written by createStartPic and returns null when none exists.
	 */
	public static Uri getStartPic(){
		String fileName = "start.pic";
		File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ Constant.DIRECTORY_START_PIC+"/"+fileName);
		if (file.exists()) {
			return Uri.parse(file.getAbsolutePath());
		}
		return null;
	}
	
	/**
	 * Saves the package under a fixed file name in DIRECTORY_APK. It returns a file: URI from
	 * Uri.fromFile only on a 200 reply; a non-200 reply returns null and leaves the file as it is.
	 */
	public static Uri downApk(String urlString) {
		String fileName = "MBStore.apk";
		FileOutputStream outputStream = null;
		InputStream inputStream = null;
		File file = null;
		String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ Constant.DIRECTORY_APK;
		try {
			
			File directory = new File(sdcardPath);
			if (!directory.exists()) {
				directory.mkdirs();
			}
			file = new File(sdcardPath+"/"+fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			String filePath = file.getAbsolutePath();
			if (!TextUtils.isEmpty(filePath)) {
				HttpGet httpGet = new HttpGet(urlString);
				HttpResponse httpResponse = new DefaultHttpClient().execute(httpGet);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					inputStream = httpResponse.getEntity().getContent();
					outputStream = new FileOutputStream(filePath);
					byte buffer[] = new byte[8 * 1024];
					int size = 0;
					while ((size = inputStream.read(buffer)) != -1) {
						outputStream.write(buffer, 0, size);
					}

					outputStream.close();
					inputStream.close();
					return Uri.fromFile(file);
				}
			}

		} catch (Exception e) {

			if (file != null && file.exists()) {
				file.delete();
			}
			try {
				if (outputStream != null) {
					outputStream.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}

			} catch (Exception e2) {
				e2.printStackTrace();
			}

			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Saves a picture into the camera folder under the last segment of its URL, so isPicToAlbum
	 * can find it later by the same name. Returns true only after a full 200 download, and an
	 * existing file of that name is overwritten.
	 */
	public static boolean createPicToAlbum(String urlString){
		String fileName = "";
		boolean tag=false;
		String[] tempFilename = urlString.split("/");
		fileName = tempFilename[tempFilename.length - 1];
		String sdcardPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/DCIM/Camera";
		FileOutputStream outputStream = null;
		InputStream inputStream = null;
		File file = null;
		String filePath = "";
		try {
			
			File directory = new File(sdcardPath);
			if (!directory.exists()) {
				directory.mkdirs();
			}
			file = new File(sdcardPath + "/" + fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			filePath = file.getAbsolutePath();
			if (!TextUtils.isEmpty(filePath)) {
				HttpGet httpGet = new HttpGet(urlString);
				HttpResponse httpResponse = new DefaultHttpClient().execute(httpGet);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

					inputStream = httpResponse.getEntity().getContent();
					outputStream = new FileOutputStream(filePath);

					byte buffer[] = new byte[8 * 1024];
					int size = 0;
					while ((size = inputStream.read(buffer)) != -1) {
						outputStream.write(buffer, 0, size);
					}

					outputStream.close();
					inputStream.close();
					tag = true;
				} else if (file.length() == 0) {
					file.delete();
				}
			}

		} catch (Exception e) {

			if (file != null && file.exists()) {
				file.delete();
			}
			try {
				if (outputStream != null) {
					outputStream.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}

			} catch (Exception e2) {
				e2.printStackTrace();
			}

			e.printStackTrace();
		}
		return tag;
	}


	/**
	 * Checks only that a file named after the URL's last segment exists in the camera folder, not
	 * its size or contents.
	 */
	public static boolean isPicToAlbum(String urlString){
		String fileName = "";
		boolean tag=false;
		String[] tempFilename = urlString.split("/");
		fileName = tempFilename[tempFilename.length - 1];
		String sdcardPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/DCIM/Camera";
		File file = new File(sdcardPath + "/" + fileName);
		if (file.exists()) {
			tag = true;
		}
		return tag;
	}


}
