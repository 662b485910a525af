package it.mirelix.gottojab;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 
 * <p>Menu activity.</p>
 * 
 * <p>Create the menu to choose and navigate to the other activities: people, drinks, stats, share and info.</p>
 * 
 *
 */
public class MenuActivity extends Activity {

  /** The database. */
  DrinkDatabaseHelper database = null;
  
  /** The application. */
  GottoJabApplication app = null;

  /** The people layout. */
  private LinearLayout peopleLayout = null;

  /** The drinks layout. */
  private LinearLayout drinksLayout = null;

  /** The stats layout. */
  private LinearLayout statsLayout = null;

  /** The share layout. */
  private LinearLayout shareLayout = null;

  /** The info layout. */
  private LinearLayout infoLayout = null;

  /** The image view for the people menu button. */
  ImageView peopleImage = null;

  /** The image view for the drinks menu button. */
  ImageView drinksImage = null;

  /** The image view for the stats menu button. */
  ImageView statsImage = null;
  
  /** The image view for the share menu button. */
  ImageView shareImage = null;

  /** The image view for the info menu button. */
  ImageView infoImage = null;
  
  /** The info button at the bottom of the menu. */
  private ImageButton infoButton = null;
  
  /** Flag to control if the menu has animated icons. */
  boolean hasAnimatedIcons = false;
  
  /** Flag to control if the first focus is taken. */
  boolean firstFocus = true;

  /** The current hint text. */
  int hintText = R.string.menu_HintPeople;

  /**
   * The click listener for the info button.
   */
  private View.OnClickListener infoButtonListener =  new MenuInfoClickListener(this);
  
  /** The image view with the active animated icon. */
  ImageView activeIcon = null;
  
  /**
   * Helper function to show a hint message.
   * 
   * @param hintId the hint resource identifier
   */
  final void showHint(int hintId) {
    
    // If no people are stored, force the hint to people.
    if( database.countPeople() == 0 ) {
      // With no stored person only the people hint makes sense, so the requested hint is
      // overridden and hintText is kept in step with what is shown.
      hintId = R.string.menu_HintPeople;
      hintText = hintId;
    }
    // Set the hint text and the animation based on the hint.
    ((TextView)findViewById(R.id.textViewBottomInfo)).setText( hintId );
    // The icon is switched after the text so the animated icon always matches the hint on screen.
    selectHintIcon(hintId);
  }
  
  /**
   * Helper function to set the correct enabled state for each button.
   */
  private void updateButtonStates() {
    // People can always be opened; drinks, stats, share and the bottom info button work only when
    // at least one person is stored.
    boolean isEnabled = false;

    // Retrieve people number.
    long people = database.countPeople();

    // Enable drinks iff people are present.
    isEnabled = people > 0 ? true : false;
    drinksLayout.setEnabled(isEnabled);
    statsLayout.setEnabled(isEnabled);
    shareLayout.setEnabled(isEnabled);
    drinksImage.setEnabled(isEnabled);
    statsImage.setEnabled(isEnabled);
    shareImage.setEnabled(isEnabled);
    // Set alpha for image view
    int alpha = isEnabled ? 0xFF : 0x80;
    // Disabled icons are drawn at 0x80 of 0xFF, roughly half opacity.
    drinksImage.setAlpha(alpha);
    statsImage.setAlpha(alpha);
    shareImage.setAlpha(alpha);
    // Set alpha for button
    infoButton.setEnabled(isEnabled);
    infoButton.setAlpha(alpha);
  }

