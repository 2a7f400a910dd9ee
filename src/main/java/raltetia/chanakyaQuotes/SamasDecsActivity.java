/*
 * Shows the description entries for the current chapter as a list, read from a string array chosen
 * by the shared Vars language and chapter values, and draws each row in a language-specific asset
 * font. A slide button animates the main app view sideways to reveal a menu of navigation buttons.
 * The click listener starts that animation, and onAnimationEnd flips menuOut and commits the new
 * position, so each click depends on the previous animation having finished. The menu buttons and
 * the info and share icons go through the activity's onClick, which mostly finishes this screen
 * and starts another.
 */
package raltetia.chanakyaQuotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raltetia.chanakyaQuotes.globle.Vars;

public class SamasDecsActivity extends Activity implements Animation.AnimationListener,View.OnClickListener {
	
	private View menu;
	private View app;
	private boolean menuOut = false;
	/**
	 * Target bounds for the app view; the slide click fills them before each animation and
	 * layoutApp applies them once it ends.
	 */
	AnimParams animParams = new AnimParams();
	/**
	 * Holds a rectangle; init takes its values in the same l, t, r, b order as View.layout.
	 */
	static class AnimParams {
        int left;
        int top;
        int bottom;
        int right;

        void init(int l, int t, int r, int b) {
            left = l; top = t; right = r; bottom = b;
        }
    }
	
