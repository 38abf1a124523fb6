/*
 * Copies the app's bundled .pem certificate assets into the app's private files directory and
 * reports that directory. It also gathers app settings and a client token into an AppInfo, and a
 * user id and access token into a UserInfo. Tokens come from hmf Tasks: a task that is already
 * complete is read at once, otherwise a TaskWaiter latch blocks the caller for up to
 * DEFAULT_TIMEOUT seconds. Failures never throw to the caller; they are logged and give an empty
 * string, an empty token or a partly filled result object.
 */
package com.huawei.agconnect.cloud.database;

import android.content.Context;
import android.util.Log;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.core.service.auth.AuthProvider;
import com.huawei.agconnect.core.service.auth.CredentialsProvider;
import com.huawei.agconnect.core.service.auth.Token;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskExecutors;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 证书同步服务类。<br>
 *
 * <p>证书同步服务类提供从AGC服务加载证书的能力，
 * 可分别获取应用信息(AppInfo)、用户信息(UserInfo)和证书路径(CertificatePath)。
 */
public class CertificateService {
    public static final String TAG = "CertificateService";

    /**
     * Compared against the file name lowercased with the English locale, so "CA.PEM" also counts
     * as a certificate.
     */
    public static final String END_FILE_TYPE = ".pem";

    /**
     * Upper bound in bytes on the size that copyFile reads from available(); a larger asset is not
     * copied and makes getCertPath return "".
     */
    public static final int MAX_CERT_LENGTH = 8192;

    /**
     * Maximum character length accepted by isFiledValidate for each config value.
     */
    public static final int MAX_AGC_CONFIG = 1024;

    /**
     * Used by parseServerUrl when the URL has no ":port" part.
     */
    public static final int DEFAULT_HTTPS_PORT = 443;

    /**
     * Returned on token timeout or task failure, so an empty token alone does not tell the two
     * cases apart.
     */
    public static final String DEFAULT_TOKEN = "";

    public static final boolean IS_LOGIN_USER = true;

    /**
     * Seconds that getToken waits for an unfinished token task.
     */
    public static final long DEFAULT_TIMEOUT = 3L;

    /**
     * 获取证书路径。<br>
     *
     * <p>证书同步服务类需要获取对应的证书路径，主要做两件事：<br>
     * 1、判断路径是否有对应的证书路径；<br>
     * 2、将文件服务拷贝到私有目录。<br>
     *
     * @return 证书所在的私有目录
     */
    public static String getCertPath() {
        final String pemPath = "pem";
        Context appContext = AGConnectInstance.getInstance().getContext();
        if (appContext == null) {
            Log.e(TAG, "[getCertPath] The Context is invalid.");
            return "";
        }

        String[] files;
        try {
            files = appContext.getAssets().list(pemPath);
        } catch (IOException ignore) {
            Log.e(TAG, "[getCertPath] Get the file list failed.");
            return "";
        }

        if (files == null || files.length == 0) {
            Log.e(TAG, "[getCertPath] The pem file is invalidate.");
            return "";
        }

        // Non-.pem entries are skipped with a warning; the first failed copy aborts with "", even
        // if earlier files were already copied.
        for (String fileName : files) {
            if (!fileName.toLowerCase(Locale.ENGLISH).endsWith(END_FILE_TYPE)) {
                Log.w(TAG, "[getCertPath] The file isn't the certification. The file name is " + fileName);
                continue;
            }
            if (!copyFile(appContext, fileName)) {
                Log.e(TAG, "[getCertPath] The pem file is copy failed.");
                return "";
            }
        }

        // Reached also when every asset was skipped as non-.pem, so a returned path does not prove
        // a certificate was copied.
        return appContext.getFilesDir() + "/";
    }

