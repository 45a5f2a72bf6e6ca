/*
 * Holds a bare list of employees for tagging, each with an int id, a user name and an email
 * address.
 */
package com.mirotix.entity;

import java.util.List;

public class EmployeeTag {


    public List<GetEmployeesForTaggingResultBean> GetEmployeesForTaggingResult;

    public static class GetEmployeesForTaggingResultBean {

        public int EmployeeID;
        public String EmployeeUserName;
        public String EmailID;
    }
}
