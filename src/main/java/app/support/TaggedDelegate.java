/*
 * One class serves many unrelated callback roles: the kind field picks the role, and target holds
 * the object that role acts on. Each interface method casts target to its own type, so it works
 * only on an instance built for that role. Retrofit callbacks (kinds 3, 8, 11 and the default)
 * send results to a suspended caller, the search screen, the paged category list or the
 * top-wallpaper screen. Loader and track callbacks drive an RtspPeriod through restarts, retries,
 * seeks and errors. Other roles convert JSON bodies, build content info, parse XML manifests,
 * construct objects reflectively, handle the drawer menu and hand out job-scheduler ids.
 */
package app.support;

import activityresult.ActivityOutcome;
import activityresult.ResultCallback;

import adquery.AdRequestBuilder;

import adsconsent.ConsentRequestParams;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.C_2;
import androidx.fragment.app.E_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.impl.WorkDatabase;

import apicompat.ContentInfoHelper;

import apierrors.ApiStatusException;

import appset.AppSetIdFetcher;

import bufferio.ByteSource;

import categorylist.CategoryAdapter;

import collect.FixedList;

import com.google.android.gms.internal.ads.Bw;
import com.google.android.gms.internal.measurement.e2_2;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import common.SharedDelegate;

import compat.CompatCallback;
import compat.CompatDelegate;

import consent.BackgroundExecutor;
import consent.ConsentComponent;
import consent.ConsentForm;
import consent.ConsentState;
import consent.FormManager;
import consent.LazyProvider;
import consent.MainThread;

import contentinfo.PlatformContentInfo;

import coroutines.ResumeTarget;

import datastruct.OrderedMap;

import app.compat.CallbackDispatcher;

import errors.ParseFailure;

import extract.OutputSink;
import extract.SeekInfo;
import extract.TrackSink;

import fragments.CategoryFragment;
import fragments.TopWallpaperFragment;

import futures.AdFuture;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;

import inputcontent.InputContentImpl;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.BindException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlinsupport.Checks;

import app.listeners.ResultLogger;

import loading.LoadCallback;
import loading.LoadScheduler;
import loading.Loadable;
import loading.ResponseParser;
import loading.SourceStream;

import manifest.StreamManifest;
import manifest.StreamManifestParser;

import network.BodyReader;
import network.ContentType;
import network.DownloadRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import parsing.PlaybackException;

import ranges.IntSpan;
import ranges.IntStepSequence;

import rangeutil.Spans;

import results.NullValueException;

import retry.RetryAction;

import rtsp.DataLoadable;
import rtsp.LoaderHolder;
import rtsp.MediaState;
import rtsp.PeriodTask;
import rtsp.RestartableException;
import rtsp.RtpReaderState;
import rtsp.RtspPeriod;
import rtsp.TrackInfo;
import rtsp.TrackTiming;

import sampling.UpstreamListener;

import tasks.TaskContinuation;
import tasks.TaskResult;

import text.DefaultCharsets;
import text.TextUtil;

import textcompat.TextViewHelper;

import viewcompat.ContentBuilder;
import viewcompat.ContentInfoWrapper;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.activity.AboutUsActivity;
import beltalix.top.anime.wallpaper.activity.MainActivity;
import beltalix.top.anime.wallpaper.activity.SearchActivity;
import beltalix.top.anime.wallpaper.model.Category;
import beltalix.top.anime.wallpaper.model.DaoSession;
import beltalix.top.anime.wallpaper.model.Wallp;
import beltalix.top.anime.wallpaper.utils.AppUtils;

import wallpaperlist.WallpaperAdapter;

import widget.DelegateListener;

import workcore.TaggedRunnable;

import workdata.PreferenceEntry;

/**
 * Shared callback object; {@link #kind} selects which role an instance plays.
 */
public final class TaggedDelegate implements ObjectConstructor, CallAdapter, Callback, Converter, Bw, MenuBuilder.Callback, ContentBuilder, OutputSink, LoadCallback, UpstreamListener, ResponseParser, ResultCallback, TaskContinuation, DelegateListener {
    /**
     * Constructors either fix this (4, 14, 18, 21, 25) or take it from the caller. onResponse and
     * onFailure branch on 3, 8 and 11, and treat any other value as the top-wallpaper screen.
     */
    public final int kind;
    /**
     * Every method casts this to its role's type, so a method from another role throws
     * ClassCastException.
     */
    public Object target;

