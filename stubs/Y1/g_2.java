// Stands in for androidx.webkit's internal WebViewProviderFactory.
package Y1;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Declares fewer methods than androidx.webkit's factory, which also returns a compat converter and
 * worker controllers.
 */
public interface g_2 {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();

    String[] c();
}
