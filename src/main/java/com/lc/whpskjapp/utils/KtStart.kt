/*
 * Reified extension functions that start the activity type T from a Context or an Activity,
 * optionally passing string pairs or a Bundle as extras. The onStartResult variants go through
 * startActivityForResult with null launch options, so the result comes back to the calling
 * activity with the given request code.
 */
package com.lc.whpskjapp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

inline fun <reified T : Activity> Context.onStart() {
  startActivity(Intent(this, T::class.java))
}

/**
 * The whole Bundle is stored as a single nested extra under mKey, not merged into the extras, so
 * the target reads it back by that key.
 */
inline fun <reified T : Activity> Context.onStart(
    mKey: String, mBundle: Bundle?
) {
  startActivity(Intent(this, T::class.java).putExtra(mKey, mBundle))
}

/**
 * Each pair becomes a string extra; a repeated key keeps the last value.
 */
inline fun <reified T : Activity> Context.onStart(vararg pair: Pair<String, String>) {
  val intent = Intent(this, T::class.java)
  pair.forEach {
    intent.putExtra(it.first, it.second)
  }
  startActivity(intent)
}


inline fun <reified T : Activity> Activity.onStart() {
  startActivity(Intent(this, T::class.java))
}

inline fun <reified T : Activity> Activity.onStart(
    mKey: String, mBundle: Bundle?
) {
  startActivity(Intent(this, T::class.java).putExtra(mKey, mBundle))
}

inline fun <reified T : Activity> Activity.onStart(vararg pair: Pair<String, String>) {
  val i = Intent(this, T::class.java)
  pair.forEach {
    i.putExtra(it.first, it.second)
  }
  startActivity(i)
}

inline fun <reified T : Activity> Activity.onStartResult(requestCode: Int) {
  startActivityForResult(Intent(this, T::class.java), requestCode, null)
}

inline fun <reified T : Activity> Activity.onStartResult(
    requestCode: Int, mBundle: Bundle?
) {
  // The bundle is the target's data, so it goes into the intent's extras, not the launch options.
  startActivityForResult(Intent(this, T::class.java).apply { mBundle?.let { putExtras(it) } }, requestCode, null)
}

inline fun <reified T : Activity> Activity.onStartResult(
    requestCode: Int, vararg pair: Pair<String, String>
) {
  val i = Intent(this, T::class.java)
  val b = Bundle()
  pair.forEach {
    // These pairs are collected into a Bundle that is attached as the intent extras.
    b.putString(it.first, it.second)
  }
  startActivityForResult(i.putExtras(b), requestCode, null)
}
