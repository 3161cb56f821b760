/*
 * Downloads a file over HTTP on the IntentService worker thread, one intent at a time, and then
 * opens the package installer on it. Any IOException is logged and the partial file removed, and
 * then no installer is shown.
 */
package com.lf.tempcore.tempService;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.lf.tempcore.tempModule.tempDebuger.Debug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包：extra "url" 下载到 extra "savePath"（文件路径），完成后打开安装界面
 */
public class TempDownloadService extends IntentService {

    public TempDownloadService() {
        super("TempDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        String savePath = intent.getStringExtra("savePath");
        // savePath must be set; new File with a null path throws before any download starts.
        File file = new File(savePath);
        try {
            download(url, file);
        } catch (IOException e) {
            Debug.error("下载失败 " + url + ": " + e);
            file.delete();
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Needed because the activity is started from a Service, not from an Activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(install);
    }

    private void download(String url, File file) throws IOException {
        // The result is not checked, so a failure to create directories shows up when the output
        // stream opens.
        file.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            // Any code other than 200, including a redirect the connection did not follow itself,
            // counts as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
