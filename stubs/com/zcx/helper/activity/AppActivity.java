// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen base: context is the activity itself; the screen is kept in ActivityStack while it lives.
 */
public class AppActivity extends AppCompatActivity {

    protected Activity context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.add(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.remove(this);
        super.onDestroy();
    }

    /** Starts cls (the app does its own login checks before calling this). */
    public void startVerifyActivity(Class<?> cls) {
        startVerifyActivity(cls, new Intent());
    }

    /** Starts cls with the extras of intent. */
    public void startVerifyActivity(Class<?> cls, Intent intent) {
        startActivity((intent == null ? new Intent() : new Intent(intent)).setClass(this, cls));
    }
}
