/*
 * Holds a login response: a result with status and message text plus one nested detail object
 * carrying the employee id, username, image path, authentication token, session id and two links.
 */
package com.mirotix.entity;

public class Login {

    public AuthenticationResult AuthenticationResult;

    public class AuthenticationResult {

        public class LoginDetail
        {
            public String EmployeeID;
            public String Username;
            public String Imagepath;
            public String AuthenticationToken;
            public String SessionID;
            public String ProfileLink;
            public String loginurl;
        }

        public LoginDetail LoginDetail;
        public String status;
        public String Message;
    }
}
