// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.adapter;

/** Common base of list items that an adapter tells apart with instanceof. */
public class Item {
}
