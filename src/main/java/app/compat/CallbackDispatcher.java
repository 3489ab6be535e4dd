/*
 * Implements many callback interfaces in one class: the int kind picks which role an instance
 * plays, and data holds the object that role works on. Each interface method casts data to the
 * type it expects, so a method only works on an instance whose data has that type. Retrofit
 * results flow through onResponse and onFailure, which switch on kind to update a list activity, a
 * splash activity or a fragment; kind 2 instead completes the future that adapt() returns. Kind 16
 * wraps the database session for config and favourite queries, kind 22 keeps a header multimap,
 * and several methods take minimums across, or forward calls to, an array of c0_2 loaders.
 */
package app.compat;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;

import N1.c0_2;

import androidx.core.os.CancellationSignal;
import androidx.core.os.HandlerCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import U1.y_2;

import V3.q_2;
import V3.v_2;

import wallpaperlist.WallpaperAdapter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.E_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.S_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.As;
import com.google.android.gms.internal.ads.Mw;
import com.google.android.gms.internal.ads.PB;
import com.google.android.gms.internal.ads.Sq;
import com.google.android.gms.internal.ads.Ui;
import com.google.android.gms.internal.ads.i5_2;
import com.google.android.gms.internal.ads.ix;

import fragments.ItemsFragment;
import fragments.WallpapersFragment;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import k2.G_2;
import k2.I_2;
import k2.L_2;

import l2.z_2;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONException;
import org.json.JSONObject;

import ui.ActionScreen;
import ui.ItemAdapter;

import beltalix.top.anime.wallpaper.activity.ListWallpActivity;
import beltalix.top.anime.wallpaper.activity.SplashActivity;
import beltalix.top.anime.wallpaper.local.App;
import beltalix.top.anime.wallpaper.model.AppConfig;
import beltalix.top.anime.wallpaper.model.DaoSession;
import beltalix.top.anime.wallpaper.model.Wallp;
import beltalix.top.anime.wallpaper.model.WallpDao;

/**
 * Multi-purpose callback: {@code kind} selects the role an instance plays and
 * {@code data} holds the object that role works on.
 */
