// Stands in for Mobile Ads' search-ad web view controller.
package adwebview;

import android.content.Context;
import android.webkit.WebView;

import java.util.concurrent.Future;

import adquery.AdRequestInfo;

import com.google.android.gms.internal.ads.e5_2;

public final class AdWebViewController {

    public e5_2 clickSignals;
    public Future<?> signalsFuture;
    public AdRequestInfo requestInfo;
    public Context context;
    public WebView webView;
    public String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }
}
