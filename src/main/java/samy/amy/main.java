/*
 * Runs a single full-screen Android activity that shows two tappable animated sprites, a speech
 * cloud with a random line of text read from an asset list, and a button that opens a browser
 * search. Android lifecycle callbacks are turned into event subs raised through a process-wide BA
 * object. onCreate builds the layout, WaitForLayout polls until the layout has a size, and then
 * afterFirstLayout creates the activity BA, runs the process and activity globals, and raises
 * activity_create and activity_resume. Static fields (timer, media players, phone) live for the
 * whole process, while views and sprite data hang off mostCurrent and are rebuilt by _globals on
 * every create.
 */
package samy.amy;

import android.app.Activity;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set to the instance in front by onCreate and onResume, and cleared in onPause. The static
	 * subs below reach every view through it, so they rely on it being non-null when they run.
	 */
	public static main mostCurrent;
	/**
	 * Makes sure the post-layout setup runs once per create. onCreate resets it to false and
	 * WaitForLayout sets it to true.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised. It decides whether onCreate
	 * builds processBA or finishes a leftover instance.
	 */
	static boolean isFirst = true;
    /**
     * Makes sure _process_globals runs only once per process, however many times the activity is
     * recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it if it is still alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Built on the first onCreate from the application context, so it outlives any single activity
     * instance. Every event sub in this class is raised through it.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Filled lazily on the first key press. Null means the sub table has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			// First create only. The process BA is built with the application context, and its sub
			// table is loaded from this class, so later raiseEvent calls can find the _xxx
			// methods.
			processBA = new BA(this.getApplicationContext(), null, null, "samy.amy", "samy.amy.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later create can meet an instance still held by previousOne. It is finished unless
			// it is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// Android requires requestWindowFeature to be called before setContentView, which happens
		// further down.
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
		// Drops the old activity's BA reference, so nothing reaches a stale activity until
		// afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Starts polling for the first layout pass 5 ms later instead of doing the setup now,
        // while the layout still has no size.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. It stops quietly if setup is
	 * already done or no instance is current.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the measured size into the layout params, so the size stays fixed before the
			// view layout is loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here: new activity BA, publish the weak reference, reset view ids, wrap the
	 * activity, then process globals (once), then globals (every create), then the create and
	 * resume events.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while the layout poll was waiting.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "samy.amy", "samy.amy.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create event, so every later create passes false as FirstTime.
		isFirst = false;
		// activity_create runs user code that may already have paused or replaced this instance,
		// so resume is skipped in that case.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on API 11 or later, so menu
        // items added during activity_create are shown. A failure is only logged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily. Duplicates are kept and appear twice in the menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning false when no items were added means no menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // setShowAsAction is reached through reflection, and only for items
				        // flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click raises the lowercased event name plus "_click", with the item title as
			// the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
        return true;
    }   
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * When activity_keypress exists, its result decides: null or true consumes the key, false with
	 * Back finishes the activity, and false otherwise falls through to the default handling. For
	 * example, volume up at maximum volume makes the sub return false, so super.onKeyDown handles
	 * it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (onKeySubExist == null)
                onKeySubExist = processBA.subExists("activity_keypress");
            if (onKeySubExist) {
                Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
                if (res == null || res == true)
                    return true;
                else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    return true;
                }
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
            // Works like onKeyDown, but with no special case for Back.
            if (onKeyUpSubExist == null)
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            if (onKeyUpSubExist) {
                Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (res == null || res == true)
                    return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Only stores the intent for later getIntent calls. No event is raised.
		this.setIntent(intent);
	}
    @Override 	
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has run (so _activity is still null) raises
        // no event.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is passed as UserClosed. It is true when the activity is being closed, not
        // just hidden.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a non-finishing instance is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 	
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The first resume after a create is raised by afterFirstLayout. Later resumes are posted
        // so they run after onResume returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity only weakly. It drops the resume event if another instance is now current
     * or this one paused before the message ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
	        processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results are forwarded to processBA, which routes them to whatever started the request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises "globals", which runs _globals and rebuilds the per-activity fields on every
		// create.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
				_process_globals();
			} catch (Exception e) {
				// Checked exceptions from the generated sub are rethrown unchecked, because this
				// method declares none.
				throw new RuntimeException(e);
			}
		}
	}
	public static boolean isAnyActivityVisible() {
		boolean vis = false;
		// True only between a resume and a pause of this activity.
		vis = vis | (mostCurrent != null);
		return vis;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One timer shared by both sprites. Disabling it stops whichever sprite is animating.
 */