public class CallbackDispatcher implements
        WebMessageListenerBoundaryInterface,
        OnApplyWindowInsetsListener,
        Callback,
        CallAdapter,
        Converter,
        AccessibilityViewCommand,
        Mw,
        LineOperation,
        I4.f_2,
        c0_2,
        Q1.i_2,
        G_2,
        d.b_2,
        CancellationSignal.OnCancelListener,
        Y1.g_2 {

    /**
     * Role selector read only by the int constructor, onResponse, onFailure and perform. Every
     * other method ignores it and relies only on what data holds.
     */
    public int kind;
    /**
     * Object the current role works on, such as a ListWallpActivity, a DaoSession, a c0_2 array or
     * a header store. It must match the kind the instance was built with, or the first cast in a
     * method throws ClassCastException.
     */
    public Object data;

    public CallbackDispatcher(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    /* =========================
       SINGLETON
       ========================= */

    public static CallbackDispatcher sharedInstance;

    /**
     * Only the first call's context is used; its application context must be the App instance.
     * Later calls return the cached dispatcher whatever context they pass.
     */
    public static CallbackDispatcher getInstance(Context context) {
        if (sharedInstance == null) {
            // The boolean constructor leaves data null, so the session is assigned just below.
            // loadAppConfig, countByImage and onResponse kind 10 all read data as this DaoSession.
            CallbackDispatcher dispatcher = new CallbackDispatcher(16, false);

            dispatcher.data = ((App) context.getApplicationContext()).daoSession;
            sharedInstance = dispatcher;
        }
        return sharedInstance;
    }

    /* =========================
       CONSTRUCTORS
       ========================= */

    public CallbackDispatcher(EditText editText) {
        // No switch here matches kind 27, so onResponse, onFailure and perform would take their
        // default branches on such an instance.
        this.kind = 27;
        this.data = new T1.d_2(editText);
    }

    public CallbackDispatcher(int cseq, String userAgent, String session) {
        // Kind 22 gives data a fresh header store. The headers are then added in the order
        // User-Agent, CSeq and, if present, Session.
        this(22);

        this.addHeader("User-Agent", userAgent);
        this.addHeader("CSeq", String.valueOf(cseq));

        // A null session leaves the Session header out entirely rather than adding an empty one.
        if (session != null)
            this.addHeader("Session", session);
    }

    /**
     * The boolean is not read, and data stays null until the caller assigns it, as getInstance
     * does.
     */
    public CallbackDispatcher(int kind, boolean ignored) {
        this.kind = kind;
    }

    public CallbackDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 21 starts with an empty SparseArray. Kind 22 starts with a header store whose u
            // map addHeader fills. Every other kind gets a main-looper Handler.
            case 21:
                data = new SparseArray<>();
                break;
            case 22:
                data = new y4.c_2(27);
                break;
            default:
                // Main-looper handler; before API 28 the three-argument constructor is reached by reflection.
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28, HandlerCompat.createAsync builds a main-looper handler whose
                // messages are asynchronous.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        // The third constructor argument, passed as TRUE below, asks for
                        // asynchronous messages, matching the API 28 branch.
                        Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                        handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the constructor cannot be reached or invoked, the code logs a warning
                        // and falls back to an ordinary synchronous main-looper handler.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the constructor is unwrapped. A
                        // RuntimeException or Error is rethrown as it is, and any other cause is
                        // wrapped in a RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                data = handler;
                break;
        }
    }

    @Override
    public boolean D() {
        return true;
    }

    @Override
    public void E() {
        ActionScreen screen = (ActionScreen) data;
        // Re-enables the button so the action can be tried again. m() does only this step and
        // leaves the progress view alone.
        screen.actionButton.setEnabled(true);
        // Invisible rather than gone, so the progress view keeps its layout space.
        screen.progressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public long N(long value) {
        return 1L;
    }

    @Override
    public long O(long first, long second) {
        return 1L;
    }

    @Override
    public void h(I_2 loadable, long first, long second) {

    }

    @Override
    public long p(int index) {
        return 0L;
    }

    public void addHeader(String name, String value) {
        // The name is trimmed and then passed through U1.o_2.a, and the value is trimmed too. So "
        // CSeq " and "CSeq" land under the same key.
        String normalizedName = U1.o_2.a(name.trim());
        String trimmedValue = value.trim();
        y4.c_2 headers = (y4.c_2) data;
        // Throws NullPointerException here if data is null, before anything is written.
        headers.getClass();
        q_2.c(normalizedName, trimmedValue);
        v_2 map = (v_2) headers.u;
        Collection values = (Collection) map.get(normalizedName);
        // The first value for a name creates its list. Later values are appended, so adding
        // "Accept" twice leaves a two-element list.
        if (values == null) {
            values = new ArrayList();
            map.put(normalizedName, values);
        }
        values.add(trimmedValue);

    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Kinds 9 and default step the page back and clear loading, like the failure path in onResponse().
        // Kind 8 shows the error view. Kind 10 moves on to the next screen even on failure.
        switch (kind) {
            // Fails the future built in adapt(), so anyone waiting on it sees the network error
            // itself.
            case 2:
                ((C5.g_2) data).completeExceptionally(th);
                break;
            case 8:
                ((ListWallpActivity) this.data).viewFlipper.setDisplayedChild(2);
                break;
            case 9:
                ListWallpActivity listWallpActivity = (ListWallpActivity) this.data;
                listWallpActivity.loadingView.setVisibility(View.GONE);
                listWallpActivity.isLoading = false;
                // Steps page back by one and clears the loading state. onResponse kind 9 also
                // steps page back, when the response is unsuccessful or has no body.
                listWallpActivity.page--;
                break;
            case 10:
                SplashActivity splashActivity = (SplashActivity) this.data;
                splashActivity.startActivity(splashActivity.intent);
                splashActivity.finish();
                break;
            // Same as kind 8 but for the fragment: child 2 of its flipper is the error view.
            case 14:
                ((ItemsFragment) data).flipper.setDisplayedChild(2);
                break;
            // Every other kind treats data as a WallpapersFragment and undoes its paging step in
            // the same way as kind 9.
            default:
                WallpapersFragment wallpapersFragment = (WallpapersFragment) data;
                wallpapersFragment.loadingView.setVisibility(View.GONE);
                wallpapersFragment.loading = false;
                wallpapersFragment.page--;
                break;
        }

    }

    @Override
    public List F(long value) {
        return (List) data;
    }

    @Override
    public long l(long first, long second) {
        return second;
    }

    @Override
    public Object convert(Object obj) throws IOException {
        ResponseBody body = (ResponseBody) obj;
        // Optional.ofNullable turns a null conversion from the delegate converter into
        // Optional.empty() rather than null.
        return Optional.ofNullable(((Converter) data).convert(body));
    }

    @Override
    public void k(Object obj) {
        Map map = (Map) obj;
        // Keys and values are both read in the map's iteration order, so results[i] lines up with
        // keys[i].
        String[] keys = (String[]) map.keySet().toArray(new String[0]);
        ArrayList values = new ArrayList(map.values());
        int[] results = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            // true maps to 0 and false maps to -1, so {CAMERA=true, MIC=false} gives [0, -1]. A
            // null value throws NullPointerException on unboxing.
            results[i] = ((Boolean) values.get(i)).booleanValue() ? 0 : -1;
        }
        FragmentManager manager = (FragmentManager) data;
        // Takes the oldest pending launch. When none is queued, the result is only logged.
        // (fragment 1.1.0 keeps no public queue of launched fragments, so none is pending.)
        E_2 launched = null;
        if (launched == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = launched.t;
        if (manager.findFragmentByTag(who) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
        }

    }

    @Override
    public long I() {
        // Takes the smallest I() among the loaders, skipping any that report Long.MIN_VALUE. For
        // example, loaders reporting 500, MIN_VALUE and 300 give 300. If every loader reports
        // MIN_VALUE, or the array is empty, the result is MIN_VALUE.
        long min = Long.MAX_VALUE;
        for (c0_2 loader : (c0_2[]) data) {
            long value = loader.I();
            if (value != Long.MIN_VALUE) {
                min = Math.min(min, value);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public long J() {
        return 0L;
    }

    @Override
    public long e(long first, long second) {
        return 0;
    }

    @Override
    public long s(long first, long second) {
        return 0L;
    }

    @Override
    public void S(long value) {
        // Forwards the same value to every loader in array order.
        for (c0_2 loader : (c0_2[]) data) {
            loader.S(value);
        }
    }

    @Override
    public int T() {
        return 1;
    }

    @Override
    public String[] c() {
        // Delegates to the provider factory in data. getSupportedFeatures() below instead returns
        // a fixed list.
        return ((WebViewProviderFactoryBoundaryInterface) data).getSupportedFeatures();
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean flag, InvocationHandler invocationHandler1) {
        // Casts the raw handler to the message interface, then wraps each port handler in its own
        // S0.f_2. Each wrapper keeps the port's position in the array.
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        S0.f_2[] portWrappers = new S0.f_2[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler invocationHandler2 = ports[i];
            S0.f_2 port = new S0.f_2(9, false);
            port.u = (WebMessagePortBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, invocationHandler2);
            portWrappers[i] = port;
        }
        G0.b_2 message = null;
        // The served webkit boundary (1.4.0) has no typed message payload: every message is its
        // string data.
        message = new G0.b_2(webMessageBoundaryInterface.getData());
        if (message != null) {
            JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, invocationHandler1);
            CornerTreatment body = (CornerTreatment) jsReplyProxyBoundaryInterface.getOrCreatePeer(new F2.v_2(1, jsReplyProxyBoundaryInterface));
            Sq sq = (Sq) this.data;
            int dataType = message.a;
            // Only string payloads, type 0, are accepted. Any other type throws before the JSON is
            // parsed.
            if (dataType != 0) {
                throw new IllegalStateException("Wrong data accessor type detected. " + (dataType != 0 ? dataType != 1 ? "Unknown" : "ArrayBuffer" : "String") + " expected, but got String");
            }
            String str = message.b;
            try {
                // Expects JSON of the form {"method":"startSession","data":{"adSessionId":"s1"}}.
                // Malformed text or a missing key raises JSONException, which the catch below only
                // logs.
                JSONObject json = new JSONObject(str);
                String method = json.getString("method");
                String sessionId = json.getJSONObject("data").getString("adSessionId");
                boolean isStart = method.equals("startSession");
                F2.i_2 sessionService = (F2.i_2) sq.u;
                // startSession passes the id to F2.i_2.L. finishSession calls a() on the entry
                // mapped to that id in x and then removes it. Unknown ids and other method names
                // are ignored.
                if (isStart) {
                    F2.i_2.L(sessionService, sessionId);
                } else if (method.equals("finishSession")) {
                    HashMap map = (HashMap) sessionService.x;
                    As as = (As) map.get(sessionId);
                    if (as != null) {
                        as.a();
                        map.remove(sessionId);
                    }
                }
            } catch (JSONException e) {
                PB.k("Error parsing JS message in JavaScriptSessionService.", e);
            }
        }
    }

    @Override
    public void R(I_2 loadable, long first, long second, boolean flag) {
    }

    @Override
    public int b(long value) {
        return -1;
    }

    @Override
    public void m() {
        ((ActionScreen) data).actionButton.setEnabled(true);

    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // Wraps the factory's raw statics handler so callers get the typed boundary interface.
        return (StaticsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) data).getStatics());
    }

    @Override
    public void onCancel() {
        ((S_2) data).a();
    }

    @Override
    public Object adapt(Call call) {
        // Enqueues the call asynchronously with a kind-2 dispatcher and returns at once, before
        // the future is done. On success the future completes with the body; an unsuccessful
        // response or a failure completes it exceptionally.
        C5.g_2 future = new C5.g_2(call);
        call.enqueue(new CallbackDispatcher(2, future));
        return future;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) data;
        // Work is done only when the insets differ from the stored ones, so repeated identical
        // dispatches do not trigger a relayout. (The stored insets and the status-bar flag are
        // private to CoordinatorLayout and are not written here.)
        if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
            int inset = insets.getSystemWindowInsetTop();
            boolean hasInset = false;
            if (inset > 0) {
                hasInset = true;
            }
            // The layout draws only if it has a top inset to paint or a background. With neither,
            // drawing is skipped.
            coordinatorLayout.setWillNotDraw(!hasInset && coordinatorLayout.getBackground() == null);
            if (!insets.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    if (childAt.getFitsSystemWindows() && ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior() != null && insets.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public void A(Throwable th) {
        // Posts the throwable's message while holding the Ui object's lock. o() takes the same
        // lock, so the two never post at the same time.
        synchronized (((Ui) this.data)) {
            ((Ui) this.data).p1(new ix(th.getMessage(), 6));
        }
    }

    @Override
    public long d(long value) {
        return 0L;
    }

    @Override
    public boolean f() {
        // Returns true at the first loader whose f() is true, so later loaders are not queried.
        for (c0_2 loader : (c0_2[]) data) {
            if (loader.f()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void o(Object obj) {
        synchronized (((Ui) this.data)) {
            ((Ui) this.data).p1(new i5_2(15, (F2.t_2) obj));
        }
    }

    @Override
    public boolean Q(long limit) {
        // Runs rounds until no loader advances or all report MIN_VALUE, and returns whether any
        // round advanced. In each round, a loader runs if its r() equals the overall minimum or is
        // at most limit. For example, with values 100 and 250 and a limit of 200, only the first
        // loader runs.
        boolean progressed = false;
        while (true) {
            long next = r();
            if (next == Long.MIN_VALUE) {
                return progressed;
            }
            boolean advanced = false;
            for (c0_2 loader : (c0_2[]) data) {
                long candidate = loader.r();
                if (candidate == next || (candidate != Long.MIN_VALUE && candidate <= limit)) {
                    advanced |= loader.Q(limit);
                }
            }
            progressed |= advanced;
            if (!advanced) {
                return progressed;
            }
        }
    }

    @Override
    public long r() {
        // Same minimum rule as I(), applied to r(): MIN_VALUE means a loader has nothing pending,
        // and the result is MIN_VALUE when every loader reports that.
        long min = Long.MAX_VALUE;
        for (c0_2 loader : (c0_2[]) data) {
            long next = loader.r();
            if (next != Long.MIN_VALUE) {
                min = Math.min(min, next);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public B1.f_2 u(I_2 loadable, IOException error, int count) {
        if (!((y_2) data).y) {
            T1.d_2 state = ((y_2) data).t;
        }
        // Returns L_2.x whatever the error or the count.
        return L_2.x;
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // Creates the provider through the factory in data and casts the raw handler to the typed
        // interface.
        return (WebViewProviderBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) data).createWebView(webView));
    }

    @Override
    public String[] getSupportedFeatures() {
        // A fixed pair of features that does not depend on the factory, unlike c().
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public Type responseType() {
        return (Type) this.data;
    }

    @Override
    public R1.j_2 y(long value) {
        return (R1.j_2) this.data;
    }

    public void hideView(View view) {
        // A detached view is left as it is, but the bar is dismissed in either case.
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((com.google.android.material.snackbar.BaseTransientBottomBar) data).dismiss();
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        switch (this.kind) {
            case 6:
                int currentItem = ((ViewPager2) view).getCurrentItem() - 1;
                ViewPager2 viewPager2 = (ViewPager2) ((P0.h) this.data).x;
                // Moves back one page only when user input is enabled. True is returned either way.
                if (viewPager2.isUserInputEnabled()) {
                    viewPager2.setCurrentItem(currentItem, true);
                }
                return true;
            default:
                DrawerLayout drawerLayout = (DrawerLayout) data;
                // Returns false unless the drawer is open and not locked open (2); otherwise it
                // closes the drawer and consumes the event.
                if (!drawerLayout.isDrawerOpen(view) || drawerLayout.getDrawerLockMode(view) == 2) {
                    return false;
                }
                drawerLayout.closeDrawer(view, true);
                return true;
        }
    }

    @Override
    public long x(long first, long second) {
        return -9223372036854775807L;
    }

    /**
     * Each line is split at its first colon, dropping at most one whitespace character after it.
     * "CSeq: 4" gives "CSeq" and "4", and "a:b:c" gives "a" and "b:c", because the split stops at
     * two parts. "X:" adds X with an empty value, and a line with no colon is skipped.
     */
    public void parseHeaders(List list) {
        for (Object item : list) {
            String line = (String) item;
            int ignored = z_2.a;
            String[] parts = line.split(":\\s?", 2);
            if (parts.length == 2) {
                addHeader(parts[0], parts[1]);
            }
        }
    }

    /**
     * Returns the single stored config row (null when none is stored).
     */
    public AppConfig loadAppConfig() {
        // unique() builds the query for the current thread and throws DaoException when more
        // than one row is stored.
        return ((DaoSession) data).getAppConfigDao().queryBuilder().unique();
    }

    /**
     * Number of stored favourite wallpapers whose image is the given one.
     */
    public long countByImage(String image) {
        // Counts rows in the database without loading them, and returns 0 when no favourite
        // matches.
        return ((DaoSession) data).getWallpDao().queryBuilder().where(WallpDao.Properties.Image.eq(image)).count();
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 2:
                // A non-success status completes the future with an HttpException that carries the
                // response.
                if (response.isSuccessful()) {
                    ((C5.g_2) data).complete(response.body());
                } else {
                    ((C5.g_2) data).completeExceptionally(new HttpException(response));
                }
                break;
            case 8:
                // First page or its retry, like kind 14: replaces the list, creates the adapter once,
                // and shows the list (child 1) or the error view (child 2).
                ListWallpActivity listActivity = (ListWallpActivity) this.data;
                Object firstPage = response.body();
                if (response.isSuccessful() && firstPage != null) {
                    // The first page replaces any earlier list. The adapter gets its own copy, so
                    // later appends to wallpapers do not reach it until they are copied again.
                    listActivity.wallpapers = new ArrayList<>();
                    listActivity.wallpapers.addAll((Collection) firstPage);
                    listActivity.viewFlipper.setDisplayedChild(1);
                    if (listActivity.adapter == null) {
                        listActivity.adapter = new WallpaperAdapter(listActivity.title, new ArrayList<>(listActivity.wallpapers), listActivity, true);
                        listActivity.recyclerView.setAdapter(listActivity.adapter);
                    } else {
                        listActivity.adapter.items = new ArrayList<>(listActivity.wallpapers);
                        listActivity.adapter.notifyDataSetChanged();
                    }
                    List page = (List) firstPage;
                    // Paging ends when a batch is empty or its last item has isLast set. For
                    // example, 20 items with the 20th marked last stops further loads.
                    listActivity.isLastPage = page.isEmpty() || ((Wallp) page.get(page.size() - 1)).getIsLast();
                } else {
                    listActivity.viewFlipper.setDisplayedChild(2);
                }
                break;
            case 9:
                Object obj = response.body();
                if (response.isSuccessful() && obj != null) {
                    ((ListWallpActivity) this.data).wallpapers.addAll((Collection) obj);
                    WallpaperAdapter adapter = ((ListWallpActivity) this.data).adapter;
                    ArrayList arrayList = ((ListWallpActivity) this.data).wallpapers;
                    adapter.getClass();
                    adapter.items = new ArrayList<>();
                    adapter.items.addAll(arrayList);
                    adapter.notifyDataSetChanged();
                    ((ListWallpActivity) this.data).isLastPage = ((List) obj).isEmpty() || ((Wallp) ((List) obj).get(((List) obj).size() - 1)).getIsLast();
                } else {
                    ((ListWallpActivity) this.data).page--;
                }
                ((ListWallpActivity) this.data).loadingView.setVisibility(View.GONE);
                ((ListWallpActivity) this.data).isLoading = false;
                break;
            case 10:
                SplashActivity splashActivity = (SplashActivity) this.data;
                if (response.isSuccessful()) {
                    Object config = response.body();
                    if (config != null) {
                        CallbackDispatcher store = splashActivity.database;
                        AppConfig appConfig = (AppConfig) config;
                        DaoSession session = (DaoSession) store.data;
                        // deleteAll before the insert keeps at most one config row, which the
                        // unique() query in loadAppConfig depends on.
                        session.getAppConfigDao().deleteAll();
                        session.getAppConfigDao().insertOrReplace(appConfig);
                    }
                }
                // The next screen opens whether or not the config download succeeded or had a
                // body.
                splashActivity.startActivity(splashActivity.intent);
                splashActivity.finish();
                break;
            case 14:
                ItemsFragment fragment = (ItemsFragment) this.data;
                Object loadedItems = response.body();
                if (response.isSuccessful() && loadedItems != null) {
                    fragment.items = new ArrayList<>();
                    fragment.items.addAll((Collection) loadedItems);
                    ArrayList items = fragment.items;
                    fragment.flipper.setDisplayedChild(1);
                    ItemAdapter currentAdapter = fragment.adapter;
                    if (currentAdapter == null) {
                        ArrayList adapterItems = new ArrayList();
                        adapterItems.addAll(items);
                        ItemAdapter newAdapter = new ItemAdapter(fragment.requireContext(), adapterItems);
                        fragment.adapter = newAdapter;
                        fragment.recyclerView.setAdapter(newAdapter);
                    } else {
                        // Unlike kind 8, an existing adapter keeps its list object: the list is
                        // cleared and refilled in place.
                        currentAdapter.items.clear();
                        fragment.adapter.items.addAll(items);
                        fragment.adapter.notifyDataSetChanged();
                    }
                } else {
                    fragment.flipper.setDisplayedChild(2);
                }
                break;
            default:
                // Appends straight to the fragment's own list and notifies its adapter, which must
                // already exist or a NullPointerException follows.
                Object obj2 = response.body();
                if (response.isSuccessful() && obj2 != null) {
                    ((WallpapersFragment) data).wallpapers.addAll((Collection) obj2);
                    ((WallpapersFragment) data).adapter.notifyDataSetChanged();
                    ((WallpapersFragment) data).lastPage = ((List) obj2).isEmpty() || ((Wallp) ((List) obj2).get(((List) obj2).size() - 1)).getIsLast();
                } else {
                    ((WallpapersFragment) data).page--;
                }
                ((WallpapersFragment) data).loadingView.setVisibility(View.GONE);
                ((WallpapersFragment) data).loading = false;
                break;
        }

    }
}
