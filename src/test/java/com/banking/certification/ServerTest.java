package com.banking.certification;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.LoginInfo;
import com.banking.certification.server.StubServer;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.SaveToShared;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Starts the stand-in server for each test, points the app at it, and waits for its answers. */
public abstract class ServerTest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        server = StubServer.start(0);
        System.setProperty("certification.server", server.baseUrl());
        Const.loginInfo = null;
        Const.TOKEN = "";
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
        MainActivity.isLoading = true;
    }

    @After
    public void stopServer() {
        server.stop();
        if (errorPage != null) {
            errorPage.stop(0);
        }
    }

    private HttpServer errorPage;

    /** Points the app at a server that answers every request with an HTML error page. */
    protected void serveErrorPage() throws IOException {
        errorPage = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        errorPage.createContext("/", exchange -> {
            byte[] page = "<html>502 Bad Gateway</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        errorPage.start();
        System.setProperty("certification.server", "http://127.0.0.1:" + errorPage.getAddress().getPort());
    }

    /** Runs the main looper until the condition holds; the app's requests answer on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A request to the server as the app makes it: GET without a body, POST with a JSON body. */
    protected String call(String path, String jsonBody) throws IOException {
        Request.Builder builder = new Request.Builder().url(server.baseUrl() + path);
        if (!Const.TOKEN.isEmpty()) {
            builder.header("Token", Const.TOKEN);
        }
        if (jsonBody != null) {
            builder.post(RequestBody.create(MediaType.parse("application/json"), jsonBody));
        }
        return CLIENT.newCall(builder.build()).execute().body().string();
    }

    /** Registers the phone and logs it in through the server, keeping the login as LoginActivity does. */
    protected LoginInfo loginAs(String phone) throws IOException {
        call("/api/Login/SendCodeV2", "{\"Phone\":\"" + phone + "\",\"type\":1}");
        call("/api/Login/Register", "{\"MemberName\":\"用户" + phone.substring(7) + "\",\"Phone\":\"" + phone
                + "\",\"Code\":\"" + server.lastCode(phone) + "\"}");
        call("/api/Login/SendCodeV2", "{\"Phone\":\"" + phone + "\",\"type\":3}");
        LoginInfo info = JsonUtils.fromJson(call("/api/Login/LoginV2",
                "{\"Phone\":\"" + phone + "\",\"Code\":\"" + server.lastCode(phone) + "\"}"), LoginInfo.class);
        Const.loginInfo = info;
        Const.LoginState = Const.LoginStateEnum.LOGIN;
        Const.TOKEN = info.getData().getToken();
        SaveToShared.saveData(RuntimeEnvironment.getApplication(), info);
        return info;
    }
}
