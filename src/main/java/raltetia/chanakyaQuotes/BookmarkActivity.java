/*
 * Shows the user's bookmarked chapters in a list, loaded by a background task and bound through an
 * adapter that holds the shared Vars.mainList. Tapping a row stores its chapter and language in
 * Vars and opens the reader. A long press offers deletion and then restarts this screen to reload
 * the list. A slide-out menu is revealed by shifting the app view 80% of its width with a
 * translate animation, whose end callback flips menuOut and fixes the final layout. Menu buttons
 * replace this screen with others, and back asks for confirmation before finishing.
 */
package raltetia.chanakyaQuotes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import raltetia.chanakyaQuotes.database.DatabaseCommons;
import raltetia.chanakyaQuotes.globle.Vars;

/**
 * Receives the slide animation's callbacks as its AnimationListener, and handles clicks on the
 * menu buttons and the two header icons as their OnClickListener.
 */
public class BookmarkActivity extends Activity implements AnimationListener, OnClickListener {

	private ListView _lv_bookmarks;
	private TextView _tv_norecord;
	String englishChapters[], marathiChapters[];
	private MultiSelectionAdapter<ArrayList<HashMap<String, String>>> sa;
	private Context context;
	private CustomizeDialog customizeDialog = null;
	private Intent intent;
	private Typeface tf;
	private Button _eng_ch, _mar_ch, _eng_qt, _mar_qt, _biography, _bookmark, _more;
	private ImageView _img_about, _img_share;
	private View menu, app;
	/**
	 * True while the slide menu is open; it only flips in onAnimationEnd, so it reflects the last
	 * finished slide, not one still running.
	 */
	boolean menuOut = false;
	/**
	 * Target bounds for the app view after the current slide, set in ClickListener and applied in
	 * layoutApp.
	 */
	AnimParams animParams = new AnimParams();

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tages);
		declaration();
		// Menu buttons start hidden and unclickable; ClickListener.display turns them back on when
		// the slide button is pressed.
		hide();
		// The chapter-name arrays are looked up by resource name; if either array is absent the id
		// is 0 and getStringArray throws Resources.NotFoundException.
		int id = getResources().getIdentifier("english", "array", getPackageName());
		englishChapters = getResources().getStringArray(id);
		int id2 = getResources().getIdentifier("marathi", "array", getPackageName());
		marathiChapters = getResources().getStringArray(id2);
		// The list is filled and bound asynchronously, so the click listeners below may be set
		// before any rows exist.
		new performBackgroundTask().execute();

		_lv_bookmarks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions index Vars.mainList directly, which matches the rows because the
				// adapter holds that same list object.
				Vars._chapterid = Integer.parseInt(Vars.mainList.get(position).get("Chapter").toString());
				Vars._langId = Integer.parseInt(Vars.mainList.get(position).get("Lang").toString());
				// Lang 0 selects the English reading mode and any other value the Marathi one.
				if (Vars._langId == 0) {
					Vars.read_language = "ec";
				} else {
					Vars.read_language = "mc";
				}
				Intent intent = new Intent(BookmarkActivity.this, SamasDecsActivity.class);
				// This screen is finished before the reader starts, so it is not left on the back
				// stack.
				finish();
				startActivity(intent);
			}
		});

		_lv_bookmarks.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The pressed row's chapter and language go into Vars before the dialog opens;
				// deleteBookmark is given only a context, so from here those shared fields are the
				// only row data it can reach.
				Vars._chapterid = Integer.parseInt(Vars.mainList.get(position).get("Chapter").toString());
				Vars._langId = Integer.parseInt(Vars.mainList.get(position).get("Lang").toString());
				context = BookmarkActivity.this;
				customizeDialog = new CustomizeDialog(context);
				customizeDialog.setTitle("  Delete This Bookmark ?  ");
				Button button = (Button) customizeDialog.findViewById(R.id.msg_OkButton);
				button.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						DatabaseCommons.deleteBookmark(getApplicationContext());
						Toast.makeText(getApplicationContext(), "Bookmark deleted successfully.", Toast.LENGTH_SHORT)
								.show();
						customizeDialog.dismiss();
						// Restarting this activity reruns onCreate and its background load, so the
						// list is rebuilt without the deleted row.
						intent = new Intent(BookmarkActivity.this, BookmarkActivity.class);
						finish();
						startActivity(intent);
					}
				});
				customizeDialog.show();
				// consume the long press so the item click does not also open the chapter
				return true;
			}
		});

		menu = findViewById(R.id.menu);
		app = findViewById(R.id.app);
		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);
		View viewClick = app.findViewById(R.id.BtnSlide);
		viewClick.setOnClickListener(new ClickListener());
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
		// Any non-null active network info counts as online; its connected state is not checked.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null) {
			return true;
		} else {
			return false;
		}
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

	private void declaration() {
		_lv_bookmarks = (ListView) findViewById(R.id.mainListView);
		_tv_norecord = (TextView) findViewById(R.id.tv_norecord);

		_eng_ch = (Button) findViewById(R.id.reder_bt_english_ch);
		_mar_ch = (Button) findViewById(R.id.reder_bt_marathi_ch);
		_eng_qt = (Button) findViewById(R.id.reder_bt_english_qt);
		_mar_qt = (Button) findViewById(R.id.reder_bt_marathi_qt);
		_biography = (Button) findViewById(R.id.reder_bt_biography);
		_bookmark = (Button) findViewById(R.id.reder_bt_bookmarks);
		_more = (Button) findViewById(R.id.reder_bt_more);
		_img_about = (ImageView) findViewById(R.id.tag_img_info);
		_img_share = (ImageView) findViewById(R.id.tag_img_share);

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
		// Every navigation case except the store link finishes this screen first. The store link
		// only opens a view intent, so back returns here.
		switch (v.getId()) {
		case R.id.reder_bt_english_ch:
			intent = new Intent(this, EngChanakya.class);
			finish();
			startActivity(intent);
			break;
		case R.id.reder_bt_marathi_ch:
			intent = new Intent(this, MarChanakya.class);
			finish();
			startActivity(intent);
			break;
		case R.id.reder_bt_english_qt:
			Vars.quot = 0;
			intent = new Intent(this, QuotesActivity.class);
			finish();
			startActivity(intent);
			break;
		case R.id.reder_bt_marathi_qt:
			Vars.quot = 1;
			intent = new Intent(this, QuotesActivity.class);
			finish();
			startActivity(intent);
			break;
		case R.id.reder_bt_biography:
			intent = new Intent(this, BiographyActivity.class);
			finish();
			startActivity(intent);
			break;
		case R.id.reder_bt_bookmarks:
			intent = new Intent(this, BookmarkActivity.class);
			finish();
			startActivity(intent);
			break;
		case R.id.reder_bt_more:
			String url = "https://play.google.com/store/apps/details?id=";

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url + getPackageName()));
			startActivity(i);

			break;
		case R.id.tag_img_info:
			intent = new Intent(this, AboutUsActivity.class);
			finish();
			startActivity(intent);
			break;
		case R.id.tag_img_share:
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, Vars.desc_detail);
			// The package name is appended to Vars.desc to form the shared text body.
			sharingIntent.putExtra(Intent.EXTRA_TEXT, Vars.desc + getPackageName());
			startActivity(Intent.createChooser(sharingIntent, "Share with :"));
			break;
		default:
			break;
		}
	}

	void layoutApp(boolean menuOut) {
		// Moves the app view to the bounds the animation ended at, then clears the animation;
		// setFillAfter only kept the drawing there, and clearing without relayout would snap the
		// view back.
		app.layout(animParams.left, animParams.top, animParams.right, animParams.bottom);
		app.clearAnimation();
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);
		menuOut = !menuOut;
		// The menu is hidden only after a closing slide, so it stays drawn under the app view
		// while the view moves away.
		if (false == menuOut)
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
	@SuppressWarnings("deprecation")
	public void onBackPressed() {
		context = this;
		customizeDialog = new CustomizeDialog(context);
		customizeDialog.setTitle("Are you sure you want to exit?");
		Button button = (Button) customizeDialog.findViewById(R.id.msg_OkButton);
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				customizeDialog.dismiss();
				finish();
			}
		});
		customizeDialog.show();
	}

	private class performBackgroundTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Created with the activity as its context, and shown and dismissed on the UI thread in
		 * onPreExecute and onPostExecute.
		 */
		private ProgressDialog Dialog = new ProgressDialog(BookmarkActivity.this);

		@Override
		protected void onPreExecute() {
			Dialog.setMessage("Please wait...");
			Dialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			try {

				// An empty list sets the no-record message, but the adapter is still attached with
				// zero rows.
				if (Vars.mainList.size() == 0) {
					_tv_norecord.setText("No Bookmark Found ...");
				}

				// Runs on the UI thread after doInBackground returns, so the adapter is built over
				// Vars.mainList as it stands after DatabaseCommons.mainList.
				sa = new MultiSelectionAdapter<ArrayList<HashMap<String, String>>>(getApplicationContext(),
						Vars.mainList);
				_lv_bookmarks.setAdapter(sa);
				Dialog.dismiss();

			} catch (Exception e) {
				e.getMessage();
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// The database call runs off the UI thread; any exception is caught here so
				// onPostExecute still runs and dismisses the progress dialog.
				DatabaseCommons.mainList(getApplicationContext());
			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}
	}

	/**
	 * The type parameter T is never used inside; rows always come from the list of string maps.
	 */
	public class MultiSelectionAdapter<T> extends BaseAdapter {
		Context mContext;
		LayoutInflater mInflater;
		ArrayList<HashMap<String, String>> mList;
		SparseBooleanArray mSparseBooleanArray;

		public MultiSelectionAdapter(Context context, ArrayList<HashMap<String, String>> list) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mSparseBooleanArray = new SparseBooleanArray();
			mList = new ArrayList<HashMap<String, String>>();
			mList.clear();
			// mList ends up as the caller's list object itself, so changes to Vars.mainList show
			// through this adapter.
			mList = list;
		}

		/**
		 * Collects the "eid" value of each row whose position is marked true in
		 * mSparseBooleanArray, in list order; a non-numeric "eid" throws NumberFormatException.
		 */
		public ArrayList<Integer> getCheckedItems() {
			ArrayList<Integer> mTempArry = new ArrayList<Integer>();

			for (int i = 0; i < mList.size(); i++) {
				if (mSparseBooleanArray.get(i)) {
					mTempArry.add(Integer.parseInt(mList.get(i).get("eid")));
				}
			}

			return mTempArry;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is just its position, so ids shift when rows before it are removed.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row view is reused as it is, so both text views and the typeface are
			// reset on every bind.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.sub_bookmark, null);
			}

			TextView tvChapterName = (TextView) convertView.findViewById(R.id.bkm_chaptername);
			TextView tvLanguage = (TextView) convertView.findViewById(R.id.bkm_language);
			// Lang 0 picks the English chapter names and font, and any other value picks the
			// Marathi ones.
			int langId = Integer.parseInt((mList.get(position).get("Lang").toString()));
			if (langId == 0) {
				tvLanguage.setText("English");
				// The typeface is loaded from assets on every bind rather than cached.
				tf = Typeface.createFromAsset(getAssets(), "CONSTANB.TTF");
				tvChapterName.setTypeface(tf);
				// Chapter values are 1-based, so chapter "3" shows englishChapters[2]; a value of 0 or
				// above the array length throws out of bounds.
				tvChapterName.setText(englishChapters[Integer.parseInt((mList.get(position).get("Chapter").toString())) - 1]);
			} else {
				tvLanguage.setText("Marathi");

				tf = Typeface.createFromAsset(getAssets(), "K145.TTF");
				tvChapterName.setTypeface(tf);

				tvChapterName.setText(marathiChapters[Integer.parseInt((mList.get(position).get("Chapter").toString())) - 1]);
			}
			return convertView;
		}

	}

	/**
	 * Plain holder for a left, top, right, bottom box; init overwrites all four values at once.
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

	class ClickListener implements OnClickListener {
		@Override
		public void onClick(View view) {
			// Kept as the activity reference so the animation reports its end to
			// BookmarkActivity.onAnimationEnd.
			final BookmarkActivity me = BookmarkActivity.this;
			display();
			int w = app.getMeasuredWidth();
			int h = app.getMeasuredHeight();
			// The slide distance is 80% of the measured width, truncated: for a 480 px wide view,
			// left is 384.
			int left = (int) (app.getMeasuredWidth() * 0.80);
			Animation anim;
			// Opening with width 480 translates by 384 and targets bounds 384..864; closing
			// translates by -384 and targets 0..480, back to the full view.
			if (false == menuOut) {
				anim = new TranslateAnimation(0.0f, left, 0.0f, 0.0f);
				menu.setVisibility(View.VISIBLE);
				animParams.init(left, 0, left + w, h);
			} else {
				anim = new TranslateAnimation(0.0f, -left, 0.0f, 0.0f);
				animParams.init(0, 0, w, h);
			}
			anim.setDuration(500);
			anim.setAnimationListener(me);
			// Keeps the view drawn at its end position until onAnimationEnd lays it out there for
			// real.
			anim.setFillAfter(true);
			app.startAnimation(anim);
		}

		/**
		 * Makes every menu button visible and clickable; it runs on each slide-button press,
		 * whether opening or closing.
		 */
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

}
