/*
 * Uploads local files to Alibaba Cloud OSS and reports the resulting image URLs through callbacks.
 * Both upload overloads share one static, lazily created OSS client. Each upload clears that
 * client when it finishes or fails, so the next call builds a new one. Object keys combine the
 * caller's path prefix, the user id and the current time. The single-file overload uses the SDK's
 * asynchronous put. The list overload runs blocking puts one after another on an IO thread and
 * stops at the first response that is not 200.
 */
package com.mireno.activity.util;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mireno.base.BGApplication;
import com.mireno.activity.Constant;
import com.mireno.activity.UserCenter;
import com.mireno.activity.ui.callback.UploadCallback;
import com.mireno.activity.ui.callback.UploadSingleCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AliUploadUtil {

    /**
     * A new credentials provider, pointed at the STS server URL, is created each time a client is
     * built.
     */
    private static OSSCredentialProvider getProvider() {
        return new OSSAuthCredentialsProvider(Constant.AliOss.STS_SERVER_URL);
    }

    /**
     * Up to 2 retries, at most 9 concurrent requests, and socket and connection timeouts of 15 *
     * 1000 ms, which is 15 seconds.
     */
    private static ClientConfiguration getConfiguration() {
        ClientConfiguration config = new ClientConfiguration();
        config.setMaxErrorRetry(2);
        config.setMaxConcurrentRequest(9);
        config.setSocketTimeout(15 * 1000);
        config.setConnectionTimeout(15 * 1000);
        return config;
    }

    /**
     * Null until the first upload and reset to null after every upload completes, so it lives only
     * as long as one upload.
     */
    private static OSS oss;

    /**
     * Builds the client on first use from the application context, the configured endpoint,
     * provider and configuration, then returns the same instance until cleanOss clears it.
     */
    private static OSS getOss() {
        if (oss == null) {
            oss = new OSSClient(BGApplication.getContext(), Constant.AliOss.ENDPOINT, getProvider(), getConfiguration());
        }
        return oss;
    }

    /**
     * Drops the cached client so that the next getOss call constructs a new one.
     */
    private static void cleanOss() {
        if (oss != null) {
            oss = null;
        }

    }

    /**
     * Key = path + user id (or "123" when the id is blank) + separator + current millis + "." +
     * the local file's extension; e.g. path "img/", user "42", millis 5000, local "a.jpg" gives
     * "img/42/5000.jpg". The path is joined as given, so it must carry its own trailing separator.
     */
    private static String getServerFileName(String path, String localPath) {
        return path + (StringUtils.isTrimEmpty(UserCenter.getUserId()) ? "123" : UserCenter.getUserId()) + File.separator + TimeUtils.getNowMills() + "." + FileUtils.getFileExtension(localPath);
    }

    /**
     * Uploads one file without blocking. If either path is blank it returns without ever calling
     * the callback. The callback may be null; otherwise it receives the public URL or a combined
     * error message.
     */
    public static void upload(String serverPath, String localPath, UploadSingleCallback callback) {
        if (StringUtils.isTrimEmpty(serverPath) || StringUtils.isTrimEmpty(localPath)) {
            return;
        }

        // The key is computed once, so the stored object and the reported URL always name the same
        // path.
        String filePath = getServerFileName(serverPath, localPath);
        PutObjectRequest put = new PutObjectRequest("your-bucket-name", filePath, localPath);

        // Asks the SDK to verify the transfer with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // Progress is only logged, never forwarded to the callback.
        put.setProgressCallback((request, currentSize, totalSize) -> LogUtils.d(currentSize, totalSize));
        getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (callback != null) {
                    // The reported URL is the image root followed by the same object key.
                    callback.onUploadSucceed(Constant.Http.IMG_URL + "/" + filePath);
                }
                cleanOss();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Joins whichever exception messages are present, the client message first and
                // then the service's raw message. If both are null the callback receives an empty
                // string.
                String msg = "";
                msg += clientExcepion == null ? "" : clientExcepion.getMessage();
                msg += serviceException == null ? "" : serviceException.getRawMessage();
                if (callback != null) {
                    callback.onUploadFailed(msg);
                }
                cleanOss();
            }
        });
    }

    /**
     * Uploads several files in list order on an IO thread. It returns without calling back when
     * the path is blank or the list is null or empty. On success the callback gets every URL in
     * input order; on any failure it gets onUploadFailed with no detail.
     */
    public static void upload(String serverPath, List<String> localPaths, UploadCallback callback) {
        if (StringUtils.isTrimEmpty(serverPath) || CollectionUtils.isEmpty(localPaths)) {
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<String>>() {
            @Override
            public List<String> doInBackground() throws Throwable {
                List<String> results = new ArrayList<>();
                for (String localPath : localPaths) {
                    String filePath = getServerFileName(serverPath, localPath);
                    PutObjectRequest put = new PutObjectRequest("your-bucket-name", filePath, localPath);
                    put.setCRC64(OSSRequest.CRC64Config.YES);
                    put.setProgressCallback((request, currentSize, totalSize) -> LogUtils.d(currentSize, totalSize));
                    // Blocking call, valid here only because it runs off the main thread. A
                    // thrown exception is reported through onFail below.
                    PutObjectResult result = getOss().putObject(put);
                    // A non-200 status abandons the remaining files. Files already uploaded stay
                    // on the server, but their URLs are discarded.
                    if (result.getStatusCode() == 200) {
                        results.add(Constant.Http.IMG_URL + "/" + filePath);
                    } else {
                        // Null tells onSuccess that the batch failed, and onSuccess handles it the
                        // same way as an empty list.
                        results = null;
                        break;
                    }

                }
                return results;
            }

            @Override
            public void onSuccess(List<String> result) {
                if (callback != null) {
                    // Both the null list from a non-200 response and an empty list end in
                    // onUploadFailed.
                    if (CollectionUtils.isEmpty(result)) {
                        callback.onUploadFailed();
                    } else {
                        callback.onUploadSucceed(result);
                    }
                }
                cleanOss();
            }

            @Override
            public void onFail(Throwable t) {
                // Thrown exceptions, such as network or service errors from putObject, are logged
                // before the callback is told of the failure.
                LogUtils.e(t);
                if (callback != null) {
                    callback.onUploadFailed();
                }
                cleanOss();
            }
        });

    }
}
