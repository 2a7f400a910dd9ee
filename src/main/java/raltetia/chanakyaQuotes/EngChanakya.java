/*
 * Shows a list of chapter titles read from the string-array resource named by chapterArray, drawn
 * in the font asset named by fontName, and routes the user onward from it. Tapping a chapter
 * stores the language code and a 1-based chapter number in the shared static Vars fields, then
 * finishes this screen and opens SamasDecsActivity. A long press offers to save a bookmark. A
 * slide button animates the app view sideways to uncover a menu. onAnimationEnd then re-lays that
 * view at the bounds kept in animParams, because a view animation moves only the drawing, not the
 * view's real position. The menu buttons and the header icons all go through onClick.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raltetia.chanakyaQuotes.database.DatabaseCommons;
import raltetia.chanakyaQuotes.globle.Vars;

public class EngChanakya extends Activity implements Animation.AnimationListener,OnClickListener{

 private ListView mainListView;
 private View menu;
 private View app;
 private boolean menuOut = false;
 AnimParams animParams = new AnimParams();
 private HashMap<String, String> map;
 private Typeface tf;
 private CustomizeDialog customizeDialog = null;
 private ProgressCustmDialog progressCustmDialog=null;
 private Context context;
 private Button _eng_ch,_mar_ch,_eng_qt,_mar_qt,_biography,_bookmark,_more;
 private ImageView _img_about, _img_share;
 private Intent intent;
 // The values that MarChanakya sets for the Marathi list.
 protected String chapterArray = "english", fontName = "CONSTANB.TTF", readLanguage = "ec";
 protected int langId = 0;
 	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.tages);

        // The task shows a progress dialog before it runs and dismisses it afterwards;
        // doInBackground returns at once.
        new performBackgroundTask().execute();
        Vars._langId = langId;
        
        // A flag value of 1 shows the hint once, and resetting it to 0 keeps later visits from
        // repeating it.
        if(Vars.taoastId == 1)
        {
        Toast.makeText(getApplicationContext(),"Long Prass Chapter To Bookmark...", Toast.LENGTH_LONG).show();
        Vars.taoastId = 0;
        }
        
        // declaration() must run before hide(), because hide() uses the button fields that
        // declaration() assigns, and both need setContentView first.
        declaration();
        hide();
        // tf must be set before the adapter draws any rows, since getView applies it to every
        // row's text.
        tf = Typeface.createFromAsset(getAssets(), fontName); /*set font to the gui*/        
	   	// chapterArray must name an existing array resource: getIdentifier returns 0 when none
	   	// matches, and getStringArray(0) then throws.
	   	int chapterNo = getResources().getIdentifier(chapterArray, "array", getPackageName());
        String[] chapter = getResources().getStringArray(chapterNo);

        ArrayList<HashMap<String, String>> samasList = new ArrayList<HashMap<String, String>>();
        // Each title becomes a one-entry map under the key "samas", which the adapter binds to
        // R.id.tv_contant.
        for(int i=0;i<chapter.length;i++){
            map = new HashMap<String, String>();
            map.put("samas", chapter[i]);
            samasList.add(map);
        }
        
        
        MySimpleAdapter adapter = new MySimpleAdapter(EngChanakya.this, samasList, R.layout.sub_english, new String[] {"samas"}, new int[] {R.id.tv_contant});
        mainListView.setAdapter(adapter);
        
        mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {            
		    	Vars.read_language = readLanguage;
		        // The list position is 0-based and the chapter id is 1-based, so tapping the first
		        // row stores chapter 1.
		        Vars._chapterid = position+1;
		    	finish();
		    	Intent intent = new Intent(EngChanakya.this, SamasDecsActivity.class);
				startActivity(intent);
		      }  
		    }
		);
        
        mainListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {

        	
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
				// The chapter id is stored before the bookmark lookup and stays set for the insert
				// done on OK.
				Vars._chapterid= position+1;
				// The lookup runs once, when the dialog opens, so the OK handler uses that result.
				// A negative value leads to an insert; any other value shows the already-present
				// message.
				final int _ok = DatabaseCommons.getBookmkID(getApplicationContext());
				context = EngChanakya.this;
		        customizeDialog = new CustomizeDialog(context);
		        customizeDialog.setTitle("  Save it as Bookmark ?  "); 
		    	Button button = (Button) customizeDialog.findViewById(R.id.msg_OkButton);
		        button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) { 
						   if(_ok< 0){
								   DatabaseCommons.insertBookmark(getApplicationContext());
								   Toast.makeText(getApplicationContext(),"Bookmark saved.", Toast.LENGTH_SHORT).show();
						   }else
						   {
							   Toast.makeText(getApplicationContext(),"Bookmark already present.", Toast.LENGTH_SHORT).show();
						   } 
						   customizeDialog.dismiss();
					}
				});
		        customizeDialog.show();
				// Returning true consumes the long press, so the item click listener does not also
				// open the chapter.
				return true;
			}
        });
        
        // Menu Code.........
		
        menu = findViewById(R.id.menu);
        app = findViewById(R.id.app);
        ViewUtils.printView("menu", menu);
        ViewUtils.printView("app", app);
        app.findViewById(R.id.BtnSlide).setOnClickListener(new ClickListener());
        /*AdMob*/
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        
                 
    }

    /**
     * Returns true whenever an active network info object exists, without checking whether it is
     * actually connected.
     */
    public boolean isOnline() 
    {
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    return netInfo != null;
    }
    
    /**
     * Slides the app view to open or close the menu. menuOut is flipped only in onAnimationEnd, so
     * a second tap during the 500 ms animation still sees the old state.
     */
    class ClickListener implements View.OnClickListener {
        
    	public void onClick(View v) {
        	EngChanakya me = EngChanakya.this;
    		display();
                            
            int w = app.getMeasuredWidth();
            int h = app.getMeasuredHeight();
            // The menu takes 80% of the width. For a 1000 px wide view, left1 is 800: opening
            // moves the view from 0 to 800 and stores bounds (800, 0, 1800, h). Closing translates
            // -800 from its laid-out left of 800 and stores (0, 0, 1000, h).
            int left1 = (int) (app.getMeasuredWidth()*0.8);
                        
            Animation anim;
            if (!menuOut) {
                anim = new TranslateAnimation(0, left1, 0, 0);
                
                menu.setVisibility(View.VISIBLE);
                animParams.init(left1, 0, left1+w, h);
            }
            else {
                anim = new TranslateAnimation(0, -left1, 0, 0);
               
                animParams.init(0, 0, w, h);
            }            
            anim.setDuration(500);
            anim.setAnimationListener(me);
            // Fill-after keeps the view drawn at its end position until layoutApp moves its real
            // bounds there and clears the animation.
            anim.setFillAfter(true);
            app.startAnimation(anim);            
        }
        
        /**
         * Reverses hide() so the menu buttons can be seen and tapped before the slide starts.
         */
        public void display()
        {	_eng_ch.setVisibility(View.VISIBLE);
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
     * SimpleAdapter that keeps its own copies of the constructor arguments so it can build each
     * row itself and apply the shared typeface.
     */
    public class MySimpleAdapter extends SimpleAdapter {
        private final Context context;
        private List<Map<String, Object>> data;
        private int resource;
        private String [] from;
        private int [] to;

        @SuppressWarnings("unchecked")
        public MySimpleAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {            
            super(context, data, resource, from, to);
            
            this.context = context;
            // Unchecked cast so the rows can be read as Map<String, Object>.
            this.data = (List<Map<String, Object>>) data;
            this.resource = resource;
            this.from = from;
            this.to = to;
        }

        @Override
		public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View rowView = inflater.inflate(resource, null, true);
            Map<String, Object> medMap = data.get(position);
            
            TextView [] showTv = new TextView[from.length];
            for(int i=0; i<from.length; i++) 
            {
                showTv[i] = (TextView) rowView.findViewById(to[i]);
                
                String str = medMap.get(from[i]).toString();
                showTv[i].setText(str);
                showTv[i].setTypeface(tf);
            }
                         
            return rowView;
        }
    }

    /**
     * Moves the app view's real bounds to the stored target; clearing the animation afterwards
     * stops the fill-after offset from being applied a second time.
     */
    void layoutApp(boolean menuOut) {
        app.layout(animParams.left, animParams.top, animParams.right, animParams.bottom);
        app.clearAnimation();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    	ViewUtils.printView("menu", menu);
        ViewUtils.printView("app", app);

        // Flipping here, rather than in the click, keeps the state matched to where the view
        // actually ends up. The menu is hidden only after the closing slide has finished.
        menuOut = !menuOut;
        if (!menuOut) {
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

    /**
     * Holds the bounds the app view should take once the current slide ends; ClickListener fills
     * it before starting the animation.
     */
    static class AnimParams {
        int left;
        int top;
        int right;
        int bottom;

        void init(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
    /**
     * Called once in onCreate so that the menu buttons start hidden and untappable until the first
     * slide.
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
    private class performBackgroundTask extends AsyncTask<Void, Void, Void>
	{
		private ProgressDialog Dialog = new ProgressDialog(EngChanakya.this);
		@Override
		protected void onPreExecute() 
		{
			context = EngChanakya.this;
			progressCustmDialog= new ProgressCustmDialog(context);
			progressCustmDialog.setTitle("   Please wait...   ");
			progressCustmDialog.show();
			
		}

		@Override
		protected void onPostExecute(Void unused) 
		{
			// Any exception thrown by the dismiss is caught, so onPostExecute never throws.
			try{	
				progressCustmDialog.dismiss();
			}catch(Exception e)
			{
				e.getMessage();
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}
	}
    

	/**
	 * Looks up the list, menu buttons and header icons from the content view, and registers this
	 * activity as click handler for all nine buttons and icons.
	 */
	private void declaration() {
		mainListView = (ListView)findViewById(R.id.mainListView);
		
		_eng_ch = (Button)findViewById(R.id.reder_bt_english_ch);
		 _mar_ch = (Button)findViewById(R.id.reder_bt_marathi_ch);
		 _eng_qt = (Button)findViewById(R.id.reder_bt_english_qt);
		 _mar_qt = (Button)findViewById(R.id.reder_bt_marathi_qt);
		 _biography = (Button)findViewById(R.id.reder_bt_biography);
		 _bookmark = (Button)findViewById(R.id.reder_bt_bookmarks);
		 _more = (Button)findViewById(R.id.reder_bt_more);
		 
		 _img_about = (ImageView)findViewById(R.id.tag_img_info);
		        _img_about.setOnClickListener(this);
		 _img_share = (ImageView)findViewById(R.id.tag_img_share);
		        _img_share.setOnClickListener(this);
		 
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
        // Most cases finish this activity before starting the next, so going back does not return
        // here. The share and store cases leave it running.
        switch(v.getId()){
        
	        case R.id.tag_img_info:
	        	intent = new Intent(this,AboutUsActivity.class);
	    		finish();
				startActivity(intent);
	        break;
	      
			case R.id.tag_img_share:
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Vars.desc_detail);
				// The share text is Vars.desc with the package name appended, and the subject is
				// Vars.desc_detail.
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, Vars.desc + getPackageName());
				startActivity(Intent.createChooser(sharingIntent, "Share with :"));
	
			break;
			
	        case R.id.reder_bt_english_ch:
	        	// Always targets EngChanakya itself, so tapping it there restarts the same screen.
	        	intent = new Intent(this,EngChanakya.class);
	    		finish();
				startActivity(intent);
	        	break;
	        	
	        case R.id.reder_bt_marathi_ch:
	        	intent = new Intent(this,MarChanakya.class);
	    		finish();
				startActivity(intent);
	        	break;
	        	
	        case R.id.reder_bt_english_qt:
	        	// Vars.quot records which quote set to use: 0 for this button, 1 for the other
	        	// quotes button.
	        	Vars.quot = 0;
	        	intent = new Intent(this,QuotesActivity.class);
	    		finish();
				startActivity(intent);
	        	break;
	        
	        case R.id.reder_bt_marathi_qt:
	        	Vars.quot = 1;
	        	intent = new Intent(this,QuotesActivity.class);
	    		finish();
				startActivity(intent);
	        	break;
	        
	        case R.id.reder_bt_biography:
	        	intent = new Intent(this,BiographyActivity.class);
	    		finish();
				startActivity(intent);	        	
	        	break;
	        
	        case R.id.reder_bt_bookmarks:
	        	intent = new Intent(this,BookmarkActivity.class);
	    		finish();
				startActivity(intent);
	        	break;
	        	
	        case R.id.reder_bt_more:
	        	String url = "https://play.google.com/store/apps/details?id="; 
	            Intent i = new Intent(Intent.ACTION_VIEW); 
	            // Appends the package name to the store URL, giving the listing page for this app.
	            i.setData(Uri.parse(url +getPackageName())); 
	            startActivity(i);
	            
	            break;
	        
        }
    }
	@Override
	public void onBackPressed() 
	{
	 context = EngChanakya.this;
	 customizeDialog = new CustomizeDialog(context);
	 customizeDialog.setTitle("Are you sure you want to exit?");
	 Button button = (Button) customizeDialog.findViewById(R.id.msg_OkButton);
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