  /**
   * Helper function to animate the frames of an image view based on an animation drawable.
   * 
   * @param imageView the image view
   * @param animation the animation drawable
   */
  private void animateFrames(ImageView imageView, AnimationDrawable animation) {
    // Call the GC.
    System.gc();

    // Stop the animation.
    animation.stop();
    // The rebuilt animation starts from the frame that was showing at stop. With 5 frames and
    // frame 3 current, the new order is 3, 4, 0, 1, 2.
    Drawable currentFrame = animation.getCurrent();

    AnimationDrawable animationDrawable = new AnimationDrawable();
    animationDrawable.setOneShot(false);

    int frames = animation.getNumberOfFrames();
    
    for (int frameIndex = 0; frameIndex < frames; frameIndex++)
    {
      Drawable frame = animation.getFrame(frameIndex);
      // Rebuild the frames starting from the current one.
      if( frame == currentFrame) {
        // Adds exactly one copy of every frame at 42 ms each, wrapping the index past the last
        // frame. If the current frame is not among the frames, the new drawable has no frames.
        for(int additionIndex = 0; additionIndex < frames; additionIndex++) {
          animationDrawable.addFrame(frame, 42);
          frameIndex++;
          if( frameIndex >= frames )
            frameIndex = 0;
          frame = animation.getFrame(frameIndex);
        }
        // One rebuild is enough, so the outer loop ends here.
        break;
      }
    }
    
    // Replace the animation.
    imageView.setImageDrawable(animationDrawable);
    // Start the animation!
    animationDrawable.start();
    // Starting and stopping at once leaves the first added frame (the one that was showing) on
    // screen, so the icon freezes where it was.
    animationDrawable.stop();

    // Call the GC.
    System.gc();
  }
  
  /**
   * Helper function to show the license if is needed.
   */
  private void showLicenseIfNeeded() {
    // Check if the license was already accepted.
    // Retrieve shared preferences.
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    // The license key defaults to false, so the license is shown until the preference is stored as
    // true.
    if( !prefs.getBoolean(AppUtils.getLicenseKey(this), false) ) {
      showLicense();
    }
  }

  /**
   * Helper function to select the animated icon.
   * 
   * @param hintId the hint resource identifier
   */
  private void selectHintIcon(int hintId) {
    
    // The previous icon is stopped before another is picked, so only one icon moves at a time.
    if( activeIcon != null ) {
      if( hasAnimatedIcons ) {
        AnimationDrawable currentAnimation = (AnimationDrawable) activeIcon.getDrawable();
        animateFrames(activeIcon, currentAnimation);
      }
      else
        activeIcon.clearAnimation();
    }

    // Hint ids other than people, drinks and stats fall back to the people icon.
    switch(hintId) {
    case R.string.menu_HintPeople:
      activeIcon = peopleImage;
      break;
    case R.string.menu_HintDrinks:
      activeIcon = drinksImage;
      break;
    case R.string.menu_HintStats:
      activeIcon = statsImage;
      break;
    default:
      activeIcon = peopleImage;
    }

    // This cast needs every icon's drawable to be an AnimationDrawable, but onCreate checks only
    // the people icon.
    if( hasAnimatedIcons ) {
      ((AnimationDrawable)activeIcon.getDrawable()).start();
    } else {
      Animation animation = AnimationUtils.loadAnimation(this,  R.anim.menubutton_animation);
      animation.setAnimationListener(new MenuButtonAnimationListener(this));
      activeIcon.startAnimation(animation);
    }
  }
  
  /**
   * Helper function to show the license activity.
   */
  private void showLicense() {
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setClassName(this, LicenseActivity.class.getName());
    // Request code 3 marks the license; onActivityResult uses it to close the menu on cancel.
    startActivityForResult(i, 3);
  }
  
