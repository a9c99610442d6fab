// Stand-in for io.github.ponnamkarthik.richlinkpreview.RichLinkView, a library no registry here
// serves: shows a link and, once its page is fetched, the page's title above it. A tap opens the
// link.
package io.github.ponnamkarthik.richlinkpreview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichLinkView extends LinearLayout {
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>([^<]*)</title>", Pattern.CASE_INSENSITIVE);

    private final TextView title;
    private final TextView link;

    public RichLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        link = new TextView(context);
        addView(title);
        addView(link);
    }

    public void setLink(String url, ViewListener listener) {
        link.setText(url);
        title.setText("");
        setOnClickListener(v -> getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                byte[] page = new byte[64 * 1024];
                int length = 0;
                for (int n; length < page.length && (n = in.read(page, length, page.length - length)) > 0; ) {
                    length += n;
                }
                // Only the title element within the first 64 KB is read; the library also shows
                // the page's description and image.
                Matcher m = TITLE.matcher(new String(page, 0, length, StandardCharsets.UTF_8));
                String pageTitle = m.find() ? Html.fromHtml(m.group(1).trim()).toString() : "";
                main.post(() -> {
                    title.setText(pageTitle);
                    listener.onSuccess(true);
                });
            } catch (IOException | RuntimeException e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }
}
