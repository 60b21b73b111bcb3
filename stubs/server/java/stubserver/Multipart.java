/*
 * Splits a multipart/form-data request body at its boundary into parts, each keeping its name,
 * filename and content type from its headers plus its raw bytes. The fields and file methods
 * re-parse the whole body on every call. A body that is not multipart, or has no boundary, gives
 * no parts.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads the parts of a multipart/form-data request body (login form, file upload). */
class Multipart {

    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] bytes;
    }

    static List<Part> parts(Req req) {
        List<Part> parts = new ArrayList<>();
        String type = req.contentType();
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) return parts;
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so indexes found in the text are byte offsets.
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        int start = body.indexOf(boundary);
        while (start >= 0) {
            int headersStart = start + boundary.length();
            if (body.startsWith("--", headersStart)) break;
            int headersEnd = body.indexOf("\r\n\r\n", headersStart);
            int next = body.indexOf("\r\n" + boundary, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            Part part = new Part();
            for (String line : body.substring(headersStart, headersEnd).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            byte[] bytes = new byte[next - headersEnd - 4];
            System.arraycopy(req.body, headersEnd + 4, bytes, 0, bytes.length);
            part.bytes = bytes;
            parts.add(part);
            start = next + 2;
        }
        return parts;
    }

    /** The text fields of the form, by name. */
    static Map<String, String> fields(Req req) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Part p : parts(req)) {
            if (p.filename == null) map.put(p.name, new String(p.bytes, StandardCharsets.UTF_8));
        }
        return map;
    }

    static Part file(Req req, String name) {
        for (Part p : parts(req)) {
            if (name.equals(p.name) && p.filename != null) return p;
        }
        return null;
    }

    private static String attribute(String header, String key) {
        String marker = " " + key + "=\"";
        int at = header.indexOf(marker);
        if (at < 0) marker = ";" + key + "=\"";
        at = header.indexOf(marker);
        if (at < 0) return null;
        int from = at + marker.length();
        return header.substring(from, header.indexOf('"', from));
    }
}
