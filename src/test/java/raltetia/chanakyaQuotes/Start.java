/*
 * Runs the app's launch screen under Robolectric from a plain main method and prints what it
 * shows. main runs the one test method through JUnitCore, prints each failure's trace, and exits
 * with 0 on success or 1 otherwise. The test gets the launcher activity from the package manager's
 * launch intent, starts it, drains the main looper, and then prints the class name, the visible
 * texts, the latest toast and the title of any dialog still showing.
 */
package raltetia.chanakyaQuotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric as a phone would: the launcher activity that the manifest names,
 * then prints what the screen shows. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Background tasks run inline so their results are in place before anything is printed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest that Robolectric loaded, and only its class
        // name is known, so the class is looked up by name.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + launcher.getSimpleName());
        print(activity.getWindow().getDecorView());
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be null when none was made, and one that is no longer showing,
        // such as a dismissed wait dialog, is skipped.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + ((TextView) dialog.findViewById(R.id.msg_title)).getText());
        }
    }

    /** Prints the shown texts of the view tree, and each row of a list. */
    private static void print(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so a hidden menu
        // prints nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // ListView is checked before ViewGroup because it is one; its rows are built from the
        // adapter instead of reading only the children that are laid out.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                print(list.getAdapter().getView(i, null, list));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
    }
}
