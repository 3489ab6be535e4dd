/*
 * Reports multi-process WebView as on only when the base check passes, the b_2.o check for
 * MULTI_PROCESS passes and the provider statics say it is enabled. The first two checks return
 * false, but if WebFeatures lacks the feature, this throws.
 */
package app.compat;

/** Feature flag that reports whether WebView runs with multi-process enabled. */
public final class MultiProcessFlag extends FeatureFlag {

  public MultiProcessFlag(int id, String androidFeatureName, String jsFeatureName) {
    super(id, androidFeatureName, jsFeatureName);
  }

  @Override
  public final boolean isSupported() {
    if (!super.isSupported()) {
      return false;
    }
    if (!android.support.v4.media.session.b_2.o("MULTI_PROCESS")) {
      return false;
    }

    int ignored = G0.c_2.a;
    if (!WebFeatures.MULTI_PROCESS.isSupported()) {
      throw WebFeatures.unsupported();
    }
    return ProviderHolder.FACTORY.getStatics().isMultiProcessEnabled();
  }
}
