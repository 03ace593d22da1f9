// Backend stand-in for this app (com.galvivel.www): the API the app calls through retrofit/ApiService.java.
// Users, posts, comments, likes, follows and notices live in memory while the server runs; the JSON field
// names are those of the app's beans.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

class Api {
    record Reply(int status, String message, Object data) {
    }

    /** An early answer other than 200. */
    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class User {
        String uuid, token, phone, nickName, avatar = "", gender = "0", birthday = "", introduction = "";
        String teenPassword = "";
        int isDisturb, isAntiAddiction;
        boolean cancelled, phoneChecked;
        final LinkedHashSet<String> follows = new LinkedHashSet<>();
        final LinkedHashSet<Integer> browsed = new LinkedHashSet<>(), liked = new LinkedHashSet<>(),
                assisted = new LinkedHashSet<>(), collected = new LinkedHashSet<>(), shared = new LinkedHashSet<>();
    }

    private static final class Post {
        int id, tag, playCount;
        String author, title, content, video, createTime;
        List<String> imgArr;
        boolean down;
        final Set<String> likes = new LinkedHashSet<>(), assists = new LinkedHashSet<>(),
                collections = new LinkedHashSet<>(), shares = new LinkedHashSet<>();
    }

    private static final class Comment {
        int id, coreId, pid;
        String author, content, createTime;
        final Set<String> assists = new LinkedHashSet<>();
    }

    private static final class Notice {
        String to, from, kind, summary, content, createTime;
        int coreId;
        boolean read;
    }

    /** What a device has been handed from one plain feed (the feeds send no page). */
    private static final class Feed {
        final Set<Integer> given = new LinkedHashSet<>();
        int empties;
    }

