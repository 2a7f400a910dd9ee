/*
 * Shows the biography text in a font loaded from the app's assets, with the same slide-out
 * navigation menu as the about screen and two more icons: one for the about screen and one for
 * sharing. A tap on the slide button makes the menu buttons usable, sets animParams and starts a
 * sideways TranslateAnimation on the main view; onAnimationEnd toggles menuOut and lays the view
 * out at those bounds. onClick sends each button or icon to its screen or action, and the back key
 * asks for confirmation before closing.
 */
package raltetia.chanakyaQuotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import raltetia.chanakyaQuotes.globle.Vars;

public class BiographyActivity extends Activity implements AnimationListener, OnClickListener {
	private Intent intent;
	private Context context;
	private CustomizeDialog customizeDialog = null;
	// for slide menu
	private Button _eng_ch, _mar_ch, _eng_qt, _mar_qt, _biography, _bookmark,
			_more;
	private View menu, app;
	/**
	 * False while the main view covers the menu; it changes only in onAnimationEnd.
	 */
	private boolean menuOut = false;
	private TextView bio_biotext;
	private ImageView _img_about, _img_share;

	private Typeface tf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.biography_activity);

		// Must run before hide(), which uses the button fields this method looks up.
		declaration();

		// The menu buttons stay gone and unclickable until the slide button is first tapped.
		hide();
		

		// for set font
		tf = Typeface.createFromAsset(getAssets(), "CONSTANB.TTF");
		bio_biotext = (TextView) findViewById(R.id.bio_biotext);
		bio_biotext.setTypeface(tf);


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

			final BiographyActivity me = BiographyActivity.this;
			display();
			int w = app.getMeasuredWidth();
			int h = app.getMeasuredHeight();

			// With a measured width of 1000 px the view slides 800 px: to bounds (800, 0, 1800, h)
			// when opening, back to (0, 0, 1000, h) when closing.
			int left = (int) (app.getMeasuredWidth() * .8);
			Animation am = null;
			if (!menuOut) {// menu in, slide to right
				am = new TranslateAnimation(0, left, 0, 0);
				menu.setVisibility(View.VISIBLE);
				animParams.init(left, 0, left + w, h);
			} else {// menu out, slide to left
				am = new TranslateAnimation(0, -left, 0, 0);
				animParams.init(0, 0, w, h);
			}
			am.setDuration(500);
			am.setAnimationListener(me);
			// Keeps the translated drawing in place until onAnimationEnd moves the real layout
			// there.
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
	 * Holds the left, top, right and bottom pixel bounds that layoutApp applies once a slide
	 * finishes.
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

	/**
	 * Created along with the activity, before any slide tap can call init on it.
	 */
	AnimParams animParams = new AnimParams();

	private void declaration() {
		// These ids share a prefix with the bookmark screen's ids but are looked up in this
		// screen's own layout.
		_eng_ch = (Button) findViewById(R.id.bkm_bt_english_ch);
		_mar_ch = (Button) findViewById(R.id.bkm_bt_marathi_ch);
		_eng_qt = (Button) findViewById(R.id.bkm_bt_english_qt);
		_mar_qt = (Button) findViewById(R.id.bkm_bt_marathi_qt);
		_biography = (Button) findViewById(R.id.bkm_bt_biography);
		_bookmark = (Button) findViewById(R.id.bkm_bt_bookmarks);
		_more = (Button) findViewById(R.id.bkm_bt_more);
		_img_about = (ImageView) findViewById(R.id.biography_img_info);
		_img_share = (ImageView) findViewById(R.id.bio_img_share);
		// The two icons share the activity's click handler with the menu buttons and are told
		// apart by id in onClick.
		_img_share.setOnClickListener(this);

		_img_about.setOnClickListener(this);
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
		case R.id.bkm_bt_english_ch:
			intent = new Intent(this, EngChanakya.class);
			// Each navigation case calls finish() before startActivity, so this screen is not left
			// on the back stack.
			finish();
			startActivity(intent);
			break;

		case R.id.bkm_bt_marathi_ch:
			intent = new Intent(this, MarChanakya.class);
			finish();
			startActivity(intent);

			break;

		case R.id.bkm_bt_english_qt:
			// Both quote buttons open QuotesActivity; only the value written to Vars.quot differs:
			// 0 for English, 1 for Marathi.
			Vars.quot = 0;
			intent = new Intent(this, QuotesActivity.class);
			finish();
			startActivity(intent);

			break;
		case R.id.bkm_bt_marathi_qt:
			Vars.quot = 1;
			intent = new Intent(this, QuotesActivity.class);
			finish();
			startActivity(intent);

			break;

		case R.id.bkm_bt_biography:
			// Finishes this screen and starts a new instance of it.
			intent = new Intent(this, BiographyActivity.class);
			finish();
			startActivity(intent);

			break;
		case R.id.bkm_bt_bookmarks:
			intent = new Intent(this, BookmarkActivity.class);
			finish();
			startActivity(intent);

			break;

		case R.id.bkm_bt_more:
			String url = "https://play.google.com/store/apps/details?id=";
			Intent i2 = new Intent(Intent.ACTION_VIEW);
			// Opens this app's own store page, found by its package name, without closing this
			// screen.
			i2.setData(Uri.parse(url + getPackageName()));
			startActivity(i2);

			break;

		
		case R.id.biography_img_info:
			intent = new Intent(this, AboutUsActivity.class);
			finish();
			startActivity(intent);

			break;
			
		case R.id.bio_img_share:

			// Sends a plain-text share with Vars.desc_detail as the subject and Vars.desc followed
			// by the package name as the body.
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			// With this flag, the chosen app's screen is cleared from the task when the task is
			// reset, so a relaunch returns here.
			sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT,Vars.desc_detail);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, Vars.desc+ getPackageName());
			// Always shows the chooser, even when a default handler for sending text is set.
			startActivity(Intent.createChooser(sharingIntent,"Share with :"));

			break;
			
		default:
			break;
		}

	}

	void layoutApp(boolean open) {
		// Fixes the view at the bounds the finished animation ended at, then clears the animation
		// so its fill-after offset is not applied twice.
		app.layout(animParams.left, animParams.top, animParams.right,
				animParams.bottom);
		app.clearAnimation();
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);

		// Toggled after the move ends, so the next tap slides in the direction that matches the
		// view's real position.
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
		// Builds a new dialog on each back press; only its OK button is wired, and it dismisses
		// the dialog and closes the activity.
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
