/*
 * Holds a list of qualifications, each pairing an integer id with a name.
 */
package com.mirotix.entity;

import java.util.List;

public class Qualifications {

    public static class GetAllQualificationResult {
        public int Id;
        public String Qualification_name;
    }

    public List<GetAllQualificationResult> GetAll_QualificationResult;
}
