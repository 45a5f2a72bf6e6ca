/*
 * Holds the lookup lists of the bargain section: one result with seventeen lists, one per kind of
 * option such as fuel type, RAM or furnishing. Every element class has the same three String
 * fields (an id, a display name and PubStrConstantFor), yet each is a distinct inner class.
 * Because of that, the lists cannot be assigned to one another or handled by one typed helper
 * without a common type.
 */
package com.mirotix.entity;

import java.util.List;

public class BargainCornerConstant {

    public GetBargainConstantsResultBean GetBargainConstantsResult;
    public class GetBargainConstantsResultBean {

        /**
         * Unlike most results in this package, this one has no status or message field; each list
         * reads null until it is set.
         */
        public List<PubListFuelTypeBean> PubListFuelType;
        public List<PubListOSBean> PubListOS;
        public List<PubListRAMBean> PubListRAM;
        public List<PubListScreenBean> PubListScreen;
        public List<PubListRoomTypeBean> PubListRoomType;
        public List<PubListMobileAccTypeBean> PubListMobileAccType;
        public List<PubListElecAccessoriesBean> PubListElecAccessories;
        public List<PubListElecPeriferalsBean> PubListElecPeriferals;
        public List<PubListMobileaccessoriesBean> PubListMobileaccessories;
        public List<PubListMusicalInstrumentsBean> PubListMusicalInstruments;
        /**
         * PubListPrice and PubListSearchPrice are separate lists with identical element fields,
         * and nothing in this class relates an entry of one to an entry of the other.
         */
        public List<PubListPriceBean> PubListPrice;
        public List<PubListSearchConditionBean> PubListSearchCondition;
        public List<PubListSearchPriceBean> PubListSearchPrice;
        public List<PubListSearchAgeGroupBean> PubListSearchAgeGroup;
        public List<PubListSearchMaterialBean> PubListSearchMaterial;
        public List<PubListSearchFurnishedBean> PubListSearchFurnished;
        public List<PubListVehicalAccessoriesBean> PubListVehicalAccessories;






        /**
         * Id is a String, so matching it against an int id elsewhere needs a conversion, for
         * example "3" against 3.
         */
        public class PubListPriceBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }

        public class PubListOSBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }

        public class PubListSearchAgeGroupBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }

        public class PubListSearchMaterialBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }

        public class PubListSearchFurnishedBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }
        public class PubListVehicalAccessoriesBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }

        public class PubListElecAccessoriesBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }

        /**
         * Same three fields as every other element class here; copying between two of them means
         * copying Id, Name and PubStrConstantFor by hand.
         */
        public class PubListElecPeriferalsBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }

        public class PubListRAMBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }

        public class PubListRoomTypeBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }

        /**
         * PubListMobileAccTypeBean and PubListMobileaccessoriesBean back two separate lists with
         * the same field layout, so each list has to be chosen by its exact field name.
         */
        public class PubListMobileAccTypeBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }

        public class PubListMobileaccessoriesBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }

        public class PubListMusicalInstrumentsBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }

        public class PubListSearchPriceBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }

        public class PubListScreenBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }

        public class PubListSearchConditionBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }

        /**
         * Like the rest, all three fields default to null when never set.
         */
        public class PubListFuelTypeBean {

            public String Id;
            public String Name;

            public String PubStrConstantFor;
        }
    }
}
