/*
 * Recolors text, backgrounds, borders and images. Overloads that take an int treat it as a color
 * resource ID and resolve it through the view's resources. String overloads parse a color string
 * such as "#585858" with Color.parseColor, which throws IllegalArgumentException on an
 * unrecognized string. Every background method casts the view's background to GradientDrawable, so
 * the view must use a shape drawable or a ClassCastException follows.
 */
package com.lc.whpskjapp.utils;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.whpskjapp.R;

public class ChangeUtils {

    //设置文字颜色
    public static void setTextColor(TextView textView, int color) {
        // color must be a resource ID such as R.color.main_color; getColor throws
        // Resources.NotFoundException for an unknown ID.
        textView.setTextColor(textView.getResources().getColor(color));
    }

    //设置文字颜色
    public static void setTextColor(TextView textView, String color) {
        textView.setTextColor(Color.parseColor(color));
    }

    //设置背景色
    public static void setViewColor(View view, int color) {
        ((GradientDrawable) view.getBackground()).setColor(view.getResources().getColor(color));
    }

    //设置背景色
    public static void setViewColor(View view, String color) {
        ((GradientDrawable) view.getBackground()).setColor(Color.parseColor(color));
    }

    //设置边框
    public static void setStrokeColor(View view, int width, int color) {
        ((GradientDrawable) view.getBackground()).setStroke(width, color);
    }

    //设置图片着色
    public static void setImageColor(ImageView imageView, int color) {
        // ImageView.setColorFilter(int) tints in SRC_ATOP mode, so the color replaces the image's
        // colors while its transparency is kept.
        imageView.setColorFilter(imageView.getResources().getColor(color));
    }

    //设置图片着色
    public static void setImageColor(ImageView imageView, String color) {
        imageView.setColorFilter(Color.parseColor(color));
    }

    //设置图片着色
    public static void setImageColor(ImageView imageView, String color, PorterDuff.Mode mode) {
        // The caller chooses the blending mode here, unlike the other tint overloads.
        imageView.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), mode));
    }

    //设置图片着色
    public static void setImageColorGray(ImageView imageView, int color) {
        // Unlike setImageColor(ImageView, int), the value is applied directly as a color, not
        // looked up as a resource ID.
        imageView.setColorFilter(color);
    }

    //设置图片着色
    public static void setImageColorDefeault(ImageView imageView, String color) {
        imageView.setColorFilter(Color.parseColor(color));
    }

    //设置背景色
    public static void setViewBackground(View view) {
        // Always applies the app's main_color resource.
        view.setBackgroundColor(view.getResources().getColor(R.color.main_color));
    }

    //设置边框同背景色
    public static void setstrokeAndBackground(View view, int color, int width) {
        ((GradientDrawable) view.getBackground()).setStroke(width, view.getResources().getColor(color));
        ((GradientDrawable) view.getBackground()).setColor(view.getResources().getColor(color));
    }

    //清除图片着色
    public static void setImageColorNull(ImageView imageView) {
        // A null filter removes any tint that the methods above have set.
        imageView.setColorFilter(null);
    }
}
