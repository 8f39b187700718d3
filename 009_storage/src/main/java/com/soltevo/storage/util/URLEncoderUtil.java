/*
 * Percent-encodes a string for use inside a URL path.
 */
package com.soltevo.storage.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.springframework.stereotype.Component;

@Component
public class URLEncoderUtil {

    public static String encodePath(String path) throws UnsupportedEncodingException {
        // Form encoding turns spaces into "+" and literal pluses into "%2B" first, so replacing
        // "+" yields "%20": "a b+c" becomes "a%20b%2Bc". UTF-8 is a standard charset, so the
        // declared exception is not expected in practice.
        return URLEncoder.encode(path, "UTF-8").replace("+", "%20");
    }
}
