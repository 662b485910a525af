package it.mirelix.gottojab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * 
 * <p>Share facebook activity.</p>
 * 
 * <p>Show the dialog for the two different and possible share method. (The direct share flow and share/copy text in the clipboard).
 * Manage the user choice and start the application based on the context.</p>
 * 
 *
 */
public class ShareFacebookActivity extends Activity {
    
  /** The application. */
  GottoJabApplication app = null;

  /** The share text. */
  String shareText = "";
  
  /** The target package. */
  String targetPackage = "";
 
  /** The target class name. */
  String targetClassName = "";
 
  /** The share link. */
  String shareLink = "";
  
  /**
   * Click listener on the share link button.
   */
  private View.OnClickListener shareLinkListener = new FacebookSendClickListener(this);
  
  /**
   * Click listener on the copy to clipboard and share button.
   */
  private View.OnClickListener copyAndShareListener = new FacebookCopyClickListener(this);
  
  /**
   * Helper function to open the target application.
   */
  final void shareToTarget() {      
    // Create the intent.
    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    // The link, not shareText, is sent as the text extra.
    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareLink);
    // The explicit class sends straight to the chosen app, with no chooser.
    shareIntent.setClassName(targetPackage, targetClassName);
    startActivity(shareIntent);
    // Finishing here means back from the target app skips this screen.
    finish();
  }
  
  /* (non-Javadoc)
   * @see android.app.Activity#onCreate(android.os.Bundle)
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // Set the current layout
    AppUtils.setContentViewWithActionBar(getWindow(), this, R.layout.sharefacebooklayout, false);
        
    // Create the application instance
    app = (GottoJabApplication) getApplication();

    // Set up the click listener on the buttons.
    ((Button)findViewById(R.id.buttonShareLink)).setOnClickListener(shareLinkListener);
    ((Button)findViewById(R.id.buttonCopyToClipboardAndShare)).setOnClickListener(copyAndShareListener);

    // Retrieve the arguments.
    Bundle intentData = getIntent().getExtras();
    // Without extras all four fields stay empty. A missing key makes getString return null.
    if (intentData != null) {
      shareText = intentData.getString("ShareFacebookText");
      targetPackage= intentData.getString("ShareFacebookContext");
      targetClassName = intentData.getString("ShareFacebookPackageClassName");
      shareLink = intentData.getString("ShareFacebookLink");
    }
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
}
