/*
 * Uploads files in one multipart/form-data POST. The constructor opens the connection and its
 * output stream, addFilePart writes one part per call, and finish writes the closing boundary,
 * checks the status and returns the reply as text. Calls must follow that order, and an instance
 * serves one request only, since finish closes the stream.
 */
package com.galrivan.CamThachCompany.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Sends files as a multipart/form-data POST and returns the reply body.
 */
public class MultipartUtility {
    private static final String LINE_FEED = "\r\n";
    private final String boundary;
    private HttpURLConnection httpConn;
    private OutputStream outputStream;

    public MultipartUtility(String requestURL) throws IOException {
        // The boundary marks where each part starts; it varies with the clock time, so it changes
        // between uploads.
        boundary = "===" + System.currentTimeMillis() + "===";
        httpConn = (HttpURLConnection) new URL(HttpRequest.address(requestURL)).openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Getting the output stream connects to the server, so every request header must be set
        // before this line.
        outputStream = httpConn.getOutputStream();
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        write("--" + boundary + LINE_FEED
                + "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"" + LINE_FEED
                + "Content-Type: " + URLConnection.guessContentTypeFromName(fileName) + LINE_FEED + LINE_FEED);
        FileInputStream inputStream = new FileInputStream(uploadFile);
        byte[] buffer = new byte[4096];
        int bytesRead;
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
        }
        inputStream.close();
        // The line break ends the file's bytes before the next boundary line.
        write(LINE_FEED);
    }

    public String finish() throws IOException {
        // The final boundary carries two trailing dashes, which tells the server that no part
        // follows.
        write("--" + boundary + "--" + LINE_FEED);
        outputStream.close();
        int status = httpConn.getResponseCode();
        // Any status but 200 throws, and the reply body is then not read.
        if (status != HttpURLConnection.HTTP_OK) {
            throw new IOException("Server returned non-OK status: " + status);
        }
        InputStream in = httpConn.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            body.write(buffer, 0, n);
        }
        in.close();
        httpConn.disconnect();
        return body.toString("UTF-8");
    }

    private void write(String s) throws IOException {
        outputStream.write(s.getBytes("UTF-8"));
    }
}