    public static boolean copyFile(Context appContext, String fileName) {
        InputStream is = null;
        FileOutputStream fileOutputStream = null;
        try {
            // Existence is checked on the bare file name; when that path exists the copy is
            // skipped and counted as success.
            File file = new File(fileName);
            if (file.exists()) {
                return true;
            }
            is = appContext.getAssets().open("pem/" + fileName);
            // available() is taken as the whole asset size, and the buffer is sized to it.
            int length = is.available();
            if (length > MAX_CERT_LENGTH) {
                Log.w(TAG, "[getCertPath] The cert File size is bigger than max file size.");
                return false;
            }
            fileOutputStream = appContext.openFileOutput(fileName, Context.MODE_PRIVATE);
            byte[] buffer = new byte[length];
            int bytesRead = 0;
            int count;
            // Reads until the buffer is full or read returns 0 or -1, e.g. length 3000 read as
            // 2048 then 952 bytes; only bytesRead bytes are written.
            while (bytesRead < length && (count = is.read(buffer, bytesRead, length - bytesRead)) > 0) {
                bytesRead += count;
            }
            fileOutputStream.write(buffer, 0, bytesRead);
            fileOutputStream.flush();
            Log.i(TAG, "[getCertPath] The cert File move success. file size is " + bytesRead);
            return true;
        } catch (IOException ignore) {
            Log.e(TAG, "[getCertPath] The file copy failed.");
        } finally {
            closeStream(fileOutputStream);
            closeStream(is);
        }
        return false;
    }

    /**
     * 获取应用信息。
     *
     * <p>证书同步服务类需要获取应用相关的信息，主要做两件事：<br>
     * 1、获取appID、ProductID、ClientID和服务地址;<br>
     * 2、获取ClientToken。<br>
     *
     * @return 返回应用信息
     */
    public static AppInfo getAppInfo() {
        // Fields are set in the order appId, clientId, productId, URL, token; the first invalid
        // value stops there, so callers get a partly filled AppInfo.
        AppInfo appInfo = new AppInfo();
        Context appContext = AGConnectInstance.getInstance().getContext();
        if (appContext == null) {
            Log.e(TAG, "[getAppInfo] The Context is invalid.");
            return appInfo;
        }

        AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(appContext);
        if (config == null) {
            Log.e(TAG, "[getAppInfo] The config is null.");
            return appInfo;
        }

        String appId = config.getString("client/app_id");
        if (!isFiledValidate(appId, "appId")) {
            return appInfo;
        }
        appInfo.setAppId(appId);

        String clientId = config.getString("client/client_id");
        if (!isFiledValidate(clientId, "clientId")) {
            return appInfo;
        }
        appInfo.setClientId(clientId);

        String productId = config.getString("client/product_id");
        if (!isFiledValidate(productId, "productId")) {
            return appInfo;
        }
        appInfo.setProductId(productId);

        String url = config.getString("agcgw/url");
        if (!isFiledValidate(url, "url")) {
            return appInfo;
        }
        parseServerUrl(url, appInfo);

        // Only reached when all four config values passed validation.
        CredentialsProvider credentialsProvider = AGConnectInstance.getInstance().getService(CredentialsProvider.class);
        if (credentialsProvider == null) {
            Log.e(TAG, "[getAppInfo] The client token is null.");
            return appInfo;
        }

        // May block for up to DEFAULT_TIMEOUT seconds; on interruption the client token stays
        // unset.
        try {
            appInfo.setClientToken(getToken(credentialsProvider.getTokens()));
        } catch (InterruptedException ignored) {
            Log.e(TAG, "[getAppInfo] Interrupted failed.");
        }
        return appInfo;
    }

    public static void parseServerUrl(String url, AppInfo appInfo) {
        String httpsURL;
        int port = 0;
        String[] urlElements = url.split("//");
        String[] domainUrlElements = urlElements.length > 1 ? urlElements[1].split(":") : urlElements[0].split(":");
        if (domainUrlElements.length > 1) {
            httpsURL = domainUrlElements[0];
            String portString = domainUrlElements[1];
            try {
                port = Integer.parseInt(portString.trim());
            } catch (NumberFormatException ignore) {
                // A non-numeric port, such as "8443/path", clears the domain to "" and leaves the
                // port at 0.
                httpsURL = "";
            }
        } else {
            httpsURL = domainUrlElements[0];
            port = DEFAULT_HTTPS_PORT;
        }
        appInfo.setDomainURL(httpsURL);
        appInfo.setHttpsPort(port);
    }

