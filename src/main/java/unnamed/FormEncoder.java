/*
 * Joins name-value pairs into a form body. Each side goes through String.valueOf and then
 * URLEncoder with UTF-8, and pairs are separated by '&'. For example, (a, "x y") and (b, null)
 * give a=x+y&b=null. No pairs give an empty string.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** application/x-www-form-urlencoded bodies. */
public final class FormEncoder {
    private FormEncoder() {
    }

    public static String encode(Tuple... pairs) {
        StringBuilder body = new StringBuilder();
        try {
            for (Tuple pair : pairs) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(String.valueOf(pair.first), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(pair.second), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return body.toString();
    }
}
