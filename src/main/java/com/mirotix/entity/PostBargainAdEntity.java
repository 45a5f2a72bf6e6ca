/*
 * Describes a bargain advertisement: a master record with employee identity, email, an error
 * number and message, page size, page index, search text and a list of category entries. Each
 * entry holds price, location and item details as text, price flags, integer category and parent
 * ids, and a list of images, each marked default or not. Every nested class here is static, so
 * each can be created without an enclosing instance.
 */
package com.mirotix.entity;

import java.util.List;

public class PostBargainAdEntity {

    public ObjbargainmasterBean Objbargainmaster;

    public static class ObjbargainmasterBean {

        public String EmployeeID;
        public String Username;
        public String EmailID;
        /**
         * PubIntErrorNo defaults to 0 and PubStrErrorMsg to null until they are assigned.
         */
        public int PubIntErrorNo;
        public String PubStrErrorMsg;
        public int PubIntPageSize;
        public String PubStrSearchText;
        public int PubIntPageIndex;
        public List<PubListCategoryBean> PubListCategory;

        public static class PubListCategoryBean {

            public String PubStrLocality;
            public String PubStrCurrency;
            public String PubStrPrice;
            public boolean PubBoolIsPriceOnRequest;
            public boolean PubBoolIsNegotiable;
            public String PubStrLocation;
            public String PubStrArea;
            public String PubStrAddress;
            public String PubStrTitle;
            public String PubStrBookName;
            public String PubStrAuthorName;
            public String PubStrBookPublisher;
            public String PubStrDescription;
            public String PubStrKMs;
            public String PubStrCondition;
            public String PubStrYearsUsed;
            public String PubStrAccessories;
            public String PubStrBrand;
            public String PubStrModelName;
            public String PubStrRAM;
            public String PubStrScreenSize;
            public String PubStrOS;
            public String PubStrPeriferals;
            public String PubStrMileage;
            public String PubStrFuelType;
            public String PubStrAgeGroup;
            public String PubStrMaterialType;
            public String PubStrAccessoriesType;
            public String PubStrColor;
            public String PubStrNoOfSim;
            public String PubStrfurnished;
            public String PubStrNoOfRooms;
            public int PubIntCategoryId;
            /**
             * Both category ids are ints that default to 0, so an unset parent id reads as 0
             * rather than null.
             */
            public int PubIntCategoryParentId;
            public List<PubListImagesBean> PubListImages;

            public static class PubListImagesBean {

                public String PubStrImageName;
                public boolean PubBoolIsDefault;
            }
        }
    }
}
