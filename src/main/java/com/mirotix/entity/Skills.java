/*
 * Holds a list of professional skills, each pairing an integer id with a skill name.
 */
package com.mirotix.entity;

import java.util.List;

public class Skills {

    public static class GetAllProfileProfessionalSkillsResult{

        public int Id;
        public String Skill_name;
    }

    public List<GetAllProfileProfessionalSkillsResult> GetAll_ProfileProfessionalSkillsResult;
}
