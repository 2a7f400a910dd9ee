package raltetia.chanakyaQuotes;

import android.content.Context;

/**
 * The wait dialog: a spinning progress bar with the text given to setTitle.
 */
public class ProgressCustmDialog extends CustomizeDialog {

	public ProgressCustmDialog(Context context) {
		super(context, R.layout.progress_dialog);
	}
}
