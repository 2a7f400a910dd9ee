/*
 * Shows one quote at a time from an English or Marathi string array, chosen by the shared
 * Vars.quot, at the index held in the shared Vars.read_counter. Next/prev buttons and swipe
 * gestures move that index and call transitions, which slides the text panel and reloads the quote
 * through Read_Quotes. A slide button animates the app view sideways to reveal a menu. The menu
 * buttons either replace this activity with another screen or restart it in the other language.
 * onCreate must call registerGesture before declaration so the fields bind to the views that are
 * actually on screen.
 */
package raltetia.chanakyaQuotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import raltetia.chanakyaQuotes.globle.Vars;

public class QuotesActivity extends Activity implements
		GestureOverlayView.OnGesturePerformedListener, Animation.AnimationListener, android.view.View.OnClickListener 
	{

	/**
	 * Loaded from R.raw.gestures in registerGesture; onGesturePerformed matches strokes against
	 * it.
	 */
	private GestureLibrary gestureLib;
	private TextView _read;
	private ImageView _img_about;
	private ImageView _img_share;
	private CustomizeDialog customizeDialog = null;

	private Button _eng_ch;
	private Button _mar_ch;
	private Button _eng_qt;
	private Button _mar_qt;
	private Button _biography;
	private Button _bookmark;
	private Button _more;
	private Button _next;
	private Button _prv;
	private Intent intent;

	private Typeface tf;
	private Context context;

	private LinearLayout main;
	private TranslateAnimation slide1;
	/**
	 * The quote array most recently loaded by Read_Quotes; the gesture handler uses its length as
	 * the upper bound.
	 */
	private String[] dashak;

	View menu;   
	View app;   
	/**
	 * Flipped only in onAnimationEnd, so while the slide is running it still describes the state
	 * before the animation.
	 */
	private boolean menuOut = false; 
	/**
	 * Target bounds of the app view, set before each slide and applied by layoutApp when the slide
	 * ends.
	 */
	AnimParams animParams = new AnimParams(); 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.quotes_activity);

		// Replaces the content just set with a gesture overlay that wraps a freshly inflated copy
		// of the layout, so every later findViewById resolves inside that copy.
		registerGesture(R.layout.quotes_activity);
		declaration();
		hide();
		// transitions(1) already calls Read_Quotes, so the quote is loaded twice on creation.
		transitions(1);
		Read_Quotes();
		menu = findViewById(R.id.menu);    
		app = findViewById(R.id.app);   
		ViewUtils.printView("menu", menu);   
		ViewUtils.printView("app", app);   
		app.findViewById(R.id.BtnSlide).setOnClickListener(new ClickListener());    
	}

	/**
	 * Returns true whenever there is an active network entry, without checking whether it is
	 * connected.
	 */
	public boolean isOnline() {

		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * The menu buttons start gone and unclickable; ClickListener.display reveals them.
	 */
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

	private void declaration() {
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		_read = (TextView) findViewById(R.id.quotes_tv_text);
		main = (LinearLayout) findViewById(R.id.main_shlok);
		_eng_ch = (Button) findViewById(R.id.quotes_bt_english_ch);
		_mar_ch = (Button) findViewById(R.id.quotes_bt_marathi_ch);
		_eng_qt = (Button) findViewById(R.id.quotes_bt_english_qt);
		_mar_qt = (Button) findViewById(R.id.quotes_bt_marathi_qt);
		_biography = (Button) findViewById(R.id.quotes_bt_biography);
		_bookmark = (Button) findViewById(R.id.quotes_bt_bookmarks);
		_more = (Button) findViewById(R.id.quotes_bt_more);
		_next = (Button) findViewById(R.id.btn_next);
		_prv = (Button) findViewById(R.id.btn_prev);
		_img_about = (ImageView) findViewById(R.id.quotes_img_info);
		_img_share = (ImageView) findViewById(R.id.qut_img_share);
		_img_share.setOnClickListener(this);
		_img_about.setOnClickListener(this);
		_eng_ch.setOnClickListener(this);
		_mar_ch.setOnClickListener(this);
		_eng_qt.setOnClickListener(this);
		_mar_qt.setOnClickListener(this);
		_biography.setOnClickListener(this);
		_bookmark.setOnClickListener(this);
		_more.setOnClickListener(this);
		_next.setOnClickListener(this);
		_prv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Navigation cases call finish() before startActivity, so this screen is not left on the
		// back stack.
		case R.id.quotes_bt_english_ch:
			intent = new Intent(this, EngChanakya.class);

			finish();
			startActivity(intent);
			break;
		case R.id.quotes_bt_marathi_ch:
			intent = new Intent(this, MarChanakya.class);

			finish();
			startActivity(intent);
			break;
		case R.id.quotes_bt_english_qt:

			// Switching language restarts this same activity with the new Vars.quot;
			// Vars.read_counter is kept, so the same index is shown in the other array.
			Vars.quot = 0;
			intent = new Intent(this, QuotesActivity.class);

			finish();
			startActivity(intent);
			break;
		case R.id.quotes_bt_marathi_qt:
			Vars.quot = 1;
			intent = new Intent(this, QuotesActivity.class);

			finish();
			startActivity(intent);
			break;
		case R.id.quotes_bt_biography:
			intent = new Intent(this, BiographyActivity.class);

			finish();
			startActivity(intent);
			break;
		case R.id.quotes_bt_bookmarks:
			intent = new Intent(this, BookmarkActivity.class);

			finish();
			startActivity(intent);
			break;
		case R.id.quotes_bt_more:
			String myApp = "https://play.google.com/store/apps/details?id=";

			intent = new Intent(Intent.ACTION_VIEW);
			myApp += getPackageName();

			intent.setData(Uri.parse(myApp));
			startActivity(intent);
			break;
		case R.id.quotes_img_info:
			intent = new Intent(this, AboutUsActivity.class);

			finish();
			startActivity(intent);
			break;
		case R.id.qut_img_share:
			// For Marathi, the share text is Vars.desc followed by the package name, and the
			// subject is Vars.desc_detail. For English, the visible quote text is shared.
			if (Vars.quot == 1) {
				intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				intent.putExtra(Intent.EXTRA_SUBJECT, Vars.desc_detail);
				intent.putExtra(Intent.EXTRA_TEXT, Vars.desc + getPackageName());
				startActivity(Intent.createChooser(intent, "Share with :"));
			} else {
				intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				intent.putExtra(Intent.EXTRA_SUBJECT, "Chanakya Vani");
				intent.putExtra(Intent.EXTRA_TEXT, _read.getText().toString());
				startActivity(Intent.createChooser(intent, "Share with :"));
			}
			break;
		case R.id.btn_prev:
			// Steps back first, then undoes the step if it went below 0, so the index stays at 0
			// or above.
			Vars.read_counter--;
			if (Vars.read_counter >= 0) {
				transitions(2);
			} else {
				// sets to normal
				Vars.read_counter++;
			}
			break;
		case R.id.btn_next:
			Vars.read_counter++;
			// Here the upper bound is the fixed value 71. From 70, the index becomes 71, fails the
			// check and returns to 70. The gesture path bounds by dashak.length instead.
			if (Vars.read_counter < 71) {

				transitions(1);
			} else {
				// sets to normal
				Vars.read_counter--;
			}
			break;

		case R.id.tag_img_info:
			intent = new Intent(this, AboutUsActivity.class);

			finish();
			startActivity(intent);
			break;
		}

	}

	private void transitions(int b) {

		// Case 1 slides the panel in from 200 px to the right (forward), and case 2 from 200 px to
		// the left (back). Both run 200 ms and keep the end state. Any other value does nothing.
		switch (b) {
		case 1:
			slide1 = new TranslateAnimation(200, 0, 0, 0);
			slide1.setDuration(200);
			slide1.setFillAfter(true);
			
			main.setAnimation(slide1);
			Read_Quotes();
			break;
		case 2:
			slide1 = new TranslateAnimation(-200, 0, 0, 0);
			slide1.setDuration(200);
			slide1.setFillAfter(true);
			main.setAnimation(slide1);
			Read_Quotes();
			break;
		}

	}

	private void Read_Quotes() {
		// Vars.quot 0 selects the "Egquotes" array with the CONSTANB.TTF font; any other value
		// selects "Maquotes" with K145.TTF. The array is looked up by name and the font rebuilt
		// from assets on every call. Vars.read_counter must be a valid index into the chosen
		// array.
		if (Vars.quot == 0) {

			int resID = getResources().getIdentifier("Egquotes", "array",
					getPackageName());
			dashak = getResources().getStringArray(resID);

			// font

			tf = Typeface.createFromAsset(getAssets(), "CONSTANB.TTF");
			_read.setTypeface(tf);

			_read.setText(dashak[Vars.read_counter]);

		} else {

			int resID = getResources().getIdentifier("Maquotes", "array",
					getPackageName());
			dashak = getResources().getStringArray(resID);

			// font

			tf = Typeface.createFromAsset(getAssets(), "K145.TTF");
			_read.setTypeface(tf);

			_read.setText(dashak[Vars.read_counter]);

		}
	}

	public void registerGesture(int layoutResID) {

		// The inflated layout is a second instance, separate from the one given to setContentView
		// in onCreate.
		GestureOverlayView gestureoverlayview = new GestureOverlayView(this);
		View view = getLayoutInflater().inflate(layoutResID, null);
		gestureoverlayview.addView(view);
		gestureoverlayview.addOnGesturePerformedListener(this);

		gestureLib = GestureLibraries.fromRawResource(this, R.raw.gestures);
		// If the gesture file fails to load, the activity is asked to finish, but the rest of this
		// method still runs.
		if (!gestureLib.load()) {
			finish();
		}
		// Transparent colours keep swipe strokes from being drawn over the quote.
		gestureoverlayview.setGestureColor(Color.TRANSPARENT);
		gestureoverlayview.setUncertainGestureColor(Color.TRANSPARENT);

		setContentView(gestureoverlayview); 

	}

	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {

		ArrayList<Prediction> predictions = gestureLib.recognize(gesture);
		// Only the best prediction counts, and only when its score is above 1.0; weaker matches
		// are ignored.
		if (predictions.size() > 0
				&& predictions.get(0).score > 1.0) {
			String result = predictions.get(0).name;

			if ("Next".equals(result)) {

				Vars.read_counter++;
				// A forward swipe may reach the last array index. With 71 entries, index 70 is the
				// limit, the same as the next button.
				if (Vars.read_counter < dashak.length) {

					transitions(1);
				} else {
					// sets to normal
					Vars.read_counter--;
				}

			} else if ("Prev".equals(result)) {

				Vars.read_counter--;
				if (Vars.read_counter >= 0) {

					transitions(2);
				} else {
					// sets to normal
					Vars.read_counter++;
				}
			}
		}

	}

	/**
	 * Toggles the side menu. With a measured width of 480, left = 384: opening translates the app
	 * view 0→384 and targets bounds (384, 0, 864, h); closing translates 0→-384 back to (0, 0,
	 * 480, h).
	 */
	class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Animation trans = null;

			QuotesActivity me = QuotesActivity.this;   //在里面的类访问外面可用。
			// Runs on both opening and closing, so after the first slide the menu buttons stay
			// visible and clickable.
			display();
			int w = app.getMeasuredWidth(); 
			int h = app.getMeasuredHeight(); 
			int left = (int)(w * 0.8); 
			if (!menuOut) 
			{ 
				trans = new TranslateAnimation(0, left, 0, 0);
				
				menu.setVisibility(View.VISIBLE);
				animParams.init(left, 0, left + w, h);
			} 
			else 
			{ 
				trans = new TranslateAnimation(0, -left, 0, 0); 
				animParams.init(0, 0, w, h); 
			}

			trans.setDuration(500);
			// The activity listens for the animation end, which flips menuOut and commits the new
			// layout.
			trans.setAnimationListener(me);
			trans.setFillAfter(true);
			app.startAnimation(trans);
		}

		public void display() {

			QuotesActivity.this._eng_ch.setVisibility(View.VISIBLE);
			QuotesActivity.this._mar_ch.setVisibility(View.VISIBLE);
			QuotesActivity.this._eng_qt.setVisibility(View.VISIBLE);
			QuotesActivity.this._mar_qt.setVisibility(View.VISIBLE);
			QuotesActivity.this._biography.setVisibility(View.VISIBLE);
			QuotesActivity.this._bookmark.setVisibility(View.VISIBLE);
			QuotesActivity.this._more.setVisibility(View.VISIBLE);
			QuotesActivity.this._eng_ch.setClickable(true);
			QuotesActivity.this._mar_ch.setClickable(true);
			QuotesActivity.this._eng_qt.setClickable(true);
			QuotesActivity.this._mar_qt.setClickable(true);
			QuotesActivity.this._biography.setClickable(true);
			QuotesActivity.this._bookmark.setClickable(true);
			QuotesActivity.this._more.setClickable(true);

		}

	}

	/**
	 * Moves the view to the stored bounds, then clears the kept translation so it is not applied
	 * on top of the new position.
	 */
	void layoutApp(boolean menuOut) 
	{ 
		app.layout(animParams.left, animParams.top, animParams.right, animParams.bottom);   
		app.clearAnimation(); 
	} 

	@Override
	public void onAnimationEnd(Animation animation) 
	{ 
		ViewUtils.printView("menu", menu);    
		ViewUtils.printView("app", app);   
		menuOut = !menuOut;
		// Hides the menu only after the closing slide finishes, so it stays visible while the app
		// view moves back over it.
		if (!menuOut)   
			menu.setVisibility(View.INVISIBLE); 
		layoutApp(menuOut);
	}   
	@Override 
	public void onAnimationRepeat(Animation animation) {}     
	
	/**
	 * Plain holder for the four layout edges in pixels, filled by init before each slide.
	 */
	static class AnimParams   
	{
		int left; 
		int top;   
		int right;   
		int bottom;      
		void init(int l, int t, int r, int b) 
		{ 
			left = l; 
			top = t; 
			right = r; 
			bottom = b; 
		} 
	} 
	@Override
	public void onAnimationStart(Animation animation) { }   
	
	@Override
	 public void onBackPressed() { 
		context = this;
		customizeDialog = new CustomizeDialog(context);
        customizeDialog.setTitle("Are you sure you want to exit?");
        Button okButton = (Button) customizeDialog.findViewById(R.id.msg_OkButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	customizeDialog.dismiss();
            	QuotesActivity.this.finish();
            }
        });
        customizeDialog.show();
		
	     } 
}
