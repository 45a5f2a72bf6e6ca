// Stands in for the portal's web service: the Bargain Corner classified ads.
package portal;

import static portal.PortalServer.array;
import static portal.PortalServer.copy;
import static portal.PortalServer.date;
import static portal.PortalServer.is;
import static portal.PortalServer.matches;
import static portal.PortalServer.obj;
import static portal.PortalServer.set;
import static portal.PortalServer.slice;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

final class Bargain {

    /** Search filter key to ad field; a filter holds one value or a comma list. */
    private static final String[][] FILTERS = {{"PubStrNoOfRooms", "PubStrNoOfRooms"}, {"PubStrfurnished", "PubStrfurnished"},
            {"PubStrCondition", "PubStrCondition"}, {"age_grp", "PubStrAgeGroup"}, {"PubStrBrand", "PubStrBrand"}, {"PubStrMaterialType", "PubStrMaterialType"}};

    /** Price bounds [from, to) of the search price ranges 1..4 (PubListSearchPrice in the app's json/bargain_constants.json). */
    private static final double[][] PRICES = {{0, 5000}, {5000, 25000}, {25000, 100000}, {100000, Double.MAX_VALUE}};

    /** The coded fields that the ad detail screen shows, each with its names for ids 1, 2, ... (as json/bargain_constants.json in the app). */
    private static final String[][] NAMES = {{"PubStrNoOfRooms", "1 Room", "2 Rooms", "3 Rooms", "4 or more Rooms"},
            {"PubStrfurnished", "Fully Furnished", "Semi Furnished", "Unfurnished"},
            {"PubStrAgeGroup", "0 to 2 years", "3 to 5 years", "6 to 10 years", "Above 10 years"},
            {"PubStrMaterialType", "Wood", "Metal", "Plastic", "Glass"}, {"PubStrFuelType", "Petrol", "Diesel", "CNG", "Electric"},
            {"PubStrOS", "Android", "iOS", "Other"}, {"PubStrAccessories", "Yes", "No"}};

    private Bargain() {
    }

