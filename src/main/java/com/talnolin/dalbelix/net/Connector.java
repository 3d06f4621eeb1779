/*
 * Sends one Request through Apache HttpClient and returns the response body as a stream.
 * excecuteRequest creates a new DefaultHttpClient on each call and routes it through the address
 * from Proxy.getAddress() when there is one. It then sends the request, rejects any status other
 * than 200 and opens the response entity. A failure at each stage is wrapped in a StopException
 * whose error code names that stage. The returned stream is left open for the caller to read.
 */
package com.talnolin.dalbelix.net;

import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.XLog;
import com.albetor.sdk.proxy.Proxy;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 发出Request请求，并返回结果
 */
public class Connector {
    
    private static final String TAG = "Connector";
    
	
	static boolean proxy = false;
	/**
	 * 使用Connector执行请求
	 * @param request 请求的参数
	 * @return 返回InputStream，可以通过InputStream解析出返回信息
	 * @throws StopException 异常的描述信息
	 */
	public InputStream excecuteRequest(Request request) throws StopException{
		XLog.i(TAG, "Proxy.getAddress="+Proxy.getAddress());
		// Host and action are joined with no separator, so the host needs its trailing slash for
		// this logged URL to read right; the request actually sent comes from getHttpUriRequest.
		String requestUrl = request.getHost()+request.getAction();
        XLog.i(TAG, "Proxy.request.url="+requestUrl);
        HttpClient client = new DefaultHttpClient();
        // With a proxy address set, it becomes the client's default route proxy, so this request
        // goes through it; with none, the client connects directly.
        if(Proxy.getAddress()!=null ){
        	HttpHost httpHost = new HttpHost(Proxy.getAddress().getHost(), Proxy.getAddress().getPort());
        	client.getParams().setParameter("http.route.default-proxy", httpHost);
        }
        
		HttpUriRequest realRequest = request.getHttpUriRequest();
		addRequestHeaders(realRequest);
		HttpResponse response = sendRequest(client, realRequest);
		try {
			handleExceptionalStatus(response);
		} catch (StopException e) {
			// On a bad status no stream is handed back, so the connection manager is shut down
			// here before the exception goes on to the caller.
			client.getConnectionManager().shutdown();
			throw e;
		}
		InputStream inputStream = openResponseEntity(response);
		return inputStream;
	}
	
	private void addRequestHeaders(HttpUriRequest realRequest) {
        
    }

	private HttpResponse sendRequest(HttpClient client, HttpUriRequest realRequest) throws StopException {
		
		HttpResponse response = null;
		try {
		    XLog.d(TAG, String.valueOf(realRequest.getRequestLine()));
		    XLog.dumpLogToSDCard(String.valueOf(realRequest.getRequestLine()));
			response = client.execute(realRequest);
		} catch (IllegalArgumentException e) {
		    e.printStackTrace();
            throw new StopException(StopException.ERROR_CODE_SEND_REQUEST,e);
		} catch (SocketTimeoutException e) {
            // SocketTimeoutException extends IOException, so this catch must stay ahead of the
            // IOException one, or timeouts would be reported as plain send failures.
            throw new StopException(StopException.ERROR_CODE_SOCKETTIMEOUTEXCEPTION,e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new StopException(StopException.ERROR_CODE_SEND_REQUEST,e);
        }
		return response;
	}
	
	
	/**
	 * Only status 200 passes; any other code, including other 2xx codes such as 204, throws
	 * ERROR_CODE_STATUS.
	 */
	private void handleExceptionalStatus(HttpResponse response)
			throws StopException {
		StatusLine statusLine = response.getStatusLine();
		int statusCode = statusLine.getStatusCode();
		XLog.d(TAG, "StatusCode:"+statusCode);
		XLog.dumpLogToSDCard(String.valueOf(statusCode));
		if (statusCode != HttpStatus.SC_OK) {
			
			throw new StopException(StopException.ERROR_CODE_STATUS,"StatusCode is not 200!");
		}
		
	}

	private InputStream openResponseEntity(HttpResponse response)
			throws StopException {
		HttpEntity entity = null;
		InputStream inputStream = null;
		try {
			entity = response.getEntity();
			inputStream = entity.getContent();
		} catch (IOException e) {
			e.printStackTrace();
			throw new StopException(StopException.ERROR_CODE_OPEN_RESPONSE_ENTITY,e);
		}
		
		return inputStream;
	}
	
}
