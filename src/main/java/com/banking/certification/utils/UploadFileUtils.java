package com.banking.certification.utils;

import android.content.Context;

import com.banking.certification.ali.NetUtils;

import java.io.File;
import java.net.ConnectException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class UploadFileUtils {

    private Context context;
    private Callback callback;

    public UploadFileUtils(Context context, Callback callback){
        this.context = context;
        this.callback = callback;
    }

    /**
     * With no network the callback fails at once with a null Call and a ConnectException, and no
     * request is sent. keyValues go in the query string.
     */
    public void sendRecorderFile(final String url, final HashMap<String,String> keyValues, final List<String> filePath){
        //判断网络，如果没有网络直接返回失败

        if(NetUtils.getNetWorkState(context) == NetUtils.NETWORK_NONE){
            callback.onFailure(null, new ConnectException());
            return;
        }
        LogUtils.logDebug("sendRecorderFile", url);
        upLoadFile(getUrl(url, keyValues), filePath, callback);
    }

    public void upLoadFile(String url,  List<String> filePath, Callback callback){

        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(getRequest(url,filePath)).enqueue(callback);
    }

    private Request getRequest(String url,  List<String> filePath){
        Request.Builder builder = new Request.Builder();
        return builder
                .url(url)
                .post(getRequestBody(filePath))
                .build();
    }

    private RequestBody getRequestBody( List<String> filePath){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);//表单提交

        // Each file is added once, as a form part named "image" with its file name.
        for(int i = 0; i < filePath.size(); i++){
            File photofile = new File(filePath.get(i));
            String fileType = getMimeType(photofile.getName());
            builder.addFormDataPart("image",photofile.getName(), RequestBody.create(MediaType.parse(fileType),photofile));

        }
        // With an empty list a single empty form field is added, because
        // MultipartBody.Builder.build() throws when there are no parts.
        if (filePath.size() ==0){
            builder.addFormDataPart("", "");
        }
        return builder.build();

    }
    /**
     * Guesses the MIME type from the file extension and falls back to application/octet-stream
     * when it is unknown.
     */
    private static String getMimeType(String name) {
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        String contentType = filenameMap.getContentTypeFor(name);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return contentType;
    }

    /**
     * Appends keyValues as a query string, e.g. {a=1,b=2} gives url?a=1&b=2 in HashMap iteration
     * order. Values are not URL-encoded. An empty map returns url unchanged.
     */
    private String getUrl(String url, HashMap<String,String> keyValues){
        StringBuffer param = null;
        if (keyValues != null){

            for(String key:keyValues.keySet()){
                String value = keyValues.get(key);
                if(param == null){
                    param = new StringBuffer();
                    param.append("?");
                }else{
                    param.append("&");
                }
                param.append(key).append("=").append(value);
            }
            return param == null ? url : url + param.toString();
        } else{
            return url;
        }
    }
}
