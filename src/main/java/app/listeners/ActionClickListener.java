/*
 * Reacts to a click according to a mode fixed at construction, casting the shared target to the
 * type that mode expects. Modes 0 to 4 enqueue an ApiClient request for the target's current page
 * and hand the target to a callback object built with a numeric tag. Modes 0, 2, 3 and 4 also
 * first show the first child of the target's view flipper. Modes 5 and 7 edit a text field held by
 * the target and then call its q(). Mode 6 and any other mode call a method on the target.
 */
package app.listeners;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ApiClient;

import app.compat.CallbackDispatcher;
import app.support.TaggedDelegate;

import fragments.ItemsFragment;
import fragments.TopWallpaperFragment;

import beltalix.top.anime.wallpaper.activity.ListWallpActivity;
import beltalix.top.anime.wallpaper.activity.SearchActivity;

/**
 * Multi-mode OnClickListener; the mode selects the target type and the action.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. The constructor does not check it, so any value above 7
     * reaches the default branch.
     */
    public final int mode;
    /**
     * Must be of the type that the mode's branch casts to, or onClick throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object obj = target;
        switch (mode) {
            case 0: {
                ListWallpActivity a = (ListWallpActivity) obj;
                a.viewFlipper.setDisplayedChild(0);
                // The request reuses the activity's stored url and page as they are, so it asks
                // for the page it already points at. CallbackDispatcher receives tag 8 and the
                // activity.
                ApiClient.getService().getWallpapers(a.url, a.page).enqueue(new CallbackDispatcher(8, a));
                break;
            }
            case 1: {
                SearchActivity a = (SearchActivity) obj;
                ApiClient.getService().getCategories().enqueue(new TaggedDelegate(8, a));
                break;
            }
            case 2: {
                // Modes 2 and 3 share the fragment type and callback tag 14 and differ only in the
                // endpoint: getWallpaperPage here, getTagPage in mode 3.
                ItemsFragment f = (ItemsFragment) obj;
                f.flipper.setDisplayedChild(0);
                ApiClient.getService().getWallpaperPage(f.page).enqueue(new CallbackDispatcher(14, f));
                break;
            }
            case 3: {
                ItemsFragment f = (ItemsFragment) obj;
                f.flipper.setDisplayedChild(0);
                ApiClient.getService().getTagPage(f.page).enqueue(new CallbackDispatcher(14, f));
                break;
            }
            case 4: {
                TopWallpaperFragment f = (TopWallpaperFragment) obj;
                f.viewFlipper.setDisplayedChild(0);
                // This mode and mode 1 pass a TaggedDelegate, while modes 0, 2 and 3 pass a
                // CallbackDispatcher.
                ApiClient.getService().getCollectionPage(f.page).enqueue(new TaggedDelegate(12, f));
                break;
            }
            case 5: { // clears the text field
                Q3.d_2 view = (Q3.d_2) obj;
                EditText editText = view.i;
                // A null field skips both the clear and the call to q().
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    view.q();
                }
                break;
            }
            case 6: {
                ((Q3.j_2) obj).u();
                break;
            }
            case 7: { // toggles password visibility and keeps the cursor position
                Q3.v_2 view = (Q3.v_2) obj;
                TextView editText = view.f;
                if (editText != null) {
                    // The selection end is read before the transformation method is swapped and
                    // written back afterwards, so the cursor stays where it was. A negative value,
                    // meaning no selection, is not written back.
                    int selection = editText.getSelectionEnd();
                    TextView editText2 = view.f;
                    // If the field already uses PasswordTransformationMethod, setting null shows
                    // the text. Any other method, including none, switches to the hidden form.
                    if (editText2 == null || !(editText2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        view.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        view.f.setTransformationMethod(null);
                    }
                    if (selection >= 0) {
                        view.f.setSelection(selection);
                    }
                    view.q();
                }
                break;
            }
            default: {
                ((com.google.android.material.datepicker.k_2) obj).I();
                throw null;
            }
        }
    }
}
