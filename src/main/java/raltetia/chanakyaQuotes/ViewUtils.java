package raltetia.chanakyaQuotes;

import android.util.Log;
import android.view.View;

public class ViewUtils {

	/**
	 * Logs the view's name with its position and size.
	 */
	public static void printView(String name, View view) {
		Log.d("ViewUtils", name + ": left=" + view.getLeft() + " top=" + view.getTop() + " width="
				+ view.getWidth() + " height=" + view.getHeight());
	}
}