    /**
     * Logs the field name and returns false for a null or empty value, or one longer than
     * MAX_AGC_CONFIG characters.
     */
    public static boolean isFiledValidate(String value, String fieldName) {
        if (ValidationUtils.isEmpty(value)) {
            Log.e(TAG, "[getAppInfo] The " + fieldName + " value is empty or null.");
            return false;
        }
        if (value.length() > MAX_AGC_CONFIG) {
            Log.e(TAG, "[getAppInfo] The " + fieldName + " value is bigger than max.");
            return false;
        }

        return true;
    }

    /**
     * 获取用户信息。
     *
     * <p>证书同步服务类需要获取用户相关的信息，主要做两件事：<br>
     * 1、判断用户是否登录;<br>
     * 2、获取AccessToken。<br>
     *
     * @return 返回用户相关信息
     */
    public static UserInfo getUserInfo() {
        // Without an auth provider or a non-empty uid, the default UserInfo is returned with no
        // user id or token set.
        UserInfo info = new UserInfo();
        AuthProvider authProvider = AGConnectInstance.getInstance().getService(AuthProvider.class);
        if (authProvider == null) {
            Log.w(TAG, "[getUserInfo] The provider is null.");
            return info;
        }

        if (ValidationUtils.isEmpty(authProvider.getUid())) {
            Log.w(TAG, "[getUserInfo] The user isn't login.");
            return info;
        }
        info.setUserId(authProvider.getUid());
        info.setIsLoginUser(IS_LOGIN_USER);

        try {
            // Blocks up to DEFAULT_TIMEOUT seconds; on interruption the login flag and user id
            // stay set but the access token does not.
            info.setAccessToken(getToken(authProvider.getTokens()));
        } catch (InterruptedException ignored) {
            Log.e(TAG, "[getUserInfo] Interrupted failed.");
        }
        return info;
    }

    public static String getToken(Task<Token> task) throws InterruptedException {
        // A finished task is read directly, so no listener is registered and no wait happens.
        if (task.isComplete()) {
            return getResult(task);
        }

        // The waiter is registered for both success and failure, so either outcome releases the
        // latch; the immediate executor runs the callback on the thread that completes the task.
        TaskWaiter<Token> waiter = new TaskWaiter<>();
        task.addOnSuccessListener(TaskExecutors.immediate(), waiter)
            .addOnFailureListener(TaskExecutors.immediate(), waiter);
        // On timeout the empty token is returned, even though the task may still finish later.
        if (!waiter.awaitWithTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)) {
            Log.e(TAG, "[getToken] Timeout failed.");
            return DEFAULT_TOKEN;
        }
        return getResult(task);
    }

    public static String getResult(Task<Token> task) {
        // Failed tasks give DEFAULT_TOKEN rather than an exception.
        if (task.isSuccessful()) {
            return task.getResult().getTokenString();
        }
        Log.e(TAG, "[getResult] Task execute failed.");
        return DEFAULT_TOKEN;
    }

    /**
     * Null streams are ignored, and close errors are logged and swallowed, so closing one stream
     * never prevents closing the next.
     */
    public static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
                Log.e(TAG, "[closeStream] Close Stream failed.");
            }
        }
    }

    /**
     * Counts its single-count latch down exactly once from whichever callback the task fires,
     * which is what awaitWithTimeout waits on.
     */
    public static class TaskWaiter<TResult> implements OnFailureListener, OnSuccessListener<TResult> {
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onFailure(Exception exception) {
            Log.e(TAG, "[getToken] SyncListener onFailure. exception message is " + exception.getMessage());
            latch.countDown();
        }

        @Override
        public final void onSuccess(TResult result) {
            latch.countDown();
        }

        /**
         * Waits until the task has succeeded or failed, or the timeout has elapsed.
         *
         * @param timeout the maximum time to wait, in the given unit.
         * @param unit the unit of the timeout.
         * @return true if the task finished before the timeout, false if the timeout elapsed.
         * @throws InterruptedException if the current thread is interrupted while waiting.
         */
        public boolean awaitWithTimeout(long timeout, TimeUnit unit) throws InterruptedException {
            return latch.await(timeout, unit);
        }
    }
}
