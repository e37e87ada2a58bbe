// Stand-in of the app's backend for tests and local runs: HTTP plumbing, uploads, files and images.
//
// Paths (GET params as a query string, POST params as a JSON body; replies {"Code","Message","Data"},
// success 10000, other codes carry a Message; "T" = needs header Token, else {"Code":401,...}):
//   POST /api/Login/SendCodeV2   Phone, type (1 register, 2 reset, 3 login)
//   POST /api/Login/Register     MemberName, Phone, Code, DeviceId
//   POST /api/Login/LoginV2      Phone, Code
//   POST /api/User/ResetPwd      Phone, PassWord, Code (no token)
//   POST /api/User/PutUser       T  type 1 + HeadUrl | type 2 + UserName
//   GET  /api/User/PersonalReport, GetShareInfo, MyCerts, MyQues, GetAddress   T
//   GET  /api/User/SwitchSub     token optional (without: every IsChose false); UserId ignored
//   GET  /api/User/GetVideoStatus, GetExamStatus   T  CertificateId
//   POST /api/User/EditAddress   T  Id (edit; absent = add), Name, Phone, IsDefault, Area, Address
//   POST /api/User/DelAddress    T  Id
//   POST /api/Plat/GetIndexBanner, GetAbout;  POST /api/Plat/CheckVersion  From [, VersionName]
//   GET  /api/Cert/GetCerts, GetNotices, GetArticles, GetExams;  GetQueVideos ?CertificateId=
//   GET  /api/Cert/GetOneArticle ?id=;  GET /api/Cert/GetImages ?id=<cert>&PageIndex=&PageSize=
//   GET  /api/Ques/GetQues       T  CertificateId, ChapType (chapter number from 1)
//   POST /api/Ques/PostAnsRec    T  CertificateId, ChapType, QuestionId, QuestionName, UserAnswer, IsRight
//   POST /api/Ques/Collection, UnCollection   T  CertificateId, ChapType, QuestionId
//   GET  /api/Ques/GetExerInfo   T  CertificateId (empty = first enrolled)
//   GET  /api/Ques/GetMyQues     T  CertificateId (empty = all), Type 0 collected / 1 wrong
//   GET  /api/Ques/GetMocks      T  cid
//   POST /api/Ques/PostExamRec   T  CertificateId, Type (0 mock, 1 online), Point, AnswerJson
//   POST /api/Ques/GetExamEndInfo  T  Score, Type
//   POST /Upload/MultipleFile    multipart, "image" parts -> {"Type":1,"Message","Resultdata":[{"Path"}]}
//   GET  /files/<name> (uploads), /img/<name>.png (generated placeholder images), /download/app.apk
// GetAddress, EditAddress, DelAddress and GetImages reply "Msg" instead of "Message".
package com.banking.certification.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final String baseUrl;
    private final Api api;
    private final Path uploads;
    private int fileSeq;

    private StubServer(HttpServer server) throws IOException {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        Path dataFile = Paths.get(System.getProperty("stub.data", "stubs/server/data.json"));
        // Data file URLs are written as "{base}/..." and point back at this server.
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        this.api = new Api(JsonParser.parseString(text).getAsJsonObject(), baseUrl);
        this.uploads = Files.createTempDirectory("stub-uploads");
        server.createContext("/", this::serve);
    }

    /** Binds 127.0.0.1:port (0 = a free port) and starts serving. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StubServer s = new StubServer(http);
        http.start();
        return s;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The last SMS code sent to this phone (the server stands in for the SMS gateway too). */
    public String lastCode(String phone) {
        return api.lastCode(phone);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server listening at " + s.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/api/")) {
                Map<String, Object> res = api.handle(path, new Api.Req(query(ex.getRequestURI().getRawQuery()),
                        jsonBody(body), ex.getRequestHeaders().getFirst("Token")));
                sendJson(ex, res == null ? 404 : 200, res == null ? Api.reply(404, "接口不存在", null) : res);
            } else if (path.equals("/Upload/MultipleFile")) {
                sendJson(ex, 200, upload(ex.getRequestHeaders().getFirst("Content-Type"), body));
            } else if (path.startsWith("/files/") && !path.substring(7).contains("/") && Files.isRegularFile(uploads.resolve(path.substring(7)))) {
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(uploads.resolve(path.substring(7))));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5)));
            } else if (path.equals("/download/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, Api.reply(500, "服务器异常", null));
        }
    }

    /**
     * Stores the bytes of every part named "image" that has a file name. UploadFileUtils sends each
     * file twice, the second time as a part without Content-Disposition, which is skipped.
     */
    private synchronized Map<String, Object> upload(String contentType, byte[] body) throws IOException {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return Api.obj("Type", 0, "Message", "请使用multipart/form-data上传");
        String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Object> saved = new ArrayList<>();
        int pos = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (pos >= 0) {
            int start = pos + boundary.length() + 2;
            if (start + 2 > body.length || body[start] == '-') break;
            start += 2;
            int end = indexOf(body, next, start);
            if (end < 0) break;
            int headEnd = body[start] == '\r' ? start : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd == start ? start + 2 : headEnd + 4;
            Matcher name = NAME.matcher(headers), file = FILENAME.matcher(headers);
            if (headers.toLowerCase().contains("content-disposition") && name.find() && name.group(1).equals("image")
                    && file.find() && dataStart <= end) {
                String stored = (++fileSeq) + "-" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(uploads.resolve(stored), Arrays.copyOfRange(body, dataStart, end));
                saved.add(Api.obj("Path", baseUrl + "/files/" + stored));
            }
            pos = end + 2;
        }
        if (saved.isEmpty()) return Api.obj("Type", 0, "Message", "未收到图片");
        return Api.obj("Type", 1, "Message", "上传成功", "Resultdata", saved);
    }

    /** A solid placeholder picture, its colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() | 0x404040).getRGB();
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Stand-in package bytes (64 KB, so a download shows progress). */
    private static byte[] apk() {
        byte[] line = "stand-in update package\n".getBytes(StandardCharsets.US_ASCII);
        byte[] out = new byte[64 * 1024];
        for (int i = 0; i < out.length; i++) out[i] = line[i % line.length];
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IllegalArgumentException | UnsupportedEncodingException e) {
                map.put(pair.substring(0, Math.max(eq, 0)), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        return map;
    }

    private static JsonObject jsonBody(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static void sendJson(HttpExchange ex, int status, Object reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
