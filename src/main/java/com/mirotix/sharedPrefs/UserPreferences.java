/*
 * Stores the user's session and profile values in a private SharedPreferences file: login state,
 * email, name, id, login URL, token, session id, profile image and its changed flag, notification
 * count and theme. Every setter reuses the one Editor made in the constructor and commits
 * synchronously. clearTheme instead opens a fresh editor and applies asynchronously. A missing key
 * falls back to a default: 0 for login, false for the image flag, "0" for the count, a fixed theme
 * name, and an empty string for the rest.
 */
package com.mirotix.sharedPrefs;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreferences {

    private static final String SHARED_PREF_USER="SHARED_PREF_TATA_USER";
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private static final String USER_DATA="USER_DATA";
    private static final String USER_EMAIL="USER_EMAIL";
    private static final String USER_NAME="USER_NAME";
    private static final String LOGIN_URL="LOGIN_URL";
    private static final String USER_ID="USER_ID";
    private static final String PROFILE_IMAGE="PROFILE_IMAGE";
    private static final String PROFILE_IMAGE_CHANGE="PROFILE_IMAGE_CHANGE";
    private static final String LOGIN="LOGIN";
    private static final String TOKEN="TOKEN";
    private static final String SESSION_ID="SESSION_ID";
    private static final String NOTIFICATION_COUNT="NOTIFICATION_COUNT";
    private static final String THEME="THEME";




    public UserPreferences(Context context){
         sharedPref= context.getSharedPreferences(SHARED_PREF_USER,Context.MODE_PRIVATE);
         editor=sharedPref.edit();
    }

    /**
     * Returns 0 until setUserLoggedIn has stored a value; any int stored comes back unchanged.
     */
    public int getUserLoggedIn(){
        return sharedPref.getInt(LOGIN,0);
    }

    public void setUserLoggedIn(int status){
        editor.putInt(LOGIN,status);
        editor.commit();
    }
    public String getUserEmail(){
        return sharedPref.getString(USER_EMAIL,"");
    }

    public void setUserEmail(String userEmail){
        editor.putString(USER_EMAIL,userEmail);
        editor.commit();
    }

    public String getUserName(){
        return sharedPref.getString(USER_NAME,"");
    }

    public void setUserName(String userName){
        editor.putString(USER_NAME,userName);
        editor.commit();
    }

    public String getProfileImage(){
        return sharedPref.getString(PROFILE_IMAGE,"");
    }


    /**
     * The boxed Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public void setProfileImageChanged(Boolean status){
        editor.putBoolean(PROFILE_IMAGE_CHANGE,status);
        editor.commit();
    }

    public boolean getProfileImageChanged(){
        return sharedPref.getBoolean(PROFILE_IMAGE_CHANGE,false);
    }

    public void setProfileImage(String profileImage){
        editor.putString(PROFILE_IMAGE,profileImage);
        editor.commit();
    }

    public String getUserId(){
        return sharedPref.getString(USER_ID,"");

    }
    public void  setUserId(String userId){
        editor.putString(USER_ID,userId);
        editor.commit();
    }

    public String getLoginUrl(){
        return sharedPref.getString(LOGIN_URL,"");
    }
    public void  setLoginUrl(String loginurl){
        editor.putString(LOGIN_URL,loginurl);
        editor.commit();
    }

    public String getToken(){
        return sharedPref.getString(TOKEN,"");
    }
    public void  setToken(String token){
        editor.putString(TOKEN,token);
        editor.commit();
    }

    public String getSessionId(){
        return sharedPref.getString(SESSION_ID,"");
    }
    public void  setSessionId(String sessionId){
        editor.putString(SESSION_ID,sessionId);
        editor.commit();
    }
    /**
     * The count is kept as text, so callers must parse it themselves.
     */
    public String getNotificationCount(){
        return sharedPref.getString(NOTIFICATION_COUNT,"0");
    }
    public void  setNotificationCount(String count){
        editor.putString(NOTIFICATION_COUNT,count);
        editor.commit();
    }

    public String getTheme(){
        return sharedPref.getString(THEME,"default_theme");
    }

    public void setTheme(String theme){
        editor.putString(THEME,theme);
        editor.commit();
    }
    public void clearTheme(){
        // The new editor's apply() makes the removal visible to getTheme immediately and writes it
        // to disk in the background; getTheme then returns "default_theme" again.
        sharedPref.edit().remove(THEME).apply();
    }
    /**
     * Wipes every key in this file, including the theme, so all getters return their defaults;
     * UserDataPreferences is a separate file and is left untouched.
     */
    public void clearUserPreference(){
        editor.clear();
        editor.commit();
    }

}