  /* (non-Javadoc)
   * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    
    // For request code 2 the result code carries a string resource id of the next hint
    // (PeopleActivity returns the drinks hint). 0 (RESULT_CANCELED) and -1 (RESULT_OK) carry no
    // hint and are ignored.
    switch(requestCode) {
    case 2:
      // A hint is returned as result code.
      if( (resultCode != RESULT_CANCELED) && (resultCode != RESULT_OK) ) {
        this.hintText = resultCode;
        showHint(this.hintText);
      }
      break;
    case 3:
      // The license activity was canceled: finish this activity.
      if( resultCode == RESULT_CANCELED ) {
        finish();
      }
      break;
    }
  }

  /* (non-Javadoc)
   * @see android.app.Activity#onCreate(android.os.Bundle)
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Set theme
    setTheme(R.style.GottoJabTheme);
 
    // Demand creation of the super class
    super.onCreate(savedInstanceState);

    // Set the current layout
    AppUtils.setContentViewWithActionBar(getWindow(), this, R.layout.menulayout, true);
    
    // Create the databases helper instances
    database = new DrinkDatabaseHelper(this);
    app = (GottoJabApplication) getApplication();

    // Set the first time flag.
    firstFocus = true;
    
    peopleLayout = (LinearLayout)findViewById(R.id.LinearLayoutPeople);
    drinksLayout = (LinearLayout)findViewById(R.id.LinearLayoutDrinks);
    statsLayout = (LinearLayout)findViewById(R.id.LinearLayoutStats);
    shareLayout = (LinearLayout)findViewById(R.id.LinearLayoutShare);
    infoLayout = (LinearLayout)findViewById(R.id.LinearLayoutInfo);
    
    // The listener fields are declared below but are initialised at construction, before onCreate
    // runs, so they are not null here.
    peopleLayout.setOnClickListener(peopleListener);
    drinksLayout.setOnClickListener(drinksListener);
    statsLayout.setOnClickListener(statsListener);
    shareLayout.setOnClickListener(shareListener);
    infoLayout.setOnClickListener(infoListener);
    
    infoButton = (ImageButton)findViewById(R.id.ButtonBottomInfo);
    infoButton.setOnClickListener(infoButtonListener);
 
    // Retrieve the icons
    peopleImage = (ImageView) findViewById(R.id.ImageViewPeople);
    drinksImage = (ImageView) findViewById(R.id.ImageViewDrinks);
    statsImage = (ImageView) findViewById(R.id.ImageViewStats);
    shareImage = (ImageView) findViewById(R.id.ImageViewShare);
    infoImage = (ImageView) findViewById(R.id.ImageViewInfo);
    
    // Only the people icon decides whether frame animations or view animations are used for all
    // icons.
    if( peopleImage.getDrawable() instanceof AnimationDrawable )
      hasAnimatedIcons = true;
    
    // Show license if needed.
    showLicenseIfNeeded();
  }
  
  /**
   * Click listener on the info layout.
   */
  private View.OnClickListener infoListener = new MenuInfoLayoutClickListener(this);
  
  /**
   * Click listener on the stats layout.
   */
  private View.OnClickListener statsListener = new MenuStatsClickListener(this);
  
  /**
   * Click listener on the drinks layout.
   */
  private View.OnClickListener drinksListener = new MenuDrinksClickListener(this);
  
  /**
   * Click listener on the people layout.
   */
  private View.OnClickListener peopleListener = new MenuPeopleClickListener(this);

  /**
   * Click listener on the share layout.
   */
  private View.OnClickListener shareListener = new MenuShareClickListener(this);
  
  /* (non-Javadoc)
   * @see android.app.Activity#onResume()
   */
  @Override
  protected void onResume() {
    // Button states are refreshed on every resume, so people added or deleted in other screens are
    // reflected.
    super.onResume();
    
    // Update the button states
    updateButtonStates();
  }
  
  /* (non-Javadoc)
   * @see android.app.Activity#onStart()
   */
  @Override
  protected void onStart() {
    super.onStart();
  }

  /* (non-Javadoc)
   * @see android.app.Activity#onStop()
   */
  @Override
  protected void onStop() {
    super.onStop();
  }

  /* (non-Javadoc)
   * @see android.app.Activity#onWindowFocusChanged(boolean)
   */
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    // The first hint is shown on the first focus change, whether focus is gained or lost. onCreate
    // resets the flag, so a recreated menu shows it again.
    if( firstFocus ) {
      showHint(R.string.menu_HintPeople);
      firstFocus = false;
    }
    
    super.onWindowFocusChanged(hasFocus);
  }
}
