/*
 * Opens a stream from an app asset, a local file or a URL and turns it into one of three values:
 * the top-level dataVersion number, a UTF-8 string or a decoded Bitmap. It can also write strings
 * to app-private files. Both readers use the same three-way source selection, and they close the
 * stream and disconnect any HTTP connection before returning. Failures are logged and reported as
 * -1 or null rather than thrown. The app context comes from ContextSimplifierApp, so asset and
 * private-file access need the Application to exist already.
 */
package info.solnelix.churchsinging.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.JsonReader;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

public class IOUtils {
    /**
     * Only the asset and local file types have their own cases in the switches below. HTTP, HTTPS
     * and any other value take the URL branch.
     */
    public static final int SOURCE_TYPE_ASSET = 1;
    public static final int SOURCE_TYPE_LOCAL_FILE = 2;
    public static final int SOURCE_TYPE_HTTP = 3;
    public static final int SOURCE_TYPE_HTTPS = 4;

    /**
     * Used for both the connect and the read timeout; the read timeout limits each wait for data,
     * not the whole transfer.
     */
    private static final int SERVER_CONNECTION_TIMEOUT = 20_000; // 20 secs
    private static boolean sHasHttpCaching = false;
    // upper bound for the text read from a stream
    private static final int MAX_TEXT_FILE_SIZE = 4194304;
    private static final int HTTP_CACHE_SIZE = 16777216;

    /**
     * Reads at most MAX_TEXT_FILE_SIZE chars into a buffer allocated at that full size, and leaves
     * closing the stream to the caller. Each pass first adds the previous read count to total,
     * then reads into the rest of the buffer, so the loop stops at end of stream or when the
     * buffer is full. Example: a 10-char stream reads 10, then -1, giving total 10. An empty
     * stream reads -1 at once and yields an empty string. An IOException yields null.
     */
    private static String Utf8StringFromStream(InputStream stream) {
        if (stream == null) {
            Log.i("Utf8StringFromStream", "supplied a null InputStream!");
            return null;
        }
        String rv = null;
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
            char[] buf = new char[MAX_TEXT_FILE_SIZE];
            int total = 0, len = 0;
            while (total < MAX_TEXT_FILE_SIZE && len != -1) {
                total += len;
                len = r.read(buf, total, buf.length - total);
            }
            if (total != -1) {
                rv = new String(buf, 0,
                        Math.min(total, MAX_TEXT_FILE_SIZE));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rv;
    }

    /**
     * Uses the same source selection as LoadFromSource, but URL requests always skip the cache so
     * that a fresh version is read. Returns -1 in three cases: no stream opens, the JSON has no
     * top-level dataVersion, or reading fails.
     */
    public static int readJustVersionFromJson(String src, int sourceType) {
        Context ctx = ContextSimplifierApp.CurrentApp();
        HttpURLConnection uc = null;
        InputStream stream = null;
        switch (sourceType) {
            case SOURCE_TYPE_ASSET:
                // Without the Application instance there is no AssetManager; stream stays null and
                // -1 is returned.
                if (ctx == null) break;
                try {
                    stream = ctx.getAssets().open(src);
                } catch (IOException e) {
                    Log.w("LoadFromSource", "unable to read book list from assets!");
                    e.printStackTrace();
                }
                break;

            case SOURCE_TYPE_LOCAL_FILE:
                try {
                    // A name containing the separator, such as /data/x.json, is opened as a path.
                    // A bare name, like those written by saveStringToLocal, is looked up in the
                    // app's private files directory.
                    if (src.contains(File.separator)) {
                        stream = new FileInputStream(src);
                    } else if (ctx != null) {
                        stream = ctx.openFileInput(src);
                    }
                } catch (FileNotFoundException e) {
                    Log.w("LoadFromSource", "no book list in local path!");
                    e.printStackTrace();
                }
                break;

            // The cast expects the URL to open an HTTP or HTTPS connection.
            default:
                try {
                    URL url = new URL(src);

                    uc = (HttpURLConnection) url.openConnection();

                    fixConnectionSecurity(uc);

                    uc.setUseCaches(false);
                    uc.addRequestProperty("Cache-Control", "no-cache");

                    uc.setConnectTimeout(SERVER_CONNECTION_TIMEOUT);
                    uc.setReadTimeout(SERVER_CONNECTION_TIMEOUT);
                    // getInputStream sends the request; an error status throws IOException here
                    // and leaves stream null.
                    stream = new BufferedInputStream(uc.getInputStream());
                } catch (MalformedURLException e1) {
                    Log.w("LoadFromSource", "wrong book list URL!");
                    e1.printStackTrace();
                } catch (IOException e2) {
                    Log.w("LoadFromSource", "book list URL opening failed!");
                    e2.printStackTrace();
                }
        }
        int rv = -1;
        if (stream != null) {
            try {
                rv = readJustVersionFromJsonStream(stream);
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.w("LoadFromSource", "no InputStream was created!");
        }
        // Disconnecting comes after the stream is read and closed, and it also runs when opening
        // failed.
        if (uc != null) uc.disconnect();
        return rv;
    }

    // reads only the top-level "dataVersion" value, -1 if it is absent
    private static int readJustVersionFromJsonStream(InputStream stream) throws IOException {
        JsonReader reader = new JsonReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        try {
            // The root must be a JSON object. skipValue passes over nested objects and arrays
            // whole, so only keys of the root are matched. Example:
            // {"books":[...],"dataVersion":42} skips books and returns 42.
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("dataVersion")) {
                    return reader.nextInt();
                } else {
                    reader.skipValue();
                }
            }
        }
        finally {
            // Closing the reader also closes the wrapped input stream.
            reader.close();
        }
        return -1;
    }

