// Stand-in for the app's backend server: its state (users, tokens, one-time codes, children,
// wallets, the course with its lessons and sessions, discount reservations, payments, the gallery),
// seeded from stubs/backend/data.json, and the GraphQL operations the app sends.
package backend;

import com.google.gson.Gson;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every operation runs through the synchronized run method, one at a time, which finds the caller
 * from the token map and hands the named root field to a handler. Handlers answer with nested
 * insertion-ordered maps and lists built by map(), return null for an unknown slug, throw GqlError
 * for an operation failure, and throw UnknownField for a root they do not know. State lives only
 * in memory: the data file is read once in the constructor and never written back, and only avatar
 * files are written to the uploads folder. Sign-in goes SendOtp, then ValidateOtp, which creates
 * the account and issues a token, then CreateUser with that token. A purchase goes CheckDiscount,
 * which reserves a code for a limited time, then PaymentProcess, which subtracts the reserved
 * amount, after which grant marks the course owned and clears the reservation.
 */
final class Store {
    // ---- seed shapes (data.json) ----
    static final class Seed { Version version; Course course; List<User> users; List<Discount> discounts; List<Picture> gallery; }
    static final class Version { int version; boolean force; String title, history, file, landing, didar_url; }
    static final class Course { int id; Integer parent_id; String slug, title, updated_at; List<Activity> activities; List<Lesson> lessons; }
    static final class Activity { int id; String title; long price; boolean forced, show; }
    static final class Lesson { int id; String title, start; boolean free; List<Session> sessions; }
    static final class Session { int id, type; String title, sub_title, start, file; Map<String, Map<String, String>> restrict; }
    static final class User { String username, password, first_name, last_name, address, postal_code; long charge; boolean owns_course; int notifications; Child child; }
    static final class Child { String first_name, last_name, gender, birthday, avatar; }
    static final class Discount { String code, description; long amount; int reserve_seconds; }
    static final class Picture { int id, lesson, session; String url, username; List<String> liked_by; }

    // ---- runtime state ----
    static final class Otp { String code; long expires; }
    static final class Reservation { Discount discount; long expiresAt; }
    static final class Payment { int id; String username; long amount; Set<Integer> activities; boolean paid; }
    /** An uploaded file part of a multipart request. */
    static final class Upload { String filename; byte[] data; }
    /** An operation failure reported in the reply's "errors" with the root field null. */
    static final class GqlError extends RuntimeException { GqlError(String m) { super(m); } }
    static final class UnknownField extends RuntimeException { }

    static final long OTP_LIFETIME_MS = 120_000;
    static final DateTimeFormatter EXPIRE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final Version version;
    final Course course;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Discount> discounts = new LinkedHashMap<>();
    final List<Picture> gallery;
    final Map<String, String> tokens = new HashMap<>();      // token -> username
    final Map<String, String> lastToken = new HashMap<>();   // username -> latest token
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, Reservation> reservations = new HashMap<>(); // username -> reserved discount (course 80)
    final Map<Integer, Payment> payments = new LinkedHashMap<>();
    final Path uploads;
    String baseUrl = "";
    private final SecureRandom random = new SecureRandom();

