// Stand-in of the app's backend for tests and local runs: the in-memory state and the /api handlers.
package com.banking.certification.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Content comes from the data file; users, SMS codes, tokens, answers, collections, exam records and
 * addresses live in memory. Every method runs under the instance lock.
 *
 * Enrolment: on registration a user is enrolled in every certificate marked "Free"; there is no
 * purchase here, so no one enrols in a paid one and IsVip (enrolled in a paid one) stays false.
 * MyCerts lists the certificates the user earned: an online exam (Type 1) with a score of at least
 * the exam's PassScore. A mock or online exam uses all questions of the certificate, one point each.
 */
final class Api {

    static final int OK = 10000;
    static final int FAIL = 10001;
    private static final long RESEND_MS = 60_000;
    private static final long CODE_VALID_MS = 10 * 60_000;
    /** Paths whose app beans read "Msg" instead of "Message". */
    private static final Set<String> MSG_PATHS = new LinkedHashSet<>(Arrays.asList(
            "/api/User/GetAddress", "/api/User/EditAddress", "/api/User/DelAddress", "/api/Cert/GetImages"));
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM-dd");

    /** One request: JSON body and query string, the body winning; the text "null" counts as empty. */
    static final class Req {
        final Map<String, String> query;
        final JsonObject body;
        final String token;

        Req(Map<String, String> query, JsonObject body, String token) {
            this.query = query;
            this.body = body;
            this.token = token == null ? "" : token.trim();
        }

        String p(String key) {
            String v = null;
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) {
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            } else if (query.containsKey(key)) {
                v = query.get(key);
            }
            v = v == null ? "" : v.trim();
            return v.equals("null") ? "" : v;
        }

