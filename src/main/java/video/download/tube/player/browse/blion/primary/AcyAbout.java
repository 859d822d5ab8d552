/*
 * Builds the about screen. It looks up the three views, shows the app's version name from the
 * package manager, and sends clicks on the back button and the link text to one shared
 * ClickHandler.
 */
package video.download.tube.player.browse.blion.primary;

import app.click.ClickHandler;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import eddy.base.common.BaseActivity;

public class AcyAbout extends BaseActivity {

  public View backButton;
  public TextView versionText;
  public TextView linkText;

  public final ClickHandler clickHandler = new ClickHandler(12, this);

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.acy_about);
    this.backButton = this.findViewById(R.id.btn_back);
    this.versionText = this.findViewById(R.id.txt_app_version);
    this.linkText = this.findViewById(R.id.txt_app_link);
    Context context = self;
    PackageManager packageManager = context.getPackageManager();
    String version = null;
    try {
      version = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (Exception e) {
      // version stays null
    }
    // String concatenation turns a failed lookup's null into the text "V null", so the label is
    // always set.
    this.versionText.setText("V " + version);
    this.backButton.setOnClickListener(this.clickHandler);
    this.linkText.setOnClickListener(this.clickHandler);
  }
}