    static void register(PortalServer s) {
        s.on("BargainCornerIndex", c -> {
            c.user();
            JSONArray parents = new JSONArray();
            for (JSONObject category : s.where("bargain_categories", k -> k.optInt("PubIntCategoryParentId") == 0)) {
                int count = s.where("bargain_ads", a -> a.optString("PubIntCategoryParentId").equals(category.optString("PubIntCategoryId"))).size();
                parents.put(set(set(copy(category), "PubIntAddCount", count), "PubIntStatus", 1));
            }
            return reply(2, "", "PubListCategory", parents, "PubListLocation", array(s.list("bargain_locations")));
        });
        s.on("BargainCornerGetCategories", c -> {
            c.user();
            String parent = filter(c.body, "PubListCategory").optString("PubIntCategoryParentId");
            List<JSONObject> subs = s.where("bargain_categories", k -> k.optString("PubIntCategoryParentId").equals(parent) && !parent.equals("0"));
            return subs.isEmpty() && !parent.equals("0") ? reply(0, "Category " + parent + " has no sub-categories") : reply(2, "", "PubListCategory", array(subs));
        });
        s.on("BargainCornerSearch", c -> {
            c.user();
            JSONObject master = master(c.body), f = filter(c.body, "PubListCategory"), place = filter(c.body, "PubListLocation");
            String location = place.optInt("PubIntLocationId") > 0
                    ? s.lookup("bargain_locations", "PubIntLocationId", place.optString("PubIntLocationId"), "PubStrLocationName")
                    : place.optString("PubStrLocationName");
            List<JSONObject> ads = s.where("bargain_ads", a -> is(a, "PubIntCategoryParentId", f.optString("PubIntCategoryParentId"))
                    && is(a, "PubIntCategoryId", f.optString("PubIntCategoryId")) && is(a, "PubStrLocation", location)
                    && matches(a, master.optString("PubStrSearchText").trim(), "PubStrTitle", "PubStrDescription", "PubStrBrand", "PubStrModelName")
                    && filtered(a, f));
            int size = master.optInt("PubIntPageSize") > 0 ? master.optInt("PubIntPageSize") : 10;
            JSONArray page = slice(ads, master.optInt("PubIntPageIndex") * size, size);
            for (int i = 0; i < page.length(); i++) {
                page.put(i, item(s, page.getJSONObject(i)));
            }
            JSONArray places = new JSONArray();
            for (JSONObject l : s.list("bargain_locations")) {
                places.put(obj("PubStrLocationName", l.optString("PubStrLocationName")));
            }
            return page.length() == 0 ? reply(1, ads.isEmpty() ? "No ads match your search" : "No more ads")
                    : reply(2, "", "PubIntPageSize", size, "PubListSearch", page, "PubListLocation", places);
        });
        s.on("BargainCornerAdDetails", c -> {
            c.user();
            JSONObject ad = s.find("bargain_ads", "PubIntAddPostId", filter(c.body, "PubListCategory").optString("PubIntAddPostId"));
            if (ad == null) {
                return reply(0, "This ad is no longer available");
            }
            JSONObject seller = s.find("employees", "EmployeeID", ad.optString("_EmployeeID"));
            JSONArray similar = new JSONArray();
            for (JSONObject other : s.where("bargain_ads", a -> a != ad && a.optString("PubIntCategoryParentId").equals(ad.optString("PubIntCategoryParentId")))) {
                if (similar.length() < 4) {
                    similar.put(item(s, other));
                }
            }
            return reply(2, "", "PubListEmployeeDetails", new JSONArray().put(obj("EmployeeID", seller.optString("EmployeeID"),
                    "Username", People.name(seller), "EmailID", seller.optString("EmailID"), "Mobile", seller.optString("Mobile"),
                    "Phone", seller.optString("Telephone", seller.optString("Mobile")), "Address1", seller.optString("address"),
                    "City", seller.optString("City"),
                    "State", seller.optString("State"), "Pincode", seller.optString("Pincode"), "CompanyID", seller.optString("Company"),
                    "CompanyName", s.lookup("companies", "CompanyID", seller.optString("Company"), "CompanyName"),
                    "Country", s.lookup("countries", "CountryID", seller.optString("Country"), "CountryName"))),
                    "PubListCategory", new JSONArray().put(set(set(set(named(copy(ad)), "PubStrCategoryName",
                            s.lookup("bargain_categories", "PubIntCategoryId", ad.optString("PubIntCategoryId"), "PubStrCategoryName")),
                            "PubStrAddedOn", date(ad).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US))), "PubIntStatus", 1)),
                    "PubListSearch", similar);
        });
        s.on("BargainCornerPostAdd", c -> {
            JSONObject e = c.user(), ad = filter(c.body, "PubListCategory");
            JSONObject sub = s.find("bargain_categories", "PubIntCategoryId", ad.optString("PubIntCategoryId"));
            JSONArray images = ad.optJSONArray("PubListImages") == null ? new JSONArray() : ad.optJSONArray("PubListImages");
            String message = ad.optString("PubStrTitle").trim().isEmpty() ? "Please enter a title"
                    : sub == null || !sub.optString("PubIntCategoryParentId").equals(ad.optString("PubIntCategoryParentId")) ? "Please choose a category"
                    : Photos.missingImage(s, images, "PubStrImageName");
            if (message != null) {
                return reply(0, message);
            }
            s.list("bargain_ads").add(0, set(set(set(copy(ad), "PubIntAddPostId", s.nextId("bargain_ads", "PubIntAddPostId")),
                    "_EmployeeID", e.optString("EmployeeID")), "_date", s.today.toString()));
            return reply(2, "Your ad has been posted");
        });
        s.on("BargainCornerSaveAddImages", c -> {
            c.user();
            if (c.file == null) {
                return reply(0, "Please choose an image");
            }
            s.files.put(c.fileName, c.file);
            return reply(2, "Image saved");
        });
    }

    /** {"Status":status,"Message":message} with empty lists, then more. */
    private static JSONObject reply(int status, String message, Object... more) {
        JSONObject out = obj("Status", status, "Message", message, "PubListCategory", new JSONArray(), "PubListLocation", new JSONArray(),
                "PubListEmployeeDetails", new JSONArray(), "PubListSearch", new JSONArray());
        for (int i = 0; i < more.length; i += 2) {
            set(out, (String) more[i], more[i + 1]);
        }
        return out;
    }

    private static JSONObject master(JSONObject body) {
        JSONObject master = body.optJSONObject("Objbargainmaster");
        return master == null ? new JSONObject() : master;
    }

    /** The first element of Objbargainmaster's list, or {}. */
    private static JSONObject filter(JSONObject body, String list) {
        JSONArray items = master(body).optJSONArray(list);
        return items == null || items.optJSONObject(0) == null ? new JSONObject() : items.optJSONObject(0);
    }

    private static boolean filtered(JSONObject ad, JSONObject f) {
        for (String[] filter : FILTERS) {
            String wanted = f.optString(filter[0]).trim();
            if (!wanted.isEmpty() && !("," + wanted.toLowerCase(Locale.US) + ",").contains("," + ad.optString(filter[1]).toLowerCase(Locale.US) + ",")) {
                return false;
            }
        }
        String range = f.optString("PubIntPricesearch").trim(), price = ad.optString("PubStrPrice").replace(",", "").trim();
        if (range.isEmpty() || range.equals("0")) {
            return true;
        }
        double[] bounds = PRICES[Integer.parseInt(range) - 1];
        return !ad.optBoolean("PubBoolIsPriceOnRequest") && price.matches("\\d+(\\.\\d+)?")
                && Double.parseDouble(price) >= bounds[0] && Double.parseDouble(price) < bounds[1];
    }

    /** The ad with the ids of its coded fields replaced by their names; a value that is no id stays. */
    private static JSONObject named(JSONObject ad) {
        for (String[] names : NAMES) {
            int id = ad.optInt(names[0]);
            if (id > 0 && id < names.length) {
                set(ad, names[0], names[id]);
            }
        }
        return ad;
    }

    /** An ad as the search list shows it; PubIntCategoryId is the parent, as the detail request sends it back. */
    private static JSONObject item(PortalServer s, JSONObject ad) {
        JSONArray images = ad.optJSONArray("PubListImages");
        return obj("PubIntPostId", ad.optInt("PubIntAddPostId"), "PubIntId", ad.optInt("PubIntAddPostId"),
                "PubIntCategoryId", ad.optInt("PubIntCategoryParentId"), "PubIntSubCategoryId", ad.optInt("PubIntCategoryId"),
                "PubStrCategoryName", s.lookup("bargain_categories", "PubIntCategoryId", ad.optString("PubIntCategoryParentId"), "PubStrCategoryName"),
                "PubStrSubCategoryName", s.lookup("bargain_categories", "PubIntCategoryId", ad.optString("PubIntCategoryId"), "PubStrCategoryName"),
                "PubStrTitle", ad.optString("PubStrTitle"), "PubStrDescription", ad.optString("PubStrDescription"),
                "PubStrPrice", ad.optString("PubStrPrice"), "PubStrCurrency", ad.optString("PubStrCurrency"),
                "PubBoolIsPriceOnRequest", ad.optBoolean("PubBoolIsPriceOnRequest"), "PubBoolIsNegotiable", ad.optBoolean("PubBoolIsNegotiable"),
                "PubStrLocality", ad.optString("PubStrLocality"), "PubStrAddress", ad.optString("PubStrAddress"),
                "PubStrYearsUsed", ad.optString("PubStrYearsUsed"), "PubIntStatus", 1, "ImgCount", images == null ? 0 : images.length(),
                "PubImagePath", images == null || images.length() == 0 ? "" : images.optJSONObject(0).optString("PubStrImageName"),
                "PubDateCreatedDate", date(ad).atTime(12, 0).format(DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US)));
    }
}
