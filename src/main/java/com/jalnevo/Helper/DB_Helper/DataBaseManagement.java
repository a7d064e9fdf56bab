/*
 * Maps objects to SQLite rows by reflection and wraps query, insert, update and delete calls on
 * one SQLiteDatabase. Public fields whose names match columns of the target table, checked with
 * isFieldExist, become ContentValues entries that Db_Insert_Update or Db_Update write.
 * GetSelectionClause builds the "col=?" text that these methods take together with matching value
 * arrays. Both ContentValues builders share the contentValues field, so they are synchronized.
 */
package com.jalnevo.Helper.DB_Helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalnevo.DataBaseHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class DataBaseManagement {
    private ContentValues contentValues;
    private SQLiteDatabase database;
    private DataBaseHelper dbOpenHelper;
    private String Tag = "DataBaseManagement";
    public DataBaseManagement(SQLiteDatabase DB_Obj)
    {
        this.database =  DB_Obj;
    }

    /**
     * Walks the object's public fields, inherited ones included, and keeps only columns of
     * TableName, leaving out serialVersionUID and $change; a non-null value is stored as its
     * toString text and a null as an empty string, so every column goes in as text. Returns null
     * when the object is null or no field matches a column.
     */
    public synchronized ContentValues GetContentValueFromTableName(Object ActualObject, String TableName) {
        Field[] Fld;
        contentValues = null;
        if (ActualObject != null) {
            Fld = ActualObject.getClass().getFields();
            for (Field field : Fld) {
                field.setAccessible(true);
                if(isFieldExist(TableName,field.getName(),this.database))
                {
                    Object obj = null;
                    try {
                        obj = field.get(ActualObject);
                        if (contentValues == null)
                            contentValues = new ContentValues();

                        if (obj != null) {
                            if (!field.getName().equals("serialVersionUID") && !field.getName().equals("$change") && !field.getName().equals("$change"))
                                contentValues.put(field.getName(), obj.toString());
                        } else {
                            if (!field.getName().equals("serialVersionUID") && !field.getName().equals("$change") && !field.getName().equals("$change"))
                                contentValues.put(field.getName(), "");
                        }
                    } catch (Exception e) {
                        // A field that can't be read is skipped, and the remaining fields are
                        // still copied.
                        e.printStackTrace();
                    }
                }
            }
        }
        return contentValues;
    }

    /**
     * Same mapping as GetContentValueFromTableName, but the table name is the object's simple
     * class name, so an object of class Item maps to table Item; DB is used only when no database
     * was given to the constructor.
     */
    public synchronized ContentValues GetContentValueFromObject(Object ActualObject,SQLiteDatabase DB) {
        Field[] Fld;
        contentValues = null;
        if(this.database ==  null )
            this.database =  DB;

        if (ActualObject != null) {
            Fld = ActualObject.getClass().getFields();
            for (Field field : Fld) {
                field.setAccessible(true);

                if(isFieldExist(ActualObject.getClass().getSimpleName(),field.getName(),this.database)) {
                    Object obj = null;
                    try {
                        obj = field.get(ActualObject);
                        if (contentValues == null)
                            contentValues = new ContentValues();

                        if (obj != null) {
                            if (!field.getName().equals("serialVersionUID") && !field.getName().equals("$change") && !field.getName().equals("$change"))
                                contentValues.put(field.getName(), obj.toString());
                        } else {
                            if (!field.getName().equals("serialVersionUID") && !field.getName().equals("$change") && !field.getName().equals("$change"))
                                contentValues.put(field.getName(), "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return contentValues;
    }


    /**
     * LIMIT 0 returns column metadata but no rows; a missing table or any other failure is logged
     * and counts as absent.
     */
    public  boolean isFieldExist(String tblName,String FieldName,SQLiteDatabase db)
    {
        boolean isExist = false;
        Cursor res = null;
        try{
            String SelectQry =  "SELECT * FROM "+ tblName + " LIMIT 0" ;
            res= db.rawQuery(SelectQry,null);
            int colIndex = res.getColumnIndex(FieldName);
            if(colIndex!=-1){
                isExist = true;
            }
        }catch (Exception ex)
        {
            Log.i(Tag,"Some Exception : "+ex.getMessage());
        }finally {
            if(res!=null)
            {
                try{
                    res.close();
                }catch (Exception ex)
                {
                    Log.i(Tag,"Some Exception : "+ex.getMessage());
                }
            }
        }
        return isExist;
    }

    /**
     * Joins names as "name=?" terms with " and ", e.g. {"ID","CODE"} gives "ID=? and CODE=?"; an
     * empty array gives an empty string.
     */
    public String GetSelectionClause(String[] whereCol)
    {
        String WhereClause ="";
        if(whereCol.length==0)
        {
        }else{
            for(int i=0;i<whereCol.length;i++)
            {
                if(i==0)
                    WhereClause = whereCol[i]+"=?";
                else
                    WhereClause = WhereClause +" and "+whereCol[i]+"=?";
            }
        }
        return WhereClause;
    }

    /**
     * The count(*) query yields one row whose first column is the number of matching rows.
     */
    public int CheckExistRecordWithMultipleCol(String TableName, String Clause, String[] ClauseVal)
    {
        int NoOfRec = 0;

        Cursor Resultcursor = database.query(TableName,new String[] { "count(*)[No Of Records]"},
                Clause,ClauseVal, null, null, null);
        if (Resultcursor.getCount() > 0) {
            Resultcursor.moveToFirst();
            if (!Resultcursor.isAfterLast()) {
                do {
                    NoOfRec = Resultcursor.getInt(0);
                } while (Resultcursor.moveToNext());
            }
        } //end if
        Resultcursor.close();
        return NoOfRec;
    }



    /**
     * Updates only when WhereColmns and WhereClause are non-empty and at least one row matches,
     * otherwise inserts; WhereColmns is passed as the selection arguments to both the count and
     * the update, so it needs one value per "?" in WhereClause. A null contentValue, as the
     * builders return when nothing matched, writes nothing.
     */
    public void Db_Insert_Update(String TableName,ContentValues contentValue,String[] WhereColmns, String WhereClause)
    {
        if(contentValue!=null) {
            if (WhereColmns.length > 0 && !WhereClause.isEmpty() && CheckExistRecordWithMultipleCol(TableName,WhereClause,WhereColmns) > 0)
                database.update(TableName,contentValue,WhereClause,WhereColmns);
            else
                database.insert(TableName,null,contentValue);
        }
    }

    public void Db_Update(String TableName,ContentValues contentValue,String[] WhereColmns, String WhereClause)
    {
        if(contentValue!=null)
            database.update(TableName,contentValue,WhereClause,WhereColmns);
    }
    
    /**
     * Appends ORDER BY, plus LIMIT when SubLimit is set; e.g. SortBy "NAME" and SubLimit "10" add
     * " ORDER BY NAME LIMIT 10", and both empty run the query unchanged.
     */
    public Cursor GetDataFromDB_RowQuery(String SQLQuerry,String SortBy,String SubLimit)
    {
        if((!SortBy.isEmpty() || !SubLimit.isEmpty()))
        {
            if(SubLimit.isEmpty())
                SQLQuerry =SQLQuerry +" ORDER BY "+ SortBy;
            else
                SQLQuerry =SQLQuerry +" ORDER BY "+ SortBy+" LIMIT "+SubLimit;
        }
        Log.i("DataBase Management"," Row Query : "+SQLQuerry);
        return database.rawQuery(SQLQuerry, null);
    }


    /**
     * The query form depends on which arguments are empty: all empty selects every row and column;
     * no columns with a where clause and values selects all columns of matching rows; columns with
     * both selects those columns; any other combination returns null.
     */
    public Cursor GetDataFromDB(String TableName,String[] Colmns, String WhereClause, String[] WhereValues, String SortBy,String SubLimit)
    {
        Cursor resultSet = null;
        if(Colmns.length==0 && WhereClause.isEmpty() && WhereValues.length==0)
        {
            resultSet = database.query(TableName,null,null,null,null, null,SortBy, String.valueOf(SubLimit));
        }else if(Colmns.length==0 && !WhereClause.isEmpty() && WhereValues.length>0)
        {
            resultSet =  database.query(TableName,null,WhereClause,WhereValues,null, null,SortBy, String.valueOf(SubLimit));
        }else if(Colmns.length>0 && !WhereClause.isEmpty() && WhereValues.length>0)
        {
            resultSet = database.query(TableName,Colmns,WhereClause,WhereValues,null, null,SortBy, String.valueOf(SubLimit));
        }
        return  resultSet;
    }
    /**
     * After deleting, removes the table's row from sqlite_sequence so the AUTOINCREMENT counter is
     * reset; once every row is gone, new ids start again from 1. A null whereClause deletes every
     * row.
     */
    public void Db_Delete(String TableName,String whereClause,String[] whereArgs)
    {
        if(whereClause==null && whereArgs==null) {
            database.delete(TableName,whereClause,whereArgs);
        }
        else {
            database.delete(TableName,whereClause,whereArgs);
        }

        // Reset Auto Id
        String[] Colmn = { "name" };
        String[] ClauseVal = { TableName};
        database.delete("sqlite_sequence",GetSelectionClause (Colmn),ClauseVal);
    }

    public <T>  ArrayList<T> SelectAll(Class<T> TClass) {
        // The table name is the class's simple name, as in GetContentValueFromObject.
        Cursor getAllresultSet = database.rawQuery("select * from " + TClass.getSimpleName(), null);
        ArrayList<T> ObjectList = new ArrayList<T>();
        Field[] field = TClass.getFields();

        try {
            Constructor<T> ctor = TClass.getConstructor(TClass);
            T object = ctor.newInstance();
            ObjectList.add(object);
            return  null;

        } catch (Exception e) {
            Log.i(Tag,"Some Exception : "+e.getMessage());
            }
         return ObjectList;
    }

    private String GetInsertIntoStmt(Field[] FieldArry)
    {
        String InsertStat = "";

        return InsertStat;
    }
}
