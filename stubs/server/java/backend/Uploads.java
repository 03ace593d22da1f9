// Backend stand-in for this app (com.galvivel.www): the Qiniu side. It makes upload tokens in the form the
// Qiniu Android SDK 7.5.2 accepts (AK:SIGN:<url-safe base64 policy>), takes the SDK's form uploads, keeps the
// files in memory and reads a video's duration from its own MP4 header for "?avinfo".
package backend;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Issues upload tokens signed with an HMAC-SHA1 key that each instance draws at random, and
 * accepts multipart form uploads that carry such a token. The token's signature and deadline are
 * checked before the file and scope are looked at. Each accepted file is stored in memory under
 * its key, and an MP4's duration is read from its mvhd box.
 */
class Uploads {
    private static final String ACCESS_KEY = "backend";
    private static final String BUCKET = "media";
    private static final int BLOCK = 4 << 20;
    private static final Pattern NAME = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"");

    private final byte[] secret = new byte[20];
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    record Result(int code, Map<String, Object> body) {
    }

    Uploads() {
        new SecureRandom().nextBytes(secret);
    }

    void put(String key, byte[] data) {
        files.put(key, data);
    }

    byte[] get(String key) {
        return files.get(key);
    }

    /** A token for one upload under this key, valid for an hour. */
    String token(String key) {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = b64(BackendServer.GSON.toJson(Api.obj("scope", BUCKET + ":" + key, "deadline", deadline))
                .getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(policy) + ":" + policy;
    }

    Result formUpload(byte[] body, String contentType) throws Exception {
        Map<String, byte[]> parts = multipart(body, contentType == null ? "" : contentType);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        byte[] file = parts.get("file");
        String[] t = token.split(":");
        if (t.length != 3 || !t[0].equals(ACCESS_KEY) || !t[1].equals(sign(t[2]))) {
            return new Result(401, Api.obj("error", "bad token"));
        }
        Map<?, ?> policy = BackendServer.GSON.fromJson(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8), Map.class);
        String scope = String.valueOf(policy.get("scope"));
        if (((Number) policy.get("deadline")).longValue() < System.currentTimeMillis() / 1000) {
            return new Result(401, Api.obj("error", "expired token"));
        }
        if (file == null || file.length == 0) return new Result(400, Api.obj("error", "file is empty"));
        String hash = etag(file);
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        // A scope without a colon lets any key through, and its bucket name is never compared. In
        // Qiniu, the scope's bucket decides where the file is stored.
        if (scope.contains(":") && !scope.equals(BUCKET + ":" + key)) {
            return new Result(403, Api.obj("error", "key doesn't match with scope"));
        }
        // Files live only in this map, so they are lost when the process ends, unlike in Qiniu's
        // persistent storage.
        files.put(key, file);
        return new Result(200, Api.obj("hash", hash, "key", key));
    }

    /** Seconds of an uploaded MP4, from its moov/mvhd box; null when the file has none. */
    String duration(String key) {
        // Only the movie header's duration is read here, whereas Qiniu's avinfo also reports
        // format and stream details.
        byte[] d = files.get(key);
        int[] moov = d == null ? null : box(d, 0, d.length, "moov");
        int[] mvhd = moov == null ? null : box(d, moov[0], moov[1], "mvhd");
        if (mvhd == null || mvhd[1] - mvhd[0] < 20) return null;
        ByteBuffer b = ByteBuffer.wrap(d);
        int s = mvhd[0] + 4;
        boolean v1 = d[mvhd[0]] == 1 && mvhd[1] - mvhd[0] >= 32;
        long scale = b.getInt(s + (v1 ? 16 : 8)) & 0xffffffffL;
        long length = v1 ? b.getLong(s + 20) : b.getInt(s + 12) & 0xffffffffL;
        if (scale == 0) return null;
        return BigDecimal.valueOf(length).divide(BigDecimal.valueOf(scale), 3, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    static String mime(String key) {
        String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            default: return "application/octet-stream";
        }
    }

    /** The payload [start, end) of the first box of this type between from and to. */
    private static int[] box(byte[] d, int from, int to, String type) {
        ByteBuffer b = ByteBuffer.wrap(d);
        long p = from;
        while (p + 8 <= to) {
            long size = b.getInt((int) p) & 0xffffffffL;
            int head = 8;
            if (size == 1 && p + 16 <= to) {
                size = b.getLong((int) p + 8);
                head = 16;
            } else if (size == 0) {
                size = to - p;
            }
            if (size < head || p + size > to) return null;
            if (type.equals(new String(d, (int) p + 4, 4, StandardCharsets.ISO_8859_1))) {
                return new int[]{(int) p + head, (int) (p + size)};
            }
            p += size;
        }
        return null;
    }

    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return parts;
        byte[] delim = ("--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int headEnd = indexOf(body, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            Matcher m = NAME.matcher(new String(body, start, headEnd - start, StandardCharsets.UTF_8));
            if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, headEnd + 4, next - 2));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** Qiniu's etag: SHA-1 of the file (or of its 4 MB blocks' SHA-1s), prefixed and url-safe base64. */
    private static String etag(byte[] d) throws Exception {
        if (d.length <= BLOCK) return b64(prefix((byte) 0x16, MessageDigest.getInstance("SHA-1").digest(d)));
        ByteArrayOutputStream sums = new ByteArrayOutputStream();
        for (int i = 0; i < d.length; i += BLOCK) {
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            sha.update(d, i, Math.min(BLOCK, d.length - i));
            sums.write(sha.digest());
        }
        return b64(prefix((byte) 0x96, MessageDigest.getInstance("SHA-1").digest(sums.toByteArray())));
    }

    private static byte[] prefix(byte p, byte[] sum) {
        byte[] out = new byte[sum.length + 1];
        out[0] = p;
        System.arraycopy(sum, 0, out, 1, sum.length);
        return out;
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }
}