public static anywheresoftware.b4a.objects.Timer _tmranimate = null;
public anywheresoftware.b4a.objects.collections.List _tlist = null;
public static anywheresoftware.b4a.phone.Phone _phonedata = null;
/**
 * Two players, with index 0 for babble3.mp3 and index 1 for crying.mp3. A sprite's tag selects its
 * player.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper[] _mdpcry = null;
public samy.amy.main._screendata _screen = null;
public samy.amy.main._animatedspritedata[] _anmsprite = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinsult = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcloud = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnwazumbi = null;
/**
 * Holds x (screen width), y (usable height) and scale, which is y / 32. All layout positions are
 * given in multiples of scale.
 */
public static class _screendata {
public boolean IsInitialized;
public float x;
public float y;
public float scale;
public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
scale = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Holds one sprite's four frame images, its cloud image and its image view. sequence maps the
 * frame counter to a bmp index, maxFrames ends the run, and insultLeft is where the text label
 * moves while this sprite speaks.
 */
public static class _animatedspritedata {
public boolean IsInitialized;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmp;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bmpCloud;
public int[] sequence;
public anywheresoftware.b4a.objects.ImageViewWrapper imv;
public boolean active;
public int frame;
public int maxFrames;
public int frameIndex;
public float insultLeft;
public void Initialize() {
IsInitialized = true;
// Four slots, so every value in sequence must stay between 0 and 3.
bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[4];
{
int d0 = bmp.length;
for (int i0 = 0;i0 < d0;i0++) {
bmp[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
active = false;
frame = 0;
maxFrames = 0;
frameIndex = 0;
// Stays empty until _initsprites assigns the real frame order.
sequence = new int[0];
;
imv = new anywheresoftware.b4a.objects.ImageViewWrapper();
bmpCloud = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
insultLeft = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must load before _initapp, because _initapp sizes and fills the views this layout
// provides.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
_initapp();
return "";
}
/**
 * Returns true to consume the key. Back releases both players and exits. The volume keys change
 * the media volume by one step and show the system volume UI (third argument True). Example: at
 * volume 3 of 15, volume up sets 4 and consumes the key. At 0, volume down falls through to false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_keycode));
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_mdpcry[0].Release();
_mdpcry[1].Release();
anywheresoftware.b4a.keywords.Common.ExitApplication();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else 
{ if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_DOWN) { 
if (_phonedata.GetVolume(_phonedata.VOLUME_MEDIA)>0) { 
_phonedata.SetVolume(_phonedata.VOLUME_MEDIA,_phonedata.GetVolume(_phonedata.VOLUME_MEDIA)-1,anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }}else 
{ if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_UP) { 
if (_phonedata.GetVolume(_phonedata.VOLUME_MEDIA)<_phonedata.GetMaxVolume(_phonedata.VOLUME_MEDIA)) { 
_phonedata.SetVolume(_phonedata.VOLUME_MEDIA,_phonedata.GetVolume(_phonedata.VOLUME_MEDIA)+1,anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }}}}
;
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Both players are released and the application exits on every pause, whatever the value of
// userclosed.
_mdpcry[0].Release();
_mdpcry[1].Release();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The frame is advanced before it is read, so frame 0 is the resting image. For sprite 0
 * (maxFrames 8), ticks 1 to 7 show bmp indices 1,2,1,3,1,2,1. Tick 8 reaches 8 >= 8, so the timer
 * stops and bmp[0] is shown again.
 */
public static String  _animatesprite(samy.amy.main._animatedspritedata _sprite) throws Exception{
_sprite.frame = _sprite.frame+1;
if (_sprite.frame>=_sprite.maxFrames) { 
_tmranimate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sprite.active = anywheresoftware.b4a.keywords.Common.False;
_sprite.imv.setBitmap(_sprite.bmp[0].getObject());
 }else {
_sprite.imv.setBitmap(_sprite.bmp[_sprite.sequence[_sprite.frame]].getObject());
 };
return "";
}
public static String  _btnwazumbi_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _in = null;
// Plays the crying sound, then starts a browser intent on a store search page.
_mdpcry[1].Play();
_in = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_in.OpenBrowser("http://play.google.com/store/search?q=wazumbi"));
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers on every create, so nothing from the previous instance's views is reused.
mostCurrent._tlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._screen = new samy.amy.main._screendata();
// Exactly two sprites. The tags 0 and 1 set in _initsprites index this array.
mostCurrent._anmsprite = new samy.amy.main._animatedspritedata[2];
{
int d0 = mostCurrent._anmsprite.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._anmsprite[i0] = new samy.amy.main._animatedspritedata();
}
}
;
mostCurrent._pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblinsult = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcloud = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnwazumbi = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _imvsprite_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _vw = null;
// Only start a new animation when neither sprite is animating
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._anmsprite[0].active) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._anmsprite[1].active)) { 
_vw = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vw.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag is the int 0 or 1 set in _initsprites. It picks the sprite, its cloud image, its label
// position and its player.
mostCurrent._anmsprite[(int) (BA.ObjectToNumber(_vw.getTag()))].frame = 0;
mostCurrent._anmsprite[(int) (BA.ObjectToNumber(_vw.getTag()))].active = anywheresoftware.b4a.keywords.Common.True;
_tmranimate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblcloud.SetBackgroundImage(mostCurrent._anmsprite[(int) (BA.ObjectToNumber(_vw.getTag()))].bmpCloud.getObject());
mostCurrent._lblinsult.setLeft((int) (mostCurrent._anmsprite[(int) (BA.ObjectToNumber(_vw.getTag()))].insultLeft));
// Rnd's upper bound is exclusive, so any line of the list can be picked.
mostCurrent._lblinsult.setText(mostCurrent._tlist.Get(anywheresoftware.b4a.keywords.Common.Rnd(0,mostCurrent._tlist.getSize())));
_mdpcry[(int) (BA.ObjectToNumber(_vw.getTag()))].Play();
// Sizing starts at one scale unit and can shrink down to 5 dip.
_setlabeltextsize(mostCurrent._lblinsult,mostCurrent._lblinsult.getText(),mostCurrent._screen.scale,anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
 }else {
 };
return "";
}
public static String  _initapp() throws Exception{
// The timer raises tmrAnimate_tick every 50 ms once enabled. It stays disabled until a sprite is
// tapped.
_tmranimate.Initialize(processBA,"tmrAnimate",50);
mostCurrent._tlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"insults.txt");
// Both players use the same event prefix "mdpCry".
_mdpcry[0].Initialize2(processBA,"mdpCry");
_mdpcry[0].Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"babble3.mp3");
_mdpcry[1].Initialize2(processBA,"mdpCry");
_mdpcry[1].Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"crying.mp3");
// _initscreen must run first, because sprites and panel are laid out in scale units.
_initscreen();
_initsprites();
_initmainpanel();
return "";
}
/**
 * Example with scale 20: the cloud sits at left 200, top 160, height 320 and width x − 400. The
 * text label sits at top 180 with height 280. The button is at 20,20 and is 120 square.
 */