    public TaggedDelegate(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void setExtras(Bundle bundle) {
        // All four ContentBuilder methods need the ClipData constructor, whose target is a
        // platform ContentInfo.Builder.
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public ContentInfoWrapper build() {
        // Builds the platform object and wraps it twice so the caller gets the compat wrapper
        // type.
        return new ContentInfoWrapper(new PlatformContentInfo(((ContentInfo.Builder) this.target).build()));
    }

    // Returns the stored id when it lies in [0, maxInclusive]; otherwise returns 0 and restarts the sequence at 1.
    public int nextJobSchedulerId(int maxInclusive) {
        int id;
        // Locking on the class serialises all instances, so two callers cannot both read the same
        // stored id before either writes the next one.
        synchronized (TaggedDelegate.class) {
            WorkDatabase workDatabase = (WorkDatabase) this.target;
            workDatabase.beginTransaction();
            int current;
            try {
                // A missing row counts as 0. Example: stored 7 with maxInclusive 10 saves 8 and
                // returns 7. Stored 11 saves 12, then the reset branch overwrites that with 1 and
                // 0 is returned.
                Long stored = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                id = 0;
                if (stored != null) {
                    current = stored.intValue();
                } else {
                    current = 0;
                }
                // Wraps to 0 instead of overflowing when the stored value is Integer.MAX_VALUE.
                int next = current == Integer.MAX_VALUE ? 0 : current + 1;
                workDatabase.preferenceDao().insertPreference(new PreferenceEntry("next_job_scheduler_id", next));
                workDatabase.setTransactionSuccessful();
            } finally {
                // If the read or the insert throws, setTransactionSuccessful is never reached, so
                // ending here rolls the transaction back.
                workDatabase.endTransaction();
            }
            // The reset write in the else branch runs after the transaction has ended, not inside
            // it.
            if (current >= 0 && current <= maxInclusive) {
                id = current;
            } else {
                ((WorkDatabase) this.target).preferenceDao().insertPreference(new PreferenceEntry("next_job_scheduler_id", 1));
            }
        }
        return id;
    }

    @Override
    public Object convert(Object obj) throws IOException {
        // The BodyReader is cached on the request, so a second convert on the same request reuses
        // it instead of decoding the source again.
        DownloadRequest downloadRequest = (DownloadRequest) obj;
        Charset charset = DefaultCharsets.DEFAULT;
        BodyReader reader = downloadRequest.reader;
        if (reader == null) {
            ByteSource source = downloadRequest.source();
            ContentType contentType = downloadRequest.contentType();
            if (contentType != null) {
                String charsetName = null;
                // Content-type params alternate name and value, so names sit at even indices;
                // stepping by 2 over 0..length-1 visits only those. With no params the span is
                // 0..-1 and the search is skipped.
                IntStepSequence sequence = Spans.stepBy(new IntSpan(0, contentType.params.length - 1, 1), 2);
                int index = sequence.first;
                int last = sequence.last;
                int step = sequence.step;
                if (step >= 0 ? index <= last : index >= last) {
                    while (true) {
                        // Example: params ["charset", "utf-8"] match at index 0, and the value
                        // comes from params[1]. The name comparison ignores case.
                        if (!TextUtil.equalsIgnoreCase(contentType.params[index], "charset")) {
                            if (index == last) {
                                break;
                            }
                            index += step;
                        } else {
                            charsetName = contentType.params[index + 1];
                            break;
                        }
                    }
                }
                if (charsetName != null) {
                    try {
                        // An unknown or illegal name throws IllegalArgumentException
                        // (UnsupportedCharsetException is a subclass), which is ignored so the
                        // default charset stays.
                        charset = Charset.forName(charsetName);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                if (charset == null) {
                    charset = DefaultCharsets.DEFAULT;
                }
            }
            BodyReader createdReader = new BodyReader(source, charset);
            downloadRequest.reader = createdReader;
            reader = createdReader;
        }
        JsonReader jsonReader = new JsonReader(reader);
        try {
            Object value = ((TypeAdapter) this.target).read(jsonReader);
            // Anything left after the first JSON value is an error rather than being silently
            // dropped.
            if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                return value;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            // Closes the request whether parsing succeeds, throws, or leaves data unread.
            downloadRequest.close();
        }
    }

    @Override
    public void postUpdate() {
        RtspPeriod period = (RtspPeriod) this.target;
        // Runs on the period's handler thread; postRefresh does the same but passes 1 instead of 0
        // to PeriodTask.
        period.handler.post(new PeriodTask(period, 0));
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 3:
                // Kind 3 resumes a suspended caller through ResumeTarget: with the body on
                // success, or with e2_2.d of an exception when the body is null or the status is
                // an error.
                Checks.checkParameter(call, "call");
                if (response.isSuccessful()) {
                    Object body = response.body();
                    // A successful response with a null body is a failure. If the request has an
                    // Invocation tag, the message names the declaring class and method; without
                    // one, a NullValueException is thrown directly.
                    if (body == null) {
                        Request request = call.request();
                        Object tag = request.tag(Invocation.class);
                        if (tag != null) {
                            Invocation methodCall = (Invocation) tag;
                            StringBuilder builder = new StringBuilder("Response from ");
                            Method method = methodCall.method();
                            Class<?> declaringClass = method.getDeclaringClass();
                            if (declaringClass != null) {
                                ((ResumeTarget) this.target).resumeWith(e2_2.d(new NullValueException(builder.append(declaringClass.getName()).append('.').append(method.getName()).append(" was null but response body type was declared as non-null").toString())));
                                return;
                            }
                            IllegalStateException stateException = new IllegalStateException("method.declaringClass must not be null");
                            Checks.cleanStackTrace(stateException, Checks.class.getName());
                            throw stateException;
                        }
                        NullValueException nullException = new NullValueException();
                        Checks.cleanStackTrace(nullException, Checks.class.getName());
                        throw nullException;
                    }
                    ((ResumeTarget) this.target).resumeWith(body);
                    return;
                }
                ((ResumeTarget) this.target).resumeWith(e2_2.d(new HttpException(response)));
                return;
            case 8:
                // Kind 8 is the search screen. A usable body replaces the cached categories and
                // records the current config version under anime_version. An unsuccessful or empty
                // response changes nothing here; network failures show child 2 in onFailure.
                if (response.isSuccessful() && response.body() != null) {
                    SearchActivity activity = (SearchActivity) this.target;
                    ArrayList list = new ArrayList();
                    activity.categoryList = list;
                    list.addAll((Collection) response.body());
                    CallbackDispatcher store = activity.searchHistory;
                    // deleteAll followed by insertInTx replaces the stored categories outright,
                    // with no merge with the old rows.
                    ArrayList categories = activity.categoryList;
                    ((DaoSession) store.data).getCategoryDao().deleteAll();
                    ((DaoSession) store.data).getCategoryDao().insertInTx(categories);
                    activity.editor.putInt("anime_version", activity.appConfig.getVersion());
                    activity.editor.commit();
                    activity.viewFlipper.setDisplayedChild(1);
                    return;
                }
                return;
            case 11:
                // Kind 11 pages categories. On a failed or empty response the page counter steps
                // back, so the next load asks for the same page again.
                if (!response.isSuccessful() || response.body() == null) {
                    CategoryFragment failedFragment = (CategoryFragment) this.target;
                    failedFragment.page--;
                } else {
                    CategoryFragment loadedFragment = (CategoryFragment) this.target;
                    loadedFragment.categories.addAll((Collection) response.body());
                    CategoryAdapter adapter = loadedFragment.adapter;
                    ArrayList categories = loadedFragment.categories;
                    adapter.getClass();
                    // The adapter gets a fresh list holding every category loaded so far, not just
                    // this page.
                    ArrayList items = new ArrayList();
                    adapter.items = items;
                    items.addAll(categories);
                    adapter.notifyDataSetChanged();
                    List list = (List) response.body();
                    // Example: an empty page, or one whose last Category returns true from
                    // getIsLast, sets isLastPage to true.
                    loadedFragment.isLastPage = list.isEmpty() || ((Category) list.get(list.size() - 1)).getIsLast();
                }
                // Runs for both outcomes, so the spinner hides and another page load can start.
                CategoryFragment fragment = (CategoryFragment) this.target;
                fragment.progressBar.setVisibility(View.GONE);
                fragment.isLoading = false;
                return;
            default:
                // The default kind drives the top-wallpaper screen. Flipper child 1 shows the
                // list, 3 the empty message and 2 the error state.
                if (response.isSuccessful()) {
                    Object body = response.body();
                    // The wallpaper list is replaced, not appended to, so each response is a full
                    // refresh.
                    if (body != null) {
                        ((TopWallpaperFragment) this.target).wallpapers = new ArrayList();
                        ((TopWallpaperFragment) this.target).wallpapers.addAll((Collection) response.body());
                        List wallpaperList = (List) response.body();
                        // When the page is empty, isLastPage keeps its previous value.
                        if (!wallpaperList.isEmpty()) {
                            ((TopWallpaperFragment) this.target).isLastPage = ((Wallp) wallpaperList.get(wallpaperList.size() - 1)).getIsLast();
                        }
                        // Shuffling changes the display order on every load.
                        Collections.shuffle(((TopWallpaperFragment) this.target).wallpapers);
                        ArrayList wallpapers = ((TopWallpaperFragment) this.target).wallpapers;
                        if (wallpapers.size() != 0) {
                            TopWallpaperFragment topFragment = (TopWallpaperFragment) this.target;
                            topFragment.viewFlipper.setDisplayedChild(1);
                            // The first load creates and attaches the adapter; later loads reuse
                            // it and replace its items.
                            if (topFragment.adapter == null) {
                                Context context = topFragment.requireContext();
                                topFragment.adapter = new WallpaperAdapter("top Category", wallpapers, context, false);
                                topFragment.recyclerView.setAdapter(topFragment.adapter);
                                return;
                            }
                            topFragment.adapter.items.clear();
                            topFragment.adapter.items.addAll(wallpapers);
                            topFragment.adapter.notifyDataSetChanged();
                            return;
                        }
                        ((TopWallpaperFragment) this.target).emptyText.setText(R.string.top_empty);
                        ((TopWallpaperFragment) this.target).viewFlipper.setDisplayedChild(3);
                        return;
                    }
                }
                ((TopWallpaperFragment) this.target).viewFlipper.setDisplayedChild(2);
                return;
        }
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedMs, long durationMs) {
        DataLoadable dataLoadable = (DataLoadable) loadable;
        RtspPeriod period = (RtspPeriod) this.target;
        // A buffered position of 0 at completion means nothing was received. The period is
        // restarted once; after that, such a completion is ignored.
        if (period.getBufferedPositionUs() == 0) {
            if (!period.restarted) {
                RtspPeriod.restart(period);
                return;
            }
            return;
        }
        int i = 0;
        // Cancels the holder that owns the finished loadable. If none matches, nothing is
        // cancelled, but the session state is still set to 1.
        while (true) {
            ArrayList loaders = period.loaders;
            if (i >= loaders.size()) {
                break;
            } else if (((LoaderHolder) loaders.get(i)).info.loadable == dataLoadable) {
                ((LoaderHolder) period.loaders.get(i)).cancel();
                break;
            } else {
                i++;
            }
        }
        period.session.state = 1;
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // Each kind's failure path mirrors its onResponse branch.
        switch (this.kind) {
            case 3:
                // Kind 3 resumes the caller with e2_2.d of the error.
                Checks.checkParameter(call, "call");
                ((ResumeTarget) this.target).resumeWith(e2_2.d(error));
                return;
            case 8:
                ((SearchActivity) this.target).viewFlipper.setDisplayedChild(2);
                return;
            case 11:
                // Kind 11 hides the spinner, allows a new load and steps the page back, so the
                // failed page is requested again.
                CategoryFragment fragment = (CategoryFragment) this.target;
                fragment.progressBar.setVisibility(View.GONE);
                fragment.isLoading = false;
                CategoryFragment pagedFragment = (CategoryFragment) this.target;
                pagedFragment.page--;
                return;
            default:
                ((TopWallpaperFragment) this.target).viewFlipper.setDisplayedChild(2);
                return;
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Returning false leaves the item unhandled and keeps the drawer open. NavigationView keeps
        // its listener private, so the listener (MainActivity.onNavigationItemSelected) calls the
        // drawer switch below itself.
        return false;
    }

    /**
     * The drawer menu switch. Every handled item closes the drawer below.
     */
    public static boolean onItemSelected(MainActivity mainActivity, MenuItem menuItem) {
        // Every id, listed or not, ends by closing the drawer and returning true.
        switch (menuItem.getItemId()) {
            case R.id.about:
                Intent intent = new Intent(mainActivity, AboutUsActivity.class);
                mainActivity.startActivity(intent);
                break;
            case R.id.menu_rate:
                AppUtils.openStorePage(mainActivity);
                break;
            case R.id.menu_policy:
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app-site.example/privacy-policy.html")));
                break;
            case R.id.menu_privacy:
                ResultLogger resultLogger = new ResultLogger(0);
                LazyProvider formManagerProvider = (LazyProvider) ConsentComponent.get(mainActivity).formManagerProvider;
                FormManager formManager = (FormManager) formManagerProvider.get();
                formManager.getClass();
                MainThread.ensureMainThread();
                ConsentState consentState = (ConsentState) ((LazyProvider) ConsentComponent.get(mainActivity).consentStateProvider).get();
                // Each outcome posts an l_2 with a different int to the main handler: 1 when no
                // consent state exists, 3 when the requirement status is 2, 4 when no form is
                // loaded, and 2 when no form is loading and the status is not 2.
                if (consentState == null) {
                    MainThread.handler.post(new androidx.emoji2.text.l_2(resultLogger, 1));
                    break;
                } else if (consentState.formLoader.current.get() != null || consentState.getRequirementStatus() == 2) {
                    if (consentState.getRequirementStatus() == 2) {
                        MainThread.handler.post(new androidx.emoji2.text.l_2(resultLogger, 3));
                        break;
                    } else {
                        // With a loaded form, it is shown with resultLogger, and a TaggedRunnable
                        // of kind 19 on formManager is queued on formManager's executor.
                        ConsentForm consentForm = (ConsentForm) formManager.loadedForm.get();
                        if (consentForm == null) {
                            MainThread.handler.post(new androidx.emoji2.text.l_2(resultLogger, 4));
                            break;
                        } else {
                            consentForm.show(mainActivity, resultLogger);
                            TaggedRunnable formTask = new TaggedRunnable(19, formManager);
                            formManager.executor.execute(formTask);
                            break;
                        }
                    }
                } else {
                    // After posting 2, a new info request is sent only if an update was called
                    // before and no retry is running. The flag is set before the request is
                    // dispatched.
                    MainThread.handler.post(new androidx.emoji2.text.l_2(resultLogger, 2));
                    if (consentState.isUpdateCalled()) {
                        boolean retrying;
                        synchronized (consentState.lock) {
                            retrying = consentState.retryInProgress;
                        }
                        if (!retrying) {
                            synchronized (consentState.lock) {
                                consentState.retryInProgress = true;
                            }
                            // The request runs on the component's background executor, with
                            // success and failure listeners both bound to consentState.
                            ConsentRequestParams requestParams = consentState.requestParams;
                            C_2 successListener = new C_2(8, consentState);
                            CompatCallback failureListener = new CompatCallback(4, consentState);
                            ConsentComponent component = consentState.component;
                            component.getClass();
                            ((BackgroundExecutor) component.executor).execute(new DispatchRunnable(component, mainActivity, requestParams, successListener, failureListener, 4, false));
                            break;
                        }
                    }
                    boolean updateCalled = consentState.isUpdateCalled();
                    boolean retryInProgress;
                    synchronized (consentState.lock) {
                        retryInProgress = consentState.retryInProgress;
                    }
                    // Reaching this line means no retry was sent; the log records the two values
                    // that decided it.
                    Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled + ", retryRequestIsInProgress=" + retryInProgress);
                    break;
                }
            case R.id.menu_search:
                mainActivity.startActivity(new Intent(mainActivity, SearchActivity.class));
                break;
            case R.id.menu_share:
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                // The shared text is the localized share_text with the package name string
                // appended.
                shareIntent.putExtra("android.intent.extra.TEXT", mainActivity.getString(R.string.share_text) + "com.example.app");
                shareIntent.setType("text/plain");
                mainActivity.startActivity(Intent.createChooser(shareIntent, mainActivity.getString(R.string.share_title)));
                break;
        }
        ((DrawerLayout) mainActivity.findViewById(R.id.drawer_layout)).closeDrawers();
        return true;
    }

    @Override
    public void onSeekMap(SeekInfo seekInfo) {
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released) {
        DataLoadable dataLoadable = (DataLoadable) loadable;
    }

    @Override
    public Type responseType() {
        // The target here is the Type given at construction.
        return (Type) this.target;
    }

    @Override
    public Object construct() {
        // Invokes the constructor with no arguments. If the constructor itself throws, its cause
        // is unwrapped into the RuntimeException; IllegalAccessException is not expected, so it
        // becomes an AssertionError.
        Constructor constructor = (Constructor) this.target;
        try {
            return constructor.newInstance((Object[]) null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public AdFuture a_3() {
        AdRequestBuilder builder = (AdRequestBuilder) this.target;
        Bundle bundle = new Bundle();
        // Requests a banner ad with an empty extras bundle and null for the optional parameters,
        // then returns the resolved pending future.
        return (AdFuture) builder.createRequest(builder.context, null, "BANNER", null, null, 0, null, bundle, null).pending.resolve();
    }

    @Override
    public Object adapt(Call call) {
        // The future is returned at once; the call completes it asynchronously through a
        // CallbackDispatcher of kind 2.
        C5.g_2 future = new C5.g_2(call);
        call.enqueue(new CallbackDispatcher(2, future));
        return future;
    }

    @Override
    public RetryAction onLoadError(Loadable loadable, IOException error, int errorCount) {
        DataLoadable dataLoadable = (DataLoadable) loadable;
        RtspPeriod period = (RtspPeriod) this.target;
        // Before preparation, any error becomes the preparation error and loading is not retried.
        if (!period.prepared) {
            period.preparationError = error;
        } else if (!(error.getCause() instanceof BindException)) {
            period.playbackError = new PlaybackException(dataLoadable.track.uri.toString(), error);
        } else if (period.bindRetryCount++ < 3) {
            return LoadScheduler.RETRY;
        }
        return LoadScheduler.DONT_RETRY;
    }

    @Override
    public Object then(TaskResult task) {
        AppSetIdFetcher fetcher = (AppSetIdFetcher) this.target;
        // Successful and cancelled tasks pass through unchanged.
        if (task.isSuccessful() || task.canceled) {
            return task;
        }
        Exception exception = task.getException();
        if (exception instanceof ApiStatusException) {
            int code = ((ApiStatusException) exception).status.code;
            // These status codes switch to the fallback's requestTask. 43000 and 15 become
            // failures with readable messages, and any other failure is returned as it is.
            if (code == 43001 || code == 43002 || code == 43003 || code == 17) {
                return ((SharedDelegate) fetcher.fallback).requestTask();
            }
            if (code == 43000) {
                return AppUtils.failedTask(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            }
            if (code == 15) {
                return AppUtils.failedTask(new Exception("The operation to get app set ID timed out. Please try again later."));
            }
        }
        return task;
    }

    @Override
    public TrackSink openTrack(int trackId, int trackType) {
        // trackId is used directly as an index into loaders, so it must be within the list's
        // bounds.
        LoaderHolder holder = (LoaderHolder) ((RtspPeriod) this.target).loaders.get(trackId);
        return holder.output;
    }

    public TaggedDelegate(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * gson is not kept; only the reader is used, by convert.
     */
    public TaggedDelegate(Gson gson, TypeAdapter reader) {
        // Kind 4 is the JSON response converter that convert uses.
        this.kind = 4;
        this.target = reader;
    }

    @Override
    public void onResult(Object obj) {
        ActivityOutcome outcome = (ActivityOutcome) obj;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        // (fragment 1.1.0 keeps no public queue of launched fragments, so none is pending.)
        E_2 launched = null;
        if (launched == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = launched.t;
        Fragment fragment = fragmentManager.findFragmentByTag(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        int resultCode = outcome.resultCode;
        Intent data = outcome.data;
        fragment.onActivityResult(launched.u, resultCode, data);
    }

    public TaggedDelegate(ClipData clipData, int flags) {
        this.kind = 14;
        // Kind 14 holds the platform ContentInfo.Builder that the ContentBuilder methods cast
        // target to.
        this.target = ContentInfoHelper.createBuilder(clipData, flags);
    }

    public TaggedDelegate(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 18;
        // API 25 and later use InputContentImpl; older versions use a SharedDelegate of kind 15
        // holding the same three values.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new InputContentImpl(contentUri, clipDescription, linkUri);
        } else {
            this.target = new SharedDelegate(contentUri, clipDescription, linkUri, 15);
        }
    }

    public TaggedDelegate(int kind) {
        this.kind = kind;
        // Kind 21 creates the XmlPullParserFactory used by parse and rethrows a creation failure
        // unchecked. Every other kind gets an OrderedMap(5, 1.0f, false).
        switch (kind) {
            case 21:
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
            default:
                this.target = new OrderedMap(5, 1.0f, false);
                return;
        }
    }

    public TaggedDelegate(TextView textView) {
        this.kind = 25;
        // Kind 25 wraps the TextView in a TextViewHelper.
        this.target = new TextViewHelper(textView);
    }

    public void setPendingError(String message, IOException cause) {
        IOException error;
        // The message is kept with or without a cause, and the result replaces any earlier
        // preparation error.
        if (cause == null) {
            error = new IOException(message);
        } else {
            error = new IOException(message, cause);
        }
        ((RtspPeriod) this.target).preparationError = error;
    }

    @Override
    public void postRefresh() {
        RtspPeriod period = (RtspPeriod) this.target;
        period.handler.post(new PeriodTask(period, 1));
    }

    public void applyTrackSelection(long startPositionUs, FixedList timings) {
        ArrayList paths = new ArrayList(timings.size());
        for (int i = 0; i < timings.size(); i++) {
            TrackTiming timing = (TrackTiming) timings.get(i);
            String path = timing.uri.getPath();
            // getClass throws NullPointerException for a timing URI with no path, before that path
            // can be collected.
            path.getClass();
            paths.add(path);
        }
        // A track whose URI path is missing from the timings is marked inactive and its listeners
        // are notified. If a seek is pending, all three seek markers are cleared and a
        // discontinuity is flagged.
        for (int i = 0; i < ((RtspPeriod) this.target).trackInfos.size(); i++) {
            if (!paths.contains(((TrackInfo) ((RtspPeriod) this.target).trackInfos.get(i)).loadable.track.uri.getPath())) {
                MediaState mediaState = (MediaState) ((RtspPeriod) this.target).listenerHolder.mediaState;
                mediaState.active = false;
                mediaState.notifyChanged();
                if (((RtspPeriod) this.target).isSeekPending()) {
                    RtspPeriod period = (RtspPeriod) this.target;
                    period.discontinuityPending = true;
                    // -9223372036854775807L is the value this method compares against to mean no
                    // position is set.
                    period.pendingSeekUs = -9223372036854775807L;
                    period.lastSeekUs = -9223372036854775807L;
                    period.deferredSeekUs = -9223372036854775807L;
                }
            }
        }
        for (int i = 0; i < timings.size(); i++) {
            TrackTiming timing = (TrackTiming) timings.get(i);
            RtspPeriod period = (RtspPeriod) this.target;
            Uri uri = timing.uri;
            int index = 0;
            DataLoadable dataLoadable;
            // Searches linearly for the first unreleased loader whose track URI equals the
            // timing's URI; released holders are skipped.
            while (true) {
                ArrayList loaders = period.loaders;
                if (index >= loaders.size()) {
                    dataLoadable = null;
                    break;
                }
                if (!((LoaderHolder) loaders.get(index)).released) {
                    TrackInfo info = ((LoaderHolder) loaders.get(index)).info;
                    if (info.loadable.track.uri.equals(uri)) {
                        dataLoadable = info.loadable;
                        break;
                    }
                }
                index++;
            }
            if (dataLoadable != null) {
                long rtpTimestamp = timing.rtpTimestamp;
                // The first timestamp and sequence number are written only before the reader has
                // started, so a repeated selection does not shift a running stream.
                if (rtpTimestamp != -9223372036854775807L) {
                    RtpReaderState timestampState = dataLoadable.readerState;
                    if (!timestampState.started) {
                        dataLoadable.readerState.firstTimestamp = rtpTimestamp;
                    }
                }
                int sequenceNumber = timing.sequenceNumber;
                RtpReaderState sequenceState = dataLoadable.readerState;
                if (!sequenceState.started) {
                    dataLoadable.readerState.firstSequenceNumber = sequenceNumber;
                }
                if (((RtspPeriod) this.target).isSeekPending()) {
                    RtspPeriod current = (RtspPeriod) this.target;
                    // When the pending seek equals the latest one, this timing anchors playback:
                    // startPositionUs maps to the timing's RTP timestamp.
                    if (current.pendingSeekUs == current.lastSeekUs) {
                        long rtpStart = timing.rtpTimestamp;
                        dataLoadable.playbackStartUs = startPositionUs;
                        dataLoadable.rtpStartTimestamp = rtpStart;
                    }
                }
            }
        }
        if (((RtspPeriod) this.target).isSeekPending()) {
            RtspPeriod period = (RtspPeriod) this.target;
            long pendingSeek = period.pendingSeekUs;
            long lastSeek = period.lastSeekUs;
            // Equal values mean the seek just served is the newest, so both markers are cleared.
            // Otherwise a newer seek arrived in the meantime, and seekTo(lastSeek) issues it.
            if (pendingSeek == lastSeek) {
                period.pendingSeekUs = -9223372036854775807L;
                period.lastSeekUs = -9223372036854775807L;
                return;
            }
            period.pendingSeekUs = -9223372036854775807L;
            period.seekTo(lastSeek);
            return;
        }
        RtspPeriod period = (RtspPeriod) this.target;
        long deferredSeek = period.deferredSeekUs;
        // A deferred seek runs only once restarted is true, and is then cleared so it is not
        // repeated.
        if (deferredSeek != -9223372036854775807L && period.restarted) {
            period.seekTo(deferredSeek);
            ((RtspPeriod) this.target).deferredSeekUs = -9223372036854775807L;
        }
    }

    public void setPendingException(PlaybackException exception) {
        // A restartable exception triggers one restart; a later one, or any other exception, is
        // stored as the playback error.
        if ((exception instanceof RestartableException) && !((RtspPeriod) this.target).restarted) {
            RtspPeriod.restart((RtspPeriod) this.target);
        } else {
            ((RtspPeriod) this.target).playbackError = exception;
        }
    }

    @Override
    public Object parse(Uri uri, SourceStream stream) throws IOException {
        try {
            // Each call takes a fresh parser from the shared factory; passing a null encoding
            // leaves encoding detection to the parser.
            XmlPullParser parser = ((XmlPullParserFactory) this.target).newPullParser();
            parser.setInput(stream, null);
            return (StreamManifest) new StreamManifestParser(uri.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            // Malformed XML is reported through ParseFailure.malformed with the cause attached.
            throw ParseFailure.malformed(null, e);
        }
    }

    public void updateActionBar(int value) {
        CompatDelegate delegate = (CompatDelegate) this.target;
        // ensureActionBar is called before actionBar is read; when actionBar is still null, the
        // description update is skipped.
        delegate.ensureActionBar();
        ActionBar actionBar = delegate.actionBar;
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(value);
        }
    }
}
