/*
 * Holds a status-and-message reply plus employee and count values as Strings, under the field
 * intragroupResult.
 */
package com.mirotix.entity;

public class ChangeEmail {

    public IntragroupResult intragroupResult;
    public class IntragroupResult {

        public String status;

        public String Message;

        public String EmployeeID;
        public String Username;
        public String count;
        public String Sucess;
        public String Failure;
    }
}
