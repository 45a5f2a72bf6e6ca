/*
 * Holds a user profile. The same GetprofileResult type serves two fields, getprofileResult and
 * update_profile_detailsResult, so fetch and update results share one shape, and whichever field
 * is unset stays null. The result holds a single previous-company record, lists of education
 * entries, subscriptions, interests and professional skills, and flat personal, job and account
 * fields.
 */
package com.mirotix.entity;

import java.util.List;

public class Profile {

    public GetprofileResult getprofileResult;
    public GetprofileResult update_profile_detailsResult;

    public class GetprofileResult
    {


        public class Previous_company
        {
            public String Function;
            public String Company_id;
            public String Join_date;
            public String Other_function;
            public String Designation;
            public String Leave_date;
            public String Company;
            public String Level;
            public String Id;
            /**
             * isDelete is a String here, while EducationList.isDelete is a boolean, so the two
             * marks are read and set differently.
             */
            public String isDelete;
        }

        public class EducationList
        {

            public String Year_of_graduation;
            public String Other_Qualification;
            public String Qualification_id;
            public String Major_skill;
            public String Id;
            public String Qualification;
            public String Institute;
            public boolean isDelete;
        }

        public class Subscriptions_list
        {
            public String Subscription_name;
            public int Id;
            /**
             * IsSubscribed is text in this list, whereas Subscriptions.GetAllSubscriptionsResult
             * keeps it as a boolean.
             */
            public String IsSubscribed;
        }

        /**
         * Only one previous company is held, whereas education entries form a list.
         */
        public Previous_company Previous_company;

        public List<EducationList> Education_list;

        public List<Subscriptions_list> Subscriptions_list;
        public List<String> Interests;
        public List<String> ProfessionalSkills;


        public String Pincode;
        public String EmployeeUserName;
        public String State;
        public String Telephone;
        public String policy;
        public String UpdatedDate;
        public String FirstName;
        public String About_me;
        public String Theme_Image;
        public String Level;
        public String Function;
        /**
         * This is an int, so an absent value reads as 0 rather than null; the same holds for
         * EmployeeID.
         */
        public int Percent_profile_complete;
        public int EmployeeID;
        public String address;
        public String LastName;
        public String Mobile;
        public String doj_tatagroup;
        public String City;
        public String Salutation;
        public String Country;
        public String Birth_date;
        public String OtherProfessionalSkills;
        public String Imagepath;
        public String doj;
        public String Designation;
        public String CreatedDate;
        public String OldEmailID;
        public String EmailID;
        public String OtherFunction;
        public String Company;
        public String Alternate_EmailId;
        public String Password;
        public String DeletedDate;
        public boolean IsBlogCreated;
        public String OtherCity;
        public String OtherInterest;
        public String Message;
        public String status;


        public String Theme;


    }
}