    /**Loads resource from source. `postBody` is json representation used for POST request.*/
    public static <Resource> Resource LoadFromSource(String src, int sourceType, boolean useCache, String postBody,
                                                     Class<Resource> resourceClass) {
        // useCache affects only URL sources, and a non-null postBody turns the request into a JSON
        // POST. resourceClass picks how the bytes are decoded; a type that neither String nor
        // Bitmap can be assigned to yields null after the stream is closed.
        Context ctx = ContextSimplifierApp.CurrentApp();
        HttpURLConnection uc = null;
        InputStream stream = null;
        Resource rsrc = null;
        switch (sourceType) {
            case SOURCE_TYPE_ASSET:
                if (ctx == null) break;
                try {
                    stream = ctx.getAssets().open(src);
                } catch (IOException e) {
                    Log.w("LoadFromSource", "unable to read book list from assets!");
                    e.printStackTrace();
                }
                break;

            case SOURCE_TYPE_LOCAL_FILE:
                try {
                    if (src.contains(File.separator)) {
                        stream = new FileInputStream(src);
                    } else if (ctx != null) {
                        stream = ctx.openFileInput(src);
                    }
                } catch (FileNotFoundException e) {
                    Log.w("LoadFromSource", "no book list in local path!");
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    URL url = new URL(src);

                    uc = (HttpURLConnection) url.openConnection();

                    // on old Android versions HTTPS connections get a patched SSL socket factory
                    fixConnectionSecurity(uc);

                    uc.setUseCaches(useCache);
                    // Cached requests accept a stored response up to 604800 seconds, seven days,
                    // old, and ask for revalidation once it is stale. Otherwise the cache is
                    // bypassed.
                    if (useCache) {
                        uc.addRequestProperty("Cache-Control", "max-age=604800, must-revalidate");
                    } else {
                        uc.addRequestProperty("Cache-Control", "no-cache");
                    }

                    uc.setConnectTimeout(SERVER_CONNECTION_TIMEOUT);
                    uc.setReadTimeout(SERVER_CONNECTION_TIMEOUT);
                    // The body must be written before getInputStream, which sends the request and
                    // reads the reply. The writer uses the platform default charset, which is
                    // UTF-8 on Android.
                    if (postBody != null) {
                        uc.setDoOutput(true);
                        uc.setRequestMethod("POST");
                        uc.setRequestProperty("Content-Type", "application/json");
                        OutputStreamWriter w = new OutputStreamWriter(uc.getOutputStream());
                        w.write(postBody);
                        w.close();
                    }
                    stream = new BufferedInputStream(uc.getInputStream());
                } catch (MalformedURLException e1) {
                    Log.w("LoadFromSource", "wrong book list URL!");
                    e1.printStackTrace();
                } catch (IOException e2) {
                    Log.w("LoadFromSource", "book list URL opening failed!");
                    e2.printStackTrace();
                }
        }

        if (stream != null) {
            try {
                // isAssignableFrom checks whether a String fits the requested type, so
                // Object.class and CharSequence.class also receive the text. Because this test
                // runs first, Object.class never reaches the Bitmap branch.
                if (resourceClass.isAssignableFrom(String.class)) {
                    rsrc = resourceClass.cast(Utf8StringFromStream(stream));
                } else if (resourceClass.isAssignableFrom(Bitmap.class)) {
                    // decodeStream returns null for data it cannot decode, so an undecodable image
                    // gives a null result rather than an exception.
                    rsrc = resourceClass.cast(BitmapFactory.decodeStream(stream));
                }

                // Reached for every resource type, including types neither branch handles, which
                // then return null.
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.w("LoadFromSource", "no InputStream was created!");
        }
        if (uc != null) uc.disconnect();
        return rsrc;
    }

    /**
     * Writes into the app's private files directory and replaces any earlier content, so path must
     * be a bare file name that openFileOutput accepts. That is the kind of name the local-file
     * branch opens with openFileInput. Does nothing before the Application exists, and an
     * IOException is only logged.
     */
    public static void saveStringToLocal(String path, String valueStr) {
        Context ctx = ContextSimplifierApp.CurrentApp();
        if (ctx == null) return;
        try (OutputStream s = ctx.openFileOutput(path, Context.MODE_PRIVATE)) {
            s.write(valueStr.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * KITKAT is API level 19, so only HTTPS connections on that level and below get the factory.
     * If building it throws, the exception is logged and the connection keeps its default factory.
     */
    private static void fixConnectionSecurity(HttpURLConnection uc) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if (uc instanceof HttpsURLConnection) {
                try {
                    ((HttpsURLConnection) uc).setSSLSocketFactory(new SslSocketFactoryFix());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
