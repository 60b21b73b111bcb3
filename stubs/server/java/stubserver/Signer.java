package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's signing protocol, server side. The sign code "version:value" from the store goes out
 * AES-encrypted under the base key (the store's constant, Base64-decoded twice, fitted to 16 bytes);
 * a signed request is MD5 over method, path, sorted query, authorization/j-x-* headers, the sign
 * value and a JSON body, sent Base64 after the version in J-Signature.
 */
public class Signer {
    private final Store store;

    Signer(Store store) {
        this.store = store;
    }

    private JsonObject code() {
        return store.settings("signCode");
    }

    public String version() {
        return code().get("version").getAsString();
    }

    private String value() {
        return code().get("value").getAsString();
    }

    /** The J-X-Code header: "version:value" encrypted under the base key, Base64. */
    public String encryptedCode() throws Exception {
        Base64.Decoder decoder = Base64.getMimeDecoder();
        String key = new String(decoder.decode(new String(decoder.decode(code().get("baseKey").getAsString()),
                StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder fitted = new StringBuilder(key);
        while (fitted.length() < 16) fitted.append('0');
        fitted.setLength(16);
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(fitted.toString().getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] sealed = cipher.doFinal((version() + ":" + value()).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(sealed);
    }

    public String codeId() {
        return code().get("id").getAsString();
    }

    /** True for an unsigned request, or one whose J-Signature matches. */
    boolean verify(Req req) throws Exception {
        String given = req.header("J-Signature");
        return given == null || given.trim().equals(sign(req));
    }

    public String sign(Req req) throws Exception {
        StringBuilder query = new StringBuilder();
        for (String name : new TreeSet<>(req.query.keySet())) {
            if (query.length() > 0) query.append('&');
            query.append(name).append('=').append(req.query.get(name).get(0));
        }
        List<String> names = new ArrayList<>();
        for (String name : req.headers.keySet()) {
            String lower = name.toLowerCase(Locale.ROOT);
            if (lower.startsWith("authorization") || lower.startsWith("j-x-")) names.add(lower);
        }
        names.sort(null);
        StringBuilder headers = new StringBuilder();
        for (String name : names) {
            List<String> values = req.headers.get(name);
            headers.append(name).append(':').append(values.get(values.size() - 1)).append('\n');
        }
        String content = req.contentType().toLowerCase(Locale.ROOT).contains("json") ? req.bodyText() : "";
        String text = req.method + "\n" + req.rawPath + "\n" + query + "\n" + headers + value() + "\n" + content;
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return version() + Base64.getEncoder().encodeToString(digest);
    }
}
