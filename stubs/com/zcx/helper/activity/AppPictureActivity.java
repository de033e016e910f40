// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.activity;

/** Base of the picture-taking screens; the app uses nothing beyond AppActivity from it. */
public class AppPictureActivity extends AppActivity {
}
