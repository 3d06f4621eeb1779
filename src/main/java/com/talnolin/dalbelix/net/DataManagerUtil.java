/*
 * Lazily created singleton that reads a whole response stream into one string, logs it and returns
 * it; the reader is closed whether or not reading fails, and a read failure returns null.
 */
package com.talnolin.dalbelix.net;

import com.talnolin.dalbelix.util.XLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DataManagerUtil{
    
	private static DataManagerUtil sInstance;
	
	public static DataManagerUtil getInstance(){		
		if(null==sInstance){
			sInstance = new DataManagerUtil();
		}
		return sInstance;
	}
	private DataManagerUtil(){
	    
	}
	public String dumpInputStreamToString(InputStream is, String TAG){
        // InputStreamReader without a charset argument decodes with the platform default charset.
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try{
            while((line = br.readLine())!=null){
                // readLine strips line terminators and none are added back, so a body of "a\nb"
                // comes back as "ab".
                sb.append(line);
            }
        }catch(IOException ex){
            ex.printStackTrace();
            return null;
        }finally{
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String result = sb.toString();
        XLog.d(TAG, result);
        XLog.dumpLogToSDCard(result);
        return result;
    }   

}
