package raltetia.chanakyaQuotes;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * The wait dialog: a spinning progress bar with the text given to setTitle.
 */
public class ProgressCustmDialog extends Dialog {

	private TextView title;

	public ProgressCustmDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.progress_dialog);
		title = (TextView) findViewById(R.id.msg_title);
	}

	@Override
	public void setTitle(CharSequence text) {
		title.setText(text);
	}
}
