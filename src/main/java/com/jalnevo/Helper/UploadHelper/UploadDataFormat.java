/*
 * Builds the upload request body: the caller's object is wrapped in a one-entry map under a tag,
 * set as RESULT on an UploadDetails along with the three credential strings, and converted through
 * GsonHelper to either a JSON string or a JSONObject.
 */
package com.jalnevo.Helper.UploadHelper;

import com.jalnevo.Helper.GsonHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UploadDataFormat {

    /**
     * Hold the most recent result; each call overwrites them.
     */
    String FinalJSON;
    JSONObject FinalJsonObj;
    public String getUploadData(String tag, Object objDetails, UploadBaseReq base) {
        UploadDetails uploadDetails = new UploadDetails();

        // Wrapping under tag makes RESULT serialize as {tag: objDetails}.
        Map<String, Object> object = new HashMap<String, Object>();
        object.put(tag, objDetails);

        uploadDetails.setRESULT(object);
        uploadDetails.setUSERNAME(base.getUSERNAME());
        uploadDetails.setUSERPASSWORD(base.getUSERPASSWORD());
        uploadDetails.setCOMPANYACRO(base.getCOMPANYACRO());

        FinalJSON = GsonHelper.convertToJSON(uploadDetails);
        return FinalJSON;
    }

    public JSONObject getUploadJsonObject(String tag, Object objDetails, UploadBaseReq base, String username, String password, String companyId) {
        UploadDetails uploadDetails = new UploadDetails();

        Map<String, Object> object = new HashMap<String, Object>();
        object.put(tag, objDetails);

        uploadDetails.setRESULT(object);
        // Credentials here come from the separate arguments rather than from base.
        uploadDetails.setUSERNAME(username);
        uploadDetails.setUSERPASSWORD(password);
        uploadDetails.setCOMPANYACRO(companyId);

        FinalJsonObj = GsonHelper.convertToJSON_OBJ(uploadDetails);
        return FinalJsonObj;
    }
}
