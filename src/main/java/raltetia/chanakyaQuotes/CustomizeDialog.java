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
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.customize_dialog);
		title = (TextView) findViewById(R.id.msg_title);
		findViewById(R.id.msg_CancelButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@Override
	public void setTitle(CharSequence text) {
		title.setText(text);
	}
}