public static String  _initmainpanel() throws Exception{
mostCurrent._pnlmain.setLeft(0);
mostCurrent._pnlmain.setTop(0);
mostCurrent._pnlmain.setWidth((int) (mostCurrent._screen.x));
mostCurrent._pnlmain.setHeight((int) (mostCurrent._screen.y));
mostCurrent._lblcloud.setLeft((int) (10*mostCurrent._screen.scale));
mostCurrent._lblcloud.setTop((int) (8*mostCurrent._screen.scale));
mostCurrent._lblcloud.setWidth((int) (mostCurrent._screen.x-20*mostCurrent._screen.scale));
mostCurrent._lblcloud.setHeight((int) (16*mostCurrent._screen.scale));
// The cloud is raised above the sprites, and the text label is then raised above the cloud.
mostCurrent._lblcloud.BringToFront();
mostCurrent._lblinsult.setLeft((int) (16*mostCurrent._screen.scale));
mostCurrent._lblinsult.setTop((int) (9*mostCurrent._screen.scale));
mostCurrent._lblinsult.setWidth((int) (mostCurrent._screen.x-(34*mostCurrent._screen.scale)));
mostCurrent._lblinsult.setHeight((int) (14*mostCurrent._screen.scale));
mostCurrent._lblinsult.BringToFront();
mostCurrent._btnwazumbi.setLeft((int) (mostCurrent._screen.scale));
mostCurrent._btnwazumbi.setTop((int) (mostCurrent._screen.scale));
mostCurrent._btnwazumbi.setWidth((int) (6*mostCurrent._screen.scale));
mostCurrent._btnwazumbi.setHeight((int) (6*mostCurrent._screen.scale));
return "";
}
public static String  _initscreen() throws Exception{
mostCurrent._screen.x = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
// Screens wider than 800 lose 50 dip of height. Example: width 480 and height 800 keep y = 800,
// which gives scale 25.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>800) { 
mostCurrent._screen.y = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height-anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
 }else {
mostCurrent._screen.y = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
 };
// The layout works on a grid of 32 units over the usable screen height
mostCurrent._screen.scale = (float) (mostCurrent._screen.y/(double)32);
return "";
}
/**
 * The loop runs for i = 0 and i = 1, both ends inclusive. Each sprite view raises imvSprite
 * events, and its tag records its array index.
 */
