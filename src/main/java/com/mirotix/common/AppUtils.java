/*
 * Gathers styling helpers driven by the theme key stored in UserPreferences, plus an MD5 hex
 * helper. setProfileTheme maps that key to a style resource, and getThemeColor maps it to a color
 * that setBackgroundColor and the setTint methods apply to views and drawables. Each call rereads
 * the preference, so a changed key takes effect on the next call.
 */
package com.mirotix.common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;

import com.mirotix.R;
import com.mirotix.sharedPrefs.UserPreferences;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtils {

    private Context context;
    private UserPreferences userPreferences;

    public AppUtils(Context context) {
        this.context = context;
        userPreferences = new UserPreferences(context);
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns lowercase hex, two
     * characters per digest byte, 32 in all for MD5's 16 bytes. A missing MD5 provider is caught
     * and printed here rather than thrown to the caller.
     */
    public String md5(String s) throws NoSuchAlgorithmException {
        String digest = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(s.getBytes());
            byte[] messageDigest = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0 to 255 before formatting. For
                // example, byte -1 becomes 255 and gives "ff", and byte 10 gives "a", which the
                // loop pads to "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            digest = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digest;
    }

    /**
     * Returns the style resource for the stored key; default_theme, custom_theme and any unlisted
     * key all keep AppTheme. A String switch throws NullPointerException on a null key, so
     * getTheme must return a string.
     */
    public int setProfileTheme() {

        int theme = R.style.AppTheme;
        switch (userPreferences.getTheme()) {
            case "default_theme":
                break;
            case "indian_yellow_theme":
                theme = R.style.Indian;
                break;
            case "roman_theme":
                theme = R.style.Roman;
                break;
            case "curious_blue_theme":
                theme = R.style.Curious;
                break;
            case "asparagus_green_theme":
                theme = R.style.Asparagus;
                break;
            case "shakespeare_theme":
                theme = R.style.Shakespeare;
                break;
            case "verdigris_theme":
                theme = R.style.Verdigris;
                break;
            case "custom_theme":
                break;
        }
        return theme;
    }

    /**
     * Returns the theme's resolved color value. Any key without its own color falls back
     * to colorPrimary.
     */
    public int getThemeColor() {

        int color;
        switch (userPreferences.getTheme()) {
            case "default_theme":
                color = ContextCompat.getColor(context, R.color.colorPrimary);
                break;
            case "indian_yellow_theme":
                color = ContextCompat.getColor(context, R.color.indian_yellow_theme);
                break;
            case "roman_theme":
                color = ContextCompat.getColor(context, R.color.roman_theme);
                break;
            case "curious_blue_theme":
                color = ContextCompat.getColor(context, R.color.curious_blue_theme);
                break;
            case "asparagus_green_theme":
                color = ContextCompat.getColor(context, R.color.asparagus_green_theme);
                break;
            case "shakespeare_theme":
                color = ContextCompat.getColor(context, R.color.shakespeare_theme);
                break;
            case "verdigris_theme":
                color = ContextCompat.getColor(context, R.color.verdigris_theme);
                break;
            case "custom_theme":
                color = ContextCompat.getColor(context, R.color.colorPrimary);
                break;
            default:
                color = ContextCompat.getColor(context, R.color.colorPrimary);
                break;
        }
        return color;
    }

    public void setBackgroundColor(View view) {
        int color = getThemeColor();
        Drawable background = view.getBackground();

        // Shape and gradient backgrounds are recolored in place so their outline and corners stay.
        // Any other background, including none, is replaced by a flat color.
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(color);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }

    public void setTint(ImageView imageView) {

        Drawable drawable = imageView.getDrawable();
        // The wrapped drawable may be a different object, so the tinted result is set back on the
        // ImageView at the end.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, getThemeColor());
        // MULTIPLY scales each source channel by the tint, so white areas take the theme color and
        // black stays black. For example, a channel of 255 under a tint channel of 128 comes out
        // as 128.
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.MULTIPLY);
        imageView.setImageDrawable(drawable);
    }

    public void setTint(Drawable drawable) {
        drawable = DrawableCompat.wrap(drawable);
        if (drawable != null) {
            DrawableCompat.setTint(drawable, getThemeColor());
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.MULTIPLY);
        }
    }

    public void setTint_A(Drawable drawable) {
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, getThemeColor());
        // OVERLAY multiplies dark source areas and screens light ones, instead of multiplying
        // throughout as the other tint methods do.
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.OVERLAY);
    }

    public void setTintWithRes(ImageView imageView, int colorResId) {
        // Uses a fixed color resource instead of the theme color. The single-argument
        // setColorFilter applies it in SRC_ATOP mode, so opaque pixels take the flat color.
        imageView.setColorFilter(ContextCompat.getColor(context, colorResId));
    }
}
