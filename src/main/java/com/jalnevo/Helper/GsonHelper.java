/*
 * Converts between JSON and objects with a Gson limited to @Expose fields; each convert method
 * rebuilds that Gson into the shared static field before using it, so Initialize need not run
 * first. Responses are read through the REST_APIResult envelope.
 */
package com.jalnevo.Helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonHelper
{

	public static Gson gson;
     public static void Initialize()
     {
    	 gson = new GsonBuilder() .excludeFieldsWithoutExposeAnnotation() .create();
     }
	 public static Object convertFromJSON(String JsonValue)
	{

		gson = new GsonBuilder() .excludeFieldsWithoutExposeAnnotation() .create();
		return gson.fromJson(JsonValue, REST_APIResult.class);
	}
	
	public static <T> T convertFromJSON_TO_List(String JsonValue, Type ObjectType)
	{

		gson = new GsonBuilder() .excludeFieldsWithoutExposeAnnotation() .create();
		REST_APIResult APIResult = gson.fromJson(JsonValue, REST_APIResult.class);
		
		Object obj = null;
		// On SUCCESS "0", each value in the MESSAGE map is re-serialized and parsed as ObjectType,
		// so with several entries the last wins; if MESSAGE is not a map, the envelope is
		// returned. Otherwise the envelope comes back too, so callers may get a REST_APIResult
		// instead of T.
		if(APIResult.getRESULT().getSUCCESS().equals("0"))
		{
			
		try {
			LinkedTreeMap<?, ?> treeMapObj = (LinkedTreeMap<?, ?>) APIResult.getRESULT().getMESSAGE();
			for(Map.Entry < ?, ? > entry : treeMapObj.entrySet())
				{
			         String Jsonobj = gson.toJson(treeMapObj.get(entry.getKey()));
					 obj = gson.fromJson(Jsonobj, ObjectType);
				}
		} catch (Exception e) {
				e.printStackTrace();
				obj = APIResult;
		}
		}else{
			   obj = gson.fromJson(JsonValue, REST_APIResult.class);
		}
		return (T) obj;
	}

	public static String convertToJSON(Object object)
	{

		gson = new GsonBuilder() .excludeFieldsWithoutExposeAnnotation() .create();
		return gson.toJson(object);
	}

     public static JSONObject convertToJSON_OBJ(Object object)
	 {

		 gson = new GsonBuilder() .excludeFieldsWithoutExposeAnnotation() .create();
		 String JStr = gson.toJson(object);
		 // A plain Gson parses the text into a JsonElement, which is cast to JsonObject and
		 // rebuilt as an org.json JSONObject; null comes back for JSON null or text JSONObject
		 // rejects.
		 JsonElement element = new Gson().fromJson(JStr, JsonElement.class);

		 if(!element.isJsonNull())
		 {
			JsonObject obj1=null;
			 obj1 = (JsonObject) element;
			 try {
				 return new JSONObject(obj1.toString());
			 } catch (JSONException e) {
				 e.printStackTrace();
			 }
		 }

		 return null;
	 }


	
	
}
