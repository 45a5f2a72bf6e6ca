/*
 * Keeps an SQLite cache of nine id-to-name lookup lists (companies, functions, interests, levels,
 * skills, countries, qualifications, subscriptions and themes), each in its own table with two
 * text columns, Id and Name. The insert methods take result lists and upsert them row by row, with
 * checkIdPresent choosing between update and insert. The read methods take the table name as a
 * plain string, so callers must pass the names this class creates, such as COMPANY. getName and
 * getId translate in each direction, getList returns all names and isTableEmpty reports whether a
 * table has any row.
 */
package com.mirotix.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mirotix.entity.Companies;
import com.mirotix.entity.Countries;
import com.mirotix.entity.Functions;
import com.mirotix.entity.Interests;
import com.mirotix.entity.Levels;
import com.mirotix.entity.Qualifications;
import com.mirotix.entity.Skills;
import com.mirotix.entity.Subscriptions;
import com.mirotix.entity.Themes;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper{

    private static final String DATABASE_NAME = "COM_TATA_WORLD_DATABASE";
    /**
     * Version handed to SQLiteOpenHelper; raising it makes the framework call onUpgrade on the
     * next open, which drops every table and rebuilds it empty.
     */
    private static final int versionNo = 1;
    private Context context;
    private static final String COMPANY_TABLE_NAME = "COMPANY";
    private static final String FUNCTION_TABLE_NAME = "FUNCTION";
    private static final String INTEREST_TABLE_NAME = "INTEREST";
    private static final String LEVEL_TABLE_NAME = "LEVEL";
    private static final String SKILL_TABLE_NAME = "SKILL";
    private static final String COUNTRY_TABLE_NAME = "COUNTRY";
    private static final String QUALIFICATION_TABLE_NAME = "QUALIFICATION";
    private static final String SUBSCRIPTION_TABLE_NAME = "SUBSCRIPTION";
    private static final String THEME_TABLE_NAME = "THEME";
    /**
     * Column names used by the insert and read methods; createTable spells the same two names
     * literally in its SQL, so renaming one means changing both places.
     */
    private static final String Key_id = "Id";
    private static final String Name = "Name";


    public DatabaseHelper(Context context)
    {
        super(context, DATABASE_NAME, null, versionNo);
        this.context = context;
    }

    /**
     * Runs when the database file is first created, and from onUpgrade after the drops; it builds
     * all nine tables with one shared schema.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTable(sqLiteDatabase, COMPANY_TABLE_NAME);
        createTable(sqLiteDatabase, FUNCTION_TABLE_NAME);
        createTable(sqLiteDatabase, INTEREST_TABLE_NAME);
        createTable(sqLiteDatabase, LEVEL_TABLE_NAME);
        createTable(sqLiteDatabase, SKILL_TABLE_NAME);
        createTable(sqLiteDatabase, COUNTRY_TABLE_NAME);
        createTable(sqLiteDatabase, QUALIFICATION_TABLE_NAME);
        createTable(sqLiteDatabase, SUBSCRIPTION_TABLE_NAME);
        createTable(sqLiteDatabase, THEME_TABLE_NAME);


    }

    /**
     * Builds, for example, CREATE TABLE COMPANY(Id TEXT,Name TEXT). The table has no primary key
     * or unique constraint, so one row per Id holds only because the insert methods check before
     * writing.
     */
    private void createTable(SQLiteDatabase sqLiteDatabase,String tableName){

        String CREATE_OPPORTUNITIES_TABLE = "CREATE TABLE " + tableName +
                "(Id TEXT,Name TEXT)";
        sqLiteDatabase.execSQL(CREATE_OPPORTUNITIES_TABLE);

    }

    /**
     * Ignores both version numbers and drops all nine tables; IF EXISTS keeps a missing table from
     * failing the upgrade. Cached rows are lost and must be loaded again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + COMPANY_TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + FUNCTION_TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + INTEREST_TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + LEVEL_TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + SKILL_TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + COUNTRY_TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + QUALIFICATION_TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + SUBSCRIPTION_TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + THEME_TABLE_NAME);


        // Recreates the tables the drops just removed; without this, every later query would fail
        // with a no such table error.
        onCreate(sqLiteDatabase);
    }

    /**
     * Upserts each company. CompanyID becomes text via String.valueOf to match the TEXT column,
     * CompanyName is trimmed, and checkIdPresent picks update or insert. For example, CompanyID 7
     * named " Alpha " becomes the row Id '7', Name 'Alpha'. Each write commits on its own, so if a
     * null name throws at trim(), the rows written before it stay in the table.
     */
    public void insertCompanies(List<Companies.GetAllCompaniesResult> getAllCompaniesResults)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        // One ContentValues is reused; both keys are overwritten on every pass, so nothing from
        // the previous row carries over.
        ContentValues values = new ContentValues();

        for(int i=0;i<getAllCompaniesResults.size();i++)
        {
            values.put(Key_id, String.valueOf(getAllCompaniesResults.get(i).CompanyID));
            values.put(Name, getAllCompaniesResults.get(i).CompanyName.trim());
            // checkIdPresent gets the same open database, so it sees rows inserted earlier in this
            // loop. Two entries with id 3, named A and then B, leave one row with Id '3' and Name
            // 'B'.
            if(checkIdPresent(String.valueOf(getAllCompaniesResults.get(i).CompanyID), COMPANY_TABLE_NAME))
            {
                // The id is quoted as text in the WHERE clause, e.g. Id = '7', matching the form
                // String.valueOf stored.
                db.update(COMPANY_TABLE_NAME, values, Key_id + " = '" + getAllCompaniesResults.get(i).CompanyID + "'", null);

            }
            else
            {
                db.insert(COMPANY_TABLE_NAME, null, values);
            }

        }
    }

    /**
     * Same upsert as insertCompanies, from functionID and functionName into the FUNCTION table.
     */
    public void insertFunctions(List<Functions.GetAllFunctionsResult> getAllFunctionsResults)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        for(int i=0;i<getAllFunctionsResults.size();i++)
        {
            values.put(Key_id, String.valueOf(getAllFunctionsResults.get(i).functionID));
            values.put(Name, getAllFunctionsResults.get(i).functionName.trim());
            if(checkIdPresent(String.valueOf(getAllFunctionsResults.get(i).functionID), FUNCTION_TABLE_NAME))
            {
                db.update(FUNCTION_TABLE_NAME, values, Key_id + " = '" + getAllFunctionsResults.get(i).functionID + "'", null);

            }
            else
            {
                db.insert(FUNCTION_TABLE_NAME, null, values);
            }

        }
    }

    /**
     * Same upsert as insertCompanies, from LevelID and LevelName into the LEVEL table.
     */
    public void insertLevels(List<Levels.GetAllLevelsResult> getAllLevelsResults)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        for(int i=0;i<getAllLevelsResults.size();i++)
        {
            values.put(Key_id, String.valueOf(getAllLevelsResults.get(i).LevelID));
            values.put(Name, getAllLevelsResults.get(i).LevelName.trim());
            if(checkIdPresent(String.valueOf(getAllLevelsResults.get(i).LevelID), LEVEL_TABLE_NAME))
            {
                db.update(LEVEL_TABLE_NAME, values, Key_id + " = '" + getAllLevelsResults.get(i).LevelID + "'", null);

            }
            else
            {
                db.insert(LEVEL_TABLE_NAME, null, values);
            }

        }
    }

    /**
     * Same upsert as insertCompanies, from Id and Interest_name into the INTEREST table.
     */
    public void insertInterests(List<Interests.GetAllProfileInterestsResult> getAllInterestsResults  )
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        for(int i=0;i<getAllInterestsResults.size();i++)
        {
            values.put(Key_id, String.valueOf(getAllInterestsResults.get(i).Id));
            values.put(Name, getAllInterestsResults.get(i).Interest_name.trim());
            if(checkIdPresent(String.valueOf(getAllInterestsResults.get(i).Id), INTEREST_TABLE_NAME))
            {
                db.update(INTEREST_TABLE_NAME, values, Key_id + " = '" + getAllInterestsResults.get(i).Id + "'", null);

            }
            else
            {
                db.insert(INTEREST_TABLE_NAME, null, values);
            }

        }
    }

    /**
     * Same upsert as insertCompanies, from Id and Skill_name into the SKILL table.
     */
    public void insertSkills(List<Skills.GetAllProfileProfessionalSkillsResult> getAllSkillsResults  )
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        for(int i=0;i<getAllSkillsResults.size();i++)
        {
            values.put(Key_id, String.valueOf(getAllSkillsResults.get(i).Id));
            values.put(Name, getAllSkillsResults.get(i).Skill_name.trim());
            if(checkIdPresent(String.valueOf(getAllSkillsResults.get(i).Id), SKILL_TABLE_NAME))
            {
                db.update(SKILL_TABLE_NAME, values, Key_id + " = '" + getAllSkillsResults.get(i).Id + "'", null);

            }
            else
            {
                db.insert(SKILL_TABLE_NAME, null, values);
            }

        }
    }

    /**
     * Same upsert as insertCompanies, from CountryID and CountryName into the COUNTRY table.
     */
    public void insertCountries(List<Countries.GetAllCountryResult> getAllCountryResults  )
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        for(int i=0;i<getAllCountryResults.size();i++)
        {
            values.put(Key_id, String.valueOf(getAllCountryResults.get(i).CountryID));
            values.put(Name, getAllCountryResults.get(i).CountryName.trim());
            if(checkIdPresent(String.valueOf(getAllCountryResults.get(i).CountryID), COUNTRY_TABLE_NAME))
            {
                db.update(COUNTRY_TABLE_NAME, values, Key_id + " = '" + getAllCountryResults.get(i).CountryID + "'", null);

            }
            else
            {
                db.insert(COUNTRY_TABLE_NAME, null, values);
            }

        }
    }

    /**
     * Same upsert as insertCompanies, from Id and Qualification_name into the QUALIFICATION table.
     */
    public void insertQualification(List<Qualifications.GetAllQualificationResult> getAllQualificationResults  )
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        for(int i=0;i<getAllQualificationResults.size();i++)
        {
            values.put(Key_id, String.valueOf(getAllQualificationResults.get(i).Id));
            values.put(Name, getAllQualificationResults.get(i).Qualification_name.trim());
            if(checkIdPresent(String.valueOf(getAllQualificationResults.get(i).Id), QUALIFICATION_TABLE_NAME))
            {
                db.update(QUALIFICATION_TABLE_NAME, values, Key_id + " = '" + getAllQualificationResults.get(i).Id + "'", null);

            }
            else
            {
                db.insert(QUALIFICATION_TABLE_NAME, null, values);
            }

        }
    }

    /**
     * Same upsert as insertCompanies, from Id and Subscription_name into the SUBSCRIPTION table.
     */
    public void insertSubscription(List<Subscriptions.GetAllSubscriptionsResult> getAllSubscriptionsResults  )
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        for(int i=0;i<getAllSubscriptionsResults.size();i++)
        {
            values.put(Key_id, String.valueOf(getAllSubscriptionsResults.get(i).Id));
            values.put(Name, getAllSubscriptionsResults.get(i).Subscription_name.trim());
            if(checkIdPresent(String.valueOf(getAllSubscriptionsResults.get(i).Id), SUBSCRIPTION_TABLE_NAME))
            {
                db.update(SUBSCRIPTION_TABLE_NAME, values, Key_id + " = '" + getAllSubscriptionsResults.get(i).Id + "'", null);

            }
            else
            {
                db.insert(SUBSCRIPTION_TABLE_NAME, null, values);
            }

        }
    }

    /**
     * Same upsert as insertCompanies, from Id and Theme_name into the THEME table.
     */
    public void insertTheme(List<Themes.GetAllProfileThemesResult> getAllProfileThemesResults  )
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        for(int i=0;i<getAllProfileThemesResults.size();i++)
        {
            values.put(Key_id, String.valueOf(getAllProfileThemesResults.get(i).Id));
            values.put(Name, getAllProfileThemesResults.get(i).Theme_name.trim());
            if(checkIdPresent(String.valueOf(getAllProfileThemesResults.get(i).Id), THEME_TABLE_NAME))
            {
                db.update(THEME_TABLE_NAME, values, Key_id + " = '" + getAllProfileThemesResults.get(i).Id + "'", null);

            }
            else
            {
                db.insert(THEME_TABLE_NAME, null, values);
            }

        }
    }

    /**
     * Returns the Name stored for a text id, or null when no row matches. If several rows share
     * the id, the loop keeps overwriting, so the last row read wins. String.valueOf turns a null
     * id into the text "null" instead of throwing.
     */
    public String getName(String id,String tableName)
    {
        String name = null;
        // quotes in the id are doubled so the value stays inside the SQL literal
        String selectQuery = "SELECT  * FROM " + tableName+" where "+Key_id+" = '"+String.valueOf(id).replace("'", "''")+"'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                name = cursor.getString(cursor.getColumnIndex(Name));

            } while (cursor.moveToNext());
        }

        cursor.close();

        return name;
    }

    /**
     * Reverse lookup from an exact Name to its Id, returning null when nothing matches; with
     * duplicate names the last row read wins. name must not be null, since replaceAll is called on
     * it. Quotes are doubled, so Côte d'Ivoire is sent as 'Côte d''Ivoire'. Stored names are
     * trimmed, so an argument with surrounding spaces will not match.
     */
    public String getId(String name,String tableName)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        String id = null;
        String selectQuery = "SELECT  * FROM " + tableName+" where "+Name+" = '"+name.replaceAll("'", "''")+"'";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                id = cursor.getString(cursor.getColumnIndex(Key_id));

            } while (cursor.moveToNext());
        }

        cursor.close();

        return id;
    }

    /**
     * Collects only the Name column, in whatever order SQLite returns rows, since there is no
     * ORDER BY. An empty table gives an empty list, never null; getId maps a chosen name back to
     * its id.
     */
    public List<String> getList(String tableName)
    {
        List<String> list = new ArrayList<String>();
        String selectQuery = "SELECT  * FROM " + tableName;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                list.add(cursor.getString(cursor.getColumnIndex(Name)));

            } while (cursor.moveToNext());
        }

        cursor.close();

        return list;
    }

    /**
     * True when at least one row has exactly this text id; the insert methods use it to choose
     * update over insert. Matching is textual, so '7' and '07' are different ids.
     */
    private boolean checkIdPresent(String id,String tableName) {
        String countQuery = "SELECT "+Key_id+" FROM "+tableName+" where "+Key_id+" ='"+id+"'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int cnt = cursor.getCount();
        cursor.close();

        return cnt >= 1;
    }

    /**
     * Runs SELECT * and reads only the cursor's row count; true means no row is stored in that
     * table yet.
     */
    public boolean isTableEmpty(String tableName)
    {
        String countQuery = "SELECT * FROM "+tableName;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int cnt = cursor.getCount();
        cursor.close();

        return cnt == 0;
    }
}
