/*
 * A screen with only a dialog: it reads Bugly's pending UpgradeInfo and shows its title, version
 * name and notes. It finishes at once when there is none.
 */
package com.lc.whpskjapp.bugly;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

/**
 * Offers the upgrade that Bugly reports: its title and notes, download or later.
 */
public class UpgradeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpgradeInfo info = Beta.getUpgradeInfo();
        if (info == null) {
            finish();
            return;
        }
        // Download, later, and a cancel by back or an outside tap each finish the activity, so it
        // does not stay open behind the dialog.
        new AlertDialog.Builder(this)
                .setTitle(info.title)
                .setMessage(info.versionName + "\n" + info.newFeature)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    // Bugly starts the download; the screen closes without waiting for it.
                    Beta.startDownload();
                    finish();
                })
                .setNegativeButton("以后再说", (dialog, which) -> finish())
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
