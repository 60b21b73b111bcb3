package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The block-puzzle captcha of the login part: a background with a gap at a random x and the piece
 * that fills it; a check passes when the piece is dropped within a few pixels of the gap, and a
 * passed captcha's token is then good for one request that needs it.
 */
class Captcha {
    static final int WIDTH = 310;
    static final int HEIGHT = 155;
    static final int PIECE = 47;
    static final int TOLERANCE = 5;
    static final long TTL = 2 * 60 * 1000;

    private final Store store;
    private final SecureRandom random;

    Captcha(Store store, SecureRandom random) {
        this.store = store;
        this.random = random;
    }

    Map<String, Object> create() throws Exception {
        int x = PIECE + random.nextInt(WIDTH - 2 * PIECE);
        int y = random.nextInt(HEIGHT - PIECE);
        // The background and the piece are flat single-colour rectangles, not the picture a real
        // block-puzzle captcha serves, so the gap is plain to see in the image.
        BufferedImage background = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = background.createGraphics();
        g.setColor(new Color(0x3A8FE8));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(x, y, PIECE, PIECE);
        g.dispose();
        BufferedImage piece = new BufferedImage(PIECE, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        g = piece.createGraphics();
        g.setColor(new Color(0xFF7A1A));
        g.fillRect(0, y, PIECE, PIECE);
        g.dispose();

        JsonObject row = new JsonObject();
        String token = UUID.randomUUID().toString();
        row.addProperty("token", token);
        row.addProperty("x", x);
        row.addProperty("verified", false);
        row.addProperty("expiresAt", System.currentTimeMillis() + TTL);
        store.insert("captchas", row);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("originalImageBase64", png(background));
        data.put("jigsawImageBase64", png(piece));
        data.put("token", token);
        return answer("0000", "success", data);
    }

    Map<String, Object> check(String token, String pointJson) {
        synchronized (store) {
            JsonObject row = store.find("captchas", "token", token);
            if (row == null || row.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
                return answer("6110", "验证码已失效，请重新获取", null);
            }
            double x;
            try {
                x = JsonParser.parseString(pointJson).getAsJsonObject().get("x").getAsDouble();
            } catch (Exception e) {
                x = -1;
            }
            if (Math.abs(x - row.get("x").getAsInt()) > TOLERANCE) {
                store.remove("captchas", row);
                return answer("6111", "验证失败", null);
            }
            row.addProperty("verified", true);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("captchaType", "blockPuzzle");
            data.put("token", token);
            data.put("result", true);
            return answer("0000", "success", data);
        }
    }

    /** Null when the token is a passed, unspent captcha (which it spends); else the refusal. */
    Res require(String token) {
        synchronized (store) {
            if (token == null || token.isEmpty()) return LoginEndpoints.error(426, "请完成安全验证", LoginEndpoints.NEED_CAPTCHA);
            JsonObject row = store.find("captchas", "token", token);
            if (row == null || !row.get("verified").getAsBoolean() || row.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
                return LoginEndpoints.error(426, "安全验证已失效，请重新验证", LoginEndpoints.BAD_CAPTCHA);
            }
            store.remove("captchas", row);
            return null;
        }
    }

    private static Map<String, Object> answer(String repCode, String repMsg, Object repData) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("repCode", repCode);
        map.put("repMsg", repMsg);
        map.put("repData", repData);
        return map;
    }

    private static String png(BufferedImage image) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
