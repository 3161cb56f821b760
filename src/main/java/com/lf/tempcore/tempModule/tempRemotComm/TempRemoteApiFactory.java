/*
 * Builds Retrofit service proxies over one shared OkHttp client and runs their RxJava calls off
 * the main thread. An interceptor on that client can redirect every request to another scheme,
 * host and port taken from a system property. executeMethod forwards the stream's events to an
 * OnCallBack on the main thread.
 */
package com.lf.tempcore.tempModule.tempRemotComm;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络接口工厂：Retrofit + OkHttp + RxJava。
 * 接口里写的是完整地址；设置了系统属性 api.host（如 http://127.0.0.1:8089）时，
 * 每个请求改发到该 scheme/host/port，路径和参数不变。
 */
public final class TempRemoteApiFactory {
    private static final String API_HOST = "api.host";

    private static final OkHttpClient client = new OkHttpClient();
    private static final Retrofit retrofit;

    static {
        client.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Read per request, so setting or clearing the property takes effect on the next
                // call without rebuilding anything. Example: with the property naming an http host
                // on port 8089, an https request keeps its path and query and goes over http to
                // that host and port.
                String host = System.getProperty(API_HOST);
                if (host != null) {
                    HttpUrl target = HttpUrl.parse(host);
                    HttpUrl url = request.httpUrl().newBuilder()
                            .scheme(target.scheme())
                            .host(target.host())
                            .port(target.port())
                            .build();
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            }
        });
        // 接口方法里都是完整地址，baseUrl 只是占位
        retrofit = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    private TempRemoteApiFactory() {
    }

    public static <T> T createRemoteApi(Class<T> service) {
        // Each call returns a new proxy; all share the single client and the Gson converter that
        // parses response bodies.
        return retrofit.create(service);
    }

    /**
     * 在 io 线程请求，在主线程回调：成功时 onSucceed 之后 onCompleted；失败时只有 onError
     */
    public static <T> void executeMethod(Observable<T> observable, final OnCallBack<T> callBack) {
        // Subscribes immediately, so the request starts during this call; the Subscription is not
        // handed back to the caller.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        callBack.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(T t) {
                        callBack.onSucceed(t);
                    }
                });
    }

    /**
     * Follows the RxJava contract: onSucceed runs once per emitted item, and onError ends the
     * stream without onCompleted.
     */
    public interface OnCallBack<T> {
        void onSucceed(T data);

        void onCompleted();

        void onError(Throwable e);
    }
}