    /** The calls that need a user (6100 without one); user/focus/browse only counts the view then. */
    private static final Set<String> OPEN = Set.of("user/focus/browse");
    /** The calls the app guards with the anti-addiction dialog (7000 in the locked hours of teen mode). */
    private static final Set<String> GUARDED = Set.of("common/upload/token", "common/base/feedback",
            "core/dynamic/list", "user/dynamic/focus", "user/dynamic/fans",
            "user/info/browse", "user/info/like", "user/info/assist", "user/info/collection", "user/info/comments",
            "user/info/maintain", "user/info/logout", "user/info/cancellation", "user/info/validation", "user/info/replace",
            "user/news/read", "user/news/receive", "user/news/replay", "user/news/at",
            "user/core/essay", "user/core/video", "user/core/funny",
            "user/focus/attention", "user/focus/cancel", "user/focus/share", "user/focus/comments", "user/focus/like",
            "user/focus/assist", "user/focus/collection", "user/focus/commentsassist",
            "user/release/essay", "user/release/video", "user/release/funny", "user/npc/comments", "user/npc/down");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject site;
    private final Uploads uploads;
    private final String mediaUrl;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<String, Feed> feeds = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), sent = new HashMap<>();
    private int sequence;

    Api(JsonObject site, Uploads uploads, String mediaUrl) {
        this.site = site;
        this.uploads = uploads;
        this.mediaUrl = mediaUrl;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    synchronized String codeFor(String mobile, String tag) {
        return sent.get(mobile + "|" + tag);
    }

    synchronized Reply call(String path, Map<String, String> f, String tokenHeader) {
        User me = caller(f, tokenHeader);
        if (me == null && !OPEN.contains(path)
                && (path.startsWith("user/") || path.equals("common/upload/token") || path.equals("common/base/feedback"))) {
            return new Reply(6100, "请登录", null);
        }
        if (me != null && GUARDED.contains(path) && locked(me)) {
            return new Reply(7000, "青少年模式下，" + site.getAsJsonObject("addiction").get("timePeriod").getAsString()
                    + "无法使用此功能", null);
        }
        try {
            return route(path, f, me);
        } catch (Fail e) {
            return new Reply(e.status, e.getMessage(), null);
        }
    }

    private Reply route(String path, Map<String, String> f, User me) {
        switch (path) {
            case "login/send": return send(f);
            case "login/register": return register(f);
            case "common/base/version": return ok(site.get("version"));
            case "common/base/addiction": return ok(site.get("addiction"));
            case "common/base/customer": return ok(site.get("customer"));
            case "common/base/banner": return ok(site.get("banner"));
            case "core/type/list": return ok(site.get("types"));
            case "common/base/privacy": case "common/base/agreement": case "common/base/knowledge":
            case "common/base/cancellation": case "common/base/liability":
                return ok(site.getAsJsonObject("pages").get(path.substring("common/base/".length())));
            case "common/base/feedback": return feedback(f, me);
            case "common/upload/token": return uploadToken(f);
            case "core/video/list": return ok(feed(1, f, me));
            case "core/funny/list": return ok(feed(2, f, me));
            case "core/essay/list": return ok(feed(3, f, me));
            case "core/video/search": return search(1, f, me);
            case "core/funny/search": return search(2, f, me);
            case "core/essay/search": return search(3, f, me);
            case "core/detail/info": return ok(postJson(post(f), me));
            case "core/detail/guess": return guess(f);
            case "core/comments/core": return commentList(f, me);
            case "core/comments/info": return ok(commentJson(comment(f.get("pid")), me, f));
            case "core/dynamic/list": return userPosts(f, me);
            case "user/dynamic/list": return ok(postList(p -> me.follows.contains(p.author), f, me));
            case "user/dynamic/newlist": return ok(postList(p -> true, f, me));
            case "user/dynamic/focus": return ok(page(friends(me, true), f));
            case "user/dynamic/fans": return ok(page(friends(me, false), f));
            case "user/info/identity": return ok(identity(me));
            case "user/info/maintain": return maintain(f, me);
            case "user/info/validation": return validation(f, me);
            case "user/info/replace": return replace(f, me);
            case "user/info/logout": me.token = newId(); return ok("已退出登录", null);
            case "user/info/cancellation": me.cancelled = true; me.token = newId(); return ok("账号已注销", null);
            case "user/info/comments": return myComments(f, me);
            case "user/info/browse": return ok(page(mine(me.browsed, me), f));
            case "user/info/like": return ok(page(mine(me.liked, me), f));
            case "user/info/assist": return ok(page(mine(me.assisted, me), f));
            case "user/info/collection": return ok(page(mine(me.collected, me), f));
            case "user/news/news": return ok(page(news(me, null, n -> obj("content", nick(n.from) + " " + n.summary,
                    "createTime", n.createTime)), f));
            case "user/news/unread": return ok(obj("serviceUnreadCount", (int) notices.stream().filter(n -> n.to.equals(me.uuid) && !n.read).count()));
            case "user/news/read": notices.stream().filter(n -> n.to.equals(me.uuid)).forEach(n -> n.read = true); return ok("已读", null);
            case "user/news/replay": return ok(page(news(me, "reply", this::noticeJson), f));
            case "user/news/at": return ok(page(news(me, "at", this::noticeJson), f));
            case "user/news/receive": return ok(page(news(me, "zan", this::noticeJson), f));
            case "user/focus/browse": return browse(f, me);
            case "user/focus/attention": return follow(f, me);
            case "user/focus/cancel": me.follows.remove(f.getOrDefault("focusUuid", "")); return ok("取消关注成功", null);
            case "user/focus/share": return share(f, me);
            case "user/focus/like": { Post p = post(f); return toggle(p, p.likes, me.liked, me, "已喜欢", "已取消喜欢"); }
            case "user/focus/collection": { Post p = post(f); return toggle(p, p.collections, me.collected, me, "已收藏", "已取消收藏"); }
            case "user/focus/assist": return assist(f, me);
            case "user/focus/commentsassist": return commentAssist(f, me);
            case "user/focus/comments": return addComment(f, me);
            case "user/core/video": return ok(postList(p -> p.tag == 1 && p.author.equals(me.uuid), f, me));
            case "user/core/funny": return ok(postList(p -> p.tag == 2 && p.author.equals(me.uuid), f, me));
            case "user/core/essay": return ok(postList(p -> p.tag == 3 && p.author.equals(me.uuid), f, me));
            case "user/addiction/open": return teenOpen(f, me);
            case "user/addiction/close": return teenClose(f, me);
            case "user/addiction/change": return teenChange(f, me);
            case "user/addiction/forgot": return teenForgot(f, me);
            case "user/release/essay": return release(3, f, me);
            case "user/release/video": return release(1, f, me);
            case "user/release/funny": return release(2, f, me);
            case "user/npc/down": return takeDown(f, me);
            case "user/npc/comments": return removeComment(f, me);
            default: return new Reply(404, "无此接口：" + path, null);
        }
    }

    // ---- users, codes, teen mode

    /** The user of a call: the TOKEN header "token,uuid" when the app sends one, else the uuid field. */
    private User caller(Map<String, String> f, String header) {
        if (header != null && header.contains(",")) {
            String[] t = header.split(",", 2);
            User u = users.get(t[1].trim());
            return u != null && !u.cancelled && t[0].trim().equals(u.token) ? u : null;
        }
        User u = users.get(f.getOrDefault("uuid", ""));
        return u != null && !u.cancelled ? u : null;
    }

    private Reply send(Map<String, String> f) {
        String mobile = f.getOrDefault("mobile", "").trim(), tag = f.getOrDefault("tag", "");
        if (!mobile.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile + "|" + tag, code);
        sent.put(mobile + "|" + tag, code);
        // No SMS is sent: the code is printed to the server's console and kept in sent, where
        // codeFor reads it back.
        System.out.println("[backend] SMS to " + mobile + " (" + tag + "): " + code);
        return ok("验证码已发送", null);
    }

    /** Checks and uses up the code last sent to this number with this tag. */
    private void useCode(String mobile, String tag, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(mobile + "|" + tag))) {
            throw new Fail(400, "验证码错误");
        }
        codes.remove(mobile + "|" + tag);
    }

    private Reply register(Map<String, String> f) {
        String mobile = f.getOrDefault("mobile", "").trim();
        useCode(mobile, "login", f.get("code"));
        User u = byPhone(mobile);
        if (u == null) {
            u = new User();
            u.uuid = newId();
            u.phone = mobile;
            u.nickName = "用户" + mobile.substring(mobile.length() - 4);
            users.put(u.uuid, u);
        }
        u.token = newId();
        return ok("登录成功", obj("uuid", u.uuid, "token", u.token));
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (!u.cancelled && u.phone.equals(phone)) return u;
        return null;
    }

    private boolean manager(User u) {
        for (JsonElement phone : site.getAsJsonArray("managers")) if (phone.getAsString().equals(u.phone)) return true;
        return false;
    }

    private Map<String, Object> identity(User u) {
        return obj("uuid", u.uuid, "phone", u.phone, "avatar", u.avatar, "nickName", u.nickName, "gender", u.gender,
                "birthday", u.birthday, "introduction", u.introduction, "isDisturb", u.isDisturb,
                "effective", manager(u) ? 1 : 0, "isAntiAddiction", u.isAntiAddiction,
                "dynamic", posts.stream().filter(p -> visible(p) && p.author.equals(u.uuid)).count(),
                "focus", friends(u, true).size(), "fans", friends(u, false).size());
    }

    private Reply maintain(Map<String, String> f, User me) {
        if (f.containsKey("nickName") && f.get("nickName").trim().isEmpty()) throw new Fail(400, "昵称不能为空");
        if (f.containsKey("avatar")) me.avatar = f.get("avatar");
        if (f.containsKey("nickName")) me.nickName = f.get("nickName").trim();
        if (f.containsKey("gender")) me.gender = f.get("gender");
        if (f.containsKey("birthday")) me.birthday = f.get("birthday");
        if (f.containsKey("introduction")) me.introduction = f.get("introduction");
        if (f.containsKey("isDisturb")) me.isDisturb = num(f.get("isDisturb"), 0);
        return ok("保存成功", null);
    }

    private Reply validation(Map<String, String> f, User me) {
        if (!me.phone.equals(f.get("mobile"))) throw new Fail(400, "手机号与当前账号不符");
        useCode(me.phone, "check", f.get("code"));
        me.phoneChecked = true;
        return ok("验证成功", null);
    }

    private Reply replace(Map<String, String> f, User me) {
        String mobile = f.getOrDefault("mobile", "").trim();
        if (!me.phoneChecked) throw new Fail(400, "请先验证原手机号");
        if (!mobile.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        if (byPhone(mobile) != null) throw new Fail(400, "该手机号已被使用");
        useCode(mobile, "change", f.get("code"));
        me.phone = mobile;
        me.phoneChecked = false;
        me.token = newId();
        return ok("手机号更换成功", null);
    }

    /** Teen mode is on and now is in its locked hours, from timeStart to timeEnd (over midnight when start > end). */
    private boolean locked(User u) {
        JsonObject a = site.getAsJsonObject("addiction");
        int s = LocalTime.parse(a.get("timeStart").getAsString()).toSecondOfDay();
        int e = LocalTime.parse(a.get("timeEnd").getAsString()).toSecondOfDay();
        int n = LocalTime.now().toSecondOfDay();
        return u.isAntiAddiction == 1 && (s <= e ? n >= s && n <= e : n >= s || n <= e);
    }

    private static String password(Map<String, String> f) {
        String pwd = f.getOrDefault("password", "");
        if (!pwd.matches("\\d{4}")) throw new Fail(400, "请输入4位数字密码");
        if (f.containsKey("secPassword") && !pwd.equals(f.get("secPassword"))) throw new Fail(400, "两次密码不一致");
        return pwd;
    }

    private Reply teenOpen(Map<String, String> f, User me) {
        me.teenPassword = password(f);
        me.isAntiAddiction = 1;
        return ok("青少年模式已开启", null);
    }

    private Reply teenClose(Map<String, String> f, User me) {
        if (me.isAntiAddiction != 1) throw new Fail(400, "青少年模式未开启");
        if (!me.teenPassword.equals(f.get("password"))) throw new Fail(400, "密码错误");
        me.isAntiAddiction = 0;
        return ok("青少年模式已关闭", null);
    }

    private Reply teenChange(Map<String, String> f, User me) {
        if (me.teenPassword.isEmpty() || !me.teenPassword.equals(f.get("oldPassword"))) throw new Fail(400, "原密码错误");
        me.teenPassword = password(f);
        return ok("密码修改成功", null);
    }

    private Reply teenForgot(Map<String, String> f, User me) {
        if (!me.phone.equals(f.get("mobile"))) throw new Fail(400, "手机号与当前账号不符");
        String pwd = password(f);
        useCode(me.phone, "addiction", f.get("code"));
        me.teenPassword = pwd;
        return ok("密码已重置", null);
    }

    private Reply feedback(Map<String, String> f, User me) {
        if (f.getOrDefault("content", "").trim().isEmpty()) throw new Fail(400, "请输入问题描述");
        if (f.getOrDefault("contact", "").trim().isEmpty()) throw new Fail(400, "请输入联系方式");
        feedback.add(obj("uuid", me.uuid, "content", f.get("content"), "image", f.getOrDefault("image", ""),
                "contact", f.get("contact"), "createTime", now()));
        return ok("提交成功", null);
    }

    private Reply uploadToken(Map<String, String> f) {
        String ext = f.getOrDefault("extend", "");
        ext = ext.substring(ext.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "");
        List<Object> out = new ArrayList<>();
        for (int i = Math.min(9, Math.max(1, num(f.get("count"), 1))); i > 0; i--) {
            String key = newId() + (ext.isEmpty() ? "" : "." + ext);
            out.add(obj("token", uploads.token(key), "key", key, "url", mediaUrl + key));
        }
        return ok(out);
    }

    // ---- posts

    private boolean visible(Post p) {
        return !p.down && !users.get(p.author).cancelled;
    }

    private Post post(Map<String, String> f) {
        int id = num(f.get("coreId"), 0);
        for (Post p : posts) if (p.id == id && visible(p)) return p;
        throw new Fail(400, "内容不存在或已下架");
    }

    /** Visible posts that pass the filter, newest first. */
    private List<Post> newest(Predicate<Post> filter) {
        List<Post> out = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) if (visible(posts.get(i)) && filter.test(posts.get(i))) out.add(posts.get(i));
        return out;
    }

    private List<Object> postList(Predicate<Post> filter, Map<String, String> f, User me) {
        List<Object> out = new ArrayList<>();
        for (Post p : page(newest(filter), f)) out.add(postJson(p, me));
        return out;
    }

    /**
     * A plain feed (no page): each call hands the device up to 10 posts it has not had yet, newest first.
     * After two empty answers in a row (the app's retry), the device's history is dropped, so the next
     * call (a refresh, a new start) begins again.
     */
    private List<Object> feed(int tag, Map<String, String> f, User me) {
        Feed feed = feeds.computeIfAbsent(tag + "|" + f.getOrDefault("deviceNumber", "").trim(), k -> new Feed());
        if (feed.empties >= 2) {
            feed.given.clear();
            feed.empties = 0;
        }
        List<Object> out = new ArrayList<>();
        for (Post p : newest(p -> p.tag == tag)) if (out.size() < 10 && feed.given.add(p.id)) out.add(postJson(p, me));
        feed.empties = out.isEmpty() ? feed.empties + 1 : 0;
        return withAds(out, tag);
    }

    /** Puts the site's ad rows (type 1) after every "every" posts of a home feed page, taking the rows in turn. */
    private List<Object> withAds(List<Object> page, int tag) {
        JsonObject ads = site.getAsJsonObject("ads");
        int every = ads.get("every").getAsInt();
        JsonArray rows = ads.getAsJsonArray("rows");
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < page.size(); i++) {
            out.add(page.get(i));
            if ((i + 1) % every == 0 && rows.size() > 0) {
                JsonObject ad = rows.get(((i + 1) / every - 1) % rows.size()).getAsJsonObject();
                out.add(obj("coreId", "", "type", 1, "tag", tag, "status", 1, "title", ad.get("title").getAsString(),
                        "content", "", "imgArr", List.of(ad.get("cover").getAsString()), "video", "", "createTime", "",
                        "authorUuid", "", "author", "", "nickName", "", "avatar", "", "playCount", 0, "commentsCount", 0,
                        "likeCount", 0, "assistCount", 0, "collectionCount", 0, "shareCount", 0, "fansCount", 0,
                        "videoCount", 0, "isFocus", false, "isLike", false, "isAssist", false, "isCollection", false,
                        "isShare", false));
            }
        }
        return out;
    }

    private Reply search(int tag, Map<String, String> f, User me) {
        String title = f.getOrDefault("title", "").trim().toLowerCase();
        return ok(postList(p -> p.tag == tag && p.title.toLowerCase().contains(title), f, me));
    }

    private Reply guess(Map<String, String> f) {
        Post p = post(f);
        List<Object> out = new ArrayList<>();
        for (Post o : newest(o -> o.tag == p.tag && o.id != p.id)) if (out.size() < 10) out.add(postJson(o, null));
        return ok(out);
    }

    private Reply userPosts(Map<String, String> f, User me) {
        User who = users.get(f.getOrDefault("uuid", ""));
        if (who == null || who.cancelled) return new Reply(6100, "请登录", null);
        return ok(postList(p -> p.author.equals(who.uuid), f, me));
    }

    private List<Object> mine(LinkedHashSet<Integer> ids, User me) {
        List<Integer> order = new ArrayList<>(ids);
        Collections.reverse(order);
        List<Object> out = new ArrayList<>();
        for (int id : order) for (Post p : posts) if (p.id == id && visible(p)) out.add(postJson(p, me));
        return out;
    }

    private Map<String, Object> postJson(Post p, User me) {
        User a = users.get(p.author);
        boolean in = me != null;
        return obj("coreId", String.valueOf(p.id), "type", 0, "tag", p.tag, "status", 1, "title", p.title,
                "content", p.content, "imgArr", p.imgArr, "video", p.video, "createTime", p.createTime,
                "authorUuid", a.uuid, "author", a.nickName, "nickName", a.nickName, "avatar", a.avatar,
                "playCount", p.playCount, "commentsCount", comments.stream().filter(c -> c.coreId == p.id).count(),
                "likeCount", p.likes.size(), "assistCount", p.assists.size(),
                "collectionCount", p.collections.size(), "shareCount", p.shares.size(),
                "fansCount", friends(a, false).size(),
                "videoCount", posts.stream().filter(o -> visible(o) && o.tag == 1 && o.author.equals(a.uuid)).count(),
                "isFocus", in && me.follows.contains(a.uuid), "isLike", in && p.likes.contains(me.uuid),
                "isAssist", in && p.assists.contains(me.uuid), "isCollection", in && p.collections.contains(me.uuid),
                "isShare", in && p.shares.contains(me.uuid));
    }

    private Reply release(int tag, Map<String, String> f, User me) {
        Post p = new Post();
        p.title = f.getOrDefault("title", "").trim();
        p.content = f.getOrDefault("content", "").trim();
        p.video = f.getOrDefault("video", "").trim();
        p.imgArr = new ArrayList<>();
        for (String url : f.getOrDefault("image", "").split(",")) if (!url.trim().isEmpty()) p.imgArr.add(url.trim());
        if (p.title.isEmpty()) throw new Fail(400, "请输入标题");
        if (tag == 3 && p.content.isEmpty()) throw new Fail(400, "请输入内容");
        if (tag == 1 && p.video.isEmpty()) throw new Fail(400, "请上传视频");
        if (tag == 2 && p.imgArr.isEmpty()) throw new Fail(400, "请上传图片");
        p.id = ++sequence;
        p.tag = tag;
        p.author = me.uuid;
        p.createTime = now();
        posts.add(p);
        return ok("发布成功", null);
    }

    private Reply takeDown(Map<String, String> f, User me) {
        Post p = post(f);
        boolean manager = manager(me);
        if (!manager && !p.author.equals(me.uuid)) throw new Fail(403, "没有权限");
        p.down = true;
        return ok(manager ? "下架成功" : "删除成功", null);
    }

    private Reply browse(Map<String, String> f, User me) {
        Post p = post(f);
        p.playCount++;
        if (me != null) {
            me.browsed.remove(p.id);
            me.browsed.add(p.id);
        }
        return ok("ok", null);
    }

    private Reply share(Map<String, String> f, User me) {
        Post p = post(f);
        p.shares.add(me.uuid);
        me.shared.remove(p.id);
        me.shared.add(p.id);
        return ok("分享成功", null);
    }

    private Reply toggle(Post p, Set<String> who, LinkedHashSet<Integer> mine, User me, String on, String off) {
        mine.remove(p.id);
        if (who.remove(me.uuid)) return ok(off, null);
        who.add(me.uuid);
        mine.add(p.id);
        return ok(on, null);
    }

    private Reply assist(Map<String, String> f, User me) {
        Post p = post(f);
        Reply r = toggle(p, p.assists, me.assisted, me, "点赞成功", "已取消点赞");
        if (p.assists.contains(me.uuid)) notice(p.author, me, "zan", p, "赞了你的" + label(p.tag), "");
        return r;
    }

    // ---- comments

    private Comment comment(String id) {
        int n = num(id, 0);
        for (Comment c : comments) if (c.id == n) return c;
        throw new Fail(400, "评论不存在");
    }

    private Reply commentList(Map<String, String> f, User me) {
        Post p = post(f);
        List<Comment> top = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) if (comments.get(i).coreId == p.id && comments.get(i).pid == 0) top.add(comments.get(i));
        List<Object> out = new ArrayList<>();
        for (Comment c : page(top, f)) out.add(commentJson(c, me, null));
        return ok(out);
    }

    /** A comment; a top-level one carries its replies (oldest first) in childArr, paged when paging is given. */
    private Map<String, Object> commentJson(Comment c, User me, Map<String, String> paging) {
        User a = users.get(c.author);
        Map<String, Object> m = obj("commentsId", String.valueOf(c.id), "coreId", String.valueOf(c.coreId),
                "authorUuid", a.uuid, "nickName", a.nickName, "avatar", a.avatar, "content", c.content,
                "assistCount", c.assists.size(), "createTime", c.createTime,
                "isAssist", me != null && c.assists.contains(me.uuid));
        if (c.pid == 0) {
            List<Comment> replies = new ArrayList<>();
            for (Comment r : comments) if (r.pid == c.id) replies.add(r);
            List<Object> children = new ArrayList<>();
            for (Comment r : paging == null ? replies : page(replies, paging)) children.add(commentJson(r, me, null));
            m.put("childArr", children);
        }
        return m;
    }

    private Reply addComment(Map<String, String> f, User me) {
        Post p = post(f);
        String content = f.getOrDefault("content", "").trim();
        if (content.isEmpty()) throw new Fail(400, "请输入评论内容");
        Comment parent = f.getOrDefault("pid", "").isEmpty() ? null : comment(f.get("pid"));
        Comment c = new Comment();
        c.id = ++sequence;
        c.coreId = p.id;
        c.pid = parent == null ? 0 : parent.pid == 0 ? parent.id : parent.pid;
        c.author = me.uuid;
        c.content = content;
        c.createTime = now();
        comments.add(c);
        if (parent == null) notice(p.author, me, "reply", p, "评论了你的" + label(p.tag) + "：" + content, content);
        else notice(parent.author, me, "reply", p, "回复了你的评论：" + content, content);
        User at = users.get(f.getOrDefault("atMeUuid", ""));
        if (at != null && !at.cancelled) notice(at.uuid, me, "at", p, "在评论中@了你：" + content, content);
        return ok("评论成功", null);
    }

    private Reply commentAssist(Map<String, String> f, User me) {
        Comment c = comment(f.get("commentsId"));
        if (!c.assists.add(me.uuid)) throw new Fail(400, "已经赞过了");
        Post p = posts.stream().filter(o -> o.id == c.coreId).findFirst().orElseThrow();
        notice(c.author, me, "zan", p, "赞了你的评论：" + c.content, c.content);
        return ok("点赞成功", null);
    }

    private Reply removeComment(Map<String, String> f, User me) {
        Comment c = comment(f.get("commentsId"));
        if (!manager(me) && !c.author.equals(me.uuid)) throw new Fail(403, "没有权限");
        comments.removeIf(o -> o == c || o.pid == c.id);
        return ok("删除成功", null);
    }

    private Reply myComments(Map<String, String> f, User me) {
        List<Object> out = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment c = comments.get(i);
            Post p = posts.stream().filter(o -> o.id == c.coreId).findFirst().orElseThrow();
            if (!c.author.equals(me.uuid) || !visible(p)) continue;
            out.add(obj("commentsId", String.valueOf(c.id), "coreId", String.valueOf(p.id), "tag", p.tag,
                    "title", p.title, "imgArr", p.imgArr, "avatar", me.avatar, "nickName", me.nickName,
                    "content", c.content, "createTime", c.createTime, "assistCount", c.assists.size()));
        }
        return ok(page(out, f));
    }

    // ---- follows and notices

    private Reply follow(Map<String, String> f, User me) {
        User who = users.get(f.getOrDefault("focusUuid", ""));
        if (who == null || who.cancelled) throw new Fail(400, "用户不存在");
        if (who == me) throw new Fail(400, "不能关注自己");
        me.follows.remove(who.uuid);
        me.follows.add(who.uuid);
        return ok("关注成功", null);
    }

    /** The users u follows (latest first), or u's fans, as GuanZhuInfo. */
    private List<Object> friends(User u, boolean following) {
        List<User> list = new ArrayList<>();
        if (following) {
            for (String id : u.follows) list.add(0, users.get(id));
        } else {
            for (User o : users.values()) if (o.follows.contains(u.uuid)) list.add(0, o);
        }
        List<Object> out = new ArrayList<>();
        for (User o : list) {
            if (o.cancelled) continue;
            out.add(obj("uuid", o.uuid, "nickName", o.nickName, "avatar", o.avatar, "introduction", o.introduction,
                    "focusEachOther", following ? o.follows.contains(u.uuid) : u.follows.contains(o.uuid)));
        }
        return out;
    }

    private void notice(String to, User from, String kind, Post p, String summary, String content) {
        if (to.equals(from.uuid)) return;
        Notice n = new Notice();
        n.to = to;
        n.from = from.uuid;
        n.kind = kind;
        n.coreId = p.id;
        n.summary = summary;
        n.content = content;
        n.createTime = now();
        notices.add(n);
    }

    private List<Object> news(User me, String kind, Function<Notice, Object> json) {
        List<Object> out = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice n = notices.get(i);
            if (n.to.equals(me.uuid) && (kind == null || kind.equals(n.kind))) out.add(json.apply(n));
        }
        return out;
    }

    private Object noticeJson(Notice n) {
        User from = users.get(n.from);
        Post p = posts.stream().filter(o -> o.id == n.coreId).findFirst().orElseThrow();
        return obj("uuid", from.uuid, "avatar", from.avatar, "nickName", from.nickName, "createTime", n.createTime,
                "content", n.content, "coreId", String.valueOf(p.id), "tag", p.tag, "imgArr", p.imgArr);
    }

    private String nick(String uuid) {
        return users.get(uuid).nickName;
    }

    // ---- helpers

    private static String label(int tag) {
        return tag == 1 ? "视频" : tag == 2 ? "趣图" : "短文";
    }

    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int page = Math.max(1, num(f.get("page"), 1)), size = Math.max(1, num(f.get("offset"), 10));
        long from = (long) (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private String newId() {
        return String.format("%016x%016x", random.nextLong(), random.nextLong());
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static Reply ok(Object data) {
        return new Reply(200, "成功", data);
    }

    private static Reply ok(String message, Object data) {
        return new Reply(200, message, data);
    }
}
