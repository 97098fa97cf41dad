package presenter;

import android.content.Context;

import app.misc.ApiConfig;
import app.quality.QualityOption;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The stream-link resolver that the app's players use. The application sets, at start, the
 * settings' media config key (currentConfig) and the backend it asks (endpoint). It reads the host
 * pages itself, so the keys kept here go to no server.
 */
public class MediaDialogPresenter {

    /** The settings' media config key; null while the settings hold none. */
    public static String currentConfig;

    /** The backend's base URL. */
    public static String endpoint;

    public final Context context;

    /** The key this presenter was given (see lz_2.f). */
    public String key;

    public MediaDialogPresenter(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Receives what extract finds. */
    public interface MediaDialogCallback {
        /** The streams found, in page order; hasMultiple when there is more than one. */
        void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple);

        void onError();
    }

    /** The backend's base URL under the name the in-player lists set; relative links resolve on it. */
    public static String serverUrl;

    /** The settings' extractor key, set by the in-player lists when the settings hold one. */
    public static String extractorKey;

    /** The backend's base URL under the name the series pickers set (after serverUrl). */
    public static String baseUrl;

    /** The settings' resolver key, set by the series pickers when the settings hold one. */
    public static String resolverKey;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Pattern SOURCE_TAG = Pattern.compile("<source\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SRC = Pattern.compile("\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern LABEL = Pattern.compile("\\b(?:label|res|size|title)\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern PLAYER_FILE = Pattern.compile(
            "[\"']?file[\"']?\\s*:\\s*[\"']([^\"']+)[\"'](?:[^{}]*?[\"']?label[\"']?\\s*:\\s*[\"']([^\"']+)[\"'])?");
    private static final Pattern HEIGHT = Pattern.compile("(\\d{3,4})[pP]");

    /** Gets the results of extract, on the main thread. */
    public MediaDialogCallback callback;

    /** Gets the results of resolve, on the main thread. */
    public MediaDialogCallback listener;

    /** extract under the name the pickers use: the results go to listener when one is set, else to callback. */
    public void resolve(String link) {
        if (listener != null) {
            callback = listener;
        }
        extract(link);
    }

    /**
     * Finds the playable streams behind link, off the main thread, with the headers of the stream
     * being opened (ApiConfig). A media file is its own single stream; a web page gives the streams
     * that its video tags or player setup name. No stream, or a failed request, calls onError.
     */
    public void extract(String link) {
        Single.fromCallable(() -> findQualities(link))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
                    if (callback == null) {
                        return;
                    }
                    if (found.isEmpty()) {
                        callback.onError();
                    } else {
                        callback.onQualitiesLoaded(found, found.size() > 1);
                    }
                }, error -> {
                    if (callback != null) {
                        callback.onError();
                    }
                });
    }

    static ArrayList<QualityOption> findQualities(String link) throws IOException {
        HttpUrl url = link == null ? null : HttpUrl.parse(link);
        String base = serverUrl != null ? serverUrl : baseUrl != null ? baseUrl : endpoint;
        if (url == null && link != null && base != null && HttpUrl.parse(base) != null) {
            url = HttpUrl.parse(base).resolve(link);
        }
        if (url == null) {
            throw new IOException("Not a stream link: " + link);
        }
        Request.Builder request = new Request.Builder().url(url);
        if (ApiConfig.currentSource != null && !ApiConfig.currentSource.isEmpty()) {
            request.header("Referer", ApiConfig.currentSource);
        }
        if (ApiConfig.appName != null && !ApiConfig.appName.isEmpty()) {
            request.header("User-Agent", ApiConfig.appName);
        }
        ArrayList<QualityOption> found = new ArrayList<>();
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            HttpUrl page = response.request().url();
            String type = response.header("Content-Type", "");
            if (!type.toLowerCase().startsWith("text/html")) {
                found.add(new QualityOption(qualityOf(page.toString(), null), page.toString()));
                return found;
            }
            String html = response.body() == null ? "" : response.body().string();
            Matcher tag = SOURCE_TAG.matcher(html);
            while (tag.find()) {
                Matcher src = SRC.matcher(tag.group());
                if (src.find()) {
                    Matcher label = LABEL.matcher(tag.group());
                    add(found, page, src.group(1), label.find() ? label.group(1) : null);
                }
            }
            Matcher file = PLAYER_FILE.matcher(html);
            while (file.find()) {
                add(found, page, file.group(1), file.group(2));
            }
        }
        return found;
    }

    private static void add(ArrayList<QualityOption> found, HttpUrl page, String src, String label) {
        HttpUrl stream = page.resolve(src.replace("\\/", "/"));
        if (stream == null) {
            return;
        }
        for (QualityOption option : found) {
            if (option.url.equals(stream.toString())) {
                return;
            }
        }
        found.add(new QualityOption(qualityOf(stream.toString(), label), stream.toString()));
    }

    /** The label when given, else the height named in the url ("720p"), else "Auto". */
    private static String qualityOf(String url, String label) {
        if (label != null && !label.isEmpty()) {
            return label;
        }
        Matcher height = HEIGHT.matcher(url);
        return height.find() ? height.group(1) + "p" : "Auto";
    }
}
