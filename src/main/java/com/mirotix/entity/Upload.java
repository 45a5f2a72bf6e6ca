/*
 * Holds an upload reply: one nested object with result, status and message text.
 */
package com.mirotix.entity;

public class Upload {

    public D d;

    public static class D
    {
        public String result;
        public String status;
        public String Message;
    }

}
