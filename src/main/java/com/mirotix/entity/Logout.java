/*
 * Holds a logout response whose nested result carries only status and message text.
 */
package com.mirotix.entity;

public class Logout
{
    public LogoutResult LogoutResult;

    public class LogoutResult
    {
        public String status;
        public String Message;
    }


}
