// Backend replacement for the app, part 10: the UpYun-style form upload, serving stored and seeded files (images, silent mp3) under /img/, and the H5 pages under /h5/.
package stubserver;

import com.google.gson.JsonParser;
import stubserver.Store.R;
import stubserver.StubServer.Req;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.Map;

class FilesApi {
    /** Seeded videos (class articles): a bare MP4 header, enough for players that are not decoding. */
    private static final byte[] SEED_VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    private final Store st;

    FilesApi(Store st) {
        this.st = st;
    }

    Object upload(Req r) throws Exception {
        Object[] f = r.multipart.get("file");
        String policy = r.p("policy"), auth = r.p("authorization");
        if (f == null || policy == null) return new R().with("code", 400).with("message", "file and policy are required");
        // Only the "UPYUN " prefix of the authorization is checked, and the policy's signature and
        // expiration are never verified, unlike UpYun, which rejects a form upload whose signature
        // does not match or whose policy has expired.
        if (auth == null || !auth.startsWith("UPYUN ")) return new R().with("code", 401).with("message", "authorization is required");
        R pol = Store.asR(Store.plain(new JsonParser().parse(new String(Base64.getDecoder().decode(policy.trim()), StandardCharsets.UTF_8)), false));
        String name = f[0] == null ? "file" : (String) f[0];
        int dot = name.lastIndexOf('.');
        String suffix = dot < 0 ? "" : name.substring(dot).toLowerCase();
        LocalDateTime t = LocalDateTime.now();
        StringBuilder rnd = new StringBuilder();
        while (rnd.length() < 32) rnd.append(Integer.toHexString(Store.RND.nextInt(16)));
        String key = pol.s("save-key", "/img/{year}{mon}{day}{random32}{.suffix}")
                .replace("{year}", String.valueOf(t.getYear())).replace("{mon}", String.format("%02d", t.getMonthValue()))
                .replace("{day}", String.format("%02d", t.getDayOfMonth())).replace("{hour}", String.format("%02d", t.getHour()))
                .replace("{min}", String.format("%02d", t.getMinute())).replace("{sec}", String.format("%02d", t.getSecond()))
                .replace("{random32}", rnd).replace("{random}", rnd.substring(0, 16)).replace("{filename}", dot < 0 ? name : name.substring(0, dot))
                .replace("{.suffix}", suffix).replace("{suffix}", suffix.isEmpty() ? "" : suffix.substring(1));
        if (!key.startsWith("/")) key = "/" + key;
        // Every key is forced under /img/ here, whereas UpYun stores the file at the save-key path
        // exactly as the policy gives it.
        if (!key.startsWith("/img/")) key = "/img" + key;
        byte[] data = (byte[]) f[1];
        st.files.put(key, data);
        StubServer.log("upload stored " + key + " (" + data.length + " bytes, bucket " + pol.s("bucket", "") + ")");
        R out = new R().with("code", 200).with("message", "ok").with("url", key).with("time", System.currentTimeMillis() / 1000)
                .with("mimetype", type(key));
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            // image-frames is always 1 in this stub, even for an animated GIF, whereas UpYun
            // reports the image's real frame count.
            if (img != null) out.with("image-width", img.getWidth()).with("image-height", img.getHeight()).with("image-frames", 1)
                    .with("image-type", suffix.isEmpty() ? "" : suffix.substring(1).toUpperCase());
        } catch (Exception ignored) {
        }
        return out;
    }

    byte[] file(String path) throws Exception {
        byte[] b = st.files.get(path);
        if (b != null || !path.startsWith("/img/seed/")) return b;
        if (path.endsWith(".mp4")) return SEED_VIDEO;
        if (path.endsWith(".mp3")) {
            // about 2 s of silence: 80 MPEG-1 layer III frames (128 kbit/s, 44.1 kHz) with empty side info
            byte[] mp3 = new byte[80 * 417];
            for (int i = 0; i < mp3.length; i += 417) System.arraycopy(new byte[]{(byte) 0xff, (byte) 0xfb, (byte) 0x90, 0x64}, 0, mp3, i, 4);
            return mp3;
        }
        String fmt = path.endsWith(".png") ? "png" : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "jpg" : null;
        if (fmt == null) return null;
        BufferedImage img = new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 640, 360);
        g.setColor(Color.WHITE);
        g.fillOval(240, 100, 160, 160);
        g.dispose();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, fmt, bo);
        return bo.toByteArray();
    }

    static String type(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        Map<String, String> m = Map.ofEntries(Map.entry("png", "image/png"), Map.entry("jpg", "image/jpeg"), Map.entry("jpeg", "image/jpeg"),
                Map.entry("gif", "image/gif"), Map.entry("webp", "image/webp"), Map.entry("mp3", "audio/mpeg"), Map.entry("amr", "audio/amr"),
                Map.entry("m4a", "audio/mp4"), Map.entry("mp4", "video/mp4"), Map.entry("pdf", "application/pdf"),
                Map.entry("doc", "application/msword"), Map.entry("xls", "application/vnd.ms-excel"),
                Map.entry("ppt", "application/vnd.ms-powerpoint"), Map.entry("txt", "text/plain; charset=utf-8"));
        return m.getOrDefault(ext, "application/octet-stream");
    }

    String page(String name) {
        R p = Store.asR(st.pages.get(name));
        if (p.isEmpty()) return null;
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>").append(p.s("title")).append("</title></head><body><h1>")
                .append(p.s("title")).append("</h1>");
        for (String para : p.strings("body")) b.append("<p>").append(para).append("</p>");
        return b.append("</body></html>").toString();
    }
}
