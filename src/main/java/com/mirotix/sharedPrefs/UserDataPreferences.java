/*
 * Persists a remember-me flag, a user name and a password in a private SharedPreferences file,
 * which is a different file from the one UserPreferences opens. The constructor opens the file and
 * keeps one Editor. Every setter puts its value and commits synchronously, so it blocks until the
 * write completes. Getters return false or null for a key that was never written.
 */
package com.mirotix.sharedPrefs;

import android.content.Context;
import android.content.SharedPreferences;

public class UserDataPreferences {

    private static final String SHARED_PREF_USER_DATA="SHARED_PREF_TATA_USER_DATA";
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private static  final String REMEMBER_ME="REMEMBER_ME";
    private static final String USER_PASSWORD="USER_PASSWORD";
    private static final String USER_NAME="USER_NAME_LOGIN";



    public UserDataPreferences(Context context){
         sharedPref= context.getSharedPreferences(SHARED_PREF_USER_DATA,Context.MODE_PRIVATE);
         editor=sharedPref.edit();
    }

    public boolean isRemembered(){
        return sharedPref.getBoolean(REMEMBER_ME,false);
    }

    public void setRemembered(boolean status){
        editor.putBoolean(REMEMBER_ME,status);
        editor.commit();
    }
    public String getUserPassword(){
        return sharedPref.getString(USER_PASSWORD,null);
    }

    public void setUserPassword(String userPassword){
        editor.putString(USER_PASSWORD,userPassword);
        editor.commit();
    }

    public String getUserName(){
        return sharedPref.getString(USER_NAME,null);
    }

    public void setUserName(String userName){
        editor.putString(USER_NAME,userName);
        editor.commit();
    }
    /**
     * Removes all three keys from this file only, so the getters fall back to false and null; the
     * values in UserPreferences stay as they are.
     */
    public void clearUserPreference(){
        editor.clear();
        editor.commit();
    }
}
