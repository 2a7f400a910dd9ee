/*
 * Shows the about screen with a link to the developer's store listing, plus a slide-out menu of
 * buttons that open the app's other screens. Tapping the slide button first makes the menu buttons
 * usable, then animates the main view sideways; onAnimationEnd flips menuOut and fixes the view at
 * its new bounds, which animParams was given just before. animParams and menuOut are the state
 * shared between the tap handler and the animation callback. onClick routes each menu button to
 * its screen, and the back key asks for confirmation before closing.
 */
package raltetia.chanakyaQuotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import raltetia.chanakyaQuotes.globle.Vars;

public class AboutUsActivity extends Activity implements AnimationListener, OnClickListener {
	private Intent intent;
	private Context context;
	/**
	 * Created again on every back press, so it holds only the most recent confirmation dialog.
	 */
	private CustomizeDialog customizeDialog = null;

	// for slide menu
	private Button _eng_ch, _mar_ch, _eng_qt, _mar_qt, _biography, _bookmark,
			_more;
	private View menu;
	private View app;
	/**
	 * False while the main view covers the menu; it is toggled only when a slide animation ends,
	 * not when one starts.
	 */
	private boolean menuOut = false;
	/**
	 * Holds the bounds the main view is given when the current slide animation ends.
	 */
	AnimParams animParams = new AnimParams();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);

		// Must run before hide(), which calls methods on the button fields this fills; otherwise
		// those fields are still null.
		declaration();

		// The menu buttons start gone and unclickable, so they cannot be tapped while the main
		// view covers them.
		hide();

		TextView about_tv_google = (TextView) findViewById(R.id.about_tv_google);

		about_tv_google.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens the developer's store page in whatever app handles the view action.
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));

				startActivity(intent);
			}
		});

		// for slide menu..
		menu = findViewById(R.id.menu);
		app = findViewById(R.id.app);
	
		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);

		app.findViewById(R.id.BtnSlide).setOnClickListener(
				new ClickListener());
	}

	private void hide() {
		_eng_ch.setVisibility(View.GONE);
		_mar_ch.setVisibility(View.GONE);
		_eng_qt.setVisibility(View.GONE);
		_mar_qt.setVisibility(View.GONE);
		_biography.setVisibility(View.GONE);
		_bookmark.setVisibility(View.GONE);
		_more.setVisibility(View.GONE);

		_eng_ch.setClickable(false);
		_mar_ch.setClickable(false);
		_eng_qt.setClickable(false);
		_mar_qt.setClickable(false);
		_biography.setClickable(false);
		_bookmark.setClickable(false);
		_more.setClickable(false);
	}

	class ClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {

			final AboutUsActivity me = AboutUsActivity.this;
			display();
			int w = app.getMeasuredWidth();
			int h = app.getMeasuredHeight();

			// The slide distance is 80% of the main view's measured width: a 1000 px wide view
			// gives left = 800.
			int left = (int) (app.getMeasuredWidth() * .8);
			Animation am = null;
			if (!menuOut) {// menu in, slide to right
				am = new TranslateAnimation(0, left, 0, 0);
				menu.setVisibility(View.VISIBLE);
				// Opening: with w = 1000 and left = 800, the view ends at bounds (800, 0, 1800,
				// h), so its right 80% goes off screen and the menu shows on the left.
				animParams.init(left, 0, left + w, h);
			} else {// menu out, slide to left
				// Closing: moves the view back by the same distance from its current laid-out
				// position, ending at (0, 0, w, h).
				am = new TranslateAnimation(0, -left, 0, 0);
				animParams.init(0, 0, w, h);
			}
			am.setDuration(500);
			am.setAnimationListener(me);
			// Keeps the view drawn at its end position until onAnimationEnd lays it out there for
			// real.
			am.setFillAfter(true);
			app.startAnimation(am);
		}

		// for adding slide menu
		public void display() {
			_eng_ch.setVisibility(View.VISIBLE);
			_mar_ch.setVisibility(View.VISIBLE);
			_eng_qt.setVisibility(View.VISIBLE);
			_mar_qt.setVisibility(View.VISIBLE);
			_biography.setVisibility(View.VISIBLE);
			_bookmark.setVisibility(View.VISIBLE);
			_more.setVisibility(View.VISIBLE);

			_eng_ch.setClickable(true);
			_mar_ch.setClickable(true);
			_eng_qt.setClickable(true);
			_mar_qt.setClickable(true);
			_biography.setClickable(true);
			_bookmark.setClickable(true);
			_more.setClickable(true);
		}
	}

	/**
	 * Plain holder for left, top, right and bottom pixel bounds, passed to View.layout.
	 */
	static class AnimParams {
		int left, top, right, bottom;

		void init(int l, int t, int r, int b) {
			left = l;
			top = t;
			right = r;
			bottom = b;
		}
	}

	private void declaration() {
		_eng_ch = (Button) findViewById(R.id.about_bt_english_ch);
		_mar_ch = (Button) findViewById(R.id.about_bt_marathi_ch);
		_eng_qt = (Button) findViewById(R.id.about_bt_english_qt);
		_mar_qt = (Button) findViewById(R.id.about_bt_marathi_qt);
		_biography = (Button) findViewById(R.id.about_bt_biography);
		_bookmark = (Button) findViewById(R.id.about_bt_bookmarks);
		_more = (Button) findViewById(R.id.about_bt_more);

		// The activity itself handles clicks for all seven buttons, and onClick tells them apart
		// by view id.
		_eng_ch.setOnClickListener(this);
		_mar_ch.setOnClickListener(this);
		_eng_qt.setOnClickListener(this);
		_mar_qt.setOnClickListener(this);
		_biography.setOnClickListener(this);
		_bookmark.setOnClickListener(this);
		_more.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_bt_english_ch:
			// finish() comes before startActivity, so this screen is not kept on the back stack
			// behind the one it opens.
			intent = new Intent(this, EngChanakya.class);
			finish();
			startActivity(intent);
			break;

		case R.id.about_bt_marathi_ch:
			intent = new Intent(this, MarChanakya.class);
			finish();
			startActivity(intent);

			break;

		case R.id.about_bt_english_qt:
			// The two quote buttons open the same QuotesActivity and differ only in the shared
			// Vars.quot value: 0 for the English button, 1 for the Marathi one.
			Vars.quot = 0;
			intent = new Intent(this, QuotesActivity.class);
			finish();
			startActivity(intent);

			break;
		case R.id.about_bt_marathi_qt:
			Vars.quot = 1;
			intent = new Intent(this, QuotesActivity.class);
			finish();
			startActivity(intent);

			break;

		case R.id.about_bt_biography:
			intent = new Intent(this, BiographyActivity.class);
			finish();
			startActivity(intent);

			break;
		case R.id.about_bt_bookmarks:
			intent = new Intent(this, BookmarkActivity.class);
			finish();
			startActivity(intent);

			break;
		case R.id.about_bt_more:
			String url = "https://play.google.com/store/apps/details?id=";
			Intent i2 = new Intent(Intent.ACTION_VIEW);
			// Builds the store link from this app's own package name and leaves this screen open.
			i2.setData(Uri.parse(url + getPackageName()));
			startActivity(i2);

			break;

		default:
			break;
		}

	}

	void layoutApp(boolean open) {
		// Moves the view to the bounds the animation ended at, then clears the animation so its
		// fill-after translation is not applied on top of the new position.
		app.layout(animParams.left, animParams.top, animParams.right,
				animParams.bottom);
		app.clearAnimation();
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);

		// The flag changes here, after the move has finished, so the next tap picks the direction
		// from where the view has actually ended up.
		menuOut = !menuOut;
		if (!menuOut)
			menu.setVisibility(View.INVISIBLE);
		layoutApp(menuOut);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onBackPressed() {
		context = this;
		customizeDialog = new CustomizeDialog(context);
		customizeDialog.setTitle("Are you sure you want to exit?");
		Button button = (Button) customizeDialog
				.findViewById(R.id.msg_OkButton);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customizeDialog.dismiss();
				finish();
			}
		});
		customizeDialog.show();

	}

}
