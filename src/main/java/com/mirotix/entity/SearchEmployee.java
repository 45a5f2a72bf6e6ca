/*
 * Holds employee search results: message, status and a list of employees with name, company,
 * designation, function, city, joining date and email. All three levels implement Serializable,
 * and because the nested classes are inner classes, each nested item also carries its enclosing
 * object when serialized.
 */
package com.mirotix.entity;

import java.io.Serializable;
import java.util.List;

public class SearchEmployee implements Serializable {

    public SearchEmployeeResultBean SearchEmployeeResult;

    public class SearchEmployeeResultBean implements Serializable
    {

        public class EmployeesBean implements Serializable {
            public String Name;
            public String Company;
            public String Designation;
            public String Function;
            public String City;
            public String doj;
            public String EmailID;
        }

        public List<EmployeesBean> Employees;
        public String Message;
        public String status;
    }
}
