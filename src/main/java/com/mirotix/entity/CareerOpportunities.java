/*
 * Holds a jobs response: status, message and a list, held in the lowercase field jobs, of entries
 * with a title, a company and an exit URL.
 */
package com.mirotix.entity;

import java.util.List;

public class CareerOpportunities {

    public GetCareerJobsResult GetCareerJobsResult;
    public class GetCareerJobsResult {

        public String status;

        public String Message;

        public List<Jobs> jobs;

        public class Jobs {
            public String Title;
            public String Company;
            public String ExitURL;
        }
    }
}
