/*
 * Writes a fixed example body straight to the servlet response with the given content type, in
 * UTF-8.
 */
package com.soltevo.auth.api;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.request.NativeWebRequest;

public class ApiUtil {
    public static void setExampleResponse(NativeWebRequest req, String contentType, String example) {
        try {
            HttpServletResponse res = req.getNativeResponse(HttpServletResponse.class);
            // The encoding is set before getWriter because the servlet writer fixes its charset
            // when it is obtained.
            res.setCharacterEncoding("UTF-8");
            res.addHeader("Content-Type", contentType);
            res.getWriter().print(example);
        } catch (IOException e) {
            // An IOException from the writer is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
