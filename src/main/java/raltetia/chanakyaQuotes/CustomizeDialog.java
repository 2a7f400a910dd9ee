package raltetia.chanakyaQuotes;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * The yes/no dialog of every screen: the caller sets the question with setTitle and the listener
 * of the OK button msg_OkButton; Cancel closes the dialog.
 */
public class CustomizeDialog extends Dialog {

	private TextView title;

	public CustomizeDialog(Context context) {
		this(context, R.layout.customize_dialog);
		findViewById(R.id.msg_CancelButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * A dialog of the given layout, whose view msg_title shows the text given to setTitle.
	 */
	protected CustomizeDialog(Context context, int layout) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layout);
		title = (TextView) findViewById(R.id.msg_title);
	}

	@Override
	public void setTitle(CharSequence text) {
		title.setText(text);
	}
}
