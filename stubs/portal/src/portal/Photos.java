// Stands in for the portal's web service: uploads, DisplayImage, albums, photo of the day, photo contests, likes and comments.
package portal;

import static portal.PortalServer.copy;
import static portal.PortalServer.inRange;
import static portal.PortalServer.matches;
import static portal.PortalServer.obj;
import static portal.PortalServer.page;
import static portal.PortalServer.set;
import static portal.PortalServer.status;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class Photos {

    private Photos() {
    }

    static void register(PortalServer s) {
        s.on("DisplayImage", c -> s.files.get(c.str("filename")));
        for (String op : new String[]{"FileUpload", "Gallery_ImgUpload", "PhotoContestUploadImg"}) {
            s.on(op, c -> {
                JSONObject e = c.user();
                if (c.file == null || c.fileName.isEmpty()) {
                    return obj("Status", "0", "Message", "Please choose an image");
                }
                s.files.put(c.fileName, c.file);
                return obj("Status", "2", "Message", "Image uploaded", "filename", c.fileName, "ImagePath", c.fileName, "caption", "",
                        "PhotoId", "", "FName", e.optString("FirstName"), "LName", e.optString("LastName"),
                        "CompanyName", s.lookup("companies", "CompanyID", e.optString("Company"), "CompanyName"));
            });
        }
        s.on("PhotoOfTheDay_pageload", c -> {
            JSONObject e = c.user();
            return status("2", "", "PhotoOfDay", "", "PhotoOfDay_section", obj("Categories", PortalServer.array(s.list("potd_categories")),
                    "Empname", People.name(e), "Pagetitle", "Photo of the day", "Isupload", true,
                    "Company", s.lookup("companies", "CompanyID", e.optString("Company"), "CompanyName")));
        });
        s.on("GetPhotoOfTheDay", c -> {
            c.user();
            JSONObject photo = s.list("potd").get(0);
            JSONArray comments = new JSONArray();
            for (JSONObject comment : s.where("comments", m -> m.optString("_key").equals("photo-of-the-day:" + photo.optString("PhotoContID")))) {
                comments.put(set(comment(s, comment), "Is_liked", false));
            }
            return status("2", "", "PhotoOfDay_section", "", "PhotoOfDay", obj("PhotoContID", photo.optInt("PhotoContID"), "Title", photo.optString("Title"),
                    "Description", photo.optString("Description"), "Employee_profile_pic", photo.optString("_image"), "LikeCount", 0, "Is_Liked", false,
                    "PhotoDate", PortalServer.date(photo).format(PortalServer.DMY), "PreviousPhoto", "", "NextPhoto", "", "Comments", comments));
        });
        s.on("UploadPhotoOfDay", c -> {
            JSONObject e = c.user();
            String message = !c.header("IsAgree").equals("1") ? "Please accept the terms"
                    : s.find("potd_categories", "category_id", c.header("Category")) == null ? "Please choose a category"
                    : c.file == null ? "Please choose an image" : null;
            if (message != null) {
                return obj("Status", "0", "Message", message);
            }
            s.files.put(c.fileName, c.file);
            s.list("potd").add(0, obj("PhotoContID", s.nextId("potd", "PhotoContID"), "Title", c.header("Caption"), "Description",
                    "By " + People.name(e), "_image", c.fileName, "_EmployeeID", e.optString("EmployeeID"), "_category", c.header("Category"),
                    "_date", s.today.toString()));
            return obj("Status", "2", "Message", "Your photo has been submitted", "filename", c.fileName, "ImagePath", c.fileName, "caption", c.header("Caption"));
        });

        s.on("GetGallery", c -> {
            c.user();
            JSONArray albums = page(s.where("albums", a -> inRange(a, c.str("FromDate"), c.str("ToDate"))), c.body);
            for (int i = 0; i < albums.length(); i++) {
                JSONObject album = albums.getJSONObject(i);
                JSONArray images = album.getJSONArray("_images");
                albums.put(i, set(set(copy(album), "Image", images.length() == 0 ? "" : images.getJSONObject(0).optString("imagepath")),
                        "member_count", String.valueOf(images.length())));
            }
            return status("2", "", "Contributes", albums);
        });
        s.on("GetGalleryImages", c -> {
            JSONObject album = c.userOrNull() == null ? null : s.find("albums", "Id", c.str("contentId"));
            return album == null ? new JSONArray() : album.getJSONArray("_images");
        });
        s.on("PhotoGallery_Add", c -> {
            JSONObject e = c.user(), gallery = c.body.optJSONObject("objGallery") == null ? new JSONObject() : c.body.optJSONObject("objGallery");
            JSONArray images = new JSONArray(), sent = gallery.optJSONArray("Images") == null ? new JSONArray() : gallery.optJSONArray("Images");
            for (int i = 0; i < sent.length(); i++) {
                images.put(obj("imagepath", sent.getJSONObject(i).optString("ImagePath"), "imagecaption", sent.getJSONObject(i).optString("caption")));
            }
            String message = gallery.optString("Gallery_title").trim().isEmpty() ? "Please enter a title"
                    : !gallery.optBoolean("Is_Agree") ? "Please accept the terms" : missingImage(s, images, "imagepath");
            if (message != null) {
                return status("0", message);
            }
            int id = s.nextId("albums", "Id");
            s.list("albums").add(0, obj("Id", String.valueOf(id), "Title", gallery.optString("Gallery_title").trim(), "Intro", gallery.optString("Remarks"),
                    "Employeedetails", People.name(e), "DisplayDate", s.todayAs("dd MMM yyyy"), "is_exit_url", "0", "ExitURL", "",
                    "_images", images, "_EmployeeID", e.optString("EmployeeID"), "_date", s.today.toString()));
            return status("2", "Your album has been created");
        });

        s.on("Get_Photo_Contest_pageload", c -> {
            JSONObject e = c.user();
            JSONObject contest = c.str("contest_id").isEmpty() ? s.list("photo_contests").get(0) : s.find("photo_contests", "ContentID", c.str("contest_id"));
            if (contest == null) {
                return status("0", "No such contest");
            }
            JSONObject mine = entryOf(s, contest, e);
            int uploaded = mine == null ? 0 : mine.getJSONArray("_images").length();
            return status("2", "", "page", set(set(set(copy(contest), "No_of_photos_uploaded", uploaded), "Is_entry_exist", mine != null),
                    "Show_upload_button", contest.optBoolean("Show_upload_button") && uploaded < contest.optInt("Allowed_photos")));
        });
        s.on("Search_Photo_Contest", c -> {
            JSONObject e = c.user();
            String type = c.str("search_type"), keyword = c.str("search_keyword");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject entry : s.where("entries", g -> g.optString("_contest").equals(c.str("contest_id")))) {
                JSONObject g = gallery(s, entry, e);
                if (type.isEmpty() ? matches(g, keyword, "Title", "employee", "company")
                        : matches(g, keyword, type.equals("Name") ? "employee" : type.equals("Company") ? "company" : "Title")) {
                    found.add(set(g, "Cover_photo", obj("ImagePath", g.optString("Cover_photo"), "caption", "")));
                }
            }
            return status("2", "", "gallery", page(found, c.body));
        });
        s.on("Get_Photo_Contest_Gallery", c -> {
            JSONObject e = c.user(), entry = s.find("entries", "gallery_id", c.str("gallery_id"));
            if (entry == null) {
                return status("0", "No such entry");
            }
            JSONArray slides = new JSONArray(), comments = new JSONArray(), newest = new JSONArray(), images = entry.getJSONArray("_images");
            JSONObject g = gallery(s, entry, e), owner = s.find("employees", "EmployeeID", entry.optString("_EmployeeID"));
            for (int i = 0; i < images.length(); i++) {
                slides.put(photo(s, entry, owner, images.getJSONObject(i).optString("ImagePath"), images.getJSONObject(i).optString("caption"), i + 1));
            }
            for (JSONObject comment : s.where("comments", m -> m.optString("_key").equals("photo-gallery-entries:" + entry.optString("gallery_id")))) {
                comments.put(set(set(comment(s, comment), "Is_liked", "false"), "TagEmployee_Details", ""));
            }
            for (JSONObject other : s.where("entries", o -> o.optString("_contest").equals(entry.optString("_contest")))) {
                if (newest.length() < 6) {
                    JSONObject who = s.find("employees", "EmployeeID", other.optString("_EmployeeID"));
                    newest.put(photo(s, other, who, gallery(s, other, e).optString("Cover_photo"), "", 0).put("PhotoId", other.optString("gallery_id")));
                }
            }
            return status("2", "", "gallery", set(g, "gallery_id", entry.optInt("gallery_id")), "photo_slides", slides, "Comments", comments, "Newestphoto", newest);
        });
        s.on("UpdateLikes", c -> {
            JSONObject e = c.user(), entry = s.find("entries", "gallery_id", c.str("contentid"));
            if (entry == null || !c.str("status").matches("[02]")) {
                return status("0", "No such entry or like status");
            }
            JSONArray likes = People.without(entry.getJSONArray("_likes"), e.optString("EmployeeID"));
            entry.put("_likes", c.str("status").equals("2") ? likes.put(e.optString("EmployeeID")) : likes);
            return status("1", "", "count", String.valueOf(entry.getJSONArray("_likes").length()));
        });
        s.on("AddComment", c -> {
            JSONObject e = c.user();
            String key = c.str("type") + ":" + c.str("contentid");
            boolean known = c.str("type").equals("content") ? s.find("photo_contests", "ContentID", c.str("contentid")) != null
                    : s.find("entries", "gallery_id", c.str("contentid")) != null;
            if (c.str("comment").isEmpty() || !known) {
                return status("0", c.str("comment").isEmpty() ? "Please write a comment" : "Nothing to comment on");
            }
            s.list("comments").add(0, obj("commentid", String.valueOf(s.nextId("comments", "commentid")), "_key", key, "comment", c.str("comment"),
                    "commentparentid", c.str("comment_parent_id"), "_EmployeeID", e.optString("EmployeeID"), "_date", s.today.toString()));
            return status("1", "Your comment has been posted");
        });
        s.on("GetComments", c -> {
            c.user();
            JSONArray out = new JSONArray();
            for (JSONObject comment : s.where("comments", m -> m.optString("_key").equals(c.str("type") + ":" + c.str("contentid")))) {
                out.put(set(comment(s, comment), "Is_liked", false));
            }
            return obj("status", "2", "Comments", out);
        });
        s.on("UploadPhotoContest", c -> {
            JSONObject e = c.user(), contest = s.find("photo_contests", "Content_PageName", c.str("PubStrContestContentPage"));
            JSONArray images = c.body.optJSONArray("Images") == null ? new JSONArray() : c.body.optJSONArray("Images");
            JSONObject mine = contest == null ? null : entryOf(s, contest, e);
            int room = contest == null ? 0 : contest.optInt("Allowed_photos") - (mine == null ? 0 : mine.getJSONArray("_images").length());
            String message = contest == null ? "No such contest" : c.str("PubStrContestTitle").isEmpty() ? "Please enter a title"
                    : images.length() == 0 ? "Please add a photo" : images.length() > room ? "You can add " + room + " more photo(s)"
                    : missingImage(s, images, "ImagePath");
            if (message != null) {
                return obj("Status", "0", "Message", message);
            }
            if (mine == null) {
                mine = obj("gallery_id", s.nextId("entries", "gallery_id"), "_contest", contest.optString("ContentID"), "_EmployeeID",
                        e.optString("EmployeeID"), "_images", new JSONArray(), "_likes", new JSONArray(), "_date", s.today.toString());
                s.list("entries").add(0, mine);
            }
            mine.put("Title", c.str("PubStrContestTitle"));
            for (int i = 0; i < images.length(); i++) {
                mine.getJSONArray("_images").put(obj("ImagePath", images.getJSONObject(i).optString("ImagePath"), "caption", images.getJSONObject(i).optString("caption")));
            }
            return obj("Status", "2", "Message", "Your entry has been submitted");
        });
    }

    /** The message for the first image name that was never uploaded, or null. */
    static String missingImage(PortalServer s, JSONArray images, String key) {
        for (int i = 0; i < images.length(); i++) {
            if (!s.files.containsKey(images.optJSONObject(i).optString(key))) {
                return "The image " + images.optJSONObject(i).optString(key) + " was not uploaded";
            }
        }
        return null;
    }

    private static JSONObject entryOf(PortalServer s, JSONObject contest, JSONObject employee) {
        return s.where("entries", g -> g.optString("_contest").equals(contest.optString("ContentID"))
                && g.optString("_EmployeeID").equals(employee.optString("EmployeeID"))).stream().findFirst().orElse(null);
    }

    /** An entry as the contest screens show it, Cover_photo being the first image's name. */
    private static JSONObject gallery(PortalServer s, JSONObject entry, JSONObject viewer) {
        JSONObject owner = s.find("employees", "EmployeeID", entry.optString("_EmployeeID"));
        JSONArray images = entry.optJSONArray("_images"), likes = entry.optJSONArray("_likes");
        String key = "photo-gallery-entries:" + entry.optString("gallery_id");
        return obj("gallery_id", entry.optString("gallery_id"), "Title", entry.optString("Title"), "employee", People.name(owner),
                "company", s.lookup("companies", "CompanyID", owner.optString("Company"), "CompanyName"),
                "Likes", String.valueOf(likes.length()), "Is_Liked", People.contains(likes, viewer.optString("EmployeeID")),
                "CommentsCount", String.valueOf(s.where("comments", m -> m.optString("_key").equals(key)).size()),
                "Show_commentson_gallery", true, "Cover_photo", images.length() == 0 ? "" : images.optJSONObject(0).optString("ImagePath"));
    }

    private static JSONObject photo(PortalServer s, JSONObject entry, JSONObject owner, String image, String caption, int n) {
        return obj("PhotoId", entry.optString("gallery_id") + "-" + n, "filename", image, "caption", caption, "ImagePath", image, "Status", 2,
                "FName", owner.optString("FirstName"), "LName", owner.optString("LastName"), "Message", "",
                "CompanyName", s.lookup("companies", "CompanyID", owner.optString("Company"), "CompanyName"));
    }

    private static JSONObject comment(PortalServer s, JSONObject comment) {
        JSONObject who = s.find("employees", "EmployeeID", comment.optString("_EmployeeID"));
        return obj("commentid", comment.optString("commentid"), "comment", comment.optString("comment"), "commentparentid",
                comment.optString("commentparentid"), "comment_date", PortalServer.date(comment).format(PortalServer.DMY),
                "employee", People.name(who), "Employee_emailid", who.optString("EmailID"), "Employee_profile_pic", who.optString("Imagepath"),
                "company", s.lookup("companies", "CompanyID", who.optString("Company"), "CompanyName"));
    }
}