public static String  _initsprites() throws Exception{
double _i = 0;
{
final double step8 = 1;
final double limit8 = 1;
_i = 0 ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8);_i = ((double)(0 + _i + step8) )) {
mostCurrent._anmsprite[(int) (_i)].Initialize();
mostCurrent._anmsprite[(int) (_i)].imv.Initialize(mostCurrent.activityBA,"imvSprite");
mostCurrent._anmsprite[(int) (_i)].imv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._anmsprite[(int) (_i)].active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._anmsprite[(int) (_i)].imv.setTag((int) (_i));
 }
};
// Sprite 0 is a 16 × 16 unit square at the left edge, 8 units down. Sprite 1 is the same size,
// with its right edge on the screen edge.
mostCurrent._pnlmain.AddView(mostCurrent._anmsprite[0].imv.getObject(),0,(int) (8*mostCurrent._screen.scale),(int) (16*mostCurrent._screen.scale),(int) (16*mostCurrent._screen.scale));
mostCurrent._anmsprite[0].bmp[0].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"samy-0.png");
mostCurrent._anmsprite[0].bmp[1].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"samy-1.png");
mostCurrent._anmsprite[0].bmp[2].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"samy-2.png");
mostCurrent._anmsprite[0].bmp[3].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"samy-3.png");
mostCurrent._anmsprite[0].bmpCloud.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cloud-0.png");
mostCurrent._anmsprite[0].imv.setBitmap(mostCurrent._anmsprite[0].bmp[0].getObject());
// Eight entries to match maxFrames 8. Every value indexes one of bmp's four images.
mostCurrent._anmsprite[0].sequence = new int[]{0,1,2,1,3,1,2,1};
mostCurrent._anmsprite[0].maxFrames = 8;
mostCurrent._anmsprite[0].insultLeft = 18*mostCurrent._screen.scale;
mostCurrent._pnlmain.AddView(mostCurrent._anmsprite[1].imv.getObject(),(int) (mostCurrent._screen.x-(16*mostCurrent._screen.scale)),(int) (8*mostCurrent._screen.scale),(int) (16*mostCurrent._screen.scale),(int) (16*mostCurrent._screen.scale));
mostCurrent._anmsprite[1].bmp[0].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"amy-0.png");
mostCurrent._anmsprite[1].bmp[1].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"amy-1.png");
mostCurrent._anmsprite[1].bmp[2].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"amy-2.png");
mostCurrent._anmsprite[1].bmp[3].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"amy-3.png");
mostCurrent._anmsprite[1].bmpCloud.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cloud-1.png");
mostCurrent._anmsprite[1].imv.setBitmap(mostCurrent._anmsprite[1].bmp[0].getObject());
// Ten entries to match maxFrames 10.
mostCurrent._anmsprite[1].sequence = new int[]{0,1,2,3,2,1,2,3,2,1};
mostCurrent._anmsprite[1].maxFrames = 10;
mostCurrent._anmsprite[1].insultLeft = 12*mostCurrent._screen.scale;
return "";
}
public static String  _process_globals() throws Exception{
// Created once per process through initializeProcessGlobals. They survive activity recreation.
_tmranimate = new anywheresoftware.b4a.objects.Timer();
_mdpcry = new anywheresoftware.b4a.objects.MediaPlayerWrapper[2];
{
int d0 = _mdpcry.length;
for (int i0 = 0;i0 < d0;i0++) {
_mdpcry[i0] = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
}
}
;
_phonedata = new anywheresoftware.b4a.phone.Phone();
return "";
}
/**
 * Example: with a start size of 25, a 280-pixel label and text that measures 300 at size 25 and
 * 270 at size 24, the loop stops at size 24.
 */
public static String  _setlabeltextsize(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _txt,float _intialfontsize,float _minimumfontsize) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _height = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_lbl.setTextSize(_intialfontsize);
// Shrink the text one step at a time until it fits the label height or the minimum size is reached
_height = _su.MeasureMultilineTextHeight(_lbl.getObject(),_txt);
while (_height > _lbl.getHeight() && _intialfontsize > _minimumfontsize) {
_intialfontsize = _intialfontsize - 1;
_lbl.setTextSize(_intialfontsize);
_height = _su.MeasureMultilineTextHeight(_lbl.getObject(),_txt);
}
return "";
}
public static String  _tmranimate_tick() throws Exception{
double _i = 0;
{
final double step1 = 1;
final double limit1 = 1;
_i = 0 ;
// Every tick advances each sprite that is active. The click guard lets only one of them be active
// at a time.
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1);_i = ((double)(0 + _i + step1) )) {
if (mostCurrent._anmsprite[(int) (_i)].active) { 
_animatesprite(mostCurrent._anmsprite[(int) (_i)]);
 };
 }
};
return "";
}
}
