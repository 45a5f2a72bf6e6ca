// Stands in for the portal's web service: news, articles, sections, videos, offers, newsletters, blogs, home and search.
package portal;

import static portal.PortalServer.array;
import static portal.PortalServer.copy;
import static portal.PortalServer.date;
import static portal.PortalServer.inRange;
import static portal.PortalServer.is;
import static portal.PortalServer.matches;
import static portal.PortalServer.obj;
import static portal.PortalServer.page;
import static portal.PortalServer.set;
import static portal.PortalServer.slice;
import static portal.PortalServer.status;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;

final class Content {

    private Content() {
    }

    static void register(PortalServer s) {
        s.on("GetAllTataNewsCategories", c -> obj("Message", "", "TataNewsCategories", array(s.list("news_categories"))));
        s.on("GetTataNews", c -> {
            c.user();
            return status("2", "", "TataNews", page(s.where("news", n -> is(n, "TataNewsCategoryID", c.str("TataNewsCategoryID"))
                    && is(n, "CompanyID", c.str("CompanyID")) && inRange(n, c.str("FromDate"), c.str("ToDate"))), c.body));
        });
        s.on("GetArticles", c -> {
            c.user();
            return status("2", "", "Articles", page(s.where("articles", a -> a.optString("_section").equals(c.str("sectioname"))), c.body));
        });
        for (String op : new String[]{"GetDuologue", "GetQuotient", "GetWomenAtWork", "GetYoungExpression", "GetTataSphere", "GetTataReview"}) {
            String key = op.startsWith("GetTata") ? "Publications" : "Articles";
            s.on(op, c -> {
                c.user();
                JSONObject head = s.sections.get(op);
                return status("2", "", "Section_title", head.optString("Section_title"), "Section_Intro", head.optString("Section_Intro"),
                        "Section_banner_image", head.optString("Section_banner_image"), key, page(s.where("articles",
                                a -> a.optString("_section").equals(op) && (c.str("Year").isEmpty() || c.str("Year").equals("" + date(a).getYear()))), c.body));
            });
        }
        s.on("Get_Section_details", c -> {
            c.user();
            JSONObject section = s.sections.get(c.str("section_name"));
            return section == null ? status("0", "No section named " + c.str("section_name")) : status("2", "", "Section", section);
        });
        s.on("GetTopics", c -> {
            c.user();
            return status("2", "", "Contributes", array(s.list("topics")));
        });
        s.on("GetCommunities", c -> {
            c.user();
            return status("2", "", "Communitylist", array(s.list("communities")));
        });
        s.on("GetCareerJobs", c -> {
            c.user();
            List<JSONObject> jobs = s.list("jobs");
            return status("2", "", "jobs", slice(jobs, 0, c.body.has("count") ? c.body.optInt("count") : jobs.size()));
        });
        s.on("GetAdvertisement", c -> {
            c.user();
            return status("2", "", "ads", array(s.list("ads")));
        });
        s.on("GetContest_Calendar", c -> {
            c.user();
            int month = c.body.optInt("Month", s.today.getMonthValue()), year = c.body.optInt("Year", s.today.getYear());
            return status("2", "", "Articles", array(s.where("contests", a -> date(a).getMonthValue() == month && date(a).getYear() == year)));
        });
        s.on("GetHome_section_details", c -> {
            c.user();
            JSONObject photo = s.list("potd").get(0);
            return status("1", "Welcome", "TataNews", slice(s.list("news"), 0, 3),
                    "Articles", slice(s.where("articles", a -> a.optString("_section").equals("Announcements")), 0, 3),
                    "Banners", array(s.list("banners")), "Photo", obj("PhotoContID", photo.optInt("PhotoContID"), "Title", photo.optString("Title"),
                            "Description", photo.optString("Description"), "Employee_profile_pic", photo.optString("_image"),
                            "PhotoDate", date(photo).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)), "LikeCount", 0,
                            "Is_Liked", false, "Comments", "0", "PreviousPhoto", "", "NextPhoto", ""));
        });

        s.on("GetAllTataChannelCategories", c -> obj("Message", "", "TataChannelCategories", array(s.list("channel_categories"))));
        s.on("GetTataChannels", c -> {
            c.user();
            return status("2", "", "TataChannel", page(s.where("channels", v -> is(v, "TataChannelCategoryID", c.str("TataChannelsCategoryID"))), c.body));
        });
        s.on("SearchVideo", c -> {
            c.user();
            return status("2", "", "TataChannel", page(s.where("channels", v -> matches(v, c.str("SearchParam"), "Title", "Description")), c.body));
        });

        s.on("GetAllSpecialofferCategory", c -> array(s.list("offer_categories")));
        s.on("GetAllSpecialofferCompany", c -> array(s.list("offer_companies")));
        s.on("List_SpecialOffer", c -> {
            c.user();
            List<JSONObject> offers = s.where("offers", o -> is(o, "_type", c.str("offertype")) && is(o, "_category", c.str("category"))
                    && is(o, "_company", c.str("company")) && inRange(o, c.str("fromdate"), c.str("todate")));
            JSONArray out = page(offers, c.body);
            for (int i = 0; i < out.length(); i++) {
                out.put(i, set(copy(out.getJSONObject(i)), "IsNextRecord", c.body.optInt("LoadCount") + out.length() < offers.size()));
            }
            return status("2", "", "SpecialOffers", out);
        });

        s.on("GetNewsletter_pageload", c -> {
            c.user();
            if (!c.str("type").equalsIgnoreCase("weekly")) {
                return status("0", "No newsletters of type " + c.str("type"));
            }
            JSONObject latest = s.list("newsletters").get(0);
            JSONArray years = new JSONArray();
            for (String year : distinct(s.list("newsletters"), n -> field(n, "Year"))) {
                years.put(obj("year", year));
            }
            return status("1", "", "NewsletterTitle", latest.optString("_title"), "NewsletterLink", latest.optString("URL"),
                    "years", years, "months", "", "weeks", "", "FNdates", "");
        });
        s.on("GetNewsletter_month", c -> {
            JSONArray out = new JSONArray();
            for (String month : distinct(s.where("newsletters", n -> field(n, "Year").equals(c.str("year"))), n -> field(n, "Month"))) {
                out.put(obj("month", month));
            }
            return out;
        });
        s.on("GetNewsletter_weeks", c -> {
            JSONArray out = new JSONArray();
            for (String week : distinct(s.where("newsletters", n -> field(n, "Year").equals(c.str("year"))
                    && field(n, "Month").equalsIgnoreCase(c.str("month"))), n -> field(n, "Week"))) {
                out.put(obj("week", week));
            }
            return out;
        });
        s.on("GetNewsLetter", c -> {
            c.user();
            JSONArray out = new JSONArray();
            for (JSONObject item : s.list("newsletters")) {
                JSONObject n = obj("TataNewLetterID", item.optInt("TataNewLetterID"), "URL", item.optString("URL"), "FNdate",
                        item.optString("FNdate"), "Year", field(item, "Year"), "Month", field(item, "Month"), "Week", field(item, "Week"));
                if (is(n, "Year", c.str("Year")) && is(n, "Month", c.str("Month")) && is(n, "Week", c.str("Week"))) {
                    out.put(n);
                }
            }
            return out.length() == 0 ? status("0", "No newsletter was published in that week") : status("2", "", "objNewsLetter", out);
        });

        s.on("GetBlogs", c -> {
            JSONObject e = c.user();
            List<JSONObject> blogs = new ArrayList<>();
            for (JSONObject b : s.list("blogs")) {
                JSONObject blog = set(copy(b), "Is_followed", People.contains(e.optJSONArray("_Followed"), b.optString("Id")));
                if (matches(blog, c.str("keyword"), "Title", "Intro", "Employeedetails")
                        && (!c.str("filterType").equalsIgnoreCase("Following") || blog.optBoolean("Is_followed"))) {
                    blogs.add(blog);
                }
            }
            if (c.str("filterType").equalsIgnoreCase("Most Viewed")) {
                blogs.sort(Comparator.comparingInt((JSONObject b) -> b.optInt("_views")).reversed());
            }
            return status("2", "", "Contributes", page(blogs, c.body));
        });
        s.on("Blog_follow_manage", c -> {
            JSONObject e = c.user();
            String id = c.str("blog_Id");
            if (s.find("blogs", "Id", id) == null || !c.str("status").matches("[12]")) {
                return status("0", "No such blog or follow status");
            }
            JSONArray followed = People.without(e.optJSONArray("_Followed"), id);
            e.put("_Followed", c.str("status").equals("2") ? followed.put(id) : followed);
            return status("2", c.str("status").equals("2") ? "Unfollow" : "Follow");
        });
        s.on("Addblog", c -> {
            JSONObject e = c.user();
            if (c.str("name").isEmpty()) {
                return status("0", "Please enter a name for your blog");
            }
            if (e.optBoolean("IsBlogCreated")) {
                return status("0", "You already have a blog");
            }
            int id = s.nextId("blogs", "Id");
            s.list("blogs").add(0, obj("Id", String.valueOf(id), "Title", c.str("name"), "Intro", c.str("description"),
                    "Employeedetails", People.name(e) + ", " + s.lookup("companies", "CompanyID", e.optString("Company"), "CompanyName"),
                    "Image", "article.png", "ExitURL", "https://www.blogsite.example/blog/" + id, "DisplayDate", s.todayAs("dd MMM yyyy"),
                    "is_exit_url", "1", "member_count", "0", "_views", 0, "_date", s.today.toString()));
            e.put("IsBlogCreated", true);
            return status("2", "Your blog has been created");
        });

        s.on("Search_Keyword", c -> {
            c.user();
            String keyword = c.str("keyword");
            if (keyword.isEmpty()) {
                return status("0", "Please enter a word to search for");
            }
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject n : s.list("news")) {
                if (matches(n, keyword, "Title", "Description")) {
                    found.add(record(n.optString("TataNewsID"), n.optString("Title"), n.optString("TataNewsDate"), n.optString("ExitURL"), "News"));
                }
            }
            for (JSONObject a : s.list("articles")) {
                if (matches(a, keyword, "Title", "Intro")) {
                    found.add(record("", a.optString("Title"), a.optString("DisplayDate"), a.optString("ExitURL"), a.optString("_section")));
                }
            }
            for (JSONObject a : s.list("contests")) {
                if (matches(a, keyword, "Title", "Intro")) {
                    found.add(a.optString("ContestID").isEmpty() ? record("", a.optString("Title"), a.optString("DisplayDate"), a.optString("ExitURL"), "Contests")
                            : set(record(a.optString("ContestID"), a.optString("Title"), a.optString("DisplayDate"), "", "Photo Contest"), "Is_App_page_exist", "1"));
                }
            }
            for (JSONObject b : s.list("blogs")) {
                if (matches(b, keyword, "Title", "Intro")) {
                    found.add(record(b.optString("Id"), b.optString("Title"), b.optString("DisplayDate"), b.optString("ExitURL"), "Blogs"));
                }
            }
            for (JSONObject o : s.list("offers")) {
                if (matches(o, keyword, "OfferName", "OfferDescription")) {
                    found.add(set(record(o.optString("SpecialOfferID"), o.optString("OfferName"), o.optString("OfferImageDate"), "", "SpecialOffers"), "Is_App_page_exist", "1"));
                }
            }
            return status("2", "", "total_count", found.size(), "Search_records", page(found, c.body));
        });
    }

    private static JSONObject record(String id, String title, String date, String url, String screen) {
        return obj("ID", id, "Title", title, "Display_date", date, "Exit_URL", url, "Is_App_page_exist", "0", "Screen", screen);
    }

    /** Year ("2024"), Month ("March") or Week ("Week 2") of a newsletter's date. */
    private static String field(JSONObject newsletter, String which) {
        LocalDate d = date(newsletter);
        return which.equals("Year") ? "" + d.getYear() : which.equals("Month")
                ? d.format(DateTimeFormatter.ofPattern("MMMM", Locale.US)) : "Week " + ((d.getDayOfMonth() - 1) / 7 + 1);
    }

    private static Set<String> distinct(List<JSONObject> items, Function<JSONObject, String> key) {
        Set<String> out = new LinkedHashSet<>();
        items.forEach(i -> out.add(key.apply(i)));
        return out;
    }
}
