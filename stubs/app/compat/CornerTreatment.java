// Stands in for androidx.webkit's JavaScriptReplyProxyImpl.
package app.compat;

public class CornerTreatment {
}