    Store(Path dataFile, Path uploads) throws IOException {
        Seed seed = new Gson().fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), Seed.class);
        version = seed.version;
        course = seed.course;
        for (User u : seed.users) users.put(u.username, u);
        for (Discount d : seed.discounts) discounts.put(d.code, d);
        gallery = seed.gallery;
        for (Picture pic : gallery) if (pic.liked_by == null) pic.liked_by = new ArrayList<>();
        this.uploads = uploads;
    }

    // ---- dispatch ----
    synchronized Object run(String root, Map<String, Object> a, String token) {
        User me = token == null ? null : users.get(tokens.get(token));
        switch (root) {
            case "GetVersion": return getVersion();
            case "RefreshToken": return refreshToken(me);
            case "GetUsername": return getUsername(str(a, "username"));
            case "SendOtp": return sendOtp(str(a, "username"));
            case "ValidateOtp": return validateOtp(str(a, "username"), str(a, "code"));
            case "LoginWithPassword": return loginWithPassword(str(a, "username"), str(a, "password"));
            case "CreateUser": return createUser(me, str(a, "first_name"), str(a, "last_name"), str(a, "password"));
            case "CreateChild": return createChild(me, a);
            case "GetChild": return getChild(need(me));
            case "UploadChildAvatar": return uploadChildAvatar(need(me), a.get("avatar"));
            case "GetActiveChildrenEducations": return activeEducation(me, num(a, "education_id"));
            case "GetNotificationCount": return map("count", need(me).notifications);
            case "GetEducationSession": return sessions(me, num(a, "edu_id"), num(a, "eduGraph_id"));
            case "user": return map("charge", need(me).charge);
            case "education": return education(me, str(a, "slug"));
            case "CheckUserEducationDiscount": return userDiscounts(need(me), num(a, "edu"));
            case "CheckDiscount": return checkDiscount(me, num(a, "edu"), str(a, "code"));
            case "DeleteDiscount": return deleteDiscount(need(me), num(a, "edu"));
            case "PaymentProcess": return pay(me, num(a, "edu"), str(a, "activities_ids"), str(a, "pay_type"));
            case "GetGallery": return galleryList(me);
            case "LikePicture": return like(need(me), num(a, "id"));
            default: throw new UnknownField();
        }
    }

    // ---- app version and sign-in ----
    private Object getVersion() {
        return map("title", version.title, "history", version.history, "force", version.force,
                "file", abs(version.file), "version", version.version,
                "landing", abs(version.landing), "didar_url", abs(version.didar_url));
    }

    private Object refreshToken(User me) {
        if (me == null) return map("access_token", null, "status", false, "avatar", null);
        return map("access_token", issueToken(me), "status", true, "avatar", me.child == null ? null : me.child.avatar);
    }

    private Object getUsername(String username) {
        User u = users.get(key(username));
        return map("user_find", u != null, "has_password", u != null && u.password != null && !u.password.isEmpty());
    }

    private Object sendOtp(String username) {
        String name = key(username);
        if (!validUsername(name)) return map("status", false, "username", username);
        Otp otp = new Otp();
        otp.code = String.format("%04d", random.nextInt(10000));
        otp.expires = System.currentTimeMillis() + OTP_LIFETIME_MS;
        otps.put(name, otp);
        System.out.println("[backend] one-time code for " + name + ": " + otp.code);
        String shown = name.contains("@") ? name : name.substring(7) + "****" + name.substring(0, 4);
        return map("status", true, "username", shown);
    }

    private Object validateOtp(String username, String code) {
        String name = key(username);
        Otp otp = otps.get(name);
        if (otp == null || code == null || !otp.code.equals(code.trim()) || otp.expires < System.currentTimeMillis())
            return signInReply(null);
        otps.remove(name);
        User u = users.get(name);
        if (u == null) { // the verified username becomes a new account; CreateUser fills it in
            u = new User();
            u.username = name;
            users.put(name, u);
        }
        return signInReply(u);
    }

    private Object loginWithPassword(String username, String password) {
        User u = users.get(key(username));
        if (u == null || u.password == null || u.password.isEmpty() || !u.password.equals(password)) return signInReply(null);
        return signInReply(u);
    }

    private Object createUser(User me, String first, String last, String password) {
        if (me == null || password == null || password.length() < 6 || blank(first) || blank(last)) return signInReply(null);
        me.first_name = first.trim();
        me.last_name = last.trim();
        me.password = password;
        return map("status", true, "access_token", currentToken(me), "child_name", childName(me),
                "avatar", avatar(me), "username", me.username, "child", me.child != null);
    }

    private Map<String, Object> signInReply(User u) {
        if (u == null) return map("status", false, "access_token", null, "child_name", null, "avatar", null, "username", null, "child", false);
        return map("status", true, "access_token", issueToken(u), "child_name", childName(u), "avatar", avatar(u),
                "username", u.username, "child", u.child != null);
    }

    // ---- the child ----
    private Object createChild(User me, Map<String, Object> a) {
        if (me == null) return map("status", false, "access_token", null, "avatar", null);
        String gender = str(a, "gender"), birthday = str(a, "birthday"); // digits as sent (the app sends ASCII)
        String postal = a.containsKey("postal_code") ? normalize(str(a, "postal_code")) : null;
        boolean ok = ("boy".equals(gender) || "girl".equals(gender))
                && birthday != null && birthday.matches("\\d{4}[/-](0?[1-9]|1[0-2])[/-](0?[1-9]|[12]\\d|3[01])")
                && (postal == null || postal.isEmpty() || postal.matches("\\d{10}"));
        if (!ok) return map("status", false, "access_token", currentToken(me), "avatar", avatar(me));
        if (me.child == null) me.child = new Child();
        me.child.first_name = str(a, "first_name");
        me.child.last_name = str(a, "last_name");
        me.child.gender = gender;
        String[] ymd = birthday.split("[/-]");
        me.child.birthday = String.format("%s-%02d-%02d", ymd[0], Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        if (a.containsKey("address")) me.address = str(a, "address");
        if (a.containsKey("postal_code")) me.postal_code = (postal == null || postal.isEmpty()) ? null : postal;
        return map("status", true, "access_token", currentToken(me), "avatar", avatar(me));
    }

    private Object getChild(User me) {
        if (me.child == null) throw new GqlError("No child registered for this user.");
        Child c = me.child;
        return map("first_name", c.first_name, "last_name", c.last_name, "birthday", c.birthday, "gender", c.gender,
                "avatar", c.avatar, "user", map("username", me.username, "address", me.address, "postal_code", me.postal_code));
    }

    private Object uploadChildAvatar(User me, Object file) {
        if (!(file instanceof Upload)) throw new GqlError("Variable \"$avatar\" must be an uploaded file.");
        if (me.child == null) throw new GqlError("No child registered for this user.");
        Upload up = (Upload) file;
        String ext = up.filename != null && up.filename.matches(".*\\.[A-Za-z0-9]{1,5}") ? up.filename.substring(up.filename.lastIndexOf('.')).toLowerCase() : ".jpg";
        String name = "avatar-" + Integer.toHexString(random.nextInt()) + ext;
        try {
            Files.createDirectories(uploads);
            Files.write(uploads.resolve(name), up.data);
        } catch (IOException e) {
            throw new GqlError("Could not store the file.");
        }
        me.child.avatar = "uploads/" + name;
        return map("avatar", me.child.avatar);
    }

    // ---- the course, its lessons and sessions ----
    private Object activeEducation(User me, int id) {
        checkCourse(id);
        List<Object> graph = new ArrayList<>();
        for (Lesson l : course.lessons)
            graph.add(map("id", l.id, "title", l.title, "access", released(l.start), "user_access", lessonAccess(me, l),
                    "r_start_time", jalali(l.start)));
        return map("parent_id", course.parent_id, "register", me == null ? null : me.owns_course,
                "user_access", me != null && me.owns_course, "id", course.id, "slug", course.slug, "title", course.title,
                "eduGraph", graph);
    }

    private Object sessions(User me, int eduId, int lessonId) {
        checkCourse(eduId);
        Lesson lesson = null;
        for (Lesson l : course.lessons) if (l.id == lessonId) lesson = l;
        if (lesson == null) throw new GqlError("No lesson " + lessonId + " in education " + eduId + ".");
        Boolean userAccess = lessonAccess(me, lesson);
        List<Object> out = new ArrayList<>();
        for (Session s : lesson.sessions) {
            boolean restricted = s.restrict != null && !s.restrict.isEmpty();
            boolean access = released(lesson.start) && (s.start == null || released(s.start)) && !restricted;
            boolean mayFetch = s.type == 7 || (Boolean.TRUE.equals(userAccess) && access);
            out.add(map("title", s.title, "sub_title", s.sub_title, "access", access, "user_access", userAccess,
                    "r_start_time", jalali(s.start != null ? s.start : lesson.start),
                    "restrict", restricted ? new Gson().toJson(s.restrict) : null, "id", s.id,
                    "activity_type", map("id", s.type),
                    "file", s.file != null && mayFetch ? map("source", s.file) : null));
        }
        return out;
    }

    /** null for a guest, true for a free lesson or an owner, false otherwise. */
    private static Boolean lessonAccess(User me, Lesson l) {
        if (l.free) return true;
        return me == null ? null : me.owns_course;
    }

    // ---- purchase ----
    private Object education(User me, String slug) {
        if (!course.slug.equals(slug)) return null;
        List<Object> acts = new ArrayList<>();
        for (Activity a : course.activities)
            acts.add(map("id", a.id, "forced", a.forced, "price", a.price, "show", a.show, "title", a.title));
        return map("title", course.title, "user_access", me != null && me.owns_course, "price", forcedTotal(),
                "updated_at", course.updated_at, "slug", course.slug, "activities", acts);
    }

    private Object userDiscounts(User me, int edu) {
        checkCourse(edu);
        List<Object> out = new ArrayList<>();
        Reservation r = reservation(me);
        if (r != null)
            out.add(map("amount", r.discount.amount, "type", "CARD",
                    "expire_at", EXPIRE_FORMAT.format(Instant.ofEpochMilli(r.expiresAt).atZone(ZoneId.systemDefault())),
                    "description", r.discount.description));
        return out;
    }

    private Object checkDiscount(User me, int edu, String code) {
        checkCourse(edu);
        if (me == null) return map("status", false, "message", "ابتدا وارد حساب کاربری خود شوید!");
        if (me.owns_course) return map("status", false, "message", "شما قبلاً در این دوره ثبت‌نام کرده‌اید!");
        Discount d = discounts.get(normalize(code));
        if (d == null) return map("status", false, "message", "کد تخفیف وارد شده معتبر نیست!");
        Reservation r = new Reservation();
        r.discount = d;
        r.expiresAt = System.currentTimeMillis() + d.reserve_seconds * 1000L;
        reservations.put(me.username, r);
        return map("status", true, "message", "کد تخفیف برای شما رزرو شد.");
    }

    private Object deleteDiscount(User me, int edu) {
        checkCourse(edu);
        reservations.remove(me.username);
        return map("status", true);
    }

    private Object pay(User me, int edu, String activityIds, String payType) {
        checkCourse(edu);
        if (me == null) return payReply(false, "ابتدا وارد حساب کاربری خود شوید!", null);
        if (me.owns_course) return payReply(false, "شما قبلاً این دوره را خریداری کرده‌اید!", null);
        Set<Integer> chosen = new LinkedHashSet<>();
        long total = forcedTotal();
        for (String part : (activityIds == null ? "" : activityIds).split(",")) {
            if (part.trim().isEmpty()) continue;
            Activity act = null;
            for (Activity a : course.activities) if (String.valueOf(a.id).equals(part.trim())) act = a;
            if (act == null) return payReply(false, "موارد انتخاب‌شده معتبر نیست!", null);
            if (!act.forced && chosen.add(act.id)) total += act.price;
        }
        Reservation r = reservation(me);
        long amount = Math.max(0, total - (r == null ? 0 : r.discount.amount));
        switch (payType == null ? "" : payType) {
            case "WALLET":
                if (me.charge < amount) return payReply(false, "موجودی کیف پول شما کافی نیست!", null);
                me.charge -= amount;
                record(me, amount, chosen).paid = true;
                grant(me);
                return payReply(true, "خرید با موفقیت انجام شد و دوره برای شما فعال شد.", null);
            case "DIRECT":
                if (amount == 0) return payReply(false, "مبلغ قابل پرداخت صفر است؛ دوره را رایگان فعال کنید.", null);
                Payment pm = record(me, amount, chosen);
                return payReply(true, "در حال انتقال به درگاه پرداخت...", baseUrl + "/pay/" + pm.id);
            case "FREE":
                if (amount != 0) return payReply(false, "مبلغ قابل پرداخت صفر نیست!", null);
                record(me, 0, chosen).paid = true;
                grant(me);
                return payReply(true, "دوره برای شما فعال شد.", null);
            default:
                return payReply(false, "روش پرداخت معتبر نیست!", null);
        }
    }

    private static Object payReply(boolean ok, String message, String link) {
        return map("status", ok, "message", message, "payment_link", link);
    }

    private Payment record(User me, long amount, Set<Integer> chosen) {
        Payment pm = new Payment();
        pm.id = payments.size() + 1;
        pm.username = me.username;
        pm.amount = amount;
        pm.activities = chosen;
        payments.put(pm.id, pm);
        return pm;
    }

    /** The user owns the course; a reserved discount is used up by the purchase. */
    void grant(User u) {
        u.owns_course = true;
        reservations.remove(u.username);
    }

    private Reservation reservation(User me) {
        Reservation r = reservations.get(me.username);
        if (r != null && r.expiresAt <= System.currentTimeMillis()) {
            reservations.remove(me.username);
            r = null;
        }
        return r;
    }

    private long forcedTotal() {
        long t = 0;
        for (Activity a : course.activities) if (a.forced) t += a.price;
        return t;
    }

    // ---- gallery ----
    private Object galleryList(User me) {
        List<Object> out = new ArrayList<>();
        for (Picture pic : gallery) out.add(pictureMap(me, pic));
        return out;
    }

    private Object like(User me, int id) {
        for (Picture pic : gallery) {
            if (pic.id != id) continue;
            if (!pic.liked_by.remove(me.username)) pic.liked_by.add(me.username);
            return map("id", pic.id, "like_count", pic.liked_by.size(), "user_liked", pic.liked_by.contains(me.username));
        }
        throw new GqlError("No picture " + id + ".");
    }

    private Object pictureMap(User me, Picture pic) {
        User owner = users.get(pic.username);
        Child c = owner == null ? null : owner.child;
        String lessonTitle = null, sub = null;
        for (Lesson l : course.lessons) {
            if (l.id != pic.lesson) continue;
            lessonTitle = l.title;
            for (Session s : l.sessions) if (s.id == pic.session) sub = s.sub_title;
        }
        return map("id", pic.id, "url", pic.url, "like_count", pic.liked_by.size(),
                "user_liked", me != null && pic.liked_by.contains(me.username),
                "user", map("child", map("first_name", c == null ? null : c.first_name, "last_name", c == null ? null : c.last_name)),
                "attendance", map("education", map("title", lessonTitle), "session", map("sub_title", sub)));
    }

    // ---- helpers ----
    String issueToken(User u) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), u.username);
        lastToken.put(u.username, t.toString());
        return t.toString();
    }

    private String currentToken(User u) {
        String t = lastToken.get(u.username);
        return t != null ? t : issueToken(u);
    }

    private static String childName(User u) {
        return u.child == null ? null : u.child.first_name + " " + u.child.last_name;
    }

    private static String avatar(User u) {
        return u.child == null ? null : u.child.avatar;
    }

    private static User need(User me) {
        if (me == null) throw new GqlError("Unauthenticated.");
        return me;
    }

    private void checkCourse(int id) {
        if (id != course.id) throw new GqlError("No education " + id + ".");
    }

    private String abs(String path) {
        return path != null && path.startsWith("/") ? baseUrl + path : path;
    }

    private static boolean validUsername(String n) {
        return n.matches("09\\d{9}") || n.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** A username as a real server keys it: trimmed, e-mail lower-cased; digits are taken as sent (the app converts them). */
    static String key(String s) {
        String r = s == null ? "" : s.trim();
        return r.contains("@") ? r.toLowerCase() : r;
    }

    /** Persian and Arabic-Indic digits to ASCII, trimmed, e-mail lower-cased. */
    static String normalize(String s) {
        if (s == null) return "";
        StringBuilder b = new StringBuilder();
        for (char c : s.trim().toCharArray()) {
            if (c >= '\u06F0' && c <= '\u06F9') c = (char) ('0' + c - '\u06F0');
            else if (c >= '\u0660' && c <= '\u0669') c = (char) ('0' + c - '\u0660');
            b.append(c);
        }
        String r = b.toString();
        return r.contains("@") ? r.toLowerCase() : r;
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static String str(Map<String, Object> a, String k) {
        Object v = a.get(k);
        return v == null ? null : String.valueOf(v);
    }

    private static int num(Map<String, Object> a, String k) {
        Object v = a.get(k);
        try {
            return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            throw new GqlError("Argument \"" + k + "\" must be an Int.");
        }
    }

    static boolean released(String isoDate) {
        return isoDate == null || !LocalDate.now().isBefore(LocalDate.parse(isoDate));
    }

    /** Gregorian ISO date to the Solar Hijri "yyyy/MM/dd" the app shows. */
    static String jalali(String isoDate) {
        if (isoDate == null) return null;
        LocalDate d = LocalDate.parse(isoDate);
        int gy = d.getYear(), gm = d.getMonthValue(), gd = d.getDayOfMonth();
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + gdm[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) { jy += (days - 1) / 365; days = (days - 1) % 365; }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return String.format("%d/%02d/%02d", jy, jm, jd);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
