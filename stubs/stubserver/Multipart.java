// 服务端替身（代替 App 的服务端）：解析带图片发帖的 multipart/form-data 请求体
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    /** 一个文件部分：客户端给的文件名和内容 */
    static final class Part {
        final String filename;
        final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /**
     * 文本部分放进 fields；带 filename 的部分按字段名排好（pic0, pic1 … pic10）返回
     */
    static Map<String, Part> parse(byte[] body, String contentType, Map<String, String> fields) {
        Map<String, Part> files = new TreeMap<>(Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder()));
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!m.find()) {
            return files;
        }
        byte[] delim = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // 前面补一个换行，每个分隔符就都是 "\r\n--boundary"
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        int pos = indexOf(all, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // "--boundary--" 是结尾
            if (start + 1 < all.length && all[start] == '-' && all[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(all, crlf2, start);
            int next = headEnd < 0 ? -1 : indexOf(all, delim, headEnd);
            if (next < 0) {
                break;
            }
            String head = new String(all, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            byte[] content = Arrays.copyOfRange(all, headEnd + 4, next);
            if (filename != null) {
                files.put(name, new Part(filename, content));
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return files;
    }

    /** Content-Disposition 里的 name="..." 或 filename="..." */
    private static String attr(String head, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
