// Stands in for the portal's web service: accounts, sessions, profiles, lookup tables, notifications and colleagues.
package portal;

import static portal.PortalServer.array;
import static portal.PortalServer.copy;
import static portal.PortalServer.is;
import static portal.PortalServer.matches;
import static portal.PortalServer.obj;
import static portal.PortalServer.page;
import static portal.PortalServer.set;
import static portal.PortalServer.status;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class People {

    /** The Emp keys each simple update_profile_details changetype may set. */
    private static final Map<String, String> PROFILE_FIELDS = Map.of(
            "aboutme", "About_me", "designation", "Designation", "theme", "Theme", "profilepicture", "Imagepath",
            "personal_information", "FirstName LastName Birth_date Telephone Mobile Alternate_EmailId Interests OtherInterest",
            "professional_information", "Designation Function OtherFunction doj_tatagroup doj Country State City OtherCity address Level"
                    + " Pincode ProfessionalSkills OtherProfessionalSkills");
    /** Fields that count towards Percent_profile_complete. */
    private static final String[] COMPLETE = ("FirstName LastName Designation About_me Imagepath Birth_date Mobile Company Function Level"
            + " doj address City Pincode Interests ProfessionalSkills Education_list").split(" ");
    /** The Emp keys register and intragroup store. */
    private static final String[] ACCOUNT_FIELDS = ("Salutation FirstName LastName Birth_date Designation Company address Country State City"
            + " OtherCity Telephone Mobile EmailID doj Function OtherFunction Level Pincode").split(" ");

    private People() {
    }

    static String name(JSONObject employee) {
        return (employee.optString("FirstName") + " " + employee.optString("LastName")).trim();
    }

    static void register(PortalServer s) {
        s.on("Authentication", c -> {
            JSONObject e = s.find("employees", "EmailID", c.str("UserName"));
            if (e == null || !e.optString("_Password").equals(c.body.optString("Password"))) {
                return status("0", "Invalid e-mail ID or password");
            }
            if (!e.optBoolean("_Active")) {
                return status("0", "Your account is deactivated. Please reactivate it first.");
            }
            String session = s.openSession(e);
            return status("2", "Login successful", "LoginDetail", obj("EmployeeID", e.optString("EmployeeID"), "Username", name(e),
                    "Imagepath", e.optString("Imagepath"), "AuthenticationToken", s.sessions.get(session)[0], "SessionID", session,
                    "ProfileLink", "https://www.portal.example/profile/" + e.optString("EmployeeID"), "loginurl", "https://www.portal.example/"));
        });
        s.on("Logout", c -> {
            c.user();
            s.sessions.remove(c.header("SessionID"));
            return status("2", "You have been logged out");
        });
        s.on("newuser", c -> {
            JSONObject emp = c.body.optJSONObject("Emp");
            String missing = emp == null ? "details" : missing(emp, "FirstName", "LastName", "EmailID", "Company", "Country", "doj");
            if (missing != null) {
                return status("0", "Please enter " + missing);
            }
            if (s.find("employees", "EmailID", emp.optString("EmailID")) != null) {
                return status("0", "This e-mail ID is already registered");
            }
            if (!emp.optString("policy").equals("1")) {
                return status("0", "Please accept the privacy policy");
            }
            JSONObject e = account(obj("EmployeeID", s.nextId("employees", "EmployeeID"), "_Active", true, "Interests", new JSONArray(),
                    "ProfessionalSkills", new JSONArray(), "Education_list", new JSONArray(), "_Subscriptions", new JSONArray(),
                    "Theme", "default_theme", "IsBlogCreated", false, "_Followed", new JSONArray(), "_Prefs", "1,2,3,4,5,6,8,9", "_Seen", s.today.toString()), emp);
            String password = "welcome" + e.optString("EmployeeID");
            e.put("_Password", password);
            s.list("employees").add(e);
            return status("2", "Registration successful. Your password is " + password + "; please change it after you log in.");
        });
        s.on("reactivateemployee", c -> {
            JSONObject e = s.find("employees", "EmailID", c.str("EmployeeID"));
            if (e == null) {
                return status("0", "This e-mail ID is not registered");
            }
            if (e.optBoolean("_Active")) {
                return status("0", "Your account is already active");
            }
            e.put("_Active", true);
            return status("2", "Your account has been reactivated. You can log in now.");
        });
        s.on("Sendpassword", c -> {
            JSONObject e = s.find("employees", "EmailID", c.str("EmailID"));
            if (e == null || !e.optBoolean("_Active")) {
                return status("0", e == null ? "This e-mail ID is not registered" : "Your account is deactivated. Please reactivate it first.");
            }
            e.put("_Password", "reset" + e.optString("EmployeeID"));
            return status("2", "Your password has been reset to " + e.optString("_Password") + "; please change it after you log in.");
        });
        s.on("intragroup", c -> {
            JSONObject emp = c.body.optJSONObject("Emp") == null ? new JSONObject() : c.body.optJSONObject("Emp");
            JSONObject e = s.find("employees", "EmailID", emp.optString("OldEmailID"));
            if (e == null) {
                return status("0", "The old e-mail ID is not registered");
            }
            String missing = missing(emp, "EmailID", "Company");
            if (missing != null) {
                return status("0", "Please enter " + missing);
            }
            JSONObject other = s.find("employees", "EmailID", emp.optString("EmailID"));
            if (other != null && other != e) {
                return status("0", "The new e-mail ID is already registered");
            }
            account(e, emp);
            return status("2", "Your e-mail ID has been changed to " + e.optString("EmailID") + ". Please log in with it.");
        });
        s.on("ChangePassword", c -> {
            JSONObject e = c.user(), emp = c.body.optJSONObject("Emp") == null ? new JSONObject() : c.body.optJSONObject("Emp");
            if (!e.optString("_Password").equals(emp.optString("oldpassword"))) {
                return status("0", "The old password is incorrect");
            }
            if (emp.optString("newpassword").length() < 6) {
                return status("0", "The new password must have at least 6 characters");
            }
            if (!emp.optString("newpassword").equals(emp.optString("confirmpassword"))) {
                return status("0", "The new password and its confirmation differ");
            }
            e.put("_Password", emp.optString("newpassword"));
            return status("2", "Your password has been changed. Please log in again.");
        });
        s.on("getprofile", c -> profile(s, c.user(), "Profile loaded"));
        s.on("update_profile_details", c -> updateProfile(s, c.user(), c.str("changetype"),
                c.body.optJSONObject("Emp") == null ? new JSONObject() : c.body.optJSONObject("Emp")));

        table(s, "GetAllCompanies", "companies");
        table(s, "GetAllLevels", "levels");
        table(s, "GetAllFunctions", "functions");
        table(s, "GetAllCountry", "countries");
        table(s, "GetAll_ProfileInterests", "interests");
        table(s, "GetAll_ProfileProfessionalSkills", "skills");
        table(s, "GetAll_Qualification", "qualifications");
        table(s, "GetAll_Profile_Themes", "themes");
        s.on("GetAll_Subscriptions", c -> {
            JSONObject e = c.userOrNull();
            JSONArray out = new JSONArray();
            for (JSONObject sub : s.list("subscriptions")) {
                out.put(set(copy(sub), "IsSubscribed", e != null && contains(e.optJSONArray("_Subscriptions"), sub.optString("Id"))));
            }
            return out;
        });
        s.on("GetAllStates", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject state : states(s, c.str("countryid"))) {
                out.put(obj("StateName", state.optString("StateName")));
            }
            return out;
        });
        s.on("GetAllCity", c -> {
            JSONArray out = new JSONArray();
            int id = 0;
            for (JSONObject state : states(s, c.str("countryid"))) {
                JSONArray cities = state.optJSONArray("_cities");
                for (int i = 0; i < cities.length(); i++) {
                    id++;
                    if (is(state, "StateName", c.str("statename"))) {
                        out.put(obj("CityId", c.str("countryid") + "-" + id, "CityName", cities.getString(i)));
                    }
                }
            }
            return out.put(obj("CityId", "-1", "CityName", "Other"));
        });

        s.on("GetNewNotificationCount", c -> {
            JSONObject e = c.user();
            long count = s.list("notifications").stream().filter(n -> PortalServer.date(n).isAfter(LocalDate.parse(e.optString("_Seen")))).count();
            return status("1", "", "count", String.valueOf(count), "EmployeeID", e.optString("EmployeeID"), "Username", name(e));
        });
        s.on("GetPushNotificationByEmployeeID", c -> {
            JSONObject e = c.user();
            JSONArray items = page(s.list("notifications"), c.body);
            if (c.body.optInt("LoadCount") == 0) {
                e.put("_Seen", s.today.toString());
            }
            for (int i = 0; i < items.length(); i++) {
                items.put(i, set(copy(items.getJSONObject(i)), "EmployeeID", e.optInt("EmployeeID")));
            }
            return status("2", "", "PushNotifications", items);
        });
        s.on("GetNotificationPreferences", c -> {
            JSONObject e = c.user();
            return status("2", "", "NotificationPref", obj("PreferenceID", e.optString("_Prefs"), "NotificationPreferenceID",
                    e.optInt("EmployeeID"), "EmployeeID", e.optInt("EmployeeID"), "NotificationPreferenceDate", e.optString("_PrefsDate")));
        });
        s.on("UpdateNotificationPreference", c -> {
            JSONObject e = c.user();
            e.put("_Prefs", c.str("PreferenceID"));
            e.put("_PrefsDate", s.todayAs("dd/MM/yyyy"));
            return status("1", "Your notification preferences have been saved");
        });
        s.on("Get_profile_notifications", c -> {
            c.user();
            List<JSONObject> items = s.list("profile_notifications");
            return status("2", "", "count", items.size(), "Notifications", page(items, c.body));
        });

        s.on("SearchEmployee", c -> {
            c.user();
            JSONObject emp = c.body.optJSONObject("Emp") == null ? new JSONObject() : c.body.optJSONObject("Emp");
            JSONArray found = page(s.where("employees", e -> e.optBoolean("_Active") && matches(set(copy(e), "Name", name(e)), emp.optString("Name"), "Name")
                    && matches(e, emp.optString("EmailID"), "EmailID") && matches(e, emp.optString("Designation"), "Designation")
                    && is(e, "Company", emp.optString("Company")) && is(e, "Function", emp.optString("Function"))
                    && matches(e, emp.optString("City"), "City") && is(e, "doj", emp.optString("doj"))), c.body);
            JSONArray out = new JSONArray();
            for (int i = 0; i < found.length(); i++) {
                JSONObject e = found.getJSONObject(i);
                out.put(obj("Name", name(e), "Company", s.lookup("companies", "CompanyID", e.optString("Company"), "CompanyName"),
                        "Designation", e.optString("Designation"), "Function", s.lookup("functions", "functionID", e.optString("Function"), "functionName"),
                        "City", e.optString("City"), "doj", e.optString("doj"), "EmailID", e.optString("EmailID")));
            }
            return out.length() == 0 && c.body.optInt("LoadCount") == 0 ? status("0", "No colleague matches your search")
                    : status("2", "", "Employees", out);
        });
        s.on("GetEmployeesForTagging", c -> {
            JSONObject me = c.userOrNull();
            JSONArray out = new JSONArray();
            for (JSONObject e : s.list("employees")) {
                if (me != null && e != me && e.optBoolean("_Active") && out.length() < 10 && matches(set(copy(e), "Name", name(e)), c.str("SearchText"), "Name", "EmailID")) {
                    out.put(obj("EmployeeID", e.optInt("EmployeeID"), "EmployeeUserName", name(e), "EmailID", e.optString("EmailID")));
                }
            }
            return out;
        });
    }

    private static void table(PortalServer s, String op, String list) {
        s.on(op, c -> array(s.list(list)));
    }

    private static List<JSONObject> states(PortalServer s, String countryId) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject country = s.find("countries", "CountryID", countryId);
        JSONArray states = country == null ? new JSONArray() : country.optJSONArray("_states");
        for (int i = 0; i < states.length(); i++) {
            out.add(states.optJSONObject(i));
        }
        return out;
    }

    /** The first of the keys that is empty in emp, or null. */
    private static String missing(JSONObject emp, String... keys) {
        for (String key : keys) {
            if (emp.optString(key).trim().isEmpty()) {
                return key;
            }
        }
        return null;
    }

    /** Copies the account fields of emp; city "-1" stands for OtherCity. */
    private static JSONObject account(JSONObject e, JSONObject emp) {
        for (String key : ACCOUNT_FIELDS) {
            if (emp.has(key)) {
                set(e, key, emp.opt(key));
            }
        }
        if (emp.optString("City").equals("-1")) {
            set(e, "City", emp.optString("OtherCity"));
        }
        return e;
    }

    static boolean contains(JSONArray values, String value) {
        return without(values, value).length() < values.length();
    }

    static JSONArray without(JSONArray values, String value) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < values.length(); i++) {
            if (!values.optString(i).equals(value)) {
                out.put(values.optString(i));
            }
        }
        return out;
    }

    static JSONObject profile(PortalServer s, JSONObject e, String message) {
        JSONObject p = copy(e);
        int filled = 0;
        for (String key : COMPLETE) {
            Object value = e.opt(key);
            filled += value == null || value.toString().isEmpty() || value.toString().equals("[]") ? 0 : 1;
        }
        JSONArray subscriptions = new JSONArray();
        for (JSONObject sub : s.list("subscriptions")) {
            if (contains(e.optJSONArray("_Subscriptions"), sub.optString("Id"))) {
                subscriptions.put(obj("Id", sub.optInt("Id"), "Subscription_name", sub.optString("Subscription_name"), "IsSubscribed", "true"));
            }
        }
        return merge(p, status("2", message, "EmployeeUserName", name(e), "Percent_profile_complete", filled * 100 / COMPLETE.length,
                "Subscriptions_list", subscriptions));
    }

    private static JSONObject merge(JSONObject into, JSONObject from) {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            set(into, key, from.opt(key));
        }
        return into;
    }

    private static JSONObject updateProfile(PortalServer s, JSONObject e, String type, JSONObject emp) throws Exception {
        if (PROFILE_FIELDS.containsKey(type)) {
            for (String key : PROFILE_FIELDS.get(type).split(" ")) {
                if (emp.has(key)) {
                    e.put(key, emp.get(key));
                }
            }
        } else if (type.equals("previous_company")) {
            JSONObject previous = emp.optJSONObject("Previous_company");
            if (previous == null || previous.optBoolean("isDelete")) {
                e.put("Previous_company", JSONObject.NULL);
            } else {
                for (String key : new String[]{"Join_date", "Leave_date"}) {
                    set(previous, key, dayFirst(previous.optString(key)));
                }
                e.put("Previous_company", set(set(set(previous, "Id", "1"), "isDelete", "false"), "Company",
                        s.lookup("companies", "CompanyID", previous.optString("Company_id"), "CompanyName")));
            }
        } else if (type.equals("educational_information")) {
            JSONArray changes = emp.optJSONArray("Education_list") == null ? new JSONArray() : emp.optJSONArray("Education_list");
            JSONArray kept = new JSONArray(), old = e.optJSONArray("Education_list") == null ? new JSONArray() : e.optJSONArray("Education_list");
            int nextId = 1;
            for (int i = 0; i < old.length(); i++) {
                nextId = Math.max(nextId, old.getJSONObject(i).optInt("Id") + 1);
            }
            // An edit takes the place of the entry that it changes; new entries go to the end.
            JSONArray merged = new JSONArray();
            for (int i = 0; i < old.length(); i++) {
                JSONObject change = byId(changes, old.getJSONObject(i).optString("Id"));
                merged.put(change == null ? old.getJSONObject(i) : change);
            }
            for (int i = 0; i < changes.length(); i++) {
                if (byId(old, changes.getJSONObject(i).optString("Id")) == null) {
                    merged.put(changes.getJSONObject(i));
                }
            }
            for (int i = 0; i < merged.length(); i++) {
                JSONObject item = merged.getJSONObject(i);
                if (!item.optBoolean("isDelete")) {
                    String id = item.optString("Id").isEmpty() || item.optString("Id").equals("0") ? String.valueOf(nextId++) : item.optString("Id");
                    kept.put(set(set(set(item, "Id", id), "isDelete", false), "Qualification",
                            s.lookup("qualifications", "Id", item.optString("Qualification_id"), "Qualification_name")));
                }
            }
            e.put("Education_list", kept);
        } else if (type.equals("subscriptions")) {
            JSONArray chosen = new JSONArray(), items = emp.optJSONArray("Subscriptions_list") == null ? new JSONArray() : emp.optJSONArray("Subscriptions_list");
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).optBoolean("IsSubscribed")) {
                    chosen.put(items.getJSONObject(i).optString("Id"));
                }
            }
            e.put("_Subscriptions", chosen);
        } else {
            return status("0", "Unknown change type: " + type);
        }
        return profile(s, e, "Your profile has been updated");
    }

    /** The previous company's dates come as MM/dd/yyyy and are kept, like every other date, as dd/MM/yyyy. */
    private static String dayFirst(String date) {
        return date.matches("\\d\\d/\\d\\d/\\d{4}") ? date.substring(3, 6) + date.substring(0, 3) + date.substring(6) : date;
    }

    private static JSONObject byId(JSONArray items, String id) {
        for (int i = 0; i < items.length(); i++) {
            if (items.optJSONObject(i).optString("Id").equals(id)) {
                return items.optJSONObject(i);
            }
        }
        return null;
    }
}