	private ListView mainListView;
	private Typeface tf;
	private LinearLayout lly_ads;
	int _samaskId;
	private Button bt_dle_ads;
	TextView tv_headline,tv_content;
	/**
	 * Scratch reference for building the list; a new map is assigned for each entry, so the list
	 * rows never share one map.
	 */
	HashMap<String, String> map;
	private ImageView _img_about,_img_share;
	private Button _eng_ch,_mar_ch,_eng_qt,_mar_qt,_biography,_bookmark,_more;
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tages);	
		// declaration looks up the buttons that hide uses, so swapping these two calls would
		// dereference null fields.
		declaration();
		
		hide();
		    
		    // tf must be set before the adapter is built, because every row's getView applies it;
		    // "mc" picks one asset font and any other value picks the second.
		    if (Vars.read_language.equals("mc")) {
				tf = Typeface.createFromAsset(getAssets(),"K145.TTF");
			} else {
				tf = Typeface.createFromAsset(getAssets(),"CONSTANB.TTF");
			}
		    
		    mainListView = (ListView)findViewById(R.id.mainListView);
			// The resource name is the language code followed by the chapter id, so language "mc"
			// and chapter 3 resolve the array "mc3"; a name with no such array gives id 0, and
			// getStringArray then throws.
			int ChapterDescription=getResources().getIdentifier(Vars.read_language+Vars._chapterid,"array", getPackageName());
			String[] chDes = getResources().getStringArray(ChapterDescription);
			
			ArrayList<HashMap<String, String>> _samasdecs_array=new ArrayList<HashMap<String,String>>();
			// Each string becomes a one-key map under "samasdecs", the key the adapter binds to
			// the row's text view.
			for(int i=0;i<chDes.length;i++){
				this.map=new HashMap<String, String>();
				this.map.put("samasdecs",chDes[i]);			
				_samasdecs_array.add(this.map);
				
			}
			
			MySimpleAdapter adapter=null;
			
			if(!Vars.read_language.equals("mc")){
				adapter=new MySimpleAdapter(SamasDecsActivity.this,_samasdecs_array,R.layout.sub_desc,
						new String[] {"samasdecs" },
						new int[] {R.id.samasdesc_tv_desc});
			}else{
				adapter=new MySimpleAdapter(SamasDecsActivity.this,_samasdecs_array,R.layout.sub_desc,new String[] {"samasdecs" },
				new int[] {R.id.samasdesc_tv_desc});
			}
			mainListView.setAdapter(adapter);	
			
			
			menu = findViewById(R.id.menu);
	        app = findViewById(R.id.app);
	        
	        ViewUtils.printView("menu", menu);
	        ViewUtils.printView("app", app);

	       
	        View slideButton = app.findViewById(R.id.BtnSlide);
	        slideButton.setOnClickListener(new ClickListener());
			
	}
	/**
	 * Returns true whenever the system reports an active network, without checking whether that
	 * network is actually connected.
	 */
	public boolean isOnline() {
	    ConnectivityManager coonManager = 
	            (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE );
	    NetworkInfo networkInfo = coonManager.getActiveNetworkInfo();

	    return networkInfo != null;
	}
	/**
	 * The menu buttons start out gone and unclickable; display in the slide listener brings them
	 * back.
	 */
	private void hide(){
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
		mainListView = (ListView)findViewById(R.id.mainListView);
		_eng_ch=(Button)findViewById(R.id.reder_bt_english_ch);
		_mar_ch=(Button)findViewById(R.id.reder_bt_marathi_ch);
		_eng_qt=(Button)findViewById(R.id.reder_bt_english_qt);
		_mar_qt=(Button)findViewById(R.id.reder_bt_marathi_qt);
		_biography=(Button)findViewById(R.id.reder_bt_biography);
		_bookmark=(Button)findViewById(R.id.reder_bt_bookmarks);
		_more=(Button)findViewById(R.id.reder_bt_more);
		
		_img_about=(ImageView)findViewById(R.id.tag_img_info);
		_img_about.setOnClickListener(this);
		_img_share=(ImageView)findViewById(R.id.tag_img_share);
		_img_share.setOnClickListener(this);
		
		_eng_ch.setOnClickListener(this);
		_mar_ch.setOnClickListener(this);
		_eng_qt.setOnClickListener(this);
		_mar_qt.setOnClickListener(this);
		_biography.setOnClickListener(this);
		_bookmark.setOnClickListener(this);
		_more.setOnClickListener(this);
		
	}
	Bundle bundle;
	Intent intent;
	@Override
	public void onClick(View v) {
		// Most branches finish this activity before starting the next screen, so it is not left on
		// the back stack; the store-link branch does not finish, so back returns here.
		switch (v.getId()) {
		case R.id.reder_bt_english_ch:
			intent=new Intent(this,EngChanakya.class);
			finish();
			startActivity(intent);
			break;
		case R.id.reder_bt_marathi_ch:
			intent=new Intent(this,MarChanakya.class);
			finish();
			startActivity(intent);
			break;
		case R.id.reder_bt_english_qt:
			// Both quote buttons start QuotesActivity and differ only in the value left in
			// Vars.quot: 0 here, 1 in the next branch.
			Vars.quot=0;
			intent=new Intent(this,QuotesActivity.class);
			finish();
			startActivity(intent);
			break;
		case R.id.reder_bt_marathi_qt:
			Vars.quot=1;
			intent=new Intent(this,QuotesActivity.class);
			finish();
			startActivity(intent);
			break;
		case R.id.reder_bt_biography:
			intent=new Intent(this,BiographyActivity.class);
			finish();
			startActivity(intent);
			break;
		case R.id.reder_bt_bookmarks:
			intent=new Intent(this,BookmarkActivity.class);
			finish();
			startActivity(intent);
			break;	
		case R.id.reder_bt_more:
			// Appends this app's package name to the store URL and opens it with a VIEW intent.
			String url = "https://play.google.com/store/apps/details?id=";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url+getPackageName()));
			startActivity(i);
			break;
		case R.id.tag_img_info:
			intent=new Intent(this,AboutUsActivity.class);
			finish();
			startActivity(intent);
			break;
		case R.id.tag_img_share:
			
		// Shares plain text through a chooser, with Vars.desc_detail as the subject and Vars.desc
		// followed by the package name as the body.
		Intent intent1 = new Intent(Intent.ACTION_SEND);
	    intent1.setType("text/plain");
	    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	    intent1.putExtra(Intent.EXTRA_SUBJECT,Vars.desc_detail);
	    intent1.putExtra(Intent.EXTRA_TEXT,Vars.desc+getPackageName());
	    startActivity(Intent.createChooser(intent1, "Share with :"));
			
			break;
		}
	}
	
	/**
	 * Builds each row itself so that it can apply the activity's typeface tf to every bound
	 * TextView.
	 */
	public class MySimpleAdapter extends SimpleAdapter {
		   private int[] to;
		   private String[] from;
		   private int resource;
		   private List<Map<String, Object>> data;
		   private final Context context;
		   

		 public MySimpleAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String from[], int to[]){
		    super(context, data, resource, from, to);
		    this.context=context;
		    this.data = (List<Map<String, Object>>) data;
		    this.resource = resource;
		    this.from = from;
		    this.to = to;
		 }

		 /**
		  * Inflates a fresh row on every call instead of reusing view, then copies each from key's
		  * value into the matching to id; every row map must hold every key, or toString on a
		  * missing value throws.
		  */
		 public View getView(final int position, View view, ViewGroup parent) {


		   TextView[] showTv = new TextView[from.length];

		   LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		   View rowView = inflater.inflate(resource, null, true);

		   Map<String, Object> medMap = data.get(position);

		   for(int i = 0; i < from.length; i++){
		     showTv[i] = (TextView)rowView.findViewById(to[i]);
		     String str = medMap.get(from[i]).toString();
		     showTv[i].setText(str);
		     showTv[i].setTypeface(tf);
		   }

		   return rowView;

		 }
		}
	
	
	/**
	 * Handles the slide button: it picks the direction from menuOut, records the final bounds in
	 * animParams and runs a 500 ms translation of app.
	 */
	class ClickListener implements View.OnClickListener {
        @Override
            public void onClick(View v) {
            final SamasDecsActivity me = SamasDecsActivity.this;

            display();
            final int w = app.getMeasuredWidth();
            final int h = app.getMeasuredHeight();
            Animation anim;
            // The slide distance is 80% of app's width; with a width of 500, left is 400, so
            // opening moves app 0→400 and stores (400, 0, 900, h), and closing moves it -400 from
            // that laid-out spot and stores (0, 0, 500, h).
            final int left = (int)(0.8*app.getMeasuredWidth());
            if (!menuOut) {
                // Menu is closed - slide everything to the right
                anim = new TranslateAnimation(0, left, 0, 0);
                menu.setVisibility(View.VISIBLE);

                animParams.init(left, 0, left + w, h);
            } else {
                // Menu is open - close it
                anim = new TranslateAnimation(0, -left, 0, 0);

                animParams.init(0, 0, w, h);
            }
            anim.setDuration(500);
            // The activity itself listens, so its onAnimationEnd toggles menuOut and lays app out
            // at animParams.
            anim.setAnimationListener(me);
            // Tell the animation to store the final values when it's done,
            // so the view won't snap back to its pre-animation position.
            anim.setFillAfter(true);


            app.startAnimation(anim);
        }
        
        /**
         * Makes every menu button visible and clickable on each slide click, undoing hide; closing
         * hides the whole menu container instead.
         */
        public void display(){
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
         * Moves app to the stored bounds, then clears the animation so that the fill-after offset
         * is not added on top of the new position.
         */
        void layoutApp(boolean menuOut) {
            app.layout(animParams.left, animParams.top, animParams.right,
                animParams.bottom);
            app.clearAnimation();
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            ViewUtils.printView("menu", menu);
            ViewUtils.printView("app", app);
            
            final boolean menuWasOut = menuOut; // cache current state

            // Toggle it now, so the click listener can rely on it
            menuOut = !menuOut;

            if (menuWasOut) {
                // if menu was out/visible, it's now scrolled out of view - hide 
                // it completely
                menu.setVisibility(View.INVISIBLE);
            }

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
        	if(Vars.read_language.equals("mc"))
        	intent=new Intent(this,MarChanakya.class);
        	else
        	intent=new Intent(this,EngChanakya.class);
        	finish();
			startActivity(intent);
		}
}