        int i(String key, int def) {
            try {
                return (int) Double.parseDouble(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final class Ques {
        String id, certId, certName, text, answer, explain;
        int chap, type;
        List<Map<String, Object>> choices = new ArrayList<>();
    }

    static final class Ans {
        Ques q;
        String answer;
        boolean right;
        LocalDateTime time;
    }

    static final class ExamRec {
        String certId;
        int type, score;
        LocalDateTime time;
    }

    static final class User {
        String id, phone, name, headUrl, password, deviceId;
        final Set<String> certs = new LinkedHashSet<>();
        final Map<String, Ans> answers = new LinkedHashMap<>();
        final List<Ans> log = new ArrayList<>();
        final Map<String, LocalDateTime> collects = new LinkedHashMap<>();
        final List<ExamRec> exams = new ArrayList<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
    }

    private static final class Sms {
        final String code;
        final long at;

        Sms(String code, long at) {
            this.code = code;
            this.at = at;
        }
    }

    private final JsonObject data;
    private final String base;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> certs = new LinkedHashMap<>();
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();
    private final Map<String, Ques> ques = new LinkedHashMap<>();
    private final Map<String, List<Ques>> byChap = new HashMap<>();
    private final Map<String, List<Ques>> byCert = new HashMap<>();
    private final Map<String, LocalDateTime[]> examWindow = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Sms> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private int addressSeq;

    Api(JsonObject data, String base) {
        this.data = data;
        this.base = base;
        LocalDate today = LocalDate.now();
        for (JsonElement ce : data.getAsJsonArray("Certs")) {
            JsonObject c = ce.getAsJsonObject();
            String id = s(c, "Id");
            certs.put(id, c);
            byCert.put(id, new ArrayList<Ques>());
            JsonArray chapters = c.getAsJsonArray("Chapters");
            for (int k = 0; k < chapters.size(); k++) {
                List<Ques> list = new ArrayList<>();
                byChap.put(id + "#" + (k + 1), list);
                JsonArray qs = chapters.get(k).getAsJsonObject().getAsJsonArray("Questions");
                for (int n = 0; n < qs.size(); n++) {
                    JsonObject qo = qs.get(n).getAsJsonObject();
                    Ques q = new Ques();
                    q.id = id + "-" + (k + 1) + "-" + (n + 1);
                    q.certId = id;
                    q.certName = s(c, "Name");
                    q.chap = k + 1;
                    q.type = qo.get("QuesType").getAsInt();
                    q.text = s(qo, "Question");
                    q.answer = s(qo, "Answer");
                    q.explain = s(qo, "Explain");
                    // True/false questions may leave out "Choices": A = 正确, B = 错误.
                    JsonArray ch = qo.has("Choices") ? qo.getAsJsonArray("Choices")
                            : JsonParser.parseString("[\"正确\",\"错误\"]").getAsJsonArray();
                    for (int i = 0; i < ch.size(); i++) {
                        q.choices.add(obj("ChopLabel", String.valueOf((char) ('A' + i)), "ChopText", ch.get(i).getAsString()));
                    }
                    ques.put(q.id, q);
                    list.add(q);
                    byCert.get(id).add(q);
                }
            }
            // The exam window is given in days relative to the server's start day.
            JsonObject e = c.getAsJsonObject("Exam");
            examWindow.put(id, new LocalDateTime[]{today.plusDays(e.get("StartDays").getAsInt()).atStartOfDay(),
                    today.plusDays(e.get("EndDays").getAsInt()).atTime(23, 59)});
        }
        for (JsonElement ae : data.getAsJsonArray("Articles")) {
            articles.put(s(ae.getAsJsonObject(), "Id"), ae.getAsJsonObject());
        }
    }

    synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** The reply for an /api path, or null when the path is unknown. */
    synchronized Map<String, Object> handle(String path, Req r) {
        User u = tokens.get(r.token);
        boolean needUser = path.startsWith("/api/Ques/") || (path.startsWith("/api/User/")
                && !path.equals("/api/User/SwitchSub") && !path.equals("/api/User/ResetPwd"));
        Map<String, Object> res = needUser && u == null ? reply(401, "请重新登录", null) : route(path, r, u);
        if (res != null && MSG_PATHS.contains(path)) {
            res.put("Msg", res.remove("Message"));
        }
        return res;
    }

    private Map<String, Object> route(String path, Req r, User u) {
        switch (path) {
            case "/api/Login/SendCodeV2": return sendCode(r);
            case "/api/Login/Register": return register(r);
            case "/api/Login/LoginV2": return login(r);
            case "/api/User/ResetPwd": return resetPwd(r);
            case "/api/User/PutUser": return putUser(r, u);
            case "/api/User/PersonalReport": return report(u);
            case "/api/User/GetShareInfo": return shareInfo(u);
            case "/api/User/MyCerts": return myCerts(u);
            case "/api/User/MyQues": return myQues(u);
            case "/api/User/SwitchSub": return switchSub(u);
            case "/api/User/GetVideoStatus": return videoStatus(r, u);
            case "/api/User/GetExamStatus": return examStatus(r, u);
            case "/api/User/GetAddress": return ok("获取成功", u.addresses);
            case "/api/User/EditAddress": return editAddress(r, u);
            case "/api/User/DelAddress":
                return u.addresses.removeIf(x -> x.get("Id").equals(r.p("Id"))) ? ok("删除成功", null) : fail("地址不存在");
            case "/api/Plat/GetIndexBanner": return ok("获取成功", data.get("Banners"));
            case "/api/Plat/CheckVersion": return checkVersion(r);
            case "/api/Plat/GetAbout": return ok("获取成功", data.get("About"));
            case "/api/Cert/GetCerts": return getCerts();
            case "/api/Cert/GetNotices": return ok("获取成功", data.get("Notices"));
            case "/api/Cert/GetQueVideos": return videos(r);
            case "/api/Cert/GetOneArticle": return article(r);
            case "/api/Cert/GetArticles": return articleList();
            case "/api/Cert/GetExams": return exams();
            case "/api/Cert/GetImages": return images(r);
            case "/api/Ques/GetQues": return getQues(r, u);
            case "/api/Ques/PostAnsRec": return postAnswer(r, u);
            case "/api/Ques/Collection": return collect(r, u, true);
            case "/api/Ques/UnCollection": return collect(r, u, false);
            case "/api/Ques/GetExerInfo": return exerInfo(r, u);
            case "/api/Ques/GetMyQues": return myQuesList(r, u);
            case "/api/Ques/GetMocks": return mocks(r, u);
            case "/api/Ques/PostExamRec": return postExam(r, u);
            case "/api/Ques/GetExamEndInfo": return examEnd(r, u);
            default: return null;
        }
    }

    // ---- accounts ----

    private Map<String, Object> sendCode(Req r) {
        String phone = r.p("Phone");
        int type = r.i("type", 0);
        if (phone.isEmpty()) return fail("请输入手机号");
        if (type < 1 || type > 3) return fail("验证码类型错误");
        if (type == 1 && users.containsKey(phone)) return fail("该手机号已注册");
        if (type != 1 && !users.containsKey(phone)) return fail("该手机号未注册");
        long now = System.currentTimeMillis();
        Sms old = codes.get(phone + "#" + type);
        if (old != null && now - old.at < RESEND_MS) {
            return fail("验证码已发送，请" + ((RESEND_MS - (now - old.at)) / 1000 + 1) + "秒后再试");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + "#" + type, new Sms(code, now));
        lastCodes.put(phone, code);
        System.out.println("[SMS] phone " + phone + " type " + type + " code " + code);
        return ok("验证码已发送", null);
    }

    /** A code is good once, for its phone and type, within ten minutes. */
    private boolean useCode(String phone, int type, String code) {
        Sms s = codes.get(phone + "#" + type);
        if (s == null || !s.code.equals(code) || System.currentTimeMillis() - s.at > CODE_VALID_MS) return false;
        codes.remove(phone + "#" + type);
        return true;
    }

    private Map<String, Object> register(Req r) {
        String name = r.p("MemberName"), phone = r.p("Phone");
        if (name.isEmpty() || phone.isEmpty()) return fail("请填写姓名和手机号");
        if (users.containsKey(phone)) return fail("该手机号已注册");
        if (!useCode(phone, 1, r.p("Code"))) return fail("验证码错误或已过期");
        User u = new User();
        u.id = String.valueOf(10001 + users.size());
        u.phone = phone;
        u.name = name;
        u.deviceId = r.p("DeviceId");
        for (JsonObject c : certs.values()) {
            if (c.get("Free").getAsBoolean()) u.certs.add(s(c, "Id"));
        }
        users.put(phone, u);
        return ok("注册成功", null);
    }

    private Map<String, Object> login(Req r) {
        User u = users.get(r.p("Phone"));
        if (u == null) return fail("该手机号未注册");
        if (!useCode(u.phone, 3, r.p("Code"))) return fail("验证码错误或已过期");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        boolean vip = false;
        for (String id : u.certs) vip |= !certs.get(id).get("Free").getAsBoolean();
        String masked = u.phone.length() > 7 ? u.phone.substring(0, 3) + "****" + u.phone.substring(7) : u.phone;
        return ok("登录成功", obj("Token", token, "Id", u.id, "Phone", u.phone, "IsVip", vip,
                "RunningText", u.name + " " + masked, "UserName", u.name, "HeadUrl", u.headUrl, "Tips", s(data, "Tips")));
    }

    private Map<String, Object> resetPwd(Req r) {
        String phone = r.p("Phone"), pwd = r.p("PassWord");
        if (pwd.isEmpty()) return fail("请输入新密码");
        if (!users.containsKey(phone)) return fail("该手机号未注册");
        if (!useCode(phone, 2, r.p("Code"))) return fail("验证码错误或已过期");
        users.get(phone).password = pwd;
        return ok("密码修改成功", null);
    }

    private Map<String, Object> putUser(Req r, User u) {
        int type = r.i("type", 0);
        if (type == 1 && !r.p("HeadUrl").isEmpty()) {
            u.headUrl = r.p("HeadUrl");
        } else if (type == 2 && !r.p("UserName").isEmpty()) {
            u.name = r.p("UserName");
        } else {
            return fail("参数错误");
        }
        return ok("修改成功", null);
    }

    // ---- user reports ----

    private Map<String, Object> report(User u) {
        LocalDate today = LocalDate.now(), monday = today.with(DayOfWeek.MONDAY);
        int todayN = 0, weekN = 0;
        for (Ans a : u.log) {
            LocalDate d = a.time.toLocalDate();
            if (d.equals(today)) todayN++;
            if (!d.isBefore(monday)) weekN++;
        }
        List<Object> stats = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            LocalDate d = today.minusDays(i);
            int n = 0;
            for (Ans a : u.log) if (a.time.toLocalDate().equals(d)) n++;
            stats.add(obj("Day", d.format(DAY), "Number", n));
        }
        int[] right = new int[3], total = new int[3];
        for (Ans a : u.answers.values()) {
            int t = Math.min(Math.max(a.q.type, 0), 2);
            total[t]++;
            if (a.right) right[t]++;
        }
        return ok("获取成功", obj("TodayNumber", todayN, "WeekNumber", weekN, "Time", today.format(DATE),
                "Statistics", stats, "SingleNum", pct(right[0], total[0]), "ManyNum", pct(right[1], total[1]),
                "JudgeNum", pct(right[2], total[2])));
    }

    private Map<String, Object> shareInfo(User u) {
        Set<LocalDate> days = new LinkedHashSet<>();
        int todayN = 0;
        for (Ans a : u.log) {
            LocalDate d = a.time.toLocalDate();
            if (d.equals(LocalDate.now())) todayN++;
            if (d.isAfter(LocalDate.now().minusDays(7))) days.add(d);
        }
        return ok("获取成功", obj("UserName", u.name, "HeadUrl", u.headUrl, "QrCodeUrl", base + "/img/qrcode-" + u.id + ".png",
                "StudyCountStr", u.log.size() + "题", "TodayNumberStr", todayN + "题", "ActNumber", pct(days.size(), 7) + "%"));
    }

    private Map<String, Object> myCerts(User u) {
        List<Object> list = new ArrayList<>();
        for (JsonObject c : certs.values()) {
            int pass = c.getAsJsonObject("Exam").get("PassScore").getAsInt();
            for (ExamRec e : u.exams) {
                if (e.type == 1 && e.certId.equals(s(c, "Id")) && e.score >= pass) {
                    list.add(obj("CertName", s(c, "Name"), "UsingTime", e.time.format(DATE)));
                    break;
                }
            }
        }
        return ok("获取成功", list);
    }

    private Map<String, Object> myQues(User u) {
        List<Object> list = new ArrayList<>();
        for (String id : u.certs) {
            JsonArray chapters = certs.get(id).getAsJsonArray("Chapters");
            for (int k = 1; k <= chapters.size(); k++) {
                int[] st = stats(u, byChap.get(id + "#" + k));
                list.add(obj("CertificateId", id, "CertName", s(certs.get(id), "Name"), "PageIndex", k,
                        "ChapText", s(chapters.get(k - 1).getAsJsonObject(), "Title"),
                        "AnswerStr", "已答" + st[0] + "/" + st[1] + "题", "AnswerNumber", st[0], "SumNumber", st[1],
                        "IsSuccess", st[0] == st[1]));
            }
        }
        return ok("获取成功", list);
    }

    /** Without a (known) token every certificate comes with IsChose false. */
    private Map<String, Object> switchSub(User u) {
        List<Object> list = new ArrayList<>();
        for (JsonObject c : certs.values()) {
            list.add(obj("Id", s(c, "Id"), "Name", s(c, "Name"), "IconUrl", s(c, "IconUrl"),
                    "IsChose", u != null && u.certs.contains(s(c, "Id"))));
        }
        return ok("获取成功", list);
    }

    private Map<String, Object> videoStatus(Req r, User u) {
        String id = r.p("CertificateId");
        if (!certs.containsKey(id)) return ok("科目不存在", false);
        return u.certs.contains(id) ? ok("可以观看", true) : ok("您未报名此科目，暂不能观看", false);
    }

    private Map<String, Object> examStatus(Req r, User u) {
        String id = r.p("CertificateId");
        if (!certs.containsKey(id)) return ok("考试不存在", false);
        if (!u.certs.contains(id)) return ok("您未报名此科目", false);
        int st = examState(id);
        return st == 1 ? ok("可以开始考试", true) : ok(st == 0 ? "考试尚未开始" : "考试已结束", false);
    }

    /** Id present = edit that address, absent = add one; IsDefault true clears the others' flag. */
    private Map<String, Object> editAddress(Req r, User u) {
        String id = r.p("Id"), name = r.p("Name"), phone = r.p("Phone"), area = r.p("Area"), addr = r.p("Address");
        if (name.isEmpty() || phone.isEmpty() || area.isEmpty() || addr.isEmpty()) return fail("输入内容不能为空");
        Map<String, Object> a = null;
        for (Map<String, Object> x : u.addresses) if (x.get("Id").equals(id)) a = x;
        if (!id.isEmpty() && a == null) return fail("地址不存在");
        boolean isDefault = r.p("IsDefault").equals("true");
        if (isDefault) for (Map<String, Object> x : u.addresses) x.put("IsDefault", false);
        if (a == null) {
            a = obj("Id", String.valueOf(++addressSeq));
            u.addresses.add(a);
        }
        a.put("Name", name);
        a.put("Phone", phone);
        a.put("Area", area);
        a.put("Address", addr);
        a.put("IsDefault", isDefault);
        return ok(id.isEmpty() ? "添加成功" : "修改成功", null);
    }

    // ---- content ----

    /**
     * The app sends only From (its channel), not its version. The request is taken to come from
     * VersionName when that param is sent, else from the data file's CurrentAppVersion; DownUrl is
     * given only when LatestVersion.VersionName is newer (dotted numbers compared part by part).
     */
    private Map<String, Object> checkVersion(Req r) {
        String mine = r.p("VersionName").isEmpty() ? s(data, "CurrentAppVersion") : r.p("VersionName");
        JsonObject latest = data.getAsJsonObject("LatestVersion");
        boolean newer = compareVersions(s(latest, "VersionName"), mine) > 0;
        Map<String, Object> d = obj("VersionName", s(latest, "VersionName"), "Remark", s(latest, "Remark"),
                "IsFocus", newer && latest.get("IsFocus").getAsBoolean());
        if (newer) d.put("DownUrl", base + "/download/app.apk");
        return ok(newer ? "发现新版本" : "已是最新版本", d);
    }

    private Map<String, Object> getCerts() {
        List<Object> list = new ArrayList<>();
        for (JsonObject c : certs.values()) {
            list.add(obj("Id", s(c, "Id"), "Name", s(c, "Name"), "ImgUrl", s(c, "ImgUrl"), "DetailImg", s(c, "DetailImg"),
                    "DurationStr", c.get("Duration").getAsInt() + "分钟", "CreateTimeStr", s(c, "CreateTime")));
        }
        return ok("获取成功", list);
    }

    private Map<String, Object> videos(Req r) {
        JsonObject c = certs.get(r.p("CertificateId"));
        return ok("获取成功", c == null ? new JsonArray() : c.get("Videos"));
    }

    /** Each read counts one view (Browse). */
    private Map<String, Object> article(Req r) {
        JsonObject a = articles.get(r.p("id"));
        if (a == null) return fail("文章不存在");
        a.addProperty("Browse", a.get("Browse").getAsInt() + 1);
        return ok("获取成功", a);
    }

    private Map<String, Object> articleList() {
        List<Object> list = new ArrayList<>();
        for (JsonObject a : articles.values()) {
            list.add(obj("Id", s(a, "Id"), "Title", s(a, "Title"), "Type", a.get("Type").getAsInt(),
                    "Source", s(a, "Source"), "CreatedTime", s(a, "CreatedTime"), "Browse", a.get("Browse").getAsInt()));
        }
        return ok("获取成功", list);
    }

    /** ExamStatus: 0 not started, 1 open now, 2 ended. ExamPeople: users with an online exam record. */
    private Map<String, Object> exams() {
        List<Object> list = new ArrayList<>();
        for (JsonObject c : certs.values()) {
            String id = s(c, "Id");
            JsonObject e = c.getAsJsonObject("Exam");
            LocalDateTime[] w = examWindow.get(id);
            int people = 0;
            for (User u : users.values()) {
                for (ExamRec x : u.exams) {
                    if (x.type == 1 && x.certId.equals(id)) {
                        people++;
                        break;
                    }
                }
            }
            int total = byCert.get(id).size();
            list.add(obj("CertId", id, "Name", s(e, "Name"), "ExamTime", w[0].format(TIME) + " 至 " + w[1].format(TIME),
                    "ExamDuration", e.get("Duration").getAsInt(), "ExamStatus", examState(id), "ExamPeople", people,
                    "TotalScore", total, "TotalQues", total, "PassScore", e.get("PassScore").getAsInt(),
                    "ExamStartTime", w[0].format(TIME), "ExamEndTime", w[1].format(TIME), "Introduction", s(e, "Introduction")));
        }
        return ok("获取成功", list);
    }

    /** Courseware pages of a certificate (id = certificate id), paged by PageIndex (from 1) and PageSize. */
    private Map<String, Object> images(Req r) {
        JsonObject c = certs.get(r.p("id"));
        if (c == null) return fail("课件不存在");
        int size = Math.max(r.i("PageSize", 20), 1), from = (Math.max(r.i("PageIndex", 1), 1) - 1) * size;
        List<String> list = new ArrayList<>();
        for (int n = from + 1; n <= Math.min(c.get("CoursePages").getAsInt(), from + size); n++) {
            list.add(base + "/img/course-" + s(c, "Id") + "-" + n + ".png");
        }
        return ok("获取成功", list);
    }

    // ---- questions and exams ----

    private Map<String, Object> getQues(Req r, User u) {
        String id = r.p("CertificateId");
        List<Ques> list = byChap.get(id + "#" + r.i("ChapType", 0));
        if (list == null) return fail("章节不存在");
        if (!u.certs.contains(id)) return fail("您未报名此科目");
        List<Object> out = new ArrayList<>();
        for (Ques q : list) out.add(quesJson(q, u));
        return ok("获取成功", out);
    }

    /** Graded here with the app's rule: the answer letters equal Answer. */
    private Map<String, Object> postAnswer(Req r, User u) {
        Ques q = ques.get(r.p("QuestionId"));
        if (q == null) return fail("题目不存在");
        if (r.p("UserAnswer").isEmpty()) return fail("请选择答案");
        Ans a = new Ans();
        a.q = q;
        a.answer = r.p("UserAnswer");
        a.right = a.answer.equals(q.answer);
        a.time = LocalDateTime.now();
        u.answers.put(q.id, a);
        u.log.add(a);
        return ok(a.right ? "回答正确" : "回答错误", null);
    }

    private Map<String, Object> collect(Req r, User u, boolean on) {
        Ques q = ques.get(r.p("QuestionId"));
        if (q == null) return fail("题目不存在");
        if (on) {
            if (!u.collects.containsKey(q.id)) u.collects.put(q.id, LocalDateTime.now());
            return ok("收藏成功", null);
        }
        u.collects.remove(q.id);
        return ok("已取消收藏", null);
    }

    /**
     * Empty CertificateId: the user's first enrolled certificate. AnswerNumber of the certificate is a
     * count (the app's bar has max 500); AnswerNumber of a chapter is a percentage (bar max 100).
     */
    private Map<String, Object> exerInfo(Req r, User u) {
        String id = r.p("CertificateId");
        if (id.isEmpty()) id = u.certs.isEmpty() ? certs.keySet().iterator().next() : u.certs.iterator().next();
        JsonObject c = certs.get(id);
        if (c == null) return fail("科目不存在");
        int[] st = stats(u, byCert.get(id));
        int coll = 0;
        for (Ques q : byCert.get(id)) if (u.collects.containsKey(q.id)) coll++;
        List<Object> chapters = new ArrayList<>();
        JsonArray chs = c.getAsJsonArray("Chapters");
        for (int k = 1; k <= chs.size(); k++) {
            int[] cs = stats(u, byChap.get(id + "#" + k));
            chapters.add(obj("Title", s(chs.get(k - 1).getAsJsonObject(), "Title"), "AnswerStatus", cs[0] == cs[1] ? 1 : 0,
                    "AnswerStr", "已答" + cs[0] + "/" + cs[1] + "题", "AnswerNumber", pct(cs[0], cs[1])));
        }
        return ok("获取成功", obj("CertId", id, "Title", s(c, "Name"), "IconUrl", s(c, "IconUrl"),
                "ExamDuration", c.get("Duration").getAsInt(), "AnswerStr", "已答" + st[0] + "/" + st[1] + "题",
                "AnswerNumber", st[0], "ErrNumber", st[0] - st[2], "CollNumber", coll,
                "Accuracy", pct(st[2], st[0]) + "%", "Chapters", chapters));
    }

    /** Type 0: collected questions, 1: questions whose last answer was wrong; newest first. */
    private Map<String, Object> myQuesList(Req r, User u) {
        String id = r.p("CertificateId");
        boolean wrong = r.i("Type", 0) == 1;
        final Map<String, LocalDateTime> picked = new LinkedHashMap<>();
        if (wrong) {
            for (Ans a : u.answers.values()) if (!a.right) picked.put(a.q.id, a.time);
        } else {
            picked.putAll(u.collects);
        }
        List<String> ids = new ArrayList<>(picked.keySet());
        Collections.sort(ids, (a, b) -> picked.get(b).compareTo(picked.get(a)));
        List<Object> out = new ArrayList<>();
        for (String qid : ids) {
            Ques q = ques.get(qid);
            if (!id.isEmpty() && !q.certId.equals(id)) continue;
            Map<String, Object> m = quesJson(q, u);
            m.put("CertName", q.certName);
            m.put("Time", picked.get(qid).format(TIME));
            out.add(m);
        }
        return ok("获取成功", out);
    }

    private Map<String, Object> mocks(Req r, User u) {
        String id = r.p("cid");
        if (!certs.containsKey(id)) return fail("科目不存在");
        if (!u.certs.contains(id)) return fail("您未报名此科目");
        List<Object> out = new ArrayList<>();
        for (Ques q : byCert.get(id)) out.add(quesJson(q, null));
        return ok("获取成功", out);
    }

    /** Re-grades AnswerJson ({questionId: letters}); an online exam (Type 1) only inside its window. */
    private Map<String, Object> postExam(Req r, User u) {
        String id = r.p("CertificateId");
        int type = r.i("Type", 0);
        if (!certs.containsKey(id)) return fail("科目不存在");
        if (!u.certs.contains(id)) return fail("您未报名此科目");
        if (type == 1 && examState(id) != 1) return fail("不在考试时间内");
        JsonObject answers;
        try {
            JsonElement e = r.body.get("AnswerJson");
            answers = e != null && e.isJsonObject() ? e.getAsJsonObject() : JsonParser.parseString(r.p("AnswerJson")).getAsJsonObject();
        } catch (RuntimeException ex) {
            answers = new JsonObject();
        }
        int score = 0;
        for (Map.Entry<String, JsonElement> e : answers.entrySet()) {
            Ques q = ques.get(e.getKey());
            if (q != null && q.certId.equals(id) && !e.getValue().isJsonNull() && e.getValue().getAsString().equals(q.answer)) score++;
        }
        ExamRec rec = new ExamRec();
        rec.certId = id;
        rec.type = type;
        rec.score = score;
        rec.time = LocalDateTime.now();
        u.exams.add(rec);
        return ok("交卷成功，得分" + score, null);
    }

    /** Best score and time of the last exam of this Type (the posted Score when there is none yet). */
    private Map<String, Object> examEnd(Req r, User u) {
        int type = r.i("Type", 0), max = r.i("Score", 0);
        LocalDateTime last = null;
        for (ExamRec e : u.exams) {
            if (e.type != type) continue;
            max = last == null ? e.score : Math.max(max, e.score);
            last = e.time;
        }
        return ok("获取成功", obj("MaxScore", max, "Time", (last == null ? LocalDateTime.now() : last).format(TIME)));
    }

    // ---- helpers ----

    private Map<String, Object> quesJson(Ques q, User u) {
        Map<String, Object> m = obj("Id", q.id, "QuesType", q.type, "Question", q.text, "ChoiceList", q.choices,
                "Answer", q.answer, "Explain", q.explain, "CertificateId", q.certId, "ChapType", q.chap);
        if (u != null) {
            Ans a = u.answers.get(q.id);
            m.put("IsUserAnswer", a != null);
            m.put("UserAnswer", a == null ? "" : a.answer);
            m.put("IsRight", a != null && a.right);
            m.put("Collect", u.collects.containsKey(q.id));
        }
        return m;
    }

    /** {answered, total, right} of the user over the given questions. */
    private static int[] stats(User u, List<Ques> list) {
        int[] st = {0, list.size(), 0};
        for (Ques q : list) {
            Ans a = u.answers.get(q.id);
            if (a != null) {
                st[0]++;
                if (a.right) st[2]++;
            }
        }
        return st;
    }

    private int examState(String certId) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime[] w = examWindow.get(certId);
        return now.isBefore(w[0]) ? 0 : now.isAfter(w[1]) ? 2 : 1;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0, q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int pct(int part, int whole) {
        return whole == 0 ? 0 : part * 100 / whole;
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> m = obj("Code", code, "Message", message);
        if (data != null) m.put("Data", data);
        return m;
    }

    private static Map<String, Object> ok(String message, Object data) {
        return reply(OK, message, data);
    }

    private static Map<String, Object> fail(String message) {
        return reply(FAIL, message, null);
    }
}
