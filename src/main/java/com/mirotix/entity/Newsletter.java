/*
 * Holds a newsletter response: message, status and a list of entries, each with a URL, an integer
 * id, and FNdate, month, year and week kept as text.
 */
package com.mirotix.entity;

import java.util.List;

public class Newsletter {

    public GetNewsLetterResult GetNewsLetterResult;

    public class GetNewsLetterResult {

        public class ObjNewsLetter {
            public String URL;
            public int TataNewLetterID;
            public String FNdate;
            public String Month;
            public String Year;
            public String Week;
        }

        public List<ObjNewsLetter> objNewsLetter;
        public String Message;
        public String status;
    }
}
